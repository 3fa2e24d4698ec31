/*
 * Paired positive and negated checks of quest status or state.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum QuestPredicateType {
	running, not_running, started, not_started, completed, not_completed,
	state_at, state_not_at
}
