/*
 * Room preload: GoblinRatKeeper and Troll sprites with their voices, two ice-drip particles, two
 * door sprites, RoomType and the LVL1 minimap.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R010 extends PreloadData
{
    public R010()
    {
        PolySprites.add("GoblinRatKeeper");
        Sounds.add("vox_goblinratkeeper");

        PolySprites.add("Troll");
        Sounds.add("vox_troll");

        Particles.add("Assets/Particles/Ice_Drip2");
        Particles.add("Assets/Particles/Ice_Drip");

        // Room 08/09 shared item
        PolySprites.add("Door_06_South");
        // Door_08_East falls under the same shared-item comment, so both doors load with this
        // room.
        PolySprites.add("Door_08_East");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
