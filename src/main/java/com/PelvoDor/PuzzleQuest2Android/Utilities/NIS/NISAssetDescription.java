/*
 * Base record for one asset entry: it keeps the type given at construction, and Load reads two
 * consecutive 64-bit values, tag first and then id.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISAssetDescription implements ISubDescription{
    public long tag;
    public String asset_tag_;  //coATag
    public long asset_id_;
	public eNISType type;
	
	public NISAssetDescription(eNISType typ){
		type=typ;
	}
	
	public void Load (BinaryReader streamEntry) {
		tag=streamEntry.ReadInt64();
		asset_id_=streamEntry.ReadInt64();
	}
};
