/*
 * Fills only the Images list, with the minimap icon, background and rose images.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Minimap extends PreloadData
{
    public Minimap()
    {
        Images.add("bmp_minimap_icons");
        Images.add("bmp_minimap_background");
        Images.add("bmp_minimap_rose");
    }
}
