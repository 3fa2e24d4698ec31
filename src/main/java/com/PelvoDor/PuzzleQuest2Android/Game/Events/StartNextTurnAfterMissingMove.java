/*
 * Field-less event with no receive handler; only its StartNextTurnAfterMissingMove type tells
 * receivers what happened.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class StartNextTurnAfterMissingMove extends GameEvent
{
    public StartNextTurnAfterMissingMove()
    {
        super(EventManager.EventType.StartNextTurnAfterMissingMove);
    }
}
