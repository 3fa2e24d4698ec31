/*
 * Lists the assets for the disarm screen: two slide-in images, a trap portrait, the particle
 * effects of six lock gem types, and "MiniGame" in Preloads.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Disarm extends PreloadData
{
    public Disarm()
    {
        Images.add("bmp_slidein_disarm_left");
        Images.add("bmp_slidein_disarm_right");
        Images.add("bmp_portrait_Trap1");

        // Lock3 is not among these six, so its effects come in only if another of these types
        // lists them too.
        for(GemType gemType : new GemType[] { GemType.Lock1, GemType.Lock2, GemType.Lock4, GemType.Lock5, GemType.Lock6, GemType.Lock7, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }

        Preloads.add("MiniGame");
    }
}
