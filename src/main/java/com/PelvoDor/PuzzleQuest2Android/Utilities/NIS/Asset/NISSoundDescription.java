/*
 * Describes a sound asset in an NIS stream, typed Sound at construction, whose Load reads its
 * fields itself instead of calling the base Load.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISAssetDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISSoundDescription extends NISAssetDescription implements ISubDescription
{
    public NISSoundDescription()
    {
        super(eNISType.Sound);
    }

    @Override
    public void Load(BinaryReader reader)
    {
        // Stream order is a 64-bit tag, then the tag string; the asset id is derived from that
        // string by GenerateTagIndex.
        this.tag = reader.ReadInt64();
        this.asset_tag_ = reader.ReadString();
        this.asset_id_ = NISDescription.GenerateTagIndex(this.asset_tag_);
    }
}
