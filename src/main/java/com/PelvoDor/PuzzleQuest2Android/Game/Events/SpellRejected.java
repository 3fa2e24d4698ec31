/*
 * Game event of type SpellRejected, flagged with SetSendToSelf(true), carrying the client, a
 * request_id and a pending flag; on receipt it calls the client player's OnEventSpellRejected.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellRejected extends GameEvent {
	public GameObject client = new GameObject();
	public int request_id = 0;
	public boolean pending = false;
	
	public SpellRejected(){
		super(EventManager.EventType.SpellRejected);
		SetSendToSelf(true);
	}

	@Override
	protected void do_OnReceive() {
		// A null client skips delivery, since the cast passes null through unchanged.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if(player != null)
			player.OnEventSpellRejected(this);
	}
}
