package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import java.util.ArrayList;

/**
 * Base of every preload type. Subclasses fill these lists in their constructors.
 */
public class PreloadData
{
    /**
     * The lists allow duplicates, so uniqueness needs a contains check first.
     */
    public ArrayList<String> Particles;  // particle files to load
    public ArrayList<String> PolySprites;// poly sprites to load
    public ArrayList<String> Sprites;    // sprite files to load
    public ArrayList<String> Images;     // image files to load
    public ArrayList<String> AssetGroups;// asset groupt to load
    /**
     * Names of other preload types, such as "MiniGame", to load as well.
     */
    public ArrayList<String> Preloads;   // preload types to also load
    public ArrayList<String> Sounds;   // sounds to load

    protected PreloadData()
    {
        Particles = new ArrayList<String>();
        PolySprites = new ArrayList<String>();
        Sprites = new ArrayList<String>();
        Images = new ArrayList<String>();
        AssetGroups = new ArrayList<String>();
        Preloads = new ArrayList<String>();
        Sounds = new ArrayList<String>();
    }
}
