/*
 * Game event of type ProcessStartMove carrying the client and host objects plus a bonus flag; its
 * constructor does not set send-to-self and it defines no receive handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ProcessStartMove extends GameEvent {
	public GameObject client = new GameObject();
	public GameObject host = new GameObject();
	public boolean bonus = false;
	
	public ProcessStartMove(){
		super(EventManager.EventType.ProcessStartMove);
	}
	
	/**
	 * Clears both object references so the event no longer holds on to them; fields must not be
	 * read after this.
	 */
	@Override
	public void destroy()
	{
		client = null;
		host = null;
		
	}
	
}
