/*
 * Game event of type ManaDrainNotify, flagged with SetSendToSelf(true), that on receipt forwards
 * itself to the battle world's OnEventManaDrainNotify.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class ManaDrainNotify extends GameEvent {
	public ManaDrainNotify(){
		super(EventManager.EventType.ManaDrainNotify);
		SetSendToSelf(true);	
	}

	@Override
	protected void do_OnReceive() {
		// RawGet is checked before BattleGameMenu() is touched, then IsOpen, so a missing or
		// closed battle screen drops the notification silently.
		if(SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME))
			if(SCREENS.BattleGameMenu().IsOpen()){				
				SCREENS.BattleGameMenu().GetWorld().OnEventManaDrainNotify(this);				
			}
	}
	
}
