/*
 * Game event of type MoveTimeout, flagged with SetSendToSelf(true), that carries a moveID and a
 * frenzy value, both 0 until set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class MoveTimeout extends GameEvent {
	public int moveID = 0;
	public int frenzy = 0;
	
	public MoveTimeout(){
		super(EventManager.EventType.MoveTimeout);
		SetSendToSelf(true);
	}
}
