/*
 * Builds the full data for side quest 77 in its constructor: three linked states, each with one
 * objective. The first objective is reached on arrival at a named location, the second is a kill
 * at another, and the third is an action back at a third location. next_state values 2, 3 and 4
 * chain the states by their one-based numbers. Beyond the states, it fills the inherited Quest
 * fields with one start condition, a start conversation, and three completion actions: experience,
 * gold and an achievement award. Each action and condition list receives an array, empty where
 * unused.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Adds no members of its own; all values go into fields inherited from Quest.
 */
public class Q077 extends Quest
{
	/**
	 * Every call allocates its own states, objectives, actions and condition lists. Changes made
	 * to one Q077 instance's arrays therefore do not reach another instance.
	 */
	public Q077()
	{
		type = QuestTypeType.side;
		// Must stay equal to the questID of 77 written into each of the three objectives below.
		index = 77;
		name_tag = "[Q077_NAME]";
		description_tag = "[Q077_DESC]";
		start_show = "big";
		complete_show = "big";
			
		// Array slots 0 to 2 correspond to stateIndex and next_state numbers 1 to 3. Inserting a
		// state needs a larger array and renumbered stateIndex and next_state values on later
		// objectives.
		states = new QuestState[3];
		
		states[0] = new QuestState();
		states[0].name = "arrive_lich";
		states[0].log = "[Q077_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
			
			// The cast to ObjectiveOnArrive on each following line works only because this slot is
			// built as ObjectiveOnArrive. A different class here makes those casts throw
			// ClassCastException. Arrival at CM_Lich_Door triggers one big message box, and
			// next_state 2 leads to states[1].
			states[0].objectives[0] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive)states[0].objectives[0]).questID = 77;
			((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_Lich_Door);
			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
			
				((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[77_1_1_1_T_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
				
			((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
			
			((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
			
			((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
	
		// The second state; its objective's stateIndex 2 is the number that next_state 2 above
		// refers to.
		states[1] = new QuestState();
		states[1].name = "defeat_lich";
		states[1].log = "[Q077_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
					
			// Sets the monster to ArchLich and the battleground to Undead10x10 at CM_Lich, with
			// challenge false and no trigger or success actions. Its one failed action is a big
			// message box using the battle portrait rather than the quest portrait used on
			// arrival.
			states[1].objectives[0] = new ObjectiveKillMonster();
			((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
			((ObjectiveKillMonster)states[1].objectives[0]).questID = 77;
			((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
			((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
			((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q077_2_1_ACTION]";
			((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_Lich);
			((ObjectiveKillMonster)states[1].objectives[0]).monster = "ArchLich";
			((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Undead10x10";
			((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
			((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
					
			((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];
			
			((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[77_2_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
	
		// Final state: an ObjectiveOnAction at HeraldtBramTownSquare that triggers the
		// ARCHLICH_CONVO_END conversation. Its next_state 4 exceeds every stateIndex in this
		// array, whose highest is 3.
		states[2] = new QuestState();
		states[2].name = "return_bram";
		states[2].log = "[Q077_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
						
			states[2].objectives[0] = new ObjectiveOnAction();
			((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
			((ObjectiveOnAction)states[2].objectives[0]).questID = 77;
			((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
			((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction)states[2].objectives[0]).action = "[Q077_3_1_ACTION]";
			((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.HeraldtBramTownSquare);
			((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[1];
						
				((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).conversation = "ARCHLICH_CONVO_END";
				
			((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[0];			
			((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		
		
		// A single start requirement, 26, under operation all. The value is stored unchanged and
		// nothing in this class reads it.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 26;
		
		// The start action shows ARCHLICH_CONVO_START big, the counterpart of ARCHLICH_CONVO_END
		// in the last state.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "ARCHLICH_CONVO_START";
		
		// Three completion actions. Slots 0 and 1 give 3000 experience and 400 gold, both shown as
		// gain. Slot 2 is the achievement award, so the length must stay 3, or a slot would be
		// null or out of range.
		complete_actions = new ActionBaseType[3];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 3000;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 400;
		// Unlike the two rewards above, this action uses show none. It names the RESISTANCE
		// achievement with a count of -1, which is stored as it is.
		complete_actions[2] = new ActionAwardAchievementType();
		((ActionAwardAchievementType)complete_actions[2]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)complete_actions[2]).show = ActionShowType.none;
		((ActionAwardAchievementType)complete_actions[2]).achievement = "RESISTANCE";
		((ActionAwardAchievementType)complete_actions[2]).count = -1;
		
		// No conditional completion actions are defined, but the matching condition list is still
		// created, empty with operation all, so neither field is null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
