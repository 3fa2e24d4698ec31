/*
 * Stores a direction's index and end time with frame group and trigger lists, which both start
 * empty.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import java.util.ArrayList;

public class Direction
{
	public Direction()
	{
		FrameGroups = new ArrayList<FrameGroup>();
		Triggers = new ArrayList<Trigger>();
	}
	
	public int index;
	public long end_time;
	
	public ArrayList<FrameGroup> FrameGroups;
	public ArrayList<Trigger> Triggers;
}
