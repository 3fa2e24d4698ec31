/*
 * Describes a plane by its normal and a point on it, with a collision response type and a bounce
 * factor. read fills these four fields from a binary stream, and classifyPoint reports which side
 * of the plane a point lies on.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Utilities.XNAStreamFunctions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class CollisionPlane {
	public Vector3 normal;

    public Vector3 point;

    public CollisionResultType collision_result;

    public float bounceFactor;

    public CollisionPlane()
    {
        normal = new Vector3();
        point = new Vector3();
        collision_result = CollisionResultType.bounce;
    }

    public ClassifyPointType classifyPoint(Vector3 pt){
        // dist is (point - pt)·normal, so a point on the normal's side gives a negative dist and
        // counts as front. A band of 0.001 either way counts as on the plane.
        float dist = Vector3.dot(point.subtract(pt),normal);
        if(dist < -0.001f)
            return ClassifyPointType.front;
        if(dist > 0.001f)
            return ClassifyPointType.back;
        return ClassifyPointType.onplane;
    }

    /**
     * The fields must be read in stream order. The response int is matched by ordinal, and unknown
     * values fall back to bounce.
     */
    public void read(BinaryReader reader){
    	normal = XNAStreamFunctions.ReadVector3(reader);
    	point = XNAStreamFunctions.ReadVector3(reader);
    	collision_result = CollisionResultType.getValue(reader.ReadInt32());
    	bounceFactor = reader.ReadSingle();
    }
};
