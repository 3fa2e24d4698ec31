/*
 * Describes an image asset in an NIS stream: the constructor tags it with the Image type and
 * starts the asset tag empty, and Load leaves all reading to the base class.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISAssetDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISImageDescription extends NISAssetDescription implements ISubDescription
{
    public NISImageDescription()
    {
        super(eNISType.Image);
        asset_tag_ = "";
    }

    @Override
    public void Load(BinaryReader reader)
    {
        super.Load(reader);
    }
}
