/*
 * Base for difficulty settings; subclasses keep their main number in the protected value.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

public class DifficultySetting {
	protected int		value;
}
