/*
 * Game event of type SpellNotifyEffect, flagged with SetSendToSelf(true), carrying effect, widget
 * and client indexes plus the client object; on receipt it hands itself to that client's
 * OnEventSpellNotifyEffect.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellNotifyEffect extends GameEvent {
	public int effect_index = 0;
	public int widget_index = 0;
	public int client_index = 0;
	public GameObject client = new GameObject();
	
	public SpellNotifyEffect(){
		super(EventManager.EventType.SpellNotifyEffect);
		SetSendToSelf(true);
	}

	@Override
	protected void do_OnReceive() {
		// client is declared as GameObject and cast to BattleGroundPlayer; a null client casts to
		// null and the event is ignored.
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		if(player != null)
			player.OnEventSpellNotifyEffect(this);
	}
}
