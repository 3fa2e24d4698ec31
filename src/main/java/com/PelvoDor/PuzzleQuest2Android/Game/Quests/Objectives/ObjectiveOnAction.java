/*
 * Resolves as soon as its action arrives. After Trigger, passing conditions complete the objective
 * and failing ones fail it, with no minigame in between.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class ObjectiveOnAction extends Objective
{
	public ObjectiveOnAction()
	{

	}

    public void OnQuestAction(Hero hero, QuestState state, String event)
    {
        if(event == action)
        {
            Trigger(hero, state);
            // Conditions are checked after Trigger, so trigger_actions are sent even when the
            // objective then fails.
            if( state.CheckConditionList(hero, conditions) == false )
            {
                Fail(hero, state);
            }
            else
            {
                Complete(hero, state);
            }
        }
    }
    public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
    {
        return event == action;
    }
}
