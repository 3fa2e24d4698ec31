/*
 * Event stating that a player missed a move, with a reason string, delivered on receipt to both
 * the battle world and the player.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class MissMove extends GameEvent
{
	public String  reason = "";
	public GameObject client = new GameObject();

	public MissMove()
	{
		super( EventManager.EventType.MissMove );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		reason = null;
		client = null;
	}

	protected void do_OnReceive()
	{
		BattleGroundPlayer player = (BattleGroundPlayer)client;

		// The world call is gated on the battle screen being present and open. The player call
		// below is gated only on client being non-null, so a player can receive the miss even when
		// the world does not.
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			if (SCREENS.BattleGameMenu().IsOpen())
			{
				SCREENS.BattleGameMenu().GetWorld().OnEventMissMove( this );
			}
		}
		if (player != null)
		{
			player.OnEventMissMove( this );
		}
	}
};
