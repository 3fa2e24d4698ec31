/*
 * Maps easing curves between numeric codes, lower-case names and enum values, and blends a start
 * and end value by a time fraction using the chosen curve. The double overload holds the scalar
 * formulas. The float and Vector2 overloads route through it, while the Rectangle overload repeats
 * the same curves with Rectangle arithmetic. Each curve turns timePercent into a blend factor that
 * is 0 at t = 0 and 1 at t = 1, then returns start plus the range times that factor. BOUNCE chains
 * PUNCH_IN and SMOOTH over three time windows, and timePercent is never clamped.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class Interpolation 
{
	private static final void DPRINT(String c)
	{
	}
	
	/**
	 * Codes 0 to 5 map in order to DISCRETE, LINEAR, SMOOTH, PUNCH_IN, PUNCH_OUT and BOUNCE; any
	 * other code, negatives included, gives UNKNOWN.
	 */
	public static Interpolator GetMethod(int e)	
	{
		Interpolator rVal = Interpolator.UNKNOWN;
		switch(e)
		{
			case 0:
				rVal = Interpolator.DISCRETE;
				break;
			case 1:
				rVal = Interpolator.LINEAR;
				break;
			case 2:
				rVal = Interpolator.SMOOTH;
				break;
			case 3:
				rVal = Interpolator.PUNCH_IN;
				break;
			case 4:
				rVal = Interpolator.PUNCH_OUT;
				break;
			case 5:
				rVal = Interpolator.BOUNCE;
				break;
		}
		
		return rVal;
	}
	
	/**
	 * Matching is exact and case-sensitive, so "Linear" gives UNKNOWN; a null name throws
	 * NullPointerException at s.equals.
	 */
	public static Interpolator GetMethod(String s)
	{
		if (s.equals("discrete"))
			return Interpolator.DISCRETE;
		if (s.equals("linear"))
            return Interpolator.LINEAR;
		if (s.equals("smooth"))
            return Interpolator.SMOOTH;
		if (s.equals("punch_in"))
            return Interpolator.PUNCH_IN;
		if (s.equals("punch_out"))
            return Interpolator.PUNCH_OUT;
		if (s.equals("bounce"))
            return Interpolator.BOUNCE;
		
		return Interpolator.UNKNOWN;
	}
	
	/**
	 * Inverse of the string lookup: UNKNOWN yields "unknown", and a null argument throws
	 * NullPointerException when switched on.
	 */
	public static String GetName(Interpolator e)
	{
		String rVal = "unknown";
		switch(e)
		{
			case DISCRETE:
				rVal = "discrete";
				break;
			case LINEAR:
				rVal = "linear";
				break;
			case SMOOTH:
				rVal = "smooth";
				break;
			case PUNCH_IN:
				rVal = "punch_in";
				break;
			case PUNCH_OUT:
				rVal = "punch_out";
				break;
			case BOUNCE:
				rVal = "bounce";
				break;
		}
		
		return rVal;
	}
	
	public static double Interpolate(Interpolator eMethod, double start, double end, float timePercent)
    {
        // DISCRETE and UNKNOWN reach the default branch and return start unchanged for every
        // timePercent.
        double retVal = start;
        double range = end - start;
        switch( eMethod )
        {
            case LINEAR:
                retVal = start + range * timePercent;
                break;
            case SMOOTH:
                {
                	// Shifting by half a cycle maps t in 0..1 to angles -π/2..π/2, so (sin + 1) /
                	// 2 runs from 0 to 1 with slow ends; at t = 0.5 the blend is 0.5, the
                	// midpoint.
                	double timePercent_shifted = timePercent * Math.PI - Math.PI * 0.5;
                    retVal = start + range * (float)((Math.sin((float)timePercent_shifted) + 1.0f) / 2.0f);
                }
                break;
            case PUNCH_IN:
                {
                	// Blend is sin(tπ/2 − π/2) + 1: 0 at t = 0, 1 at t = 1.
                	double timePercent_shifted = timePercent * Math.PI / 2.0 - Math.PI * 0.5;
                    retVal = start + range * (float)(Math.sin((float)timePercent_shifted) + 1.0f);
                }
                break;
            case PUNCH_OUT:
                {
                	// A quarter sine with no shift gives a fast start and a slow finish: at t =
                	// 0.5 the blend is about 0.707, against about 0.293 for PUNCH_IN.
                	double timePercent_shifted = timePercent * Math.PI / 2.0;
                    retVal = start + range * (float)Math.sin((float)timePercent_shifted);
                }
                break;
            case BOUNCE:
                {
                    // Overshoot is 2.5% of the range. For start 0 and end 100 the value reaches
                    // 102.5 at t = 0.8, swings to 97.5 at t = 0.9 and settles at 100 at t = 1,
                    // with each window rescaled to 0..1 for its sub-call.
                    double offset = range * 0.025f;
                    if (timePercent < 0.8f)
                        retVal = Interpolate(Interpolator.PUNCH_IN, start, end + offset, timePercent / 0.8f);
                    else if (timePercent < 0.9f)
                        retVal = Interpolate(Interpolator.SMOOTH, end + offset, end - offset, (timePercent-0.8f)/0.1f);
                    else
                        retVal = Interpolate(Interpolator.SMOOTH, end - offset, end, (timePercent-0.9f)/0.1f);
                }
                break;
            default:
                break;
        }
        return retVal;

    }
	public static float Interpolate(Interpolator eMethod, float start, float end, float timePercent)
	{
		// Widened to double for the calculation, then narrowed back to float.
		return (float)Interpolate(eMethod, (double)start, (double)end, timePercent);
	}
	
	public static Rectangle Interpolate(Interpolator eMethod, Rectangle start, Rectangle end, float timePercent)
	{
		// For DISCRETE and UNKNOWN the same start reference is handed back.
		Rectangle retVal = start;
		
		switch(eMethod)
		{
			case LINEAR:
				retVal = start.Add(end.Subtract(start).Multiply(timePercent));
				break;
			case SMOOTH:
				{
					
                    float fval = (float)(timePercent * Math.PI - Math.PI * 0.5);
                    float blend = (float)((Math.sin(fval) + 1.0) / 2.0);
                    retVal  = start.Add(end.Subtract(start).Multiply(blend));
					
				}
				break;
			case PUNCH_IN:
				{
                    float fval = (float)(timePercent * Math.PI / 2.0 - Math.PI * 0.5);
                    float blend = (float)(Math.sin(fval) + 1.0);
                    retVal = start.Add(end.Subtract(start).Multiply(blend));
				}
				break;
			case PUNCH_OUT:
				{
                    float fval = (float)(timePercent * Math.PI / 2.0);
                    float blend = (float)Math.sin(fval);
                    retVal = start.Add(end.Subtract(start).Multiply(blend));
				}
				break;
			case BOUNCE:
			{
				// The overshoot is 2.5% of the start-to-end difference in every Rectangle
				// component, used over the same three time windows as the scalar BOUNCE.
				Rectangle bounce = end.Subtract(start).Multiply(0.025f);
				if (timePercent < 0.8f)
				{
					retVal	= Interpolate(Interpolator.PUNCH_IN, start, end.Add(bounce), timePercent/0.8f);
				}
				else if ( timePercent < 0.9f )
				{
					retVal = Interpolate(Interpolator.SMOOTH, end.Add(bounce), end.Subtract(bounce), (timePercent-0.8f)/0.10f);
				}
				else
				{
					retVal = Interpolate(Interpolator.SMOOTH, end.Subtract(bounce), end, (timePercent-0.9f)/0.10f);
				}
			
				break;
			}
			default:
				retVal = start;
				break;
				
		}
		
		return retVal;
	}
	
	public static Vector2 Interpolate(Interpolator eMethod, Vector2 start, Vector2 end, float timePercent)
	{
		// Each axis is interpolated independently through the scalar overloads into a new Vector2.
		Vector2 retVal = new Vector2();
		retVal.x = Interpolate(eMethod, start.x, end.x, timePercent);
		retVal.y = Interpolate(eMethod, start.y, end.y, timePercent);
		return retVal;
	}
}
