package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

/**

This class contains a list of assets to preload for the prebattle thingies.

*/
public class PreBattle extends PreloadData
{
    /**
     * Set all three before constructing. Null or empty player and monster names are skipped.
     */
    public static String backgroundAsset;  // the name of the background sprite image
    public static String monsterAsset;     // the name of the monster poly sprite object
    public static String playerAsset;      // the name of the player poly sprite object

    public PreBattle()
    {
        Images.add("bmp_skin_shutters");
        Images.add("bmp_skin_challenge_icon");

        // need to add the player and monster poly sprites to our preload list
        if (playerAsset != null && !"".equals(playerAsset))
            Sprites.add(playerAsset);    // player
        if (monsterAsset != null && !"".equals(monsterAsset))
            Sprites.add(monsterAsset);   // monster
        // The background is always added, with no guard. For backgroundAsset "cave" the name is
        // "cave00".
        Sprites.add(String.format("%s%s%s", backgroundAsset, 0, 0));  // background (0/0)
    }
}
