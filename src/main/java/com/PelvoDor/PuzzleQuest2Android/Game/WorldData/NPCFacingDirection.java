/*
 * Two NPC facing values, left and right, with no automatic option.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum NPCFacingDirection
	{
		left, right,
	}
