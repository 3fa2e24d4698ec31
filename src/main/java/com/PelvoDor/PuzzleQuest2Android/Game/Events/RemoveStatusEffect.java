package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class RemoveStatusEffect extends GameEvent {

	//	The hero we want to receive the notification.
	public GameObject client;
	
	//	The status effect that has been removed.
	public String name;
	
	//	The index of the status effect.
	public int id;

	public RemoveStatusEffect() {

		super(EventManager.EventType.RemoveStatusEffect);

		// Senders must replace this with a BattleGroundPlayer; the cast in do_OnReceive throws on
		// any other object type.
		client = new GameObject();
		name = "";
		id = -1;

		SetSendToSelf(true);
	}
	public void destroy() {

		client = null;
		name = null;
	}
	protected void do_OnReceive() {

		BattleGroundPlayer c = (BattleGroundPlayer)client;

		// Delivered to the hero's own screen only if one exists; otherwise dropped silently.
		if(SCREENS.RawGet(c)) {
			SCREENS.Get(c).OnEventRemoveStatusEffect(this);
		}
	}
	
}
