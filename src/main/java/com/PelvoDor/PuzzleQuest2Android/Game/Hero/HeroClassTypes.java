/*
 * Lists five hero class constants, and the last one is CLASS.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public enum HeroClassTypes {
	ASSASSIN,
	BARBARIAN,
	INQUISITOR,
	WARMAGE,
	CLASS
};
