/*
 * Enumerates the four show types an action can have, beginning with none.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public enum ActionShowType {
	none,
	big,
	small,
	gain
}
