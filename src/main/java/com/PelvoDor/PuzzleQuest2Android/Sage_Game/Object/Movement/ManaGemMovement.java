/*
 * Moves an object along a cubic Bezier curve given by four control points over Duration.
 * Initialize builds the points from the public coordinates and records the start time. Each update
 * evaluates the curve at the elapsed fraction of Duration and finishes exactly on the fourth
 * point.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class ManaGemMovement extends GameObjectMovement {
	public int Point0X;
    public int Point0Y;
    public int Point1X;
    public int Point1Y;
    public int Point2X;
    public int Point2Y;
    public int Point3X;
    public int Point3Y;
    
    long m_start;
    long m_duration;
	/**
	 * This array is filled only by do_Initialize, so Initialize must run before Update.
	 */
	Vector2[] m_controlPoints = new Vector2[4];
	
	//**********************************************
    // init
    //**********************************************
	public ManaGemMovement()
    {
    	super(MovementType.ManaGem);
    }

    //**********************************************
    // do_Initialize
    //**********************************************
	@Override
	protected void do_Initialize() {
		m_controlPoints[0] = new Vector2(Point0X, Point0Y);
		m_controlPoints[1] = new Vector2(Point1X, Point1Y);
		m_controlPoints[2] = new Vector2(Point2X, Point2Y);
		m_controlPoints[3] = new Vector2(Point3X, Point3Y);

    	m_duration = Duration;
    	m_start = PQ2.xGetGameTime();
	}
	
	//**********************************************
    // do_Update
    //**********************************************
	@Override
	protected boolean do_Update(GameObject go, long now)
    {
    	long x = now - m_start;
    	// A Duration of 0 or less places the object on the last point on the first update.
    	if (x >= m_duration)
    	{
    		go.SetPos(m_controlPoints[3].x, m_controlPoints[3].y);
			return false;
    	} else
    	{
    		// b(t) = (1 - t)^3 P0 + 3 (1 - t)^2 t P1 + 3 (1 - t) t^2 P2 +  t^3 P3

    		float t = x / (float)m_duration;
    		float omt = (1.0f - t);
    		float omt2 = omt * omt;
    		float t2 = t * t;

    		// The four Bernstein weights always sum to 1. At t = 0.5 they are 0.125, 0.375, 0.375
    		// and 0.125, so the two inner points pull equally. At t = 0 only P0 counts, and at t =
    		// 1 only P3.
    		float b0 = omt2 * omt;
    		float b1 = 3 * omt2 * t;
    		float b2 = 3 * omt * t2; 
    		float b3 = t2 * t;

    		float xt = b0 * m_controlPoints[0].x + b1 * m_controlPoints[1].x + b2 * m_controlPoints[2].x + b3 * m_controlPoints[3].x; 
    		float yt = b0 * m_controlPoints[0].y + b1 * m_controlPoints[1].y + b2 * m_controlPoints[2].y + b3 * m_controlPoints[3].y; 
    
    		go.SetPos(xt, yt);
    		return true;
    	}
    }
}
