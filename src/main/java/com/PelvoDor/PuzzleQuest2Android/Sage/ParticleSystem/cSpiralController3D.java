/*
 * Places a point on a spiral whose angle, height and radius all grow linearly with time across the
 * controller's window, offset by m_spiralStart. The spiral type chooses which axis carries the
 * height and which two carry the circular motion. The first constructor fixes the type to estX,
 * while the second derives it from the middle entry of the supplied axis array.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class cSpiralController3D extends cController3D
{
	public static enum eSpiralType
	{
		estX ,
		estY,
		estZ,
		estOther
	};

	public cSpiralController3D(long startTime, long endTime, Vector3 spiral_start, float height,
	            				float base_radius, float top_radius, float cycles)
	{
		super(startTime, endTime);

		m_baseRadius = base_radius;
		m_topRadius = top_radius;
		m_cycles = cycles;
		m_height = height;
		m_spiralStart = spiral_start;
		m_spiralType = eSpiralType.estX;

		m_axis[0] = Vector3.Left();
		m_axis[1] = Vector3.Up();
		m_axis[2] = Vector3.Right();
	}


	public cSpiralController3D(long startTime, long endTime, Vector3 spiral_start, float height,
			float base_radius, float top_radius, float cycles, Vector3[] axis)
	{
		super(startTime, endTime);

		m_baseRadius = base_radius;
		m_topRadius = top_radius;
		m_cycles = cycles;
		m_height = height;
		m_spiralStart = spiral_start;

		m_axis[0] = axis[0];
		m_axis[1] = axis[1];
		m_axis[2] = axis[2];
		m_spiralType = GetSpiralType(axis);
	}


	public Vector3 CalculateParameter(float time)
	{
		Vector3 param = Vector3.Zero();

		float allotted_time = GetDuration();

		// Times outside the window are clamped, so the point stops at the spiral's start or end.
		if (time < m_startTime)
		{
			time = m_startTime;
		}
		else if(time > m_endTime)
		{
			time = m_endTime;
		}

		float time_ratio = (time - m_startTime) / allotted_time;

		// 2 * pi
		float theta = 6.2831855f * time_ratio * (m_cycles);

		float height = time_ratio * m_height;

		// Example: cycles 2, time ratio 0.25, base radius 1 and top radius 3 give theta = pi and
		// radius 1.5, so the circular pair is (-1.5, 0).
		float radius = m_baseRadius + ((m_topRadius - m_baseRadius) * time_ratio);

		float cosTheta = radius * (float)Math.cos(theta);

		float sinTheta = radius * (float)Math.sin(theta);

		if(m_spiralType == eSpiralType.estY)
		{
			param.x = cosTheta;
			param.y = height;
			param.z = sinTheta;
		}
		else if(m_spiralType == eSpiralType.estX)
		{
			//Original Spiral Type
			param.y = height;
			param.x = sinTheta;
			param.z = cosTheta;
		}
		else if(m_spiralType == eSpiralType.estZ)
		{
			param.x = cosTheta;
			param.y = sinTheta;
			param.z = height;
		}
		else
		{
			// estOther lays out the point the same way as estY.
			param.x = cosTheta;
			param.y = height;
			param.z = sinTheta;
		}



		// The offset is added last, so m_spiralStart is where the spiral's axis starts at height
		// zero.
		return param.add(m_spiralStart);
	}

	public eSpiralType GetSpiralType(Vector3[] eV3Axis)
	{
		eSpiralType ret;

	    // The middle axis is compared by reference: estY for Up, estX for Left, estZ for Right,
	    // estOther for anything else.
	    if(eV3Axis[1] == Vector3.Up()) //Up
	    {
	        ret = eSpiralType.estY;
	    } // end if
	    else if(eV3Axis[1] == Vector3.Left())
	    {
	    	ret = eSpiralType.estX;
	    }
	    else if(eV3Axis[1] == Vector3.Right())
	    {
	    	ret = eSpiralType.estZ;
	    }
	    else
	    {
	        ret = eSpiralType.estOther;
	    } // end else

	    return ret;
	}

	float m_baseRadius;
	float m_topRadius;
	float m_cycles;
	float m_height;
	Vector3 m_spiralStart;
	Vector3[] m_axis = new Vector3[3];
	eSpiralType m_spiralType = eSpiralType.estX;
}
