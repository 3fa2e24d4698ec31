/*
 * Defines side quest 81 as pure data: the constructor only assigns the inherited Quest fields and
 * contains no game logic. It builds one state holding an ObjectiveTrainSpell, which is tied to a
 * named location and a battleground and has one big message box for success and one for failure.
 * The start is gated by a single condition ID and shows a message box. Completion carries an
 * ActionGiveExperience. Every array field is assigned, using an empty array where nothing applies,
 * so none is left null after construction.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q081 extends Quest {
	
	/**
	 * All setup happens here, so each new Q081 gets its own arrays and action objects, and
	 * changing one instance's state data does not affect another instance.
	 */
	public Q081() {
		type = QuestTypeType.side;
		index = 81;
		name_tag = "[Q081_NAME]";
		description_tag = "[Q081_DESC]";
		start_show = "big";
		complete_show = "big";
			
		// There is only one state. The states array counts from 0, while the objective's
		// stateIndex below counts from 1, so states[0] is state 1.
		states = new QuestState[1];
		states[0] = new QuestState();
		states[0].name = "learn_spell";
		states[0].log = "[Q081_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objectives array is typed Objective, so each following line casts the element back
		// to ObjectiveTrainSpell to reach its fields. The cast cannot fail, because the element
		// was just created as that type. next_state is 2, while the only state has stateIndex 1.
		// The message tags follow the pattern quest_state_objective_action, with S for success and
		// F for failure, and the failure box uses the battle portrait rather than the quest
		// portrait.
		states[0].objectives[0] = new ObjectiveTrainSpell();
		((ObjectiveTrainSpell)states[0].objectives[0]).next_state = 2;
		((ObjectiveTrainSpell)states[0].objectives[0]).questID = 81;
		((ObjectiveTrainSpell)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).action = "[Q081_1_1_ACTION]";
		((ObjectiveTrainSpell)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.NoPunsNPC);
		((ObjectiveTrainSpell)states[0].objectives[0]).battleground = "Capture04";
		((ObjectiveTrainSpell)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).text = "[81_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).text = "[81_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// The start gate is one condition ID, 67, combined with the all operation.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 67;
		// The start message uses the same big show type and quest portrait as the objective's
		// success message.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text = "[81_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		complete_actions = new ActionBaseType[1];
		// Completion grants 800 experience with the gain show type, which matches the state's
		// complete_show of "gain".
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 800;
		
		// There are no conditional completion actions, but their ConditionsArray is still built
		// with an empty ID list, so the field is not null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}

}
