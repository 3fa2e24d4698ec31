/*
 * Two ways to combine conditions: all of them or any one.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public enum ConditionsOperationType {
	all,
	any
}
