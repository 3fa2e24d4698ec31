/*
 * Pairs an array of condition numbers with the all-or-any operation that combines them.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ConditionsArray {
	public int					conditions[];

	public ConditionsOperationType	operation;
}
