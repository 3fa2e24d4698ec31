/*
 * Lists the assets for the hoard screen: four fixed images, the particle effects of the gold and
 * chest gem types, and two Preloads names.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Hoard extends PreloadData
{
    public Hoard()
    {
        Images.add("bmp_slidein_horde_right");
        Images.add("bmp_slidein_horde_left");
        Images.add("bmp_skin_hoard_bottom");
        Images.add("bmp_portrait_WoodenChest1");

        for(GemType gemType : new GemType[] { GemType.Gold5, GemType.Gold50, GemType.Gold500, GemType.Chest1, GemType.Chest5, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }

        // Preloads receives "TradeItemIcons" before "MiniGame"; both go in as plain strings with
        // no duplicate check.
        Preloads.add("TradeItemIcons");
        Preloads.add("MiniGame");
    }
}
