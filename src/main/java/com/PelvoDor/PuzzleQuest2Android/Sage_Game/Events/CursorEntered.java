/*
 * Cursor event tagged with the CursorEntered event type and holding no data of its own; Construct
 * returns a new instance as a GameEvent.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class CursorEntered extends CursorEvent {
    public CursorEntered() {
        super(EventManager.EventType.CursorEntered);
    }

    public static GameEvent Construct() {
        return new CursorEntered();
    }
}
