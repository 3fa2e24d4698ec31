/*
 * Event reporting an amount restored and its source, delivered on receipt to the client player's
 * screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ImmediateRestoreNotify extends GameEvent
{
	public int    amount = 0;
	public String source = "";
	public GameObject client = new GameObject();

	public ImmediateRestoreNotify()
	{
		super( EventManager.EventType.ImmediateRestoreNotify );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		source = null;
		client = null;
	}

	protected void do_OnReceive()
	{
		// The battle game screen must both exist and be open; otherwise the restore notice is
		// dropped.
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			if (SCREENS.BattleGameMenu().IsOpen())
			{
				// The screen is looked up per player, so client has to be the BattleGroundPlayer
				// whose display should show the restore.
				SCREENS.Get( (BattleGroundPlayer)client ).OnEventImmediateRestoreNotify( this );
			}
		}
	}
};
