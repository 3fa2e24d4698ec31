/*
 * Pulses the hero marker's alpha on the world map. Init builds a polysprite view and starts a
 * scheduler thread that wakes every 200 ms and moves alpha by FADE_RATE toward targetAlpha,
 * swapping the target between the high and low pulse values. The thread runs until the world map
 * closes and then destroys the object. Add restarts the pulse, and Remove fades the marker to
 * zero. The state and alpha fields are shared with that thread under this object's lock.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;

public class HeroCursor extends GameObject
{
    GameObjectView    view;
    float             currentAlpha;
    float             targetAlpha;
    String            state;

    static public final float FADE_PULSE_HIGH   = 0.75f;
    static public final float FADE_PULSE_LOW    = 0.45f;
    static public final float FADE_RATE         = 0.0185f;

    public HeroCursor()
    {
        super(new ClassID(GameObjectType.HCUR));
    }

    /**
     * It does not reset currentAlpha, so the pulse climbs from the current value; synchronized
     * keeps the thread from seeing the new state with the old target.
     */
    public synchronized void Add()
    {
        this.targetAlpha = FADE_PULSE_HIGH;
        this.state = "up";
    }

    public void Init(String viewname, float dir)
    {
        currentAlpha = 0.0f;
        targetAlpha = FADE_PULSE_HIGH;
        state = "up";
        
        view = GameObjectViewManager.Construct(GameObjectViewType.GOV_POLYSPRITE, viewname);
        this.SetView(view);
        view.StartAnimation("Stand");
        view.SetAlpha(0.0f);
        view.SetDir(dir);
        view.SetAutoDir(false);
        
        final HeroCursor hc = this;
        
        // Pulse the cursor alpha while the world map is open, then destroy it
        Scheduler.AddChildThread(this, new Runnable()
        {
           @Override
           public void run()
           {
              // Only closing the world map ends this loop, so after Remove the thread keeps
              // running with alpha held at zero.
              while(Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
              {
                 synchronized(hc) {
                 if(state.equals("up"))
                 {
                    // Clamping with min makes currentAlpha land exactly on targetAlpha, so the
                    // equality test fires; from 0, 0.75/0.0185 ≈ 40.5 steps gives 41 ticks, about
                    // 8.2 s at 200 ms each.
                    currentAlpha = Math.min(targetAlpha, currentAlpha + FADE_RATE);
                    view.SetAlpha(currentAlpha);
                    if(currentAlpha == targetAlpha)
                    {
                       state = "down";
                       targetAlpha = FADE_PULSE_LOW;
                    }
                 }
                 else if(state.equals("down"))
                 {
                    // From 0.75 down to 0.45 is 0.30/0.0185 ≈ 16.2, so 17 ticks, about 3.4 s per
                    // half-pulse.
                    currentAlpha = Math.max(targetAlpha, currentAlpha - FADE_RATE);
                    view.SetAlpha(currentAlpha);
                    if(currentAlpha == targetAlpha)
                    {
                       state = "up";
                       targetAlpha = FADE_PULSE_HIGH;
                    }
                 }
                 else if(state.equals("out"))
                 {
                    // "out" has no transition out, so alpha rests at 0 and IsVisible turns false.
                    currentAlpha = Math.max(targetAlpha, currentAlpha - FADE_RATE);
                    view.SetAlpha(currentAlpha);
                 }
                 
                 }
                 try
                 { Thread.sleep(200); }
                 catch (InterruptedException e) { e.printStackTrace(); } 
                 
              }	
              GameObjectManager.Destroy(hc);
           }
        }, "Update Hero Cursor");
    }

    public boolean IsVisible()
    {
        return (currentAlpha > 0.0f);
    }

    @Override
    public void PreDestroy()
    {
        // Stops the pulse thread, so it no longer sets alpha on the view once the object is
        // destroyed.
        Scheduler.StopAllThreadsForObject(this);
    }


    public synchronized void Remove()
    {
        this.targetAlpha = 0.0f;
        this.state = "out";
    }
}
