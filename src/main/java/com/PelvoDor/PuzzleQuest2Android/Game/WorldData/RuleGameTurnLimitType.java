/*
 * Battle rule carrying only a maximum turn count as plain data.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public class RuleGameTurnLimitType extends BattleRule {
	public int maxTurns;
}
