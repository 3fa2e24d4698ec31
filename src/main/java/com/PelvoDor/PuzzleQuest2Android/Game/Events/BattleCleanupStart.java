/*
 * Event of type BattleCleanupStart whose receive handler does nothing; its constructor only sets
 * the event type and turns on the send-to-self flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class BattleCleanupStart extends GameEvent
{

@Override
protected void do_OnReceive()
{
		//empty
}


public BattleCleanupStart()
{
    super(EventManager.EventType.BattleCleanupStart);
    SetSendToSelf(true);
}

}
