/*
 * Data-only event for one gem falling from a source cell (sx, sy) to a target cell (tx, ty), with
 * the gem object; it defines no receive handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class StartGemFalling extends GameEvent
{
    /**
     * Coordinates default to -1 until set.
     */
    public int sx = -1, sy = -1;
    public int tx = -1, ty = -1;
    public GameObject gem = new GameObject();

    public StartGemFalling()
    {
        super(EventManager.EventType.StartGemFalling);
    }
}
