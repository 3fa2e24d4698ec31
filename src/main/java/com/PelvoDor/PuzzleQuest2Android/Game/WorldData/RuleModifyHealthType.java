package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

/**
 * Battle rule setting starting health for the player given by index.
 */
public class RuleModifyHealthType extends BattleRule {
	
	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	
	
	public int startingHealth;
	
	
}
