/*
 * Mutable three-component float vector. Methods ending in Assign, plus set, normalize,
 * makenegative and zero, change this vector in place; all but set and zero return it so calls can
 * be chained. add, subtract, multiply, divide, cross and getInverse build a new Vector3 and leave
 * both operands untouched. The static factories return a fresh instance on each call, so callers
 * may mutate the result freely.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import android.util.FloatMath;

public final class Vector3 {
	public float x = 0;
	public float y = 0;
	public float z = 0;

	public static Vector3 Zero() {
		return new Vector3(0.0f, 0.0f, 0.0f);
	}

	public Vector3() {

	}

	public Vector3(float ix, float iy, float iz) {
		this.x = ix;
		this.y = iy;
		this.z = iz;
	}

	public Vector3(Vector2 vec2, float iz) {
		this.x = vec2.x;
		this.y = vec2.y;
		this.z = iz;
	}

	/**
	 * A null argument leaves every component at 0, since the field initializers have already run.
	 */
	public Vector3(Vector3 vec3) {
		if (vec3 == null)
			return;
		this.x = vec3.x;
		this.y = vec3.y;
		this.z = vec3.z;
	}

	/**
	 * A null argument leaves this vector unchanged.
	 */
	public final void set(Vector3 vec3) {
		if (vec3 == null) {
			return;
		}
		this.x = vec3.x;
		this.y = vec3.y;
		this.z = vec3.z;
	}

	public final void set(float ix, float iy, float iz) {
		this.x = ix;
		this.y = iy;
		this.z = iz;
	}

	public final float dot(Vector3 v) {
		return this.x * v.x + y * v.y + z * v.z;
	}

	/**
	 * Returns the squared length without a square root, e.g. (1,2,2) gives 9 where length() gives
	 * 3.
	 */
	public final float norm() {
		return this.x * x + y * y + z * z;
	}

	public final float length() {
		return android.util.FloatMath.sqrt(x * x + y * y + z * z);
	}

	/**
	 * A zero-length vector is left as is, so no component becomes NaN from 0/0.
	 */
	public final Vector3 normalize() {
		float len = length();
		if (len != 0) {
			this.x /= len;
			this.y /= len;
			this.z /= len;
		}
		return this;
	}

	public final Vector3 makenegative() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
		return this;
	}

	public final void zero() {
		this.x = this.y = this.z = 0;
	}

	public final boolean IsZero() {
		return (this.x == 0 && this.y == 0 && this.z == 0);
	}

	public final float[] toArray() {
		return new float[] { this.x, this.y, this.z };
	}

	public final Vector3 multiplyAssign(float s) {
		this.x *= s;
		this.y *= s;
		this.z *= s;
		return this;
	}

	/**
	 * No guard on s: with s of 0, nonzero components become infinite and zero components become
	 * NaN.
	 */
	public final Vector3 divideAssign(float s) {
		this.x /= s;
		this.y /= s;
		this.z /= s;
		return this;
	}

	public final Vector3 addAssign(Vector3 v) {
		this.x += v.x;
		this.y += v.y;
		this.z += v.z;
		return this;
	}

	public final Vector3 subtractAssign(Vector3 v) {
		this.x -= v.x;
		this.y -= v.y;
		this.z -= v.z;
		return this;
	}

	public final Vector3 multiplyAssign(Vector3 v) {
		this.x *= v.x;
		this.y *= v.y;
		this.z *= v.z;
		return this;
	}

	/**
	 * Exact float comparison with no tolerance; under ==, -0.0f and 0.0f count as equal.
	 */
	public final boolean equalsToVector3(Vector3 v) {
		return (this.x == v.x && this.y == v.y && this.z == v.z);
	}

	/**
	 * Right-handed cross product: Right() crossed with Up() gives (0,0,1), the same vector as
	 * Backward().
	 */
	public final Vector3 cross(Vector3 v) {
		return new Vector3(this.y * v.z - this.z * v.y, this.z * v.x - this.x
				* v.z, this.x * v.y - this.y * v.x);
	}

	public final Vector3 getInverse() {
		return new Vector3(-this.x, -this.y, -this.z);
	}

	public final Vector3 multiply(float s) {
		return new Vector3(this.x * s, this.y * s, this.z * s);
	}

	public final Vector3 divide(float s) {
		return new Vector3(this.x / s, this.y / s, this.z / s);
	}

	public final Vector3 add(Vector3 v) {
		return new Vector3(this.x + v.x, this.y + v.y, this.z + v.z);
	}

	public final Vector3 subtract(Vector3 v) {
		return new Vector3(this.x - v.x, this.y - v.y, this.z - v.z);
	}

	public final Vector3 multiply(Vector3 v) {
		return new Vector3(this.x * v.x, this.y * v.y, this.z * v.z);
	}

	public static final float dot(Vector3 a, Vector3 b) {
		return (a.x * b.x + a.y * b.y + a.z * b.z);
	}

	/**
	 * 12 bytes, three 4-byte floats.
	 */
	public static final int sizeof() {
		return 12;
	}

	/**
	 * UnitZ
	 */
	public static final Vector3 Backward() {
		return new Vector3(0.0f, 0.0f, 1.0f);
	}

	public static final Vector3 Down() {
		return new Vector3(0.0f, -1.0f, 0.0f);
	}

	public static final Vector3 Forward() {
		return new Vector3(0.0f, 0.0f, -1.0f);
	}

	public static final Vector3 Left() {
		return new Vector3(-1.0f, 0.0f, 0.0f);
	}

	public static final Vector3 Right() {
		return new Vector3(1.0f, 0.0f, 0.0f);
	}

	public static final Vector3 Up() {
		return new Vector3(0.0f, 1.0f, 0.0f);
	}

	/**
	 * For (3,0,4) the scale is 5 and the result is (0.6,0,0.8); a zero-length input yields a new
	 * zero vector by multiplying by 0 instead of dividing.
	 */
	public static Vector3 Normalize(Vector3 in) {
		float scale = (float) Math.sqrt(in.x * in.x + in.y * in.y + in.z * in.z);

		if (scale == 0)
			return in.multiply(scale);
		return in.divide(scale);
	}

	public final String toString() {
		return "["+this.x+" "+this.y+" "+this.z+"]";
	}
}
