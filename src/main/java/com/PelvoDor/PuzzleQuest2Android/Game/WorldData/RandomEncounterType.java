/*
 * Adds a monster pool and a spawn probability to the encounter data held by EncounterType. The
 * pool is stored as an int count followed by that many name and count pairs, then the float
 * probability, then the superclass fields. Both methods handle the subclass fields before calling
 * super, and the two orders must stay the same.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RandomEncounterType extends EncounterType
{
    public HashMap<String, Integer> monsterPool;
    public float spawnProbability;

    public void readIn(DataInputStream inStream) throws IOException
    {
        int poolCount = inStream.readInt();
        // With a count of zero or less the map is not assigned, and on a fresh object it stays
        // null; writeOut turns null back into a count of 0.
        if (poolCount > 0)
        {
            monsterPool = new HashMap<String, Integer>(poolCount);

            for (int i = 0; i < poolCount; ++i)
            {
                String monster = Global.readString(inStream);
                Integer count = inStream.readInt();

                // A repeated monster name overwrites the earlier count, so the map may end up
                // smaller than poolCount.
                monsterPool.put(monster, count);
            }
        }
        
        spawnProbability = inStream.readFloat();

        super.readIn(inStream);
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        if (monsterPool == null)
        {
            outStream.writeInt(0);
        }
        else
        {
            outStream.writeInt(monsterPool.size());

            // HashMap iteration order is unspecified, so the written pair order can vary, but
            // reading it back rebuilds the same map.
            for (Map.Entry<String,Integer> entry : monsterPool.entrySet())
            {
                Global.writeString(outStream, entry.getKey());
                outStream.writeInt(entry.getValue());
            }
        }
        
        outStream.writeFloat(spawnProbability);

        super.writeOut(outStream);
    }
}
