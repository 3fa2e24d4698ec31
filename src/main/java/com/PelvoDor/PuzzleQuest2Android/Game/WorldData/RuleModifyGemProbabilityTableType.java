/*
 * Battle rule data mapping gem types to integer weights; types left out have no entry.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;

public class RuleModifyGemProbabilityTableType extends BattleRule {
	
	public HashMap<GemType, Integer> gemweights;
}
