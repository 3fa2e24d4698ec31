/*
 * Event reporting a swap between a source and a target cell, tagged with a request id and the
 * client; on receipt it is handed to the battle world while the battle screen exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SwapNotify extends GameEvent
{
    public int  source_x = -1;
    public int  source_y = -1;
    public int  target_x = -1;
    public int  target_y = -1;
    /**
     * Defaults to -1 like the coordinates.
     */
    public int  request_id = -1;
    public GameObject  client = new GameObject();

    public SwapNotify()
    {
        super(EventManager.EventType.SwapNotify);
        this.SetSendToSelf(true);
    }

    @Override
    protected void do_OnReceive()
    {
        // Nothing happens when there is no battle screen, since the null check comes first.
        if (SCREENS.BattleGameMenu() != null && SCREENS.BattleGameMenu().IsOpen())
            SCREENS.BattleGameMenu().GetWorld().OnEventSwapNotify(this);
    }
}
