/*
 * Base for quest objectives whose subclasses react to a named action or to a room or minigame
 * event, then resolve through the shared helpers here. Trigger sends trigger_actions. Complete
 * sends success_actions and then moves the quest to next_state. Fail sends failed_actions and
 * leaves the current state in place. Subclasses call Trigger first, then either resolve at once or
 * start a minigame whose outcome later arrives as an event.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

public abstract class Objective 
{
    public int questID;
    public int stateIndex;
    public int objectiveIndex;

    /**
     * State index that Complete passes to QuestState.SetState, after every success action has been
     * sent.
     */
    public int next_state;

    public abstract void OnQuestAction(Hero hero, QuestState state, String event);
    /**
     * By default no action applies; objectives that respond to actions override this.
     */
    public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
    {
      return false;
    }
    public ActionBaseType[] trigger_actions;

    public ActionBaseType[] failed_actions;

    public ActionBaseType[] success_actions;

    public String action;

    public ConditionsArray conditions;

    public ArrayList<RoomID> location;

    /**
     * False both when location is null and when it lacks loc.
     */
    public boolean IsAtLocation(RoomID loc)
    {
        if( location != null && location.contains(loc) )
        {
            return true;
        }
        return false;
    }

    public void Trigger(Hero hero, QuestState state)
    {
      Quest.QUEST_LOGF("Triggering objective %s:%s:%s", questID,stateIndex, objectiveIndex);
      for( ActionBaseType action : trigger_actions )
        state.SendAction(hero, action);
    }

    public void Complete(Hero hero, QuestState state)
    {
      for( ActionBaseType action : success_actions )
        state.SendAction(hero, action);
      state.SetState(hero, next_state);
    }

    public void Fail(Hero hero, QuestState state)
    {
      for( ActionBaseType action : failed_actions )
        state.SendAction(hero, action);

    }
}
