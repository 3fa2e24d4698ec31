/*
 * Builds a preload list whose backdrop image depends on the static victory flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class CombatResults extends PreloadData
{
  static public boolean victory;

  public CombatResults() {

    Preloads.add("TradeItemIcons");

    // The flag is read only when constructing, so set victory beforehand.
    if (victory)
    {
      Images.add("bmp_backdrop_victory1");
    }
    else
    {
      Images.add("bmp_backdrop_defeat1");
    }
  }

}
