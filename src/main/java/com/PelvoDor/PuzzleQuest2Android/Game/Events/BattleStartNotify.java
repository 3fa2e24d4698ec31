/*
 * Defines an event naming the active and next player. It is sent to self. On receipt it is handed
 * to the battle game world when the battle game menu exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class BattleStartNotify extends GameEvent {
    public GameObject activePlayer = new GameObject();
    public GameObject nextPlayer = new GameObject();

    public BattleStartNotify() {
        super(EventManager.EventType.BattleStartNotify);
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        activePlayer = null;
        nextPlayer = null;
    }

    @Override
    protected void do_OnReceive() {
        // The null test runs first, so IsOpen is never called on a missing menu. When either test
        // fails, the event is dropped.
        if (SCREENS.BattleGameMenu() != null && SCREENS.BattleGameMenu().IsOpen()) {
            SCREENS.BattleGameMenu().GetWorld().OnEventBattleStartNotify(this);
        }
    }
}
