/*
 * Event carrying a player's requested swap of a source and a target cell with a request id. On
 * receipt it is forwarded to the client's host instead of being handled by the client itself.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SwapRequest extends GameEvent
{
    public int     source_x = -1;
    public int     source_y = -1;
    public int     target_x = -1;
    public int     target_y = -1;
    public int  request_id = -1;
    public GameObject   client = new GameObject();

    public SwapRequest()
    {
        super(EventManager.EventType.SwapRequest);
        this.SetSendToSelf(true);
    }

    @Override
    protected void do_OnReceive()
    {
        BattleGroundPlayer c = (BattleGroundPlayer)(client);
        // Dropped when the client is null or has no host; otherwise client must be a
        // BattleGroundPlayer for the cast.
        if (c != null && c.host != null)
            c.host.OnEventSwapRequest(this);
    }
}
