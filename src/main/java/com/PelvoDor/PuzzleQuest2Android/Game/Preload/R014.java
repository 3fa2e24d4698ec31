/*
 * Room preload: torch particles and sound, the Door_02_South sprite, then the Gathar sprite and
 * voice, RoomType and the LVL1 minimap.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R014 extends PreloadData
{
    public R014()
    {
        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Sounds.add("env_fire_torch");

        // Room 01 shared item
        PolySprites.add("Door_02_South");
        PolySprites.add("Gathar");
        Sounds.add("vox_gathar");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
