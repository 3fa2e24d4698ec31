/*
 * Event marking the end of a turn, passed to the battle game world on receipt only when that
 * screen exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class EndTurn extends GameEvent
{
	public GameObject client = new GameObject();
	/**
	 * Stays -1 unless the sender sets it.
	 */
	public int        turn = -1;

	public EndTurn()
	{
		super( EventManager.EventType.EndTurn );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		client = null;
	}

	protected void do_OnReceive()
	{
		// RawGet is checked first, so BattleGameMenu() is called only once the screen exists.
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			if (SCREENS.BattleGameMenu().IsOpen())
			{
				SCREENS.BattleGameMenu().GetWorld().OnEventEndTurn( this );
			}
		}
	}
};
