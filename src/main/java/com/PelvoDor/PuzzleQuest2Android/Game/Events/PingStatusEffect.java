package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

/**
 * Event carrying a status effect id for a player, passed on receipt to that player's screen when
 * one exists.
 */
public class PingStatusEffect extends GameEvent
{
	public GameObject client = new GameObject();
	public int        id = 0;

	public PingStatusEffect()
	{
		super( EventManager.EventType.PingStatusEffect );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		// No battle menu check is made; a screen registered for the player is the only
		// requirement, and that screen interprets the id.
		if (SCREENS.RawGet( player ))
		{
			SCREENS.Get( player ).OnEventPingStatusEffect( this );
		}
	}
};
