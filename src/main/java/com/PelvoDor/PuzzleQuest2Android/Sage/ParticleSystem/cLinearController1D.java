/*
 * Interpolates one float linearly from m_start to m_end over the controller's time window, holding
 * the end values outside it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

public class cLinearController1D extends cController1D
{

	public cLinearController1D(long startTime, long endTime, float start, float end)
	{
		super(startTime, endTime);

		m_start = start;
		m_end = end;
	}

	@Override
	public float CalculateParameter(long time)
	{
		float param;

		if (time < m_startTime)
		{
			param = m_start;
		}
		else if (time > m_endTime)
		{
			param = m_end;
		}
		else
		{
			// Example: window 0..1000, values 2 to 6, time 250 gives 2 + 4*250/1000 = 3.
			param = m_start + ((m_end - m_start) * (time - m_startTime) / (m_endTime - m_startTime));
		}

		return param;
	}

	protected float m_start;
	protected float m_end;
}
