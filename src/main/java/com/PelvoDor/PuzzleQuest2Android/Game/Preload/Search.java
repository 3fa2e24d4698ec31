/*
 * Lists the assets for the search screen: "MiniGame" in Preloads, five fixed images including the
 * search tiles, and the particle effects of seven gem types.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Search extends PreloadData
{
    public Search()
    {
        Preloads.add("MiniGame");

        Images.add("bmp_slidein_search_right");
        Images.add("bmp_slidein_search_left");
        Images.add("bmp_skin_search_back");
        Images.add("bmp_portrait_Search1");
        Images.add("bmp_skin_searchtiles");

        // The seven types include Brown and White; an effect listed by more than one of them is
        // stored once.
        for(GemType gemType : new GemType[] { GemType.Red, GemType.Green, GemType.Blue, GemType.Yellow, GemType.Black, GemType.Brown, GemType.White, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }
    }
}
