/*
 * Carries a hero and a reanimation amount; when received, it hands itself to the battle game
 * world, but only if the battle game menu exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ReanimationNotify extends GameEvent {

	//	The hero to reanimate.
	public GameObject client;
	
	//	The reanimation amount.
	public int amount;

	public ReanimationNotify() {

		super(EventManager.EventType.ReanimationNotify);

		amount = 0;
		// The client starts as a fresh GameObject rather than null, and is set to null only in
		// destroy().
		client = new GameObject();

		SetSendToSelf(true);
	}
	public void destroy() {

		client = null;
	}
	protected void do_OnReceive() {

		// This check runs first, so BattleGameMenu() is called only after it passes.
		if(SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)) {
			if(SCREENS.BattleGameMenu().IsOpen()) {
				SCREENS.BattleGameMenu().GetWorld().OnEventReanimationNotify(this);
			}
		}
	}
}
