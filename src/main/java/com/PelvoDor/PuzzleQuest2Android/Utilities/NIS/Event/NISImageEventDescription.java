/*
 * Describes one image event in an NIS stream. After the base event fields, a type byte selects the
 * single image property the event carries, and only that property is read and stored.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISImageEventType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISImageEventDescription extends NISEventDescription implements ISubDescription
{
    public NISImageEventDescription()
    {
        super(eNISType.Image);
    }

    public eNISImageEventType eventType;

    public int x;
    public int y;
    public float scale;
    public float rotation;
    public float alpha;
    public boolean flip;

    @Override
    public void Load(BinaryReader reader)
    {
        super.Load(reader);
        // The byte is used as an ordinal into eNISImageEventType, so stored values must follow the
        // enum's declaration order; a value outside the enum's range throws an
        // ArrayIndexOutOfBoundsException.
        eventType = eNISImageEventType.values()[reader.ReadByte()];

        // Each case reads exactly one value sized for its property and leaves the other fields at
        // their defaults; a type with no case here reads nothing more.
        switch (eventType)
        {
            case X:
                x = reader.ReadInt32();
                break;

            case Y:
                y = reader.ReadInt32();
                break;

            case Scale:
                scale = reader.ReadSingle();
                break;

            case Rotate:
                rotation = reader.ReadSingle();
                break;

            case Alpha:
                alpha = reader.ReadSingle();
                break;

            case Flip:
                flip = reader.ReadBoolean();
                break;

            // Show is stored in the inherited show field, again treating the byte as a
            // PresentState ordinal.
            case Show:
                byte b = reader.ReadByte();
                show = PresentState.values()[b];
                break;
        }
    }
}
