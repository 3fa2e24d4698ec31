package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleSessionState;

/**
 * Completion callback given results and the session state; the base invoke does nothing.
 */
public class CompleteMethod
{
	/**
	 * @param results BattleResults battle results
	 * @param state BattleSessionState
	 */
	public void invoke(BattleResults results, BattleSessionState state) { }
}
