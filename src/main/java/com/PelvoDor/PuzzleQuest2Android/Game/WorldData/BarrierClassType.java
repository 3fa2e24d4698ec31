/*
 * Two barrier categories, lock_ and quest_, declared as fixed constants.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum BarrierClassType
	{
		lock_, quest_,
	}
