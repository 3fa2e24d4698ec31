/*
 * Describes one equipment slot or item by slot name, class, base type, level, race and rarity.
 * Each constructor fills a different subset and leaves the other Strings null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class ItemSlotInfo
{
    public String Slot;
    public String Class;
    public String BaseType;
    public int Level;

    public String Race;
    public String Rarity;

    public ItemSlotInfo(int level)
    {
        Level = level;
    }

    /**
     * Copies all six fields, sharing the same String references; rhs must not be null.
     */
    public ItemSlotInfo(ItemSlotInfo rhs)
    {
        Slot = rhs.Slot;
        Class = rhs.Class;
        Level = rhs.Level;
        BaseType = rhs.BaseType;
        Race = rhs.Race;
        Rarity = rhs.Rarity;
    }

    public ItemSlotInfo(String slot, String className, int level)
    {
        Slot = slot;
        Class = className;
        Level = level;
    }

    public ItemSlotInfo(String slot, String className, int level, String baseType)
    {
        Slot = slot;
        Class = className;
        Level = level;
        BaseType = baseType;
    }

    /**
     * Leaves Slot and Class null; the five-argument form below also sets Slot.
     */
    public ItemSlotInfo(String baseType, String race, String rarity, int level)
    {
        BaseType = baseType;
        Race = race;
        Rarity = rarity;
        Level = level;
    }

    public ItemSlotInfo(String slot, String baseType, String race, String rarity, int level)
    {
        Slot = slot;
        BaseType = baseType;
        Race = race;
        Rarity = rarity;
        Level = level;
    }
}
