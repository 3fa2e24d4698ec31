/*
 * Defines a callback whose invoke receives a battle's results; the body here does nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;

public class BattleFinishedMethod {
	/**
	 * @param results BattleResults battle results
	 */
	public void invoke(BattleResults results) { }
}
