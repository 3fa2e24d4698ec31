/*
 * Lists the shop screen's assets: icons and overlays of the hero's items and the shop's stock,
 * icons of the hero's quest items, and eight fixed images. Every sprite name passes through
 * TryAddSprite, so an icon shared by the hero and the stock is listed once.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Global;

import java.util.ArrayList;

public class Shop extends PreloadData
{
    /**
     * Required: the constructor reads hero.inventory and hero.questItems without a null check.
     */
    static public Hero hero;
    /**
     * Optional: a null list skips the stock icons.
     */
    static public ArrayList<Item> shopData;

    public Shop()
    {
        for(Object i : hero.inventory)
        {
            // The inventory is walked as plain objects, so each element is cast to Item before
            // use.
            Item item = (Item)i;

            if(item != null)
            {
                TryAddSprite(item.GetIconAsset());
                TryAddSprite(item.GetIconOverlayAsset());
            }
        }

        for(Object questItemId : hero.questItems)
        {
            // Quest item id "X" becomes the key "QuestItems.X"; a null result adds nothing.
            QuestItem item = (QuestItem)Global.require(String.format("QuestItems.%s", (String)questItemId));
            if (item != null)
            {
                TryAddSprite(item.icon);
            }
        }

        if(shopData!=null)
            for(Item item : shopData)
            {
                if(item != null)
                {
                    TryAddSprite(item.GetIconAsset());
                    TryAddSprite(item.GetIconOverlayAsset());
                }
            }

        Images.add("bmp_skin_inventoryhi");
        Images.add("bmp_skin_heroscreen2");
        Images.add("bmp_skin_inventory_panel");
        Images.add("bmp_itemicon_equipped");
        Images.add("bmp_skin_inventory_selection");
        Images.add("bmp_skin_inventory");
        Images.add("bmp_tournament_background");
        Images.add("bmp_skin_widescreenbar1");
    }

    protected void TryAddSprite(String assetName)
    {
        if(!Sprites.contains(assetName))
        {
            Sprites.add(assetName);
        }
    }
}
