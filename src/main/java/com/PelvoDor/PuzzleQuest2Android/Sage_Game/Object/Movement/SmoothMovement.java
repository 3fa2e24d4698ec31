/*
 * Moves an object from start to end over Duration, slow at both ends and fastest in the middle.
 * Initialize records the start time and both points, clamping a negative Duration to 0. Each
 * update eases x and y separately with the same curve and snaps to the end once time is up.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class SmoothMovement extends GameObjectMovement {

	public int EndX;
	public int EndY;
	public int StartTime;
	public int StartX;
	public int StartY;
	
	long m_duration;
	long m_start;
	Vector2 m_startPos;
	Vector2 m_endPos;
	
	//**********************************************
    // init
    //**********************************************
	public SmoothMovement() {
		super(MovementType.Smooth);
	}

	//**********************************************
    // EaseInOut, ease into it and ease out of it 
    //**********************************************
	private static float EaseInOut(long currentTime, long duration, float startPos, float range)
	{
		// Uses (sin(t*pi - pi/2) + 1) / 2, which gives 0, 0.5 and 1 at t = 0, 0.5 and 1. At t =
		// 0.25 it is about 0.146, so a 100-pixel range has moved about 15 pixels after the first
		// quarter.
		if (currentTime > duration)
		{
			return startPos + range;
		} else
		{
			float t = currentTime / (float)(duration);
			return startPos + (float)((Math.sin((float)(t * Math.PI) - (float)(Math.PI / 2.0)) + 1.0) / 2.0) * range;
		}
	}

	//**********************************************
    // do_Initialize
    //**********************************************
    @Override
	protected void do_Initialize()
    {
    	m_start = PQ2.xGetGameTime();
    	// A negative Duration is clamped to 0, so the first update snaps straight to the end.
    	m_duration = Math.max(0, Duration);
    	m_startPos = new Vector2(StartX, StartY);
    	m_endPos = new Vector2(EndX, EndY);
    }

    //**********************************************
    // do_Update
    //**********************************************
    @Override
	protected boolean do_Update(GameObject go, long now)
    {
    	long x = now - m_start;
    	if (x >= m_duration)
    	{
    		go.SetPos(m_endPos.x, m_endPos.y);
    		return false;
    	} else
    	{
    		float xt = EaseInOut(x, m_duration, m_startPos.x, m_endPos.x - m_startPos.x);
    		float yt = EaseInOut(x, m_duration, m_startPos.y, m_endPos.y - m_startPos.y);
    		go.SetPos(xt, yt);
    		return true;
    	}
    }
}
