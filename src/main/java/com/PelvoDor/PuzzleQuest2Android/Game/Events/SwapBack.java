/*
 * Data-only event holding the source and target cells of a swap; it defines no receive handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class SwapBack extends GameEvent
{
    /**
     * All four coordinates default to -1 until set.
     */
    public int  source_x = -1;
    public int  source_y = -1;
    public int  target_x = -1;
    public int  target_y = -1;

    public SwapBack()
    {
        super(EventManager.EventType.SwapBack);
    }
}
