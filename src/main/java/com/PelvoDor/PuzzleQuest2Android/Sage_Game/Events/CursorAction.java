/*
 * Cursor event tagged with the CursorAction event type; it carries an up flag, false on creation,
 * and Construct returns a new instance as a GameEvent.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class CursorAction extends CursorEvent {
    public boolean up;

    public CursorAction() {
        super(EventManager.EventType.CursorAction);
        up = false;
    }

    public static GameEvent Construct() {
        return new CursorAction();
    }
}
