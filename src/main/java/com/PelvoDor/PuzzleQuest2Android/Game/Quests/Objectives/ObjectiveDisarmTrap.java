/*
 * Runs a disarm minigame as a quest objective. The matching action triggers it and checks the
 * conditions; if they pass, it sends ActionStartDisarmGameType with battleground, conversation,
 * difficulty and location. The outcome returns through OnQuestEvent, which completes or fails the
 * objective only if room, difficulty and battleground match these fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartDisarmGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public class ObjectiveDisarmTrap  extends Objective
{
	public ObjectiveDisarmTrap()
	{

	}

    public String battleground;
    public String conversation;
    public int difficulty;

    
  public void OnQuestAction(Hero hero, QuestState state, String event)
  {
     if(event == action)
	{
        Trigger(hero, state);
      if( state.CheckConditionList(hero, conditions) == false )
      {
        // Fail here keeps the quest in its current state, since only Complete changes it.
        Fail(hero, state);
        return;
      }
      state.SendAction(hero, new ActionStartDisarmGameType(ActionType.ActionStartDisarmGame, battleground, conversation, difficulty, location));
    }
  }
  public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
  {
    return event == action;
  }
  public void OnQuestEvent(Hero hero, QuestState state, RoomID room, int difficulty, String battleground, boolean success)
  {
	if( location.contains(room) && difficulty == this.difficulty && battleground ==this.battleground )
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
  /**
   * The same test OnQuestEvent uses before resolving, without the success flag.
   */
  public boolean IsValidQuestEvent(Hero hero, QuestState state, RoomID room, int difficulty, String battleground)
  {
	return location.contains(room) && difficulty == this.difficulty && battleground ==this.battleground;
  }
}
