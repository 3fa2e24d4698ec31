/*
 * Plain data holder pairing a frame list with a trigger list; both start empty and
 * is_directionless starts false.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import java.util.ArrayList;

public class AnimationState
{
	public AnimationState()
	{
		is_directionless = false;
		
		frames = new ArrayList<Frame>();
		triggers = new ArrayList<Trigger>();		
	}
	
	public boolean is_directionless;
	
	public ArrayList<Frame> frames;
	public ArrayList<Trigger> triggers;
}
