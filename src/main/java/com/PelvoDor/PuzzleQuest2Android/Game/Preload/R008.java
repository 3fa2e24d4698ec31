/*
 * Room preload for two goblin sprites, GoblinRatKeeper and GoblinWitch, each followed by its vox
 * sound, then the flies particle and sound, RoomType and the LVL1 minimap.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R008 extends PreloadData
{
    public R008()
    {
        PolySprites.add("GoblinRatKeeper");
        Sounds.add("vox_goblinratkeeper");

        PolySprites.add("GoblinWitch");
        Sounds.add("vox_goblinwitch");

        Particles.add("Assets/Particles/Flies");

        Sounds.add("env_flies");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
