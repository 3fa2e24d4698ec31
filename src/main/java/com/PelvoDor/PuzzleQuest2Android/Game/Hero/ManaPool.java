/*
 * Maps gem types to integer amounts, with eight types preset as keys. Any type a constructor gets
 * no amount for starts at -1, e.g. ManaPool(5,0,0,0,0) gives Red 5, the other colours 0, and
 * Power, Skull, Skull5 -1.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;
import java.util.Iterator;

public class ManaPool implements Iterable<GemType>
{
    private HashMap<GemType, Integer> mana_pool;

    public ManaPool()
    {
        mana_pool = new HashMap<GemType, Integer>();
        mana_pool.put(GemType.Black, -1);
        mana_pool.put(GemType.Blue, -1);
        mana_pool.put(GemType.Green, -1);
        mana_pool.put(GemType.Red, -1);
        mana_pool.put(GemType.Yellow, -1);
        mana_pool.put(GemType.Power, -1);
        mana_pool.put(GemType.Skull, -1);
        mana_pool.put(GemType.Skull5, -1);
    }

    public ManaPool(int red, int green, int blue, int yellow, int black)
    {
        mana_pool = new HashMap<GemType, Integer>();
        mana_pool.put(GemType.Black, black);
        mana_pool.put(GemType.Blue, blue);
        mana_pool.put(GemType.Green, green);
        mana_pool.put(GemType.Red, red);
        mana_pool.put(GemType.Yellow, yellow);
        mana_pool.put(GemType.Power, -1);
        mana_pool.put(GemType.Skull, -1);
        mana_pool.put(GemType.Skull5, -1);
    }

    /**
     * A key never put returns null from the map, and unboxing it throws NullPointerException.
     */
    public int get(GemType key)
    {
        return mana_pool.get(key);
    }

    @Override
    public Iterator<GemType> iterator()
    {
        // Keys come in HashMap order, not a fixed gem order.
        return mana_pool.keySet().iterator();
    }

    public void put(GemType key, int value)
    {
        mana_pool.put(key, value);
    }
}
