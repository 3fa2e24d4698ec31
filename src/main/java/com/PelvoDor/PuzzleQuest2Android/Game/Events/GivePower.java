/*
 * Event that carries an amount of power to give. The amount defaults to 0, and the class has no
 * receive handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class GivePower extends GameEvent {
	public int amount = 0;
	
	public GivePower(){ 
		super(EventManager.EventType.GivePower); 
	}
}
