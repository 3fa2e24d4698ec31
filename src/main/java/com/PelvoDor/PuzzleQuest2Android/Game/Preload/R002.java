/*
 * Preload list for one room: the GoblinWizard poly sprite with its voice sound, torch, flies and
 * ice-drip particles, their ambient sounds, the shared RoomType preload and the LVL1 minimap asset
 * group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R002 extends PreloadData
{
    public R002()
    {
        PolySprites.add("GoblinWizard");
        Sounds.add("vox_goblinwizard");

        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Flies");
        Particles.add("Assets/Particles/Ice_Drip2");
        Particles.add("Assets/Particles/Ice_Drip");

        Sounds.add("env_fire_torch");
        Sounds.add("env_flies");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
