/*
 * Holds an animation's looping flag, which defaults to true, its numeric name and an initially
 * empty direction list.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import java.util.ArrayList;

public class Animation
{
	public Animation()
	{
		looping = true;
		name = 0;
		Directions = new ArrayList<Direction>();
	}
	
	public boolean looping;
	public long name;
	public ArrayList<Direction> Directions;
}
