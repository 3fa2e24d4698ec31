/*
 * Describes one frame's source and destination rectangles, reflection flags, alpha, rotation about
 * a center, skew, duration and a numeric bitmap value, all public and set to defaults on
 * construction.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class Frame
{
	public Frame()
	{
		duration = 0;
		source = new Rectangle();
		reflect_x = false;
		reflect_y = false;		
		destination = new Rectangle();
		// Alpha starts fully opaque at 1.0, while rotation, its center and skew all start at zero.
		alpha = 1.0f;
		rotation = 0.0f;
		rotation_center = new Vector2(0.0f, 0.0f);
		skew = new Vector2(0.0f, 0.0f);
		bitmap = 0;		
	}	
	
	public long duration;
	public Rectangle source;
	public boolean reflect_x;
	public boolean reflect_y;
	
	public Rectangle destination;
	
	public float alpha;
	public float rotation;
	public Vector2 rotation_center;
	public Vector2 skew;
	
	public long bitmap;
}
