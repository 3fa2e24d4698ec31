/*
 * Holds a sound's name, optional quest conditions, looping and repeat timing, volume, effects flag
 * and position, and serializes them in one fixed order. The conditions block is framed by a
 * boolean presence flag, while every other field is always written. readIn and writeOut must keep
 * the same order for the stream to round-trip.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SoundType
{
    public String name;
    public QuestConditionsType questPredicates;
    public boolean looping;
    public int repeatMinTime;
    public int repeatMaxTime;
    public float volume;
    public boolean applyEffects;
    public int x;
    public int y;

    public void readIn(DataInputStream inStream) throws IOException
    {
        name = Global.readString(inStream);

        // The flag shows whether a QuestConditionsType block follows; when it is false the block
        // is skipped and the field is not assigned.
        boolean hasQuests = inStream.readBoolean();
        if (hasQuests)
        {
            questPredicates = new QuestConditionsType();
            questPredicates.readIn(inStream);
        }

        looping = inStream.readBoolean();
        // The minimum and maximum repeat times are read as two separate ints, minimum first.
        repeatMinTime = inStream.readInt();
        repeatMaxTime = inStream.readInt();
        volume = inStream.readFloat();
        applyEffects = inStream.readBoolean();

        x = inStream.readInt();
        y = inStream.readInt();
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        Global.writeString(outStream, name);

        // A null questPredicates writes only the false flag, which readIn reads back by skipping
        // the block.
        if (questPredicates == null)
        {
            outStream.writeBoolean(false);
        }
        else
        {
            outStream.writeBoolean(true);
            questPredicates.writeOut(outStream);
        }

        outStream.writeBoolean(looping);
        outStream.writeInt(repeatMinTime);
        outStream.writeInt(repeatMaxTime);
        outStream.writeFloat(volume);
        outStream.writeBoolean(applyEffects);

        outStream.writeInt(x);
        outStream.writeInt(y);
    }
}
