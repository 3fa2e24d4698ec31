/*
 * Adds the three fixed spellbook skin images to Images and nothing else.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Spellbook extends PreloadData
{
    public Spellbook()
    {
        Images.add("bmp_skin_spellbook");
        Images.add("bmp_skin_spellbook_assets");
        Images.add("bmp_skin_bookarrows");
    }
}
