package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

/**
 * Battle rule naming the main-hand and off-hand items to replace.
 */
public class RuleReplaceItemType extends BattleRule {
	
	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	
	/**
	 * (name of the item that will be replaced)
	 */
	public String replaceMainHand; 
	
	/**
	 * (name of the item that will be replaced)
	 */
	public String replaceOffHand;
}
