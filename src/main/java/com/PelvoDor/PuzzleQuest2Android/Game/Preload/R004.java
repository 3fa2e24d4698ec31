/*
 * Room preload with one poly sprite, PolarBear, its voice sound, the RoomType preload and the LVL1
 * minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R004 extends PreloadData
{
    public R004()
    {
        PolySprites.add("PolarBear");
        Sounds.add("vox_polarbear");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
