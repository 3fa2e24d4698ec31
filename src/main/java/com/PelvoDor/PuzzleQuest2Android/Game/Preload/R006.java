/*
 * Room preload for the Kurak poly sprite and its voice, plus RoomType and the LVL1 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R006 extends PreloadData
{
    public R006()
    {
        PolySprites.add("Kurak");
        Sounds.add("vox_kurak");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
