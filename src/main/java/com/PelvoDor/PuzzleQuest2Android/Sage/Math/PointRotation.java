/*
 * Rotates 2D points about the origin by a fixed angle in radians; cosine and sine are computed
 * once in the constructor, so each Rotate call only multiplies and adds.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Math;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class PointRotation {

    private float rotation_;
    private float cos_rotation_;
    private float sin_rotation_;

    public PointRotation(float angle)
    {
        rotation_ = angle;
        cos_rotation_ = (float)Math.cos(rotation_);
        sin_rotation_ = (float)Math.sin(rotation_);
    }

    public Vector2 Rotate(float x,float y)
    {
        // Standard rotation matrix: for an angle of pi/2, (1,0) becomes about (0,1).
        return new Vector2(cos_rotation_*x - sin_rotation_*y, sin_rotation_*x + cos_rotation_*y);
    }

    public Vector2 Rotate(Vector2 point)
    {
        return Rotate(point.x, point.y);
    }
}
