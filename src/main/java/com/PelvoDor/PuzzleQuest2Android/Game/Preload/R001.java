package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R001 extends PreloadData
{
    public R001()
    {
        // Each creature polysprite is paired with a vox_ sound of its lowercased name, e.g.
        // GoblinRatKeeper with vox_goblinratkeeper.
        PolySprites.add("GoblinRatKeeper");
        Sounds.add("vox_goblinratkeeper");
        // The three TorchDying layers are always listed together.
        Particles.add("Assets/Particles/TorchDying");
        Particles.add("Assets/Particles/TorchDying_Halo");
        Particles.add("Assets/Particles/TorchDying_Embers");
        Particles.add("Assets/Particles/Ice_Drip");
        Particles.add("Assets/Particles/Ice_Drip2");

        Sounds.add("env_fire_torch");
        Sounds.add("env_portal");

        // The south door for FirstBattleRoom01 (assumes you killed the
        // Ratkeeper already and just havent triggered the undo)
        PolySprites.add("Door_07_South");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
