/*
 * Holds a trigger's time, numeric name and a 3D offset that starts as Vector3.Zero().
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class Trigger
{
	public Trigger()
	{
		time = 0;
		name = 0;
		offset = Vector3.Zero();
	}
	
	public long time; 
	public long name;
	public Vector3 offset;
}
