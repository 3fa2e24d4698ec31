/*
 * Describes one text box event in an NIS stream. After the base event fields, a type byte selects
 * the one property the event changes (position, per-character timing, text, alpha, flip or
 * visibility), and only that value is read.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISTextEventType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISTextEventDescription extends NISEventDescription implements ISubDescription
{
    public NISTextEventDescription()
    {
        super(eNISType.TextBox);
    }

    public eNISTextEventType eventType;

    public int x;
    public int y;
    public float alpha;
    public boolean flip;
    public int ms_per_char;
    public String text;

    @Override
    public void Load(BinaryReader reader)
    {
        super.Load(reader);
        // This is the same ordinal lookup: the byte indexes eNISTextEventType's declaration order,
        // and a value out of range throws an ArrayIndexOutOfBoundsException.
        eventType = eNISTextEventType.values()[reader.ReadByte()];

        switch (eventType)
        {
            case X:
                x = reader.ReadInt32();
                break;

            case Y:
                y = reader.ReadInt32();
                break;

            // Char carries ms_per_char as a 32-bit int. Text carries a string, so text stays null
            // in events of every other type.
            case Char:
                ms_per_char = reader.ReadInt32();
                break;

            case Text:
                text = reader.ReadString();
                break;

            case Alpha:
                alpha = reader.ReadSingle();
                break;

            case Flip:
                flip = reader.ReadBoolean();
                break;

            case Show:
                byte b = reader.ReadByte();
                show = PresentState.values()[b];
                break;
        }
    }
}
