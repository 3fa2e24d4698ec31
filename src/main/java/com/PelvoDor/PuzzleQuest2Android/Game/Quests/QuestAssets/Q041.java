/*
 * Builds one quest entirely as data inside a constructor. It fills fields inherited from Quest
 * with three states, each holding one objective, plus start, completion and conditional completion
 * action lists. Each objective carries its own questID, a 1-based stateIndex, and a next_state
 * given in that same 1-based numbering, so the states chain from an arrival objective, to a
 * monster fight, to an on-action objective. Nothing here runs the quest; fields are only assigned,
 * and every array is sized to exactly the elements filled in, so no slot is left null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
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
 * The subclass declares no fields or methods of its own; all data goes into fields declared by
 * Quest.
 */
public class Q041 extends Quest
{
	/**
	 * Every assignment below downcasts an element of a base-typed array to the subclass just
	 * stored in it. If an element's constructor is changed without also changing its casts,
	 * construction throws ClassCastException.
	 */
	public Q041()
	{
		type = QuestTypeType.main;
		// Each objective below repeats 41 as its own questID, so changing the index here alone
		// leaves the objectives still saying 41.
		index = 41;
		name_tag = "[Q041_NAME]";
		description_tag = "[Q041_DESC]";

		start_show = "big";
		complete_show = "big";

		// Sized to exactly three, and every slot is filled below. Adding a state means growing
		// this array and keeping the next_state and stateIndex numbers in step.
		states = new QuestState[3];

		//State: find_necromancer2
		states[0] = new QuestState();
		// Array slot 0 carries stateIndex 1 on its objective, so stateIndex equals slot + 1. The
		// next_state of 2 therefore names slot 1.
		states[0].name = "find_necromancer2";
		states[0].log = "[Q041_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Each state gets a single objective, and that one slot is filled immediately after the
		// array is created.
		states[0].objectives = new Objective[1];
		
			//On Arrive Objective Type
			states[0].objectives[0] = new ObjectiveOnArrive();
			
			//Index Variables
			((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive)states[0].objectives[0]).questID = 41;
			((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
			
			//Objective Data
			((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer2Entry);

			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[41_1_1_1_T_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];

			((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
			((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];


		//State: defeat_necromancer2
		states[1] = new QuestState();
		// Reached through next_state 2 from the arrival objective. This state's own objective
		// gives next_state 3, which is the stateIndex of slot 2.
		states[1].name = "defeat_necromancer2";
		states[1].log = "[Q041_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		// Unlike the other two states, this objective defines both a success and a failure message
		// box. The failure box uses a battle portrait instead of the quest portrait.
		states[1].objectives = new Objective[1];
		
			//Kill Monster Objective Type
			states[1].objectives[0] = new ObjectiveKillMonster();
			
			//Index Variables
			((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
			((ObjectiveKillMonster)states[1].objectives[0]).questID = 41;
			((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
			((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
			
			//Objective Data
			((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q041_2_1_ACTION]";
			((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer2Spawn);
			((ObjectiveKillMonster)states[1].objectives[0]).monster = "Necromancer";
			((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Cross";
			((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
			((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];

			((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
			((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[41_2_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
			((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[41_2_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		//State: pull_lever2
		states[2] = new QuestState();
		// Last slot, with stateIndex 3. Its objective's next_state of 4 is one past the highest
		// stateIndex in this array, so it names no state defined here.
		states[2].name = "pull_lever2";
		states[2].log = "[Q041_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		// This objective has no trigger actions and no failure actions, only a single success
		// message box.
		states[2].objectives = new Objective[1];
		
			//Action Objective Type
			states[2].objectives[0] = new ObjectiveOnAction();
			
			//Index Variables
			((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
			((ObjectiveOnAction)states[2].objectives[0]).questID = 41;
			((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
			((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
			
			//Objective Data
			((ObjectiveOnAction)states[2].objectives[0]).action = "[Q041_3_1_ACTION]";
			((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.NecromancerLever2);
			((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];

			((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
			((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).text = "[41_3_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];


		// An empty condition list combined with operation all, the same pattern used by each
		// objective's conditions above.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		// Zero-length rather than null, matching every other empty action array in this
		// constructor.
		start_actions = new ActionBaseType[0];

		// Two rewards, both shown as gain: 6000 experience first, then 500 gold.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
			((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
			((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
			((ActionGiveExperienceType)complete_actions[0]).experience = 6000;
		// Each action also sets its name to the ActionType matching its own class, as every other
		// action here does.
		complete_actions[1] = new ActionGiveGoldType();
			((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
			((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
			((ActionGiveGoldType)complete_actions[1]).gold = 500;

		// Kept apart from complete_actions and paired with conditional_complete_actions_conditions
		// below. The first action shows a conversation; the second has its quest field set to 44.
		conditional_complete_actions = new ActionBaseType[2];
		conditional_complete_actions[0] = new ActionShowConversationType();
			((ActionShowConversationType)conditional_complete_actions[0]).name = ActionType.ActionShowConversation;
			((ActionShowConversationType)conditional_complete_actions[0]).show = ActionShowType.big;
			((ActionShowConversationType)conditional_complete_actions[0]).conversation =  "EXIT_THE_CATACOMBS_CONVO_START";
        // The quest to start is identified only by a plain integer, the same kind of number this
        // quest uses for its own index.
        conditional_complete_actions[1] = new ActionStartQuestType();
            ((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
            ((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
            ((ActionStartQuestType)conditional_complete_actions[1]).quest = 44;

		// The only non-empty condition list in this quest: three integers, all of which are
		// required under operation all.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[]
		{
			40, 41, 42
		};
	}
}
