/*
 * Contract exposing an icon's x and y offsets through two int accessors.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public interface HasDirection {
	int iconOffsetX();
	int iconOffsetY();
}
