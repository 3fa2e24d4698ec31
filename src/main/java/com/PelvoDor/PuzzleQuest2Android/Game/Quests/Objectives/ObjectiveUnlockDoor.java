/*
 * Starts a door unlocking minigame chosen by minigame, and resolves the objective from its
 * outcome. After the action matches, Trigger runs and the conditions are checked. If they pass, it
 * sends ActionStartUnlockGameType with minigame, battleground, conversation, difficulty and
 * location. OnQuestEvent completes or fails the objective only for a result matching all four of
 * room, minigame, difficulty and battleground.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartUnlockGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public class ObjectiveUnlockDoor extends Objective
{
	public ObjectiveUnlockDoor()
	{

	}

    /**
     * Selects which unlock game is started, and a returning event must name the same one to count.
     */
    public UnlockDoorType minigame;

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
			  Fail(hero, state);
			  return;
		  }
		  state.SendAction(hero, new ActionStartUnlockGameType(ActionType.ActionStartUnlockGame, minigame, battleground, conversation, difficulty, location));
	  }
  }
  public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
  {
    return event == action;
  }
  /**
   * For example, a result with the right room, battleground and minigame but a different
   * difficulty is ignored.
   */
  public void OnQuestEvent(Hero hero, QuestState state, RoomID room, UnlockDoorType minigame, int difficulty, String battleground, boolean success)
  {
	if( location.contains(room) && difficulty == this.difficulty && battleground ==this.battleground && minigame == this.minigame )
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
  public boolean IsValidQuestEvent(Hero hero, QuestState state, RoomID room, UnlockDoorType minigame, int difficulty, String battleground)
  {
	return location.contains(room) && difficulty == this.difficulty && battleground ==this.battleground && minigame == this.minigame;
  }
}
