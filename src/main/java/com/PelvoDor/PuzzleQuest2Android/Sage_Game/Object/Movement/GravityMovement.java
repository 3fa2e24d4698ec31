/*
 * Moves an object along the straight line from start to end, covering one half acceleration times
 * elapsed time squared. do_Initialize captures the points and the acceleration and derives
 * Duration from them. do_Update recomputes the covered distance on each call and snaps to the end
 * once that distance reaches the full length.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GravityMovement extends GameObjectMovement {		
	public int StartTime;
	public int StartX;
	public int StartY;
	public int EndX;
	public int EndY;
	public int Accel;
	
	long m_start;
	long m_lasttime;
	long m_accel;
	int m_duration;
	Vector2 m_startPos = new Vector2();
	Vector2 m_endPos = new Vector2();

	//**********************************************
    // init
    //**********************************************
	public GravityMovement()
    {
    	super(MovementType.Gravity);
    }
	
	//**********************************************
    // do_Initialize
    //**********************************************
    @Override
	protected void do_Initialize()
    {
    	m_start = PQ2.xGetGameTime();
    	StartTime = (int)m_start;
    	m_accel = Accel;
    	m_startPos.x = StartX;
    	m_startPos.y = StartY;
    	m_endPos.x = EndX;
    	m_endPos.y = EndY;
    	Duration = 0;
    	
    	// Duration = sqrt( 2 ( target - start ) / accel ), seconds scaled to ms
    	Vector2 dist = m_endPos.subtract(m_startPos);
    	if (m_accel != 0)
    		Duration = (int)(Math.sqrt(2.0f * dist.length() / m_accel) * 1000);
    	
    	m_duration = Duration;
    }

    //**********************************************
    // do_Update
    //**********************************************
    @Override
	protected boolean do_Update(GameObject go, long now)
    {
    	// The end point is re-read on every update, so EndX/EndY can change mid-motion; the start
    	// point stays as captured.
    	m_endPos.x = EndX;
    	m_endPos.y = EndY;

    	// x = 1/2 a(t^2)
    	long x = now - m_start;
    	// Elapsed ms squared over 2,000,000 is half of seconds squared. With Accel 400 and 500 ms
    	// elapsed, dist = 50.
    	int dist = (int)(m_accel * x * x / 2000000.0f);
    	int xDiff = ((int)(m_endPos.x - m_startPos.x));
    	int yDiff = ((int)(m_endPos.y - m_startPos.y));
    	float trajectory = (float)Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    	
    	if ( dist >= trajectory )
    	{
    		go.SetPos(m_endPos.x, m_endPos.y);
    		return false;
    	}
    	else
    	{
    		go.SetPos((m_startPos.x + xDiff * dist / trajectory), (m_startPos.y + yDiff * dist / trajectory));
    		return true;
    	}
    }
}
