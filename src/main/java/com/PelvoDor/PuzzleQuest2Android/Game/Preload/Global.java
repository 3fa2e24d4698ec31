/*
 * Constructor adds six image names, two sprite names and two preload names to the lists inherited
 * from PreloadData.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Global extends PreloadData
{
  public Global() {
    Images.add("bmp_skin_common_ui");
    Images.add("bmp_skin_buttons");
    Images.add("bmp_skin_selectherobutton");
    Images.add("bmp_skin_startupgems");
    Images.add("bmp_levelup_icons");
    Images.add("bmp_stealth_halo");

    Sprites.add("img_black");
    Sprites.add("img_white");

    Preloads.add("Menus");
    Preloads.add("Spellbook");
  }
}
