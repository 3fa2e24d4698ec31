/*
 * Event that asks for a rumble and is sent to self. On receipt it passes user, a scaled intensity
 * and time to Global.AddRumble.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

public class ItemRumble extends GameEvent {
    public int user = 1;
    public int intensity = 1;
    public int time = 1;

    public ItemRumble() {
        super(EventManager.EventType.ItemRumble);
        SetSendToSelf(true);
    }

    protected void do_OnReceive() {
        // This is integer division, so an intensity of 2500 reaches AddRumble as 2.
        Global.AddRumble(user, intensity / 1000, time);
    }
}
