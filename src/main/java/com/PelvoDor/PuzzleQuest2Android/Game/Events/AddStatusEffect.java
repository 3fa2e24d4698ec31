/*
 * Defines an event describing a status effect to add to a client: its name, display name, id, turn
 * count and a reason string. It is sent to self. On receipt it is passed to the client's screen
 * when SCREENS.RawGet finds one for that player.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class AddStatusEffect extends GameEvent {
    public GameObject client = new GameObject();
    public String name = "";
    public String prettyName = "";
    /**
     * Both id and turns stay -1 until the sender sets them.
     */
    public int id = -1;
    public int turns = -1;
    public String reason = "";

    public AddStatusEffect() {
        super(EventManager.EventType.AddStatusEffect);
        SetSendToSelf(true);
    }

    /**
     * Nulls every reference field, while id and turns keep their values.
     */
    @Override
    public void destroy() {
        client = null;
        name = null;
        prettyName = null;
        reason = null;
    }

    @Override
    protected void do_OnReceive() {
        BattleGroundPlayer player = (BattleGroundPlayer) client;
        if (SCREENS.RawGet(player)) {
            SCREENS.Get(player).OnEventAddStatusEffect(this);
        }
    }
}
