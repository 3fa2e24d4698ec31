/*
 * Builds a preload set of image names: the constructor appends the same fourteen names as
 * TradeItemIcon, eleven trade items followed by three components, to the inherited Images
 * collection.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class TradeItemIcons extends PreloadData
{
    public TradeItemIcons()
    {
        Images.add("bmp_tradeitem_amber");
        Images.add("bmp_tradeitem_bearpelt");
        Images.add("bmp_tradeitem_crystal");
        Images.add("bmp_tradeitem_emerald");
        Images.add("bmp_tradeitem_pearl");
        Images.add("bmp_tradeitem_ruby");
        Images.add("bmp_tradeitem_sapphire");
        Images.add("bmp_tradeitem_shadow_tundrawolf_hide");
        Images.add("bmp_tradeitem_tundrawolf_hide");
        Images.add("bmp_tradeitem_yeti_hide");
        Images.add("bmp_tradeitem_fang");

        // These component names are added after every trade item name, so they sit at the end of
        // Images.
        Images.add("bmp_component_leather");
        Images.add("bmp_component_wood");
        Images.add("bmp_component_metal");
    }
}
