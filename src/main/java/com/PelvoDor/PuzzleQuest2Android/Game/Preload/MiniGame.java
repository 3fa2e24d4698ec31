/*
 * Lists the minigame skin images and names BattleCommon as another preload type to load with them.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class MiniGame extends PreloadData
{
    public MiniGame()
    {
        Images.add("bmp_skin_minigame");
        Images.add("bmp_skin_minigame_back");
        Images.add("bmp_skin_round_buttons");

        Preloads.add("BattleCommon");
    }
}
