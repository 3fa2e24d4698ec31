/*
 * Event carrying a mana pool name and an amount whose damage was ignored, forwarded on receipt to
 * the battle game world when that menu is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class DamageManaIgnored extends GameEvent
{
	public int    amount = 0;
	public String pool = "";
	public GameObject client = new GameObject();

	public DamageManaIgnored()
	{
		super( EventManager.EventType.DamageManaIgnored );
		SetSendToSelf( true );
	}

	public void destroy()
	{
		pool = null;
		client = null;
	}

	protected void do_OnReceive()
	{
		// Global.IsOpen gates delivery on the battle game menu. When it is closed, the event is
		// dropped with no other effect.
		if (Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME))
		{
			SCREENS.BattleGameMenu().GetWorld().OnEventDamageManaIgnored( this );
		}
	}
};
