/*
 * Describes a sound event in an NIS stream: after the base event fields, one byte sets whether the
 * sound is activated, deactivated or left unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event;

import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.ISubDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.eNISType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class NISSoundEventDescription extends NISEventDescription implements ISubDescription
{
    public NISSoundEventDescription()
    {
        super(eNISType.Sound);
    }

    @Override
    public void Load(BinaryReader reader)
    {
        super.Load(reader);
        // The byte is compared with each PresentState ordinal in turn. A value that matches none
        // leaves show as it was, instead of throwing as an array lookup would.
        byte b = reader.ReadByte();
        if (b == PresentState.Unchanged.ordinal())
        {
            show = PresentState.Unchanged;
        }
        else if (b == PresentState.Activate.ordinal())
        {
            show = PresentState.Activate;
        }
        else if (b == PresentState.Deactivate.ordinal())
        {
            show = PresentState.Deactivate;
        }
    }
}
