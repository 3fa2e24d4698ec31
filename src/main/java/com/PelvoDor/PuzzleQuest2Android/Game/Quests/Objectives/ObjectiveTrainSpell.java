/*
 * Starts a training minigame for a quest and resolves the objective from its result. Only
 * battleground and location identify the game, so OnQuestEvent matches on room and battleground
 * alone before completing or failing on the success flag.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartTrainingGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public class ObjectiveTrainSpell extends Objective
{
	public ObjectiveTrainSpell()
	{

	}

    public String battleground;

    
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
      // The conversation argument is null because this objective keeps no conversation of its own.
      state.SendAction(hero, new ActionStartTrainingGameType(ActionType.ActionStartTrainingGame, battleground, null, location));
    }
  }
  public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
  {
    return event == action;
  }
  /**
   * No difficulty is compared, so any training result in a listed room with the same battleground
   * resolves this objective.
   */
  public void OnQuestEvent(Hero hero, QuestState state, RoomID room, String battleground, boolean success)
  {
	if( location.contains(room) && battleground ==this.battleground)
    {
      if( success )
      {
        Complete(hero, state);
      }
      else
      {
        Fail(hero, state);
      }
    }
  }
  public boolean IsValidQuestEvent(Hero hero, QuestState state, RoomID room, String battleground)
  {
	return location.contains(room) && battleground ==this.battleground;
  }
}
