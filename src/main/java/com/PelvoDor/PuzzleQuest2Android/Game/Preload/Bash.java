/*
 * Lists the assets for this preload set: four fixed images, the particle effects of seven gem
 * types, and the name "MiniGame" in Preloads, all added by the constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Bash extends PreloadData
{
    public Bash()
    {
        Images.add("bmp_backdrop_splash1");
        Images.add("bmp_slidein_bash_left");
        Images.add("bmp_slidein_bash_right");
        Images.add("bmp_portrait_WoodenDoor1");

        for(GemType gemType : new GemType[] { GemType.Red, GemType.Blue, GemType.Yellow, GemType.Green, GemType.Black, GemType.White, GemType.Lock, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                // An effect listed by more than one of these gem types is stored only once.
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }

        Preloads.add("MiniGame");
    }
}
