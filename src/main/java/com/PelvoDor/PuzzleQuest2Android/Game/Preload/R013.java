/*
 * Room preload: GoblinRatKeeper sprite and voice, torch, ice-drip and flies particles with the
 * fire and flies sounds, one door sprite, RoomType and the LVL1 minimap asset group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R013 extends PreloadData
{
    public R013()
    {
        PolySprites.add("GoblinRatKeeper");
        Sounds.add("vox_goblinratkeeper");

        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Ice_Drip");
        Particles.add("Assets/Particles/Ice_Drip3");
        // Flies here and env_flies below give this room both ambient sounds, fire and flies.
        Particles.add("Assets/Particles/Flies");

        Sounds.add("env_fire_torch");
        Sounds.add("env_flies");

        // Room 07 shared item
        PolySprites.add("Door_01_East");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
