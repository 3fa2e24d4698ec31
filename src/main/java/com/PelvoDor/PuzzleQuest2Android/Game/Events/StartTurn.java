/*
 * Event starting a turn, naming the client whose turn begins, the opponent, a turn counter and a
 * missTurn flag. While the battle screen exists and is open, receipt notifies the client, then the
 * opponent, then the menu and finally the world, in that order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class StartTurn extends GameEvent
{
    public GameObject    client  = new GameObject();
    public GameObject    opponent = new GameObject();
    public int           turn    = 0;
    public boolean       missTurn = false;

    public StartTurn()
    {
        super(EventManager.EventType.StartTurn);
        this.SetSendToSelf(true);
    }

    @Override
    protected void do_OnReceive()
    {
        // BattleGameMenu() is null-checked before IsOpen, so a missing battle screen drops the
        // event.
        if (SCREENS.BattleGameMenu() != null && SCREENS.BattleGameMenu().IsOpen())
        {
            // client and opponent must each be a BattleGroundPlayer or null here; any other
            // GameObject fails the cast, and null only skips that one call.
            BattleGroundPlayer  c = (BattleGroundPlayer)client;
            if (c != null)
                c.OnEventStartTurn(this);

            BattleGroundPlayer  o = (BattleGroundPlayer)opponent;
            if (o != null)
                o.OnEventStartOpponentsTurn(this);

            SCREENS.BattleGameMenu().OnEventStartTurn(this);
            SCREENS.BattleGameMenu().GetWorld().OnEventStartTurn(this);
        }
    }
}
