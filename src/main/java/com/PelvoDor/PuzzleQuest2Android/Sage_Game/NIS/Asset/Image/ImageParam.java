/*
 * Lists image properties such as alpha, flip, position, rotation and scale.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

public enum ImageParam
{
	alpha,
	flip,
	position_x,
	position_y,
	rotation,
	scale,

	/**
	 * Ordinal of count is 6, the number of constants above it.
	 */
	count,
	unknown
}
