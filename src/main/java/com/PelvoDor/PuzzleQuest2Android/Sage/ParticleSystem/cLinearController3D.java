/*
 * Moves a 3D vector linearly from m_start to m_end across the time window, holding the end points
 * outside it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class cLinearController3D extends cController3D
{

	public cLinearController3D(long startTime, long endTime, Vector3 start, Vector3 end)
	{
		super(startTime, endTime);

		m_start = start;
		m_end = end;
	}

	@Override
	public Vector3 CalculateParameter(long time)
	{
		Vector3 param;

		// At or outside the window the stored start or end vector object itself is returned.
		if (time <= m_startTime)
		{
			param = m_start;
		}
		else if (time >= m_endTime)
		{
			param = m_end;
		}
		else
		{
			Vector3 delta = m_end.subtract(m_start);

			// Example: window 0..1000 with delta (10,0,-4) at time 250 gives a step of (2.5,0,-1),
			// which is added to the start.
			float time2 = (time - m_startTime);
			float duration = GetDuration();

			Vector3 perTime = new Vector3();

			// scale the full delta by the elapsed fraction of the duration
			perTime.x = delta.x * time2 / duration;
			perTime.y = delta.y * time2 / duration;
			perTime.z = delta.z * time2 / duration;

			param = m_start;
			param = param.add(perTime);
		}

		return param;
	}

	protected Vector3 m_start;
	protected Vector3 m_end;
}
