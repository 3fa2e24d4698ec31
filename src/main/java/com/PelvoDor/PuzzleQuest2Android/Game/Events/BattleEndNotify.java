/*
 * Defines an event naming the winning team and the winning and losing players. It is sent to self.
 * On receipt it is handed to the battle game world, but only when Global.IsOpen reports the battle
 * game menu open; otherwise it is dropped.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class BattleEndNotify extends GameEvent {
    /**
     * Stays -1 until the sender assigns a team.
     */
    public int winningTeam = -1;
    public GameObject winningPlayer;
    public GameObject losingPlayer;

    public BattleEndNotify() {
        super(EventManager.EventType.BattleEndNotify);

        // Both players start as fresh GameObjects rather than null.
        winningPlayer = new GameObject();
        losingPlayer = new GameObject();

        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        winningPlayer = null;
        losingPlayer = null;
    }

    @Override
    protected void do_OnReceive() {
        if (Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME)) {
            SCREENS.BattleGameMenu().GetWorld().OnEventBattleEndNotify(this);
        }
    }
}
