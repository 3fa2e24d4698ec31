package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

//! This structure is the event that is sent when an animation has finished
public class AnimationFinishedEvent extends GameEvent {
    /**
     * Name of the animation that finished. destroy sets it to null.
     */
    public String animation;

    public AnimationFinishedEvent() {
        super(EventManager.EventType.AnimationFinished);
    }

    @Override
    public void destroy() {
        // Drops the name so a recycled event does not carry it.
        animation = null;
    }
}
