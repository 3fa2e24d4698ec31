/*
 * Builds main quest 35 as pure data: the constructor fills the inherited Quest fields with two
 * states, each holding exactly one objective, plus start, completion and conditional-completion
 * settings. The first state's objective waits for arrival at a location looked up from
 * Quest.QUEST_NAMED_LOCATIONS. The second's names a monster fight at another named location.
 * Objectives carry 1-based stateIndex and next_state values, so the values chain state 1 to 2 to
 * 3, and 3 is one past the two states defined. Every line is a plain assignment, so the class only
 * describes the quest for whatever reads the Quest fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Has no fields or methods of its own; the constructor is the whole definition, so each new Q035
 * allocates its own fresh arrays and action objects.
 */
public class Q035 extends Quest{
	
	//~--- constructors ---------------------------------------------------------

    public Q035()
    {
		// Index 35 equals the questID 35 written into both objectives below; keep the two in step
		// when renumbering.
		type = QuestTypeType.main;
		index = 35;
		name_tag = "[Q035_NAME]";
		description_tag = "[Q035_DESC]";
		// Quest- and state-level show values are plain Strings, unlike the ActionShowType
		// constants used by actions, so a misspelt value is not caught at compile time; "big" and
		// "gain" match constant names used further down.
		start_show = "big";
		complete_show = "big";

		//--- states ---
		states = new QuestState[2];
		{
			//--- state ---
			states[0] = new QuestState();
			// The objective in states[0] records stateIndex 1, so state numbers inside objectives
			// are 1-based while the array is 0-based. It is an ObjectiveOnArrive at
			// KingGoddTower_Entrance2 with next_state 2, the stateIndex of states[1]. Success
			// shows one big message box; trigger and failure action arrays are empty.
			states[0].name = "enter_tower";
			states[0].log = "[Q035_1_LOG]";
			states[0].start_show = "objective";
			states[0].complete_show = "gain";

			//--- objectives ---
			states[0].objectives = new Objective[1];
			{
				//--- objective ---
				states[0].objectives[0] = new ObjectiveOnArrive();
				((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
				((ObjectiveOnArrive)states[0].objectives[0]).questID = 35;
				((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
				((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
				((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.KingGoddTower_Entrance2);
				
				//--- trigger actions ---
				((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

				// -- objective conditions --
				((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];

				//--- success actions ---
				((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType(); 
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[35_1_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				//--- failed actions ---
				((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
			}
		}
		{
			//--- state ---
			states[1] = new QuestState();
			// The objective in states[1] records stateIndex 2. Its ObjectiveKillMonster names
			// monster Gathar at GatharSpawn on the Default8x8 battleground with challenge false.
			// Its next_state 3 is one past the last of the two states here. Unlike the first state
			// it has a failure action: a big message box whose tag carries F where the success tag
			// carries S.
			states[1].name = "defeat_gathar";
			states[1].log = "[Q035_2_LOG]";
			states[1].start_show = "objective";
			states[1].complete_show = "gain";

			//--- objectives ---
			states[1].objectives = new Objective[1];
			{
				//--- objective ---
				states[1].objectives[0] = new ObjectiveKillMonster();
				((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
				((ObjectiveKillMonster)states[1].objectives[0]).questID = 35;
				((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
				((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
				((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q035_2_1_ACTION]";
				((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GatharSpawn);
				((ObjectiveKillMonster)states[1].objectives[0]).monster = "Gathar";
				((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
				((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;

				//--- trigger actions ---
				((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];

				// -- objective conditions --
				((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];

				//--- success actions ---
				((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType(); 
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[35_2_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				//--- failed actions ---
				((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType(); 
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[35_2_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";
			}
		}

		//--- start conditions ---
		start_conditions = new ConditionsArray();
		// Start conditions use operation all with an empty id list, the same shape as the
		// conditions of both objectives in this quest.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		//--- start_actions ---
		start_actions = new ActionBaseType[0];

		//--- complete_actions ---
		complete_actions = new ActionBaseType[2]; 
		// Completion action at index 0 grants 1500 experience with the gain display.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 1500; 
		// Completion action at index 1 carries quest number 16 for ActionStartQuestType with the
		// big display, placed after the experience reward in the array.
		complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[1]).quest = 16; 

		//--- conditional_complete_actions ---
		conditional_complete_actions = new ActionBaseType[0];
		// There are no conditional completion actions, yet the conditions object is still built
		// with an empty list. Like the empty trigger and failure arrays above, this leaves no list
		// field null.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
    }

}
