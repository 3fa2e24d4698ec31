/*
 * Holds a knock puzzle's lock count, kept in the inherited value field, and its list of Vector2
 * coordinates.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class KnockDifficultySetting extends DifficultySetting
{
	public Vector2 Coords[];

	public KnockDifficultySetting(int lockCount, Vector2... coords)
	{
		this.value = lockCount;
		this.Coords = new Vector2[coords.length];
		// Copies the varargs array so later writes to the caller's array leave Coords unchanged;
		// the Vector2 objects themselves are shared.
		System.arraycopy(coords, 0, this.Coords, 0, coords.length);
	}
	
	public int Locks()
	{
		return this.value;
	}
}
