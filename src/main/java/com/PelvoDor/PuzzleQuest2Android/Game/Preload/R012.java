/*
 * Room preload: Goblin sprite and voice, the three TorchDying particles with the torch sound,
 * Ice_Drip2 and Ice_Drip3, RoomType and the LVL1 minimap; each list keeps its entries in the order
 * added.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R012 extends PreloadData
{
    public R012()
    {
        PolySprites.add("Goblin");
        Sounds.add("vox_goblin");

        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Ice_Drip2");
        Particles.add("Assets/Particles/Ice_Drip3");

        Sounds.add("env_fire_torch");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
