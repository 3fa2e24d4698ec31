package com.PelvoDor.PuzzleQuest2Android.Sage.Geom;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class Clipper
{
	/**
	 * Shared clip window in line parameter t; line_test narrows it, so ClipLine resets it first
	 * and calls must not overlap.
	 */
	private static float tMin = 0.0f;
	private static float tMax = 1.0f;

	// *****************************************************************************
	//
	// Clipper::ClipLine
	//
	// *****************************************************************************
	//
	// Parameters:
	//		Rectangle	i_bounds	The bounding volume
	//		Vector2		io_a		A point
	//		Vector2		io_b		Another point
	//
	// Purpose:
	//		Use the liang-barsky algorithm to clip a line to a given area
	//
	// Return (bool):
	//		True if it crosses the bounds at all
	//
	// *****************************************************************************
	public static boolean ClipLine(Rectangle i_bounds, Vector2 io_a, Vector2 io_b)
	{
		tMin = 0.0f;
		tMax = 1.0f;
		Vector2 D = io_b.subtract(io_a);
		// A copy of the start point, so io_b is computed from the original start even though io_a
		// is moved later.
		Vector2 p1 = new Vector2(io_a.x, io_a.y);
		Vector2 p2 = new Vector2(i_bounds.Right(), i_bounds.Bottom());
		Vector2 p1sub = new Vector2(i_bounds.Left(), i_bounds.Top());

		// One test per edge; && stops at the first edge that rejects the line, leaving tMin and
		// tMax partly narrowed.
		if (line_test(-D.x, p1.x - p1sub.x)
				&& line_test(D.x, p2.x - p1.x)
				&& line_test(-D.y, p1.y - p1sub.y)
				&& line_test(D.y, p2.y - p1.y))
		{
			if (tMax < 1.0f)
			{
				// Clipped coordinates are truncated to whole units.
				io_b.x = (int) (p1.x + tMax * D.x);
				io_b.y = (int) (p1.y + tMax * D.y);
			}
			if (tMin > 0.0f)
			{
				io_a.x += (int) (tMin * D.x);
				io_a.y += (int) (tMin * D.y);
			}
			return true;
		}
		return false;
	}

	public static boolean line_test(float p, float q)
	{
		// p == 0 means the line runs parallel to this edge; it is rejected only if it lies outside
		// (q < 0).
		if (p == 0.0f)
		{
			if (q < 0.0f)
			{
				return false;
			}
		}
		else
		{
			float r = q / p;
			// Negative p enters across the edge and can raise tMin; positive p leaves and can
			// lower tMax; an empty window rejects.
			if (p < 0.0f)
			{
				if (r > tMax)
				{
					return false;
				}
				else if (r > tMin)
				{
					tMin = r;
				}
			}

			else
			{
				if (r < tMin)
				{
					return false;
				}
				else if (r < tMax)
				{
					tMax = r;
				}
			}
		}

		return true;
	}
}
