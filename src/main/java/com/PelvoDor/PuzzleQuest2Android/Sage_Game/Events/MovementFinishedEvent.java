package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;

//! This structure is the event that is sent when a movement has finished
public class MovementFinishedEvent extends GameEvent {
    /**
     * Kind of movement that finished. destroy sets it to null.
     */
    public MovementType type;

    public MovementFinishedEvent() {
        super(EventManager.EventType.MovementFinished);
    }

    @Override
    public void destroy() {
        // Drops the type so a recycled event does not carry it.
        type = null;
    }
}
