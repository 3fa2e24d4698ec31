/*
 * Base colour controller over a time window: it reports its start, end and duration, and returns
 * white at every time until a subclass overrides CalculateParameter.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

public class cControllerRGBA
{
	public cControllerRGBA()
	{
		m_startTime = 0;
		m_endTime = 1000;
	}
	
	public cControllerRGBA(long startTime, long endTime)
	{
		m_startTime = startTime;
		m_endTime = endTime;

		// An empty or reversed window becomes 1000 ticks long, so GetDuration stays positive.
		if (m_endTime <= m_startTime)
		{
			m_endTime = m_startTime + 1000;
		}
	}
	
	public Color CalculateParameter(long time)
	{
		return Color.White;
	}

	public long GetDuration()
	{
		return (m_endTime - m_startTime);
	}

	public long GetEndTime()
	{
		return m_endTime;
	}

	public long GetStartTime()
	{
		return m_startTime;
	}

	protected long m_startTime;
	protected long m_endTime;
}
