/*
 * Carries a cursor position and the object involved in it; destroy drops the object reference so
 * that a finished event no longer holds it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class CursorEvent extends GameEvent
{
	public CursorEvent(EventManager.EventType eventType)
	{
		super(eventType);
	}
	
	public int x,y;
	public GameObject object;
	
	@Override
	public void destroy()
	{	
		object = null;
	}
}
