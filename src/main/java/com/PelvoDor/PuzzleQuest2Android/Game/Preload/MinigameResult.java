/*
 * Lists the victory and defeat backdrop images for the minigame result screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class MinigameResult extends PreloadData
{
    public MinigameResult()
    {
        Images.add("bmp_backdrop_victory1");
        Images.add("bmp_backdrop_defeat1");
    }
}
