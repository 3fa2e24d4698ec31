package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

/**
 * Stored files hold the ordinal, so reordering these constants changes what the codes mean.
 */
public enum CollisionResultType {
	bounce,	//bounce off the plane
	stick,  //stick to the plane
	recycle;//no collision, just kill it and recycle the particle
	
	public static CollisionResultType getValue(int val){
		if (val == bounce.ordinal()){
			return bounce;
		}
		if (val == stick.ordinal()){
			return stick;
		}
		if (val == recycle.ordinal()){
			return recycle;
		}
		// Any code that is not a known ordinal falls back to bounce.
		return bounce;
	}
}
