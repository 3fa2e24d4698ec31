package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellCooldownNotify extends GameEvent {

	//	The hero we want to receive the notification.
	public GameObject client;
	
	//	The name of the spell we want to notify the client.
	public String spell;

	//	The cooldown of the spell.
	public int cooldown;

	public SpellCooldownNotify() {

		super(EventManager.EventType.SpellCooldownNotify);

		// Must be replaced by a BattleGroundPlayer before sending, or the cast in do_OnReceive
		// throws.
		client = new GameObject();
		spell = "";
		cooldown = 0;

		SetSendToSelf(true);
	}
	public void destroy() {

		client = null;
		spell = null;
	}
	protected void do_OnReceive() {

		BattleGroundPlayer c = (BattleGroundPlayer)client;

		if(SCREENS.RawGet(c)) {
			SCREENS.Get(c).OnEventSpellCooldownNotify(this);
		}
		else {
			// Unlike the other notifies, a missing screen is logged rather than ignored, and the
			// cooldown update is lost.
			Global.WRITELINE("WARNING: No screen for hero!");
		}
	}
	
}
