/*
 * Builds a preload set of image names: the constructor appends eleven trade item names, then three
 * component names, to the inherited Images collection, in that order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class TradeItemIcon extends PreloadData {

    public TradeItemIcon()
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
        // The last three names use the component prefix rather than tradeitem, yet go into the
        // same Images collection right after the trade goods.
        Images.add("bmp_component_leather");
        Images.add("bmp_component_wood");
        Images.add("bmp_component_metal");
    }
}
