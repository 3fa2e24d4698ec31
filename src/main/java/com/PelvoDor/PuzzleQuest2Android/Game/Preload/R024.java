/*
 * Room preload with three creatures, GoblinRatKeeper, RatSwarm and Goblin, each with its voice,
 * plain Torch particles with the torch sound, a door, RoomType and the LVL1 minimap.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R024 extends PreloadData
{
    public R024()
    {
        PolySprites.add("GoblinRatKeeper");
        Sounds.add("vox_goblinratkeeper");

        PolySprites.add("RatSwarm");
        Sounds.add("vox_ratswarm");

        PolySprites.add("Goblin");
        Sounds.add("vox_goblin");

        Particles.add("Assets/Particles/Torch");
        Particles.add("Assets/Particles/Torch_Embers");

        Sounds.add("env_fire_torch");

        // Room 03 shared item to south
        AssetGroups.add("Polysprites/Door_03_South_Assets");
        // The door appears twice: its asset group in AssetGroups and the sprite in PolySprites;
        // among the doors in these rooms, only this one also adds an asset group.
        PolySprites.add("Door_03_South");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
