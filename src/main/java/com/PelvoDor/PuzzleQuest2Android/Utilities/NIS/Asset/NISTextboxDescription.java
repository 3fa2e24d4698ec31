/*
 * Describes a text box asset in an NIS stream, typed TextBox, holding its position, size, box
 * graphic id and font.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISAssetDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISTextboxDescription extends NISAssetDescription implements ISubDescription
{
    public NISTextboxDescription()
    {
        super(eNISType.TextBox);
    }

    public float x;
    public float y;
    public int width;
    public int height;
    public long box_graphic_id;
    String box_graphic_label = "";

    public String font = "";

    @Override
    public void Load(BinaryReader reader)
    {
        // The base asset fields must be read first. Then come two floats for x and y, two 32-bit
        // ints for width and height, a 64-bit graphic id and the font string, in exactly this
        // order.
        super.Load(reader);
        x = reader.ReadSingle();
        y = reader.ReadSingle();
        width = reader.ReadInt32();
        height = reader.ReadInt32();
        box_graphic_id = reader.ReadInt64();
        font = reader.ReadString();
    }
}
