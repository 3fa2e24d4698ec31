/*
 * Lists the assets for the pick screen: "MiniGame" in Preloads, four fixed images, and the
 * particle effects of lock gem types Lock1 to Lock5.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Pick extends PreloadData
{
    public Pick()
    {
        Preloads.add("MiniGame");

        Images.add("bmp_slidein_pick_right");
        Images.add("bmp_slidein_pick_left");
        Images.add("bmp_skin_pick_back");
        Images.add("bmp_portrait_WoodenDoor1");

        for(GemType gemType : new GemType[] { GemType.Lock1, GemType.Lock2, GemType.Lock3, GemType.Lock4, GemType.Lock5, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                // This check stores an effect shared by several lock types only once.
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }
    }
}
