/*
 * Maps an item id, matched without regard to case, to a newly built TradeItemBase. The result
 * carries the upper-case id, icon and overlay names, value and level, or the method returns null
 * when no entry matches.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

public class TradeItems
{
   /**
    * Each call builds a new object, so changing fields on one result never affects a later lookup.
    * The id must not be null, because the first toLowerCase call would throw a
    * NullPointerException.
    */
   public static TradeItemBase Get(String id)
   {
      TradeItemBase result = null;
      // Branches are tried in order and at most one can match; for example Get("Ruby") lowers to
      // "ruby", reaches the eighth branch and yields RUBY with value 1000 and level 30.
      if("amber".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("AMBER",      "img_tradeitem_amber",       "img_itemrarity_normal", 50,    1 );
      }
      else if("crystal".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("CRYSTAL",    "img_tradeitem_crystal",     "img_itemrarity_normal", 250,   1 );
      }
      else if("emerald".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("EMERALD",    "img_tradeitem_emerald",     "img_itemrarity_normal", 500,   20);
      }
      else if("fang".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("FANG",       "img_tradeitem_fang",        "img_itemrarity_normal", 10,    1 );
      }
      else if("leather".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("LEATHER",    "img_component_leather",     "img_itemrarity_normal", 2,    1 );
      }
      else if("metal".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("METAL",      "img_component_metal",       "img_itemrarity_normal", 2,    1 );
      }
      else if("pearl".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("PEARL",      "img_tradeitem_pearl",       "img_itemrarity_normal", 100, 10);
      }
      else if("ruby".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("RUBY",       "img_tradeitem_ruby",        "img_itemrarity_normal", 1000,  30);
      }
      else if("sapphire".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("SAPPHIRE",   "img_tradeitem_sapphire",    "img_itemrarity_normal", 2000,    1);
      }
      else if("wood".equals(id.toLowerCase()))
      {
         result = new TradeItemBase("WOOD",       "img_component_wood",        "img_itemrarity_normal", 1,    1 );
      }
      // Stays null for any id outside the ten listed, so callers need a null check before reading
      // fields.
      return result;
   }
}
