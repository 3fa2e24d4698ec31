/*
 * Holds a mutable 2D float vector with arithmetic in two forms. Plain methods such as add return a
 * new Vector2 and leave both operands unchanged, while the Assign variants and normalize change
 * this object and return it for chaining. Lengths come from FloatMath.sqrt in length and from
 * Math.sqrt in getLength.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import android.util.FloatMath;

public final class Vector2
{
	//NOTE: Do not add another variable to this!
	public float x = 0.0f;
	public float y = 0.0f;
	
	/**
	 * Shared instances: calling set, zero or any Assign method on them changes the value every
	 * user sees.
	 */
	public static final Vector2 Zero = new Vector2(0, 0);
	public static final Vector2 One  = new Vector2(1.0f, 1.0f);
	
	public final void set(Vector2 in)
	{
		x = in.x;
		y = in.y;
	}
	
	public final void set(float ax, float ay)
	{
		x = ax;
		y = ay;
	}
	
	/**
	 * Two 4-byte floats, x and y, make 8 bytes.
	 */
	public final static int sizeof()
	{
		return 8;
	}
	
	//*********************************************************************
	//*	Constructor Functions
	//*********************************************************************
	public Vector2()
	{
	}
	
	public Vector2(float ax, float ay)
	{
		x = ax;
		y = ay;
	}
	
	public Vector2(Vector2 v)
	{
		x = v.x;
		y = v.y;
	}
	
	//*********************************************************************
	//*	Mathematical Functions
	//*********************************************************************
	//Normalize
	public static Vector2 Normalize(float ax, float ay)
	{
	    // A zero input gives length 0 and 0/0, so both components come out NaN.
	    float length = FloatMath.sqrt((ax * ax) + (ay * ay));
	
	    return new Vector2(ax / length, ay / length);
	}
	
	public static Vector2 Normalize(Vector2 v)
	{
		// getLength is computed twice, once per component.
		return new Vector2(v.x / v.getLength(), v.y / v.getLength());
	}
	
	//Return Vector into Subtracted form
	// a = this
	public final Vector2 subtract(Vector2 b)
	{
		return new Vector2(x - b.x, y - b.y);
	}
	
    public final Vector2 subtractAssign(final Vector2 b)
	{
		x -= b.x;
		y -= b.y;
	    return this;
	}
	
	//Return Vector into Added form
	public final Vector2 add(Vector2 b)
	{
		return new Vector2(x + b.x, y + b.y);
	}
	
    public final Vector2 addAssign(final Vector2 b)
	{
		x += b.x;
		y += b.y;
	    return this;
	}

	//Return Vector into neg form
	public final Vector2 getInverse()
	{
		return new Vector2(-x, -y);
	}
	
	public final Vector2 multiply(float s)
	{
		return new Vector2(x * s, y * s);
	}
	
    public final Vector2 multiplyAssign(final float s)
	{
		x *= s;
		y *= s;
	    return this;
	}
	
	//Return Vector into divided form
	public final Vector2 divide(float s)
	{
		return new Vector2(x / s, y / s);
	}
	
    public final Vector2 divideAssign(final float s)
	{
		x /= s;
		y /= s;
	    return this;
	}
	
	public final void zero()
	{
	    x = y = 0.0f;
	}
	
	public final boolean isZero()
	{
	    return ((x == 0.0f) && (y == 0.0f));
	}
	
	//Return the length
	public final float length()
	{
		return FloatMath.sqrt((x * x) + (y * y));
	}
	
	public float getLength()
	{
		return (float )Math.sqrt(x * x + y * y);
	}
	
	//Return the length squared
	public final float norm()
	{
		// Squared length without a square root: (3,4) gives 25 where length gives 5.
		return (x * x) + (y * y);
	}
	
	public final float dot(Vector2 v)
	{
		return (x * v.x) + (y * v.y);
	}
	
	public final float cross(Vector2 v)
	{
		// The z part of the 3D cross product, positive when v lies counterclockwise of this: (1,0)
		// with (0,1) gives 1*1 - 0*0 = 1.
		return (x * v.y) - (y * v.x);
	}
	
	// Normalize the vector to unit length
    public final Vector2 normalize()
    {
    	float len = length();
		// Skipping the division keeps a zero vector at zero instead of NaN.
		if (len != 0.0f)
	    {
			x /= len;
			y /= len;
	    }
		
    	return this;
    }
    
    public final void one()
    {
        x = y = 1.0f ;
    }
	
	@Override
	public final String toString()
	{
		return "[" + x + " " + y + "]";
	}
	
	public final float[] toArray()
	{
		float[] retVal = new float[2];
		retVal[0] = x;
		retVal[1] = y;
		return retVal;
	}
	
	public boolean equalsTo(Vector2 other)
	{
		// Exact float comparison: 0.0f and -0.0f count as equal, and a NaN component never
		// matches.
		return (this.x == other.x && this.y == other.y);
	}
}
