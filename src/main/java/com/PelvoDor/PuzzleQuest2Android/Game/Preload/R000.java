package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R000 extends PreloadData
{
    /**
     * RoomType is chained as in every R type. The minimap group is LVL0, matching R00A and R00B.
     */
    public R000()
    {
        // Snow and ice drip effects
        Particles.add("Assets/Particles/HeavySnow");
        Particles.add("Assets/Particles/HeavySnow2");
        Particles.add("Assets/Particles/Ice_Drip");
        Particles.add("Assets/Particles/Ice_Drip2");

        // Intro sound
        Sounds.add("N0BA");

        // All rooms
        Preloads.add("RoomType");

        // The Applewood map
        AssetGroups.add("Minimaps/LVL0_assets");
    }
}
