/*
 * Lists the inventory screen's assets: five fixed skin images and, when the static hero is set,
 * the icon and overlay of each inventory item plus the icon of each quest item, looked up by id.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Global;

public class Inventory extends PreloadData
{
    /**
     * Optional: when this is null, only the fixed images are listed.
     */
    static public Hero hero;

    public Inventory()
    {
        Images.add("bmp_skin_widescreenbar1");
        Images.add("bmp_skin_inventory");
        Images.add("bmp_skin_inventory_selection");
        Images.add("bmp_skin_inventory_panel");
        Images.add("bmp_inventory_selector");

        if(hero != null)
        {
            for(Item item : hero.inventory)
            {
                if(item != null)
                {
                    TryAddSprite(item.GetIconAsset());
                    TryAddSprite(item.GetIconOverlayAsset());
                }
            }

            for(Object questItemId : hero.questItems)
            {
                // Each quest item id becomes a lookup key, so the id "X" asks Global.require for
                // "QuestItems.X"; a null result adds nothing.
                QuestItem item = (QuestItem)Global.require(String.format("QuestItems.%s", (String)questItemId));
                if (item != null)
                {
                    TryAddSprite(item.icon);
                }
            }
        }
    }

    /**
     * Only repeats are dropped, so an icon shared by several items is listed once.
     */
    protected void TryAddSprite(String assetName)
    {
        if(!Sprites.contains(assetName))
        {
            Sprites.add(assetName);
        }
    }
}
