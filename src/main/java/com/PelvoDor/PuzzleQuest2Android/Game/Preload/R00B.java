/*
 * Room preload tied to the LVL0 map: RatSwarm sprite and voice, the three TorchDying particles and
 * two ice drips, the torch sound, RoomType, and the LVL0 minimap asset group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R00B extends PreloadData
{
    public R00B()
    {
        PolySprites.add("RatSwarm");
        Sounds.add("vox_ratswarm");

        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Ice_Drip");
        Particles.add("Assets/Particles/Ice_Drip2");

        Sounds.add("env_fire_torch");

        // All rooms
        Preloads.add("RoomType");

        // The Applewood map
        AssetGroups.add("Minimaps/LVL0_assets");
    }
}
