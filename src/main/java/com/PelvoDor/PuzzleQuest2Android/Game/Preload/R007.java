/*
 * Room preload: flies and two blue totem-fire particles, portal, flies and campfire sounds, the
 * Chest1_SE and GoblinBoss poly sprites, the boss voice, RoomType and the LVL1 minimap.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class R007 extends PreloadData
{
    public R007()
    {
        Particles.add("Assets/Particles/Flies");
        Particles.add("Assets/Particles/TotemFire_Blue");
        Particles.add("Assets/Particles/TotemFire_Blue2");

        Sounds.add("env_portal");
        Sounds.add("env_flies");
        Sounds.add("env_fire_camp");

        PolySprites.add("Chest1_SE");
        PolySprites.add("GoblinBoss");
        Sounds.add("vox_goblinboss");

        // All rooms
        Preloads.add("RoomType");

        // The Wintery Wytches forest
        AssetGroups.add("Minimaps/LVL1_assets");
    }
}
