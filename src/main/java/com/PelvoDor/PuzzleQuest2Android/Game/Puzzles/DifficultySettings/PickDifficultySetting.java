/*
 * Stores one base value in the inherited value field and returns it as KeysLeft.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

public class PickDifficultySetting extends DifficultySetting
{
	public PickDifficultySetting(int baseValue)
	{
		super();
		this.value = baseValue;
	}
	
	public int KeysLeft()
	{
		return this.value;
	}
}
