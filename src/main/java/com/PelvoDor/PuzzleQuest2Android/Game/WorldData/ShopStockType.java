/*
 * Describes one shop stock entry as three strings and a float chance, and serializes them in
 * declared order. The empty constructor exists so readIn can fill an instance, while the
 * four-argument constructor sets every field directly.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ShopStockType
{
    public String baseType;
    public String race;
    public String rarity;
    public float chance;

    /**
     * Leaves all fields unset until readIn fills them.
     */
    public ShopStockType()
    {
    }

    public ShopStockType(String baseType, String race, String rarity, float chance)
    {
        this.baseType = baseType;
        this.race = race;
        this.rarity = rarity;
        this.chance = chance;
    }

    public void readIn(DataInputStream inStream) throws IOException
    {
        baseType = Global.readString(inStream);
        race = Global.readString(inStream);
        rarity = Global.readString(inStream);
        // The chance is read last, after the three strings, matching the order in writeOut.
        chance = inStream.readFloat();
    }

    public void writeOut(DataOutputStream outStream) throws IOException
    {
        Global.writeString(outStream, baseType);
        Global.writeString(outStream, race);
        Global.writeString(outStream, rarity);
        outStream.writeFloat(chance);
    }
}
