/*
 * Event of type ContinueStartNextTurn that says whether the next turn is missed and why. The
 * constructor turns on send-to-self, and destroy() drops the reason string.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class ContinueStartNextTurn extends GameEvent {
    public boolean missTurn = false;
    public String missTurnReason = "";
    
    public void destroy() {
        missTurnReason = null;
    }
    
    public ContinueStartNextTurn() { super(EventManager.EventType.ContinueStartNextTurn); SetSendToSelf(true); }
    
}
