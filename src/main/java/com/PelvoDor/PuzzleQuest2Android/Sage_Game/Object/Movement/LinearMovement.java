/*
 * Moves an object at a constant rate along the straight line from start to end. Initialize records
 * the start time and both points. It takes Duration as given, or derives it from Speed when
 * Duration is 0. Each update interpolates by the elapsed fraction of the duration and snaps to the
 * end when time runs out.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class LinearMovement extends GameObjectMovement {
	public int StartTime;
	public int StartX;
	public int StartY;
	public int EndX;
	public int EndY;
	public int Speed;
	
	long m_duration;
	long m_speed;
	long m_start;
	Vector2 m_startPos = new Vector2();
	Vector2 m_endPos = new Vector2();

	//**********************************************
    // init
    //**********************************************
	public LinearMovement() 
    {
    	super(MovementType.Linear);
    }
	
	//**********************************************
    // do_Initialize
    //**********************************************
    @Override
	protected void do_Initialize()
    {
    	m_start = PQ2.xGetGameTime();
    	StartTime = (int)m_start;
    	m_duration = Duration;
    	m_speed = Speed;
    	m_startPos.x = StartX;
    	m_startPos.y = StartY;
    	m_endPos.x = EndX;
    	m_endPos.y = EndY;
    	
    	if (m_duration == 0 && m_speed != 0)
    	{
    		// distance / ms = speed
    		// distance / speed = ms
    		m_duration = (long)(1000.0f * ((m_endPos.subtract(m_startPos)).length()) / m_speed);
    	}
    }

    //**********************************************
    // do_Update
    //**********************************************
    @Override
	protected boolean do_Update(GameObject go, long now)
    {
    	long time = now - m_start;
    	if (time >= m_duration)
    	{
    		go.SetPos(m_endPos.x, m_endPos.y);
    		return false;
    	} else
    	{
    		// Here t stays below 1, because reaching the full duration takes the branch above.
    		float t = time / (float)m_duration;
    		float xt = m_startPos.x + (m_endPos.x - m_startPos.x) * t;
    		float yt = m_startPos.y + (m_endPos.y - m_startPos.y) * t;
    		go.SetPos(xt, yt);
    		return true;
    	}
    }
}
