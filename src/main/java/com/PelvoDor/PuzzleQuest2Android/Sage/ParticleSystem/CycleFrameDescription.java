/*
 * Holds a frame rate and a frame count, which default to 20 and 1 until reader overwrites both
 * from a stream.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class CycleFrameDescription {
	public float rFPS = 20f;
	public int   rNumFrames = 1;
	
	void reader(BinaryReader reader){
		rFPS = reader.ReadSingle();
		rNumFrames = reader.ReadInt32();
	}
}
