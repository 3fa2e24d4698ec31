/*
 * Event naming a status effect, by name and prettyName, that was ignored for a client; on receipt
 * it goes to the battle world handler if the battle screen is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class StatusEffectIgnored extends GameEvent
{
    public String name        = "";
    public String prettyName  = "";
    public GameObject      client      = new GameObject();

    public StatusEffectIgnored()
    {
        super(EventManager.EventType.StatusEffectIgnored);
        this.SetSendToSelf(true);
    }
    @Override
    protected void do_OnReceive()
    {
        // RawGet must be true before IsOpen is asked.
        if (SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME) && SCREENS.BattleGameMenu().IsOpen())
            SCREENS.BattleGameMenu().GetWorld().OnEventStatusEffectIgnored(this);
    }
}
