package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellInvalidNotify extends GameEvent {

	//	The name of the requested spell.
	public String spell;
	
	//	The index of the spell.
	public int index;
	
	//	The request id for the spell.
	public int request_id;
	
	//	The hero we want to receive the notification.
	public GameObject client;

	public SpellInvalidNotify() {

		super(EventManager.EventType.SpellInvalidNotify);

		spell = "";
		index = 0;
		request_id = 0;
		// Placeholder; the sender assigns the actual hero.
		client = new GameObject();

		SetSendToSelf(true);
	}
	public void destroy() {

		spell = null;
		client = null;
	}
	protected void do_OnReceive() {

		// If the battle menu is absent or closed, the notice is dropped with nothing logged.
		if(SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)) {
			if(SCREENS.BattleGameMenu().IsOpen()) {
				SCREENS.BattleGameMenu().GetWorld().OnEventSpellInvalidNotify(this);
			}
		}
	}
	
}
