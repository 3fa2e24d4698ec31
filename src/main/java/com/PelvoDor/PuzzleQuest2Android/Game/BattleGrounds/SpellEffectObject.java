/*
 * Implements a game object of type SPFX that shows a graphic asset view and may own a particle
 * system. HandleEvent routes MovementFinished events to an optional callback set by
 * SetMovementFinishedCallback and passes every other event to the base class. SetupGraphic builds
 * and attaches the view and returns this, so it can be chained after construction. PreDestroy
 * stops scheduled work for the object and removes its particles before the base teardown.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class SpellEffectObject extends GameObject implements EventReceiver {
    protected String name;
    protected int x;
    protected int y;
    public int start_x;
    public int start_y;
    public Vector2 menuOffsets;
    public ParticleSystem particles;
    public int width;
    public int height;
    /**
     * Optional listener; while it is null, movement-finished events reach OnEventMovementFinished
     * and are dropped there.
     */
    protected MovementFinishedCallback movementFinished;

    public SpellEffectObject() {
        super(new ClassID(GameObjectType.SPFX));
    }

    @Override
    public void HandleEvent(GameEvent evt) {
        // Only MovementFinished is handled here. Falling through to super keeps base-class
        // handling for every other event name.
        switch (evt.GetName()) {
            case MovementFinished:
                OnEventMovementFinished(evt);
                break;
            default:
                super.HandleEvent(evt);
                break;
        }
    }

    public void OnEventMovementFinished(GameEvent evt) {
        if (movementFinished != null) {
            movementFinished.invoke(this, evt);
        }
    }

    /**
     * Scheduler threads for this object are stopped before its particle system is removed and its
     * references cleared, and the base PreDestroy runs last.
     */
    @Override
    public void PreDestroy() {
        Scheduler.StopAllThreadsForObject(this);
        cParticleRenderer.RemoveParticleSystem(particles);
        particles = null;
        movementFinished = null;

        super.PreDestroy();
    }

    public void SetMovementFinishedCallback(MovementFinishedCallback methodDelegate) {
        movementFinished = methodDelegate;
    }

    /**
     * Layer becomes the view's sorting value and scale its scale. SetView then installs the new
     * view on this object.
     */
    public SpellEffectObject SetupGraphic(String name, int layer, float scale) {
        GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, name);
        view.SetSortingValue(layer);
        view.SetScale(scale);
        this.SetView(view);
        return this;
    }

    @Override
    public String toString() {
        // Prints the protected x and y fields, not start_x or start_y.
        return String.format("SPFX %s @ %d,%d", name, x, y);
    }
}
