/*
 * Event announcing the start of a move, with the moving client, a bonus flag, two hint cells and a
 * move id. On receipt, while the battle screen is open, it reaches the world first and then the
 * client, chosen by the client's runtime type.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundNPC;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

public class StartMove extends GameEvent
{
    public GameObject client = new GameObject();
    public boolean    bonus = false;
    /**
     * Hint coordinates and moveID stay -1 unless the sender sets them.
     */
    public int hintX1 = -1;
    public int hintY1 = -1;
    public int hintX2 = -1;
    public int hintY2 = -1;
    public int moveID = -1;

    public StartMove()
    {
        super(EventManager.EventType.StartMove);
        this.SetSendToSelf(true);
    }

    @Override
    protected void do_OnReceive()
    {
        // RawGet is tested first, so BattleGameMenu().IsOpen() is reached only when RawGet returns
        // true.
        if (SCREENS.RawGet(SCREENS.MenuLabel.BATTLEGAME) && SCREENS.BattleGameMenu().IsOpen())
        {
            SCREENS.BattleGameMenu().GetWorld().OnEventStartMove(this);

            // A client that is neither type, such as the default plain GameObject, gets no call,
            // though the world has already been notified.
            if (client instanceof BattleGroundNPC)
            {
                ((BattleGroundNPC)client).OnEventStartMove(this);
            }
            else if (client instanceof BattleGroundPlayer)
            {
                ((BattleGroundPlayer)client).OnEventStartMove(this);
            }
        }
    }
}
