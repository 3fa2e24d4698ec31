/*
 * Room preload: RatSwarm sprite and voice, two ice-drip particles, the RoomType preload and the
 * LVL1 minimap asset group.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R009 extends PreloadData
{
    public R009()
    {
        PolySprites.add("RatSwarm");
        Sounds.add("vox_ratswarm");

        Particles.add("Assets/Particles/Ice_Drip2");
        Particles.add("Assets/Particles/Ice_Drip");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
