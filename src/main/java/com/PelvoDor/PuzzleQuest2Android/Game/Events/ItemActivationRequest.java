/*
 * Event asking for the item at index to be activated, forwarded on receipt to the host object of
 * the requesting player.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ItemActivationRequest extends GameEvent
{
	/**
	 * Starts at -255 rather than 0 until a sender sets it.
	 */
	public int       index = -255;
	public int       request_id = 0;
	public GameObject client = new GameObject();

	public ItemActivationRequest()
	{
		super( EventManager.EventType.ItemActivationRequest );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		// Both the player and its host must be non-null; otherwise the request is dropped without
		// notice.
		if (player != null && player.host != null)
		{
			player.host.OnEventItemActivationRequest( this );
		}
	}
};
