package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

/**

This class contains a list of assets to preload for the menu thingies.

*/
public class Menus extends PreloadData
{
    /**
     * This adds images only and nothing to Preloads, so no other preload type is chained. The list
     * matches Menu exactly, so an edit to one belongs in both.
     */
    public Menus()
    {
        // intro menu screen
        Images.add("bmp_logo");

        // hero overlay
        Images.add("bmp_skin_heroscreen1");  // hero window
        Images.add("bmp_skin_heroscreen2");  // inventory window (small background)
        Images.add("bmp_skin_heroscreen3");  // background

        Images.add("bmp_sprite_heroes");

        Images.add("bmp_portrait_AssassinF_M");
        Images.add("bmp_portrait_BarbarianF_M");
        Images.add("bmp_portrait_InquisitorF_M");
        Images.add("bmp_portrait_WarMageF_M");
        Images.add("bmp_portrait_AssassinM_M");
        Images.add("bmp_portrait_BarbarianM_M");
        Images.add("bmp_portrait_InquisitorM_M");
        Images.add("bmp_portrait_WarMageM_M");

        // character selection
        Images.add("bmp_skin_charselect");
        Images.add("bmp_select_box");

        // One image per minigame name. All six are listed unconditionally.
        Images.add("bmp_minigame_bash");
        Images.add("bmp_minigame_disarm");
        Images.add("bmp_minigame_hoard");
        Images.add("bmp_minigame_knock");
        Images.add("bmp_minigame_pick");
        Images.add("bmp_minigame_search");
        Images.add("bmp_skin_cyclebuttons");
    }
}
