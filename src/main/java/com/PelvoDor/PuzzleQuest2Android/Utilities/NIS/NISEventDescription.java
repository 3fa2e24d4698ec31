/*
 * Base record for one timed event. It keeps a start and end value, the asset it refers to, and an
 * interpolation mode.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISEventDescription implements ISubDescription{
	public long initial; //uint64
	public long final_;  //uint64
	public Interpolator interp; 
	public PresentState show;
	public long asset_id;  //uint64
	public eNISType type;
	
	public NISEventDescription(eNISType typ){
		type=typ;
		interp=Interpolator.DISCRETE;
		show=PresentState.Unchanged;
	}
	/**
	 * Reads three 64-bit values (initial, final_, asset_id), then one byte as an Interpolator
	 * ordinal. The show field keeps its Unchanged default.
	 */
	public void Load (BinaryReader streamEntry) {
		initial=streamEntry.ReadInt64();
		final_=streamEntry.ReadInt64();
		asset_id = streamEntry.ReadInt64();
		interp=Interpolator.values()[streamEntry.ReadByte()];
		
	}   	
};
