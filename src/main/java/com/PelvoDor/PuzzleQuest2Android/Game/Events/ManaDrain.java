/*
 * Payload-free game event whose constructor only tags it with the ManaDrain event type.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class ManaDrain extends GameEvent {
	public ManaDrain(){
		super(EventManager.EventType.ManaDrain);
	}
	
}
