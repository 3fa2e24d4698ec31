package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R00A extends PreloadData
{
    /**
     * Only RoomType and the LVL0 minimap group, with no creatures, particles or sounds.
     */
    public R00A()
    {
        // All rooms
        Preloads.add("RoomType");

        // The Applewood map
        AssetGroups.add("Minimaps/LVL0_assets");
    }
}
