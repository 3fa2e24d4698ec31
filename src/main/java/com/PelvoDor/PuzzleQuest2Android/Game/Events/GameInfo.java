/*
 * Event carrying the game setup: board width and height, client count, turn timer and turn limit.
 * It is sent to self, and on receipt it hands itself to the battle world's OnEventGameInfo.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class GameInfo extends GameEvent {
    public int width = 0;
    public int height = 0;
    public int numClients = 0;
    public int turnTimer = 0;
    public int turnLimit = 0;
    
    public GameInfo(){ 
    	super(EventManager.EventType.GameInfo); 
    	SetSendToSelf(true);
    }
    
	protected void do_OnReceive()
	{
		// Same guard as the other battle events: nothing happens unless the BATTLEGAME screen
		// exists and is open, and the existence check runs first.
		if(SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)&&SCREENS.BattleGameMenu().IsOpen())
		{
			SCREENS.BattleGameMenu().GetWorld().OnEventGameInfo(this);
		}
	}
}
