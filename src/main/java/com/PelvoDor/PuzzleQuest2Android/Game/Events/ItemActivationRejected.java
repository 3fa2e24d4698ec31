/*
 * Event telling a player that an item activation request was refused, with its request_id and a
 * pending flag. It is delivered only while the battle game screen exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ItemActivationRejected extends GameEvent
{
	public boolean pending = false;
	public int     request_id = 0;
	public GameObject client = new GameObject();

	public ItemActivationRejected()
	{
		super( EventManager.EventType.ItemActivationRejected );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			// When the battle screen is open, the rejection goes to the player object itself
			// rather than to the world or to the player's screen.
			if (SCREENS.BattleGameMenu().IsOpen())
			{
				((BattleGroundPlayer)client).OnEventItemActivationRejected( this );
			}
		}
	}
};
