/*
 * Defines an event carrying an applied damage amount, a blocked amount, a stealth flag and a
 * client. It is sent to self and on receipt goes straight to the client's screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class ApplyAccumulateDamageNotify extends GameEvent {
    public int amount = 0;
    public int blocked = 0;
    public GameObject client = new GameObject();
    public boolean stealthed = false;

    public ApplyAccumulateDamageNotify() {
        super(EventManager.EventType.ApplyAccumulateDamageNotify);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        client = null;
    }

    @Override
    protected void do_OnReceive() {
        // No screen check guards this call. Client must hold a BattleGroundPlayer for the cast to
        // succeed.
        SCREENS.Get((BattleGroundPlayer) client).OnEventApplyAccumulateDamageNotify(this);
    }
}
