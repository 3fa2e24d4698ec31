package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

/**
 * Hint move from (x1,y1) to (x2,y2), sent to the battle view.
 */
public class HintArrow extends GameEvent {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int moveID;
    public HintArrow(){ super(EventManager.EventType.HintArrow); }
}
