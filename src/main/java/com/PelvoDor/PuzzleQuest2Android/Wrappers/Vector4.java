/*
 * Mutable four-float value whose public x, y, z and w fields the constructor sets.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

public final class Vector4 {
	public float x = 0;
	public float y = 0;
	public float z = 0;
	public float w = 0;

	public Vector4(float ix, float iy, float iz, float iw) {
		this.x = ix;
		this.y = iy;
		this.z = iz;
		this.w = iw;
	}
}
