package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;

/**
 * Battle rule mapping gem types to hint-arrow scores for one player.
 */
public class RuleModifyHintArrowScoreType extends BattleRule {

	/**
	 * Determines which player the rule applies to.
	 */
	public int player;
	

	public HashMap<GemType, Integer> gemscores;
}
