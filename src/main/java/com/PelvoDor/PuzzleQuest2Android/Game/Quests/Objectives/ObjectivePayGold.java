/*
 * Charges the hero gold when its action arrives and the conditions hold, completing on payment and
 * failing otherwise.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class ObjectivePayGold extends Objective
{
	public ObjectivePayGold()
	{

	}

    public int amount;

    public void OnQuestAction(Hero hero, QuestState state, String event)
    {
        if(event == action)
        {
            Trigger(hero, state);
            if( state.CheckConditionList(hero, conditions) == false )
            {
                Fail(hero, state);
                return;
            }
            // Gold is taken only when the hero has at least amount. For example, 50 gold against
            // amount 30 leaves 20 and completes, while 20 gold against 30 fails and keeps all 20.
            if( hero.gold >= amount )
            {
                hero.gold -= amount;
                Complete(hero, state);
            }
            else
            {
                Fail(hero, state);
            }
        }
    }
    public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
    {
        return event == action;
    }
}
