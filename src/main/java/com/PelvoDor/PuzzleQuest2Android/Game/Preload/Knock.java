/*
 * Lists the assets for the knock screen: "MiniGame" in Preloads, six fixed images including the
 * knock gem and ring skins, and the particle effects of the five Knock gem types.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;

public class Knock extends PreloadData
{
    public Knock()
    {
        Preloads.add("MiniGame");

        Images.add("bmp_slidein_knock_right");
        Images.add("bmp_slidein_knock_left");
        Images.add("bmp_knock_panel");
        Images.add("bmp_portrait_WoodenDoor1");
        Images.add("bmp_skin_knockgems");
        Images.add("bmp_skin_knockrings");

        for(GemType gemType : new GemType[] { GemType.KnockRed, GemType.KnockGreen, GemType.KnockBlue, GemType.KnockYellow, GemType.KnockBlack, })
        {
            for(String particleEffect : Gems.Get(gemType).particleEffects)
            {
                // Each effect name is stored once, even when several Knock gem types list it.
                if(!Particles.contains(particleEffect))
                {
                    Particles.add(particleEffect);
                }
            }
        }
    }
}
