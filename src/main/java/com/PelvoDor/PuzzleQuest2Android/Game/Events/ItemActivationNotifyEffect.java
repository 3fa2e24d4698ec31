/*
 * Event naming an effect index, widget index and client index for an item activation, passed on
 * receipt to the client player's handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ItemActivationNotifyEffect extends GameEvent
{
	public int effect_index = 0;
	public int widget_index = 0;
	public int client_index = 0;
	public GameObject client = new GameObject();

	public ItemActivationNotifyEffect()
	{
		super( EventManager.EventType.ItemActivationNotifyEffect );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		// Only a null client stops delivery. No screen state is consulted, so the player handles
		// the event whether or not the battle screen is open.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if (player != null)
		{
			player.OnEventItemActivationNotifyEffect( this );
		}
	}
};
