/*
 * Defines an event carrying a client's portrait name, weapon bonus damage, shield bonus defence
 * and spell list, and it is sent to self. On receipt the player object applies it first. That
 * player's screen then initialises its UI from it, or a warning is logged when no screen exists.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

import java.util.ArrayList;

public class ClientInfo extends GameEvent {
    public GameObject client = new GameObject();
    public String portrait = "";
    public int weapon_bonus_damage = 0;
    public int shield_bonus_defence = 0;
    public ArrayList<String> spells = new ArrayList<String>();

    public ClientInfo() {
        super(EventManager.EventType.ClientInfo);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        client = null;
        portrait = null;
        if (spells != null) spells.clear();
        spells = null;
    }

    @Override
    protected void do_OnReceive() {
        BattleGroundPlayer player = (BattleGroundPlayer) client;

        // A null client skips the player update but still goes on to the screen lookup.
        if (player != null)
            player.OnEventClientInfo(this);

        if (SCREENS.RawGet(player)) {
            SCREENS.Get(player).InitUI(this);
        } else {
            Global.WRITELINE("WARNING: No screen for hero!");
        }
    }
}
