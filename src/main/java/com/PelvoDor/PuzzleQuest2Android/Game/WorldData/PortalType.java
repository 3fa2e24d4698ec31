/*
 * Holds a portal's optional quest conditions and its icon offset, and converts them to and from a
 * binary stream. The layout is a boolean presence flag, then the nested QuestConditionsType block
 * only when that flag is true, then the X and Y offsets as ints. writeOut mirrors readIn step for
 * step, so a change to one must be matched in the other.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PortalType implements HasDirection
{
    public int iconOffsetX;
    public int iconOffsetY;

    public QuestConditionsType questPredicates;

    public int iconOffsetX() { return iconOffsetX; }
    public int iconOffsetY() { return iconOffsetY; }

    public void readIn(DataInputStream inStream) throws IOException
    {
        boolean hasQuests = inStream.readBoolean();
        if (hasQuests)
        {
            questPredicates = new QuestConditionsType();
            questPredicates.readIn(inStream);
        }

        iconOffsetX = inStream.readInt();
        iconOffsetY = inStream.readInt();
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        // A null questPredicates writes just the false flag, and readIn then skips the block and
        // does not assign the field.
        if (questPredicates == null)
        {
            outStream.writeBoolean(false);
        }
        else
        {
            outStream.writeBoolean(true);
            questPredicates.writeOut(outStream);
        }

        outStream.writeInt(iconOffsetX);
        outStream.writeInt(iconOffsetY);
    }
}
