/*
 * Lists the assets for the capture screen: four fixed images, the particle effects of the Red,
 * Blue, Yellow, Green and Black gem types, and "MiniGame" in Preloads.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Capture extends PreloadData
{
    public Capture()
    {
        Images.add("bmp_slidein_knock_right");
        Images.add("bmp_slidein_knock_left");
        Images.add("bmp_knock_panel");
        Images.add("bmp_portrait_WoodenDoor1");

        for(GemType gemType : new GemType[] { GemType.Red, GemType.Blue, GemType.Yellow, GemType.Green, GemType.Black, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                // Effects shared between these gem types are kept once, while Images is filled
                // without checks.
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }

        Preloads.add("MiniGame");
    }
}
