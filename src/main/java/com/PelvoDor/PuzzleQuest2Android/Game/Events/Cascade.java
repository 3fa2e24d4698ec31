/*
 * Defines an event describing a board cascade: parallel lists of source and target coordinates,
 * the bounds of the affected area, and parallel lists of positions and names for new pieces. The
 * constructor does not call SetSendToSelf. On receipt the event goes to the battle game world only
 * when that screen exists and is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;

import java.util.ArrayList;

public class Cascade extends GameEvent {
    public int count = 0;
    public ArrayList<Integer> sx = new ArrayList<Integer>();
    public ArrayList<Integer> sy = new ArrayList<Integer>();
    public ArrayList<Integer> tx = new ArrayList<Integer>();
    public ArrayList<Integer> ty = new ArrayList<Integer>();
    /**
     * All four bounds stay -1 until the sender sets them.
     */
    public int left = -1;
    public int right = -1;
    public int top = -1;
    public int bottom = -1;
    public ArrayList<Integer> newx = new ArrayList<Integer>();
    public ArrayList<Integer> newy = new ArrayList<Integer>();
    public ArrayList<String> newname = new ArrayList<String>();

    public Cascade() {
        super(EventManager.EventType.Cascade);
    }

    @Override
    public void destroy() {
        // Each list is cleared and then dropped. The null checks let a second destroy call pass
        // without throwing.
        if (sx != null) sx.clear();
        if (sy != null) sy.clear();
        if (tx != null) tx.clear();
        if (ty != null) ty.clear();
        if (newx != null) newx.clear();
        if (newy != null) newy.clear();
        if (newname != null) newname.clear();
        sx = null;
        sy = null;
        tx = null;
        ty = null;
        newx = null;
        newy = null;
        newname = null;
    }

    @Override
    protected void do_OnReceive() {
        if (SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME)) {
            if (SCREENS.BattleGameMenu().IsOpen()) {
                SCREENS.BattleGameMenu().GetWorld().OnEventCascade(this);
            }
        }
    }
}
