package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;

/**
 * Called when the loot menu closes, with the container and the hero involved.
 */
public interface LootDelegate 
{
    void invoke(Container p0, Hero p1);
}
