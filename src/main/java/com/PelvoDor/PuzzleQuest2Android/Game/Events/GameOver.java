/*
 * Event reporting the end of a game. won is an int flag that defaults to 0, and the class has no
 * receive handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class GameOver extends GameEvent {
    public int won = 0;
    public GameOver(){ super(EventManager.EventType.GameOver); }
}
