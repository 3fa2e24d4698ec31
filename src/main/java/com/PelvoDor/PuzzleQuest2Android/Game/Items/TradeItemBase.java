/*
 * Holds one trade item's id, icon and overlay image names, value and level; the constructor fills
 * them, and the fields stay public and non-final.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

public class TradeItemBase
{
   public String id;
   public String icon;
   public String iconOverlay;
   public int value;
   public int level;

   public TradeItemBase(String id_name, String icon_name, String iconOverlay_name, int value_val, int level_val)
   {
      id = id_name;
      icon = icon_name;
      iconOverlay = iconOverlay_name;
      value = value_val;
      level = level_val;
   }
}
