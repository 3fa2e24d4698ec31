/*
 * Starts a monster encounter for a quest and resolves the objective from the battle's outcome.
 * Once the action matches, Trigger runs and the conditions are checked. If they pass, it sends
 * ActionStartEncounterType carrying monster, battleground, challenge settings, conversation,
 * battleRules and location. OnQuestEvent then matches the result on room, monster and
 * battleground, completing on a win and failing otherwise.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;

public class ObjectiveKillMonster extends Objective
{
	public ObjectiveKillMonster()
	{

	}

    /**
     * Handed unchanged to the encounter action and not read anywhere else here.
     */
    public BattleRule[] battleRules;
    public String battleground;
    /**
     * challenge and challengeText only travel into the encounter action.
     */
    public boolean challenge;
    public String challengeText;
    public String conversation;
    public String monster;

    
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
      state.SendAction(hero, new ActionStartEncounterType(ActionType.ActionStartEncounter, monster, battleground, challengeText, conversation, challenge, battleRules, location));
    }
  }
  public boolean IsValidQuestAction(Hero hero, QuestState state, String event)
  {
    return event == action;
  }
  /**
   * A win sends success_actions and advances to next_state; a loss sends failed_actions and keeps
   * the current state.
   */
  public void OnQuestEvent(Hero hero, QuestState state, RoomID room, String monster, String battleground, boolean success)
  {
	if( location.contains(room) && monster == this.monster && battleground == this.battleground )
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
  public boolean IsValidQuestEvent(Hero hero, QuestState state, RoomID room, String monster, String battleground)
  {
	return location.contains(room) && monster == this.monster && battleground == this.battleground;
  }
}
