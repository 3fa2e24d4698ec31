/*
 * Four diagonal door directions, ne, nw, se and sw, with no straight axes.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum DoorDirectionType
	{
		ne, nw, se, sw,
	}
