/*
 * Marks a quest as either main or side.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public enum QuestTypeType {
	main,
	side
}
