package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

/**
 * Battle rule with five independent spell-name slots. Nothing here requires any slot to be set.
 */
public class RuleReplaceSpellType extends BattleRule {
	
	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	
	/**
	 * (name of the spell that will be replaced)
	 */
	public String replace1; 
	
	/**
	 * (name of the spell that will be replaced)
	 */
	public String replace2;
	
	/**
	 * (name of the spell that will be replaced)
	 */
	public String replace3; 
	
	/**
	 * (name of the spell that will be replaced)
	 */
	public String replace4; 
	
	/**
	 * (name of the spell that will be replaced)
	 */
	public String replace5;   
}
