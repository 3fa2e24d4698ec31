/*
 * Defines an event carrying an absorbed-damage amount, a stealth flag and the client it concerns.
 * It is sent to self, and on receipt it is forwarded to that client's screen, but only while the
 * battle game screen exists.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class AbsorbedDamageNotify extends GameEvent {
    public int amount = 0;
    /**
     * The sender must replace this default with a BattleGroundPlayer, because do_OnReceive casts
     * it to that type.
     */
    public GameObject client = new GameObject();
    public boolean stealthed = false;

    public AbsorbedDamageNotify() {
        super(EventManager.EventType.AbsorbedDamageNotify);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        client = null;
    }

    @Override
    protected void do_OnReceive() {
        // The screen check uses the battle game menu label, not the player as AddStatusEffect
        // does.
        if (SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)) {
            SCREENS.Get((BattleGroundPlayer) client).OnEventAbsorbedDamageNotify(this);
        }
    }
}
