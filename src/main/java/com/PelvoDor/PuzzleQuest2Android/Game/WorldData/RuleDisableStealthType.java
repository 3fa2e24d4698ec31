package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

/**
 * Battle rule toggling stealth for the player given by index.
 */
public class RuleDisableStealthType extends BattleRule {
	
	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	
	
	public boolean disable;
}
