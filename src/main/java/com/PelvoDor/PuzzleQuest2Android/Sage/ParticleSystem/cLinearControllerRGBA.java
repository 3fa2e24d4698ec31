/*
 * Fades each of the four colour channels linearly from m_start to m_end over the time window,
 * building a new Color for times strictly inside it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

public class cLinearControllerRGBA extends cControllerRGBA
{
	public cLinearControllerRGBA(long startTime, long endTime, Color start, Color end)
	{
		super(startTime, endTime);

		m_start = start;
		m_end = end;
	}

	@Override
	public Color CalculateParameter(long time)
	{
		Color rgba;

		// At the edges the stored start or end Color is returned as is.
		if (time <= m_startTime)
		{
			rgba = m_start;
		}
		else if (time >= m_endTime)
		{
			rgba = m_end;
		}
		else
		{
			// The ratio is computed in double from the long times; e.g. window 100..300 at time
			// 150 gives 0.25, so a red channel going 0 to 1 becomes 0.25.
			double ratio = (double) (time - m_startTime) / (m_endTime - m_startTime);

			float red = (float) (m_start.r + (m_end.r - m_start.r) * ratio);
			float green = (float) (m_start.g + (m_end.g - m_start.g) * ratio);
			float blue = (float) (m_start.b + (m_end.b - m_start.b) * ratio);
			float alpha = (float) (m_start.a + (m_end.a - m_start.a) * ratio);

			rgba =  new Color(	red, green,
								blue, alpha);
		}

		return rgba;
	}

	Color m_start;
	Color m_end;
}
