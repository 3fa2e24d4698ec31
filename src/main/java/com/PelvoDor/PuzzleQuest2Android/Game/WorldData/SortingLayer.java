/*
 * Declares two constants in order, so BelowHero has ordinal zero and sorts before AboveHero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public enum SortingLayer {
	BelowHero,
	AboveHero,
}
