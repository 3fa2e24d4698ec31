/*
 * Room preload naming two goblin poly sprites with their vox sounds, the flies particle and its
 * sound, plus the RoomType preload and LVL1 minimap group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R003 extends PreloadData
{
    public R003()
    {
        PolySprites.add("GoblinWitch");
        Sounds.add("vox_goblinwitch");

        PolySprites.add("Goblin");
        Sounds.add("vox_goblin");

        Particles.add("Assets/Particles/Flies");

        Sounds.add("env_flies");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
