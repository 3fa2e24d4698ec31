/*
 * Holds a trap's name, save ID, icon offset, disarm and detect difficulties, effect and an
 * ignoreStats flag, and serializes them as a flat record with no optional parts. The stream order
 * differs from the field declaration order, so both methods must be changed together.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TrapType implements HasDirection
{
    public String name;
    public int trapSaveUID;
    public int iconOffsetX;
    public int iconOffsetY;
    public int disarmDifficulty;
    public int detectDifficulty;
    public int effect;
    public boolean ignoreStats;

    public int iconOffsetX() { return iconOffsetX; }
    public int iconOffsetY() { return iconOffsetY; }

    public void readIn(DataInputStream inStream) throws IOException
    {
        name = Global.readString(inStream);
        trapSaveUID = inStream.readInt();
        // Both difficulties and the effect come before the icon offsets in the stream, unlike the
        // declaration order.
        disarmDifficulty = inStream.readInt();
        detectDifficulty = inStream.readInt();
        effect = inStream.readInt();
        iconOffsetX = inStream.readInt();
        iconOffsetY = inStream.readInt();
        // The boolean is last in the record, so anything read after a trap starts right after this
        // byte.
        ignoreStats = inStream.readBoolean();        
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        Global.writeString(outStream, name);
        outStream.writeInt(trapSaveUID);
        outStream.writeInt(disarmDifficulty);
        outStream.writeInt(detectDifficulty);
        outStream.writeInt(effect);
        outStream.writeInt(iconOffsetX);
        outStream.writeInt(iconOffsetY);
        outStream.writeBoolean(ignoreStats);
    }
}
