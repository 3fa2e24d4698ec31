/*
 * Holds a named list of spline points, which Load reads from a binary stream in this order: the
 * name, a point count, then each point's position, velocity and distance.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class SplinePathDescription extends IDescription {
	// ***************************************************************************
	// ** Variables
	// ***************************************************************************
	String _name;
	SplinePath[] splinePaths;

	// ***************************************************************************
	// ** Methods
	// ***************************************************************************
	public SplinePath Get(int index) {
		// Indices out of range return null instead of throwing.
		if (index < 0 || index > splinePaths.length - 1)
			return null;

		return splinePaths[index];
	}

	/**
	 * Returns -1 until Load has created the array, which lets callers tell an unloaded description
	 * from an empty one.
	 */
	public int Length() {
		if (splinePaths == null)
			return -1;

		return splinePaths.length;
	}

	@Override
	public void Load(BinaryReader reader) {
		_name = reader.ReadString();

		// The count sets the array size exactly; each point's fields follow back to back with no
		// per-point header.
		int splinePathCount = reader.ReadInt32();
		splinePaths = new SplinePath[splinePathCount];
		for (int i = 0; i < splinePathCount; i++) {
			splinePaths[i] = new SplinePath();
			splinePaths[i]._position = XNAStreamFunctions.ReadVector2(reader);
			splinePaths[i]._velocity = XNAStreamFunctions.ReadVector2(reader);
			splinePaths[i]._distance = reader.ReadSingle();
		}
	}

	@Override
	public String Name() {
		return _name;
	}

	// ****************************************************************************
	// **
	// ** A point on a spline path with its velocity and distance
	// **
	// ****************************************************************************
	public static class SplinePath {
		// ***************************************************************************
		// ** Variables
		// ***************************************************************************
		public float _distance;
		public Vector2 _position;
		public Vector2 _velocity;
	}
}
