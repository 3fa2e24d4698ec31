/*
 * Constructor adds three image names to the inherited Images list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class BattleCommon extends PreloadData
{
  public BattleCommon() {
    Images.add("bmp_skin_selection_rings");
    Images.add("bmp_skin_gems");
    Images.add("bmp_skin_hintarrow");
  }

}
