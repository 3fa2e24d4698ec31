/*
 * Room preload: RatSwarm sprite and voice, the three TorchDying particles with the torch sound,
 * the Ice_Drip3 and Ice_Drip particles, RoomType, and the LVL1 minimap asset group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R011 extends PreloadData
{
    public R011()
    {
        PolySprites.add("RatSwarm");
        Sounds.add("vox_ratswarm");

        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Ice_Drip3");
        Particles.add("Assets/Particles/Ice_Drip");

        Sounds.add("env_fire_torch");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
