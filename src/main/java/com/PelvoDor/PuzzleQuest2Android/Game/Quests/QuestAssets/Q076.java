/*
 * Builds the full data for side quest 76 in its constructor, as a chain of three states. Each
 * state holds one objective: arrive at a named location, then kill a monster at another, then
 * perform an action at a third. Each objective's next_state names the following state by its
 * one-based number, so the states link 1 to 2 to 3, and the last points to 4. The inherited Quest
 * fields also receive a single start condition, the conversation shown on start, and the
 * experience and gold given on completion. Every array field gets an array, empty where nothing
 * applies, so no list is left null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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
 * Declares no fields or methods of its own; everything it sets goes into fields it does not
 * declare, inherited from Quest.
 */
public class Q076 extends Quest
{
	/**
	 * Each call creates new QuestState, objective, action and ConditionsArray objects, so two Q076
	 * instances do not share those objects.
	 */
	public Q076()
	{
		type = QuestTypeType.side;
		// This index must agree with the questID of 76 set on each of the three objectives below;
		// changing one without the others leaves them out of step.
		index = 76;
		name_tag = "[Q076_NAME]";
		description_tag = "[Q076_DESC]";
		// Quest-level and state-level show settings are plain strings, while every action below
		// uses the ActionShowType enum instead.
		start_show = "big";
		complete_show = "big";
			
		// The states are addressed here by array index 0 to 2, but each objective's stateIndex and
		// next_state count them from 1 to 3. Adding a state means growing this array and
		// renumbering both.
		states = new QuestState[3];
		
		states[0] = new QuestState();
		states[0].name = "arrive_ogre";
		states[0].log = "[Q076_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
			
			// The slot is typed Objective, so every following line casts it to ObjectiveOnArrive.
			// If the constructed class changes, each cast must change too, or construction throws
			// ClassCastException. Its next_state 2 refers to states[1], and its one trigger action
			// is a big message box.
			states[0].objectives[0] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive)states[0].objectives[0]).questID = 76;
			((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_Ogre_Door);
			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
			
				((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[76_1_1_1_T_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
				
			((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
			
			((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
			
			((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
	
		// The second state, reached through next_state 2, has stateIndex 2 on its objective.
		states[1] = new QuestState();
		states[1].name = "defeat_ogre";
		states[1].log = "[Q076_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
					
			// Sets the monster to Skullbreaker and the battleground to Ogre10x10 at the CM_Ogre
			// location, with challenge false. Only failed_actions is non-empty, holding one big
			// message box; the trigger and success lists are empty.
			states[1].objectives[0] = new ObjectiveKillMonster();
			((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
			((ObjectiveKillMonster)states[1].objectives[0]).questID = 76;
			((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
			((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
			((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q076_2_1_ACTION]";
			((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_Ogre);
			((ObjectiveKillMonster)states[1].objectives[0]).monster = "Skullbreaker";
			((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Ogre10x10";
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
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[76_2_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
	
		// The last state has one ObjectiveOnAction at HeraldtBramTownSquare, whose trigger shows
		// OGRE_CONVO_END. Its next_state 4 is one past the highest stateIndex, 3, so no state in
		// this array carries that number.
		states[2] = new QuestState();
		states[2].name = "return_bram";
		states[2].log = "[Q076_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
						
			states[2].objectives[0] = new ObjectiveOnAction();
			((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
			((ObjectiveOnAction)states[2].objectives[0]).questID = 76;
			((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
			((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction)states[2].objectives[0]).action = "[Q076_3_1_ACTION]";
			((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.HeraldtBramTownSquare);
			((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[1];
						
				((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).conversation = "OGRE_CONVO_END";
				
			((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[0];			
			((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		
		
		// A single start requirement, the value 17, under operation all. The number is stored as
		// it is and is not interpreted in this class.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 17;
		
		// One start action shows the OGRE_CONVO_START conversation big, matching the
		// OGRE_CONVO_END conversation triggered in the last state.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "OGRE_CONVO_START";
		
		// Two completion rewards, both shown as gain: 1500 experience in slot 0 and 160 gold in
		// slot 1. The array length must equal the number of slots filled, or an unfilled slot
		// stays null.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 1500;
		// Slot 1 is cast to ActionGiveGoldType, matching the class constructed on this line.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 160;
		
		// There are no conditional completion actions, yet their condition list is still built,
		// empty and with operation all, so the field is not null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
