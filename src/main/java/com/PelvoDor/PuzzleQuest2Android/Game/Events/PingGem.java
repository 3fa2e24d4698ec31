/*
 * Game event of type PingGem, flagged with SetSendToSelf(true), that names a position by x and y
 * and on receipt is passed to the battle world's OnEventPingGem.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class PingGem extends GameEvent {
	/**
	 * Both coordinates start at -1 until the sender fills them in.
	 */
	public int x = -1;
	public int y = -1;
	
	public PingGem(){
		super(EventManager.EventType.PingGem);
		SetSendToSelf(true);
	}

	@Override
	protected void do_OnReceive() {
		// The world is reached only while the battle screen is open; otherwise the ping is
		// ignored.
		if(Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME)) 
			SCREENS.BattleGameMenu().GetWorld().OnEventPingGem(this);
	}
}
