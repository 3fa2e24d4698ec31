/*
 * Event reporting damage dealt and absorbed, with its source, routed on receipt to the screen
 * belonging to the client player.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ImmediateDamageNotify extends GameEvent
{
	public int    amount = 0;
	public int    absorbed = 0;
	public String source = "";
	public GameObject client = new GameObject();

	public ImmediateDamageNotify()
	{
		super( EventManager.EventType.ImmediateDamageNotify );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		source = null;
		client = null;
	}

	protected void do_OnReceive()
	{
		// Only the battle game screen's existence is tested here, not whether it is open. The
		// player's screen therefore receives the event even while that menu is closed.
		if (SCREENS.RawGet( SCREENS.MenuLabel.BATTLEGAME ))
		{
			SCREENS.Get( (BattleGroundPlayer)client ).OnEventImmediateDamageNotify( this );
		}
	}
};
