package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

/**
 * Battle rule naming a trait for the player given by index.
 */
public class RuleAddTraitType extends BattleRule {
	
	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	
	public Trait.Name trait; 
}
