/*
 * Game event of type RestoreMana carrying an amount, the pool it applies to as a string, and the
 * healer object; destroy nulls both reference fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class RestoreMana extends GameEvent {
	public int amount = 0;
	public String pool = ""; 
	public GameObject healer = new GameObject();
	
	public RestoreMana(){
		super(EventManager.EventType.RestoreMana);
	}


	@Override	
	public void destroy() {
		healer = null;
		// After destroy, pool is null, so nothing should read it afterwards.
		pool = null;
	}
}
