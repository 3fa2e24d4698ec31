/*
 * Event carrying a resisted spell's name, an index, a request id and the client object; on receipt
 * it passes itself to the battle screen's world handler.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class SpellResistedNotify extends GameEvent
{
    public String  spell   = "";
    public int     index   = 0;
    public int     request_id = -1;
    public GameObject    client  = new GameObject();

    public SpellResistedNotify()
    {
        super(EventManager.EventType.SpellResistedNotify);
        // Set in the constructor, so every instance carries the SetSendToSelf flag before any
        // field is filled in.
        this.SetSendToSelf(true);
    }
    @Override
    protected void do_OnReceive()
    {
        // Runs only while the BATTLEGAME screen is open; otherwise the event is received and
        // ignored.
        if (Global.IsOpen(SCREENS.MenuLabel.BATTLEGAME))
        {
            SCREENS.BattleGameMenu().GetWorld().OnEventSpellResistedNotify(this);
        }
    }
}
