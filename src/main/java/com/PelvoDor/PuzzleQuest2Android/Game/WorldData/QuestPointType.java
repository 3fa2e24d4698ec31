package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Describes an indexed quest point with an action string, a name and an icon offset. Instances
 * sort by index, and they serialize as the index, a flag and optional action, the name, and the
 * two offsets. The default action is not stored: it is written as a false flag and restored on
 * read.
 */
public class QuestPointType implements HasDirection, Comparable<QuestPointType>
{
    public int index;
    /**
     * Default action; writeOut compares against this exact text to decide whether to store the
     * action at all.
     */
    public String action = "[POPUP_EXAMINE]";
    public String name;
    public int iconOffsetX;
    public int iconOffsetY;

    /**
     * Orders by index ascending and puts any non-null point ahead of null. For example, index 3
     * against 5 gives -1, 5 against 5 gives 0, and 7 against 5 gives 1.
     */
    public int compareTo(QuestPointType other)
    {
        if (other == null)
        {
            return 1;
        }
        else if (index <= other.index)
        {
            if (index == other.index)
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
        else
        {
            return 1;
        }
    }

    public int iconOffsetX() { return iconOffsetX; }
    public int iconOffsetY() { return iconOffsetY; }

    public void readIn(DataInputStream inStream) throws IOException
    {
        index = inStream.readInt();
        // The flag marks a custom action; false means the default action.
        boolean hasAction = inStream.readBoolean();
        if (hasAction)
        {
            action = Global.readString(inStream);
        }
        else
        {
            action = "[POPUP_EXAMINE]";
        }
        name = Global.readString(inStream);
        iconOffsetX = inStream.readInt();
        iconOffsetY = inStream.readInt();
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        outStream.writeInt(index);

        // action must not be null here, since equals is called on it; a custom action is written
        // after a true flag.
        if (action.equals("[POPUP_EXAMINE]"))
        {
            outStream.writeBoolean(false);
        }
        else
        {
            outStream.writeBoolean(true);
            Global.writeString(outStream, action);
        }
        
        Global.writeString(outStream, name);
        outStream.writeInt(iconOffsetX);
        outStream.writeInt(iconOffsetY);
    }
}
