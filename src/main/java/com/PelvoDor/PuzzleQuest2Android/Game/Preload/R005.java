/*
 * Same PolarBear sprite and voice as R004, plus two ice-drip particles; each entry is a name
 * appended to a list created by PreloadData.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R005 extends PreloadData
{
    public R005()
    {
        PolySprites.add("PolarBear");
        Sounds.add("vox_polarbear");

        Particles.add("Assets/Particles/Ice_Drip2");
        Particles.add("Assets/Particles/Ice_Drip");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
