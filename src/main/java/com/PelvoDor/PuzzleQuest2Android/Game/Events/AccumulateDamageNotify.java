/*
 * Defines an event carrying an accumulated-damage amount, a stealth flag and a client. It is sent
 * to self, and on receipt it hands itself to the client's screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class AccumulateDamageNotify extends GameEvent {
    public int amount = 0;
    public GameObject client = new GameObject();
    public boolean stealthed = false;

    public AccumulateDamageNotify() {
        super(EventManager.EventType.AccumulateDamageNotify);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        client = null;
    }

    @Override
    protected void do_OnReceive() {
        // No SCREENS.RawGet check guards this call. Client must hold a BattleGroundPlayer or the
        // cast throws ClassCastException.
        SCREENS.Get((BattleGroundPlayer) client).OnEventAccumulateDamageNotify(this);
    }
}
