/*
 * Three monster facing values, automatic, left and right, unlike NPCFacingDirection's two.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum MonsterFacingDirection
	{
		automatic, left, right,
	}
