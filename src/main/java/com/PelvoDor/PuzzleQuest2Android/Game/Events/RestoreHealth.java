/*
 * Game event of type RestoreHealth carrying an amount and the healer object; destroy clears the
 * healer reference.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class RestoreHealth extends GameEvent {
	/**
	 * Starts at 0, so an unset event restores nothing.
	 */
	public int amount = 0;
	public GameObject healer = new GameObject();
		
	public RestoreHealth(){
		super(EventManager.EventType.RestoreHealth);
	}


	@Override
	public void destroy() {
		healer = null;
		
	}
}
