/*
 * Event carrying an amount of mana damage, the GemType pool it targets and a source object. pool
 * starts null, so a sender has to set it. destroy() nulls both references.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class DamageMana extends GameEvent {
    public int amount = 0;
    public GemType pool = null;
    /**
     * Starts as a fresh GameObject rather than null, unlike pool above.
     */
    public GameObject source = new GameObject();

    public void destroy() {
        pool = null;
        source = null;
    }
    
    public DamageMana( ) {
        super(EventManager.EventType.DamageMana);
    }

}
