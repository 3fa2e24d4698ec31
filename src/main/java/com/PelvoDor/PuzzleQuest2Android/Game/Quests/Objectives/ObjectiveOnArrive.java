/*
 * Resolves on entering a room rather than on an action. OnQuestAction does nothing, while
 * OnQuestEvent triggers and then completes or fails by the conditions when the room is in
 * location.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public class ObjectiveOnArrive extends Objective
{
	public ObjectiveOnArrive()
	{

	}

    /**
     * Left empty because arrival, not a named action, drives this objective.
     */
    public void OnQuestAction(Hero hero, QuestState state, String event)
    {

    }

    public void OnQuestEvent(Hero hero, QuestState state, RoomID room)
    {
        if( location.contains(room) )
        {
            Trigger(hero, state);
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
    /**
     * Matches on room alone, the same test OnQuestEvent uses.
     */
    public boolean IsValidQuestEvent(Hero hero, QuestState state, RoomID room)
    {
        return location.contains(room);
    }
}
