/*
 * Prefixes the shared EncounterType data with a single int saved under defeatedSaveUID. The int is
 * handled first in both directions, before the superclass fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StaticEncounterType extends EncounterType
{
    public int defeatedSaveUID;

    public void readIn(DataInputStream inStream) throws IOException
    {
        // Read before super.readIn so the layout matches writeOut, which also writes this int
        // first.
        defeatedSaveUID = inStream.readInt();

        super.readIn(inStream);
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        outStream.writeInt(defeatedSaveUID);

        super.writeOut(outStream);
    }
}
