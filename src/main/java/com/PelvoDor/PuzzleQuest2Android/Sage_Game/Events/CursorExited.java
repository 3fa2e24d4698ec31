/*
 * Cursor event tagged with the CursorExited event type and holding no fields of its own; Construct
 * returns a new instance as a GameEvent.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class CursorExited extends CursorEvent {
    public CursorExited() {
        super(EventManager.EventType.CursorExited);
    }

    public static GameEvent Construct() {
        return new CursorExited();
    }
}
