/*
 * Event carrying an amount of health damage, the GameObject that caused it, a reason and an
 * immediate string. destroy() nulls the three reference fields and leaves amount unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class DamageHealth extends GameEvent {
    public int amount = 0;
    public String immediate = "";
    /**
     * Starts as a fresh GameObject, so source is non-null until a sender replaces it or destroy()
     * runs.
     */
    public GameObject source = new GameObject();
    public String reason = "";

    public void destroy() {
        immediate = null;
        source = null;
        reason = null;
    }
    
    public DamageHealth() {
        super(EventManager.EventType.DamageHealth);
    }
}
