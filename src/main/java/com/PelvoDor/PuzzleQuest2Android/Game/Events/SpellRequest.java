/*
 * Game event of type SpellRequest, flagged with SetSendToSelf(true), carrying an index,
 * request_id, target coordinates and the requesting client. On receipt it goes not to the client
 * but to the client's host, via host.OnEventSpellRequest.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellRequest extends GameEvent {
	public int index = 0;
	public int request_id = 0;
	public int targetX = 0;
	public int targetY = 0;
	public GameObject client = new GameObject();
	
	public SpellRequest(){
		super(EventManager.EventType.SpellRequest);
		SetSendToSelf(true);
	}

	@Override
	protected void do_OnReceive() {
		BattleGroundPlayer player = (BattleGroundPlayer)client;
		// Two null checks: no client, or a client whose host is null, both drop the request
		// without error.
		if(player != null){
			if(player.host != null)
				player.host.OnEventSpellRequest(this);
		}
	}
}
