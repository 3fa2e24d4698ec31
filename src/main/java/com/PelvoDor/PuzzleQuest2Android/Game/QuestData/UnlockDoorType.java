/*
 * Lists the three ways to open a door: bash, knock or pick.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public enum UnlockDoorType {
	Bash,
	Knock,
	Pick
}
