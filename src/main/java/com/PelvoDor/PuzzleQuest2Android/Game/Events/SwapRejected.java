/*
 * Event telling a player that its swap, identified by request_id and the source and target cells,
 * was turned down. On receipt the player handles it and then the player's screen restarts the
 * move; no screen-open check is made.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SwapRejected extends GameEvent
{
    public int     source_x = -1;
    public int     source_y = -1;
    public int     target_x = -1;
    public int     target_y = -1;
    public GameObject   client = new GameObject();
    public int  request_id = -1;

    public SwapRejected()
    {
        super(EventManager.EventType.SwapRejected);
        this.SetSendToSelf(true);
    }

    @Override
    protected void do_OnReceive()
    {
        // client must be a BattleGroundPlayer or null; a null client skips both calls.
        BattleGroundPlayer c = (BattleGroundPlayer)(client);
        if (c != null)
        {
            c.OnEventSwapRejected(this);
            // Runs after the player's handler, on the screen that SCREENS.Get returns for this
            // player.
            SCREENS.Get(c).RestartMove();
        }
    }
}
