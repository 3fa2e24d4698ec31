/*
 * Lists the loot screen's assets: the icon and overlay of every item in two item holders, then
 * five fixed skin images.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemHolder;

public class Loot extends PreloadData
{
    /**
     * Both holders must be set before construction, since the constructor calls GetInventory on
     * each without a null check.
     */
    static public ItemHolder backpackA;
    static public ItemHolder backpackB;

    public Loot()
    {
        for(ItemHolder backpack : new ItemHolder[] { backpackA, backpackB, })
            for(Item item : backpack.GetInventory())
                if(item != null)
                {
                    TryAddSprite(item.GetIconAsset());
                    TryAddSprite(item.GetIconOverlayAsset());
                }

        Images.add("bmp_skin_heroscreen2");
        Images.add("bmp_skin_inventory");
        Images.add("bmp_skin_inventoryhi");
        Images.add("bmp_itemicon_equipped");
        Images.add("bmp_skin_inventory_selection");
    }

    /**
     * Drops only repeats, so an icon present in both backpacks is listed once.
     */
    protected void TryAddSprite(String assetName)
    {
        if(!Sprites.contains(assetName))
        {
            Sprites.add(assetName);
        }
    }
}
