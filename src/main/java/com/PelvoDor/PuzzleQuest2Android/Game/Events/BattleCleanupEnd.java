/*
 * Event of type BattleCleanupEnd that calls Battles.CompleteBattle when received; its constructor
 * sets the event type and turns on the send-to-self flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class BattleCleanupEnd extends GameEvent
{


	@Override
	protected void do_OnReceive()
	{
			Battles.CompleteBattle();
	}


	public BattleCleanupEnd()
	{
			super(EventManager.EventType.BattleCleanupEnd);
			SetSendToSelf(true);
	}

}
