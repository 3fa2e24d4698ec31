/*
 * Event granting an amount of battle experience. heroic marks a heroic award, and the two fields
 * default to zero and false.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class GiveBattleExperience extends GameEvent {
    public int amount = 0;
    public boolean heroic = false;
    public GiveBattleExperience(){ super(EventManager.EventType.GiveBattleExperience); }
}
