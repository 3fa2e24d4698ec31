/*
 * Defines side quest 87 as data: the constructor fills the inherited Quest fields and holds no
 * logic of its own. It has one state, take_home, whose only objective is an ObjectiveTrainSpell at
 * a named location on a battleground, with one big message box for success and one for failure.
 * The start is gated by a single condition ID and shows a message box. Completion carries one
 * ActionGiveExperience. Arrays with nothing to hold are still created empty rather than left null.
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

public class Q087 extends Quest {
	
	/**
	 * All data is built per instance, so each Q087 owns its own states, objectives and action
	 * arrays.
	 */
	public Q087() {
		type = QuestTypeType.side;
		index = 87;
		name_tag = "[Q087_NAME]";
		description_tag = "[Q087_DESC]";
		start_show = "big";
		complete_show = "big";
			
		// There is a single state. The objective's stateIndex of 1 refers to states[0], because
		// the stored indices count from 1.
		states = new QuestState[1];
		states[0] = new QuestState();
		states[0].name = "take_home";
		states[0].log = "[Q087_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";	
		states[0].objectives = new Objective[1];
		// The objectives array is typed Objective, so each following line casts the element back
		// to ObjectiveTrainSpell. The cast cannot fail, because the element was just created as
		// that type. next_state is 2, while the quest holds only one state with stateIndex 1. The
		// message tags encode quest 87, state 1, objective 1 and action 1, with S for success and
		// F for failure, and the failure box uses the battle portrait.
		states[0].objectives[0] = new ObjectiveTrainSpell();
		((ObjectiveTrainSpell)states[0].objectives[0]).next_state = 2;
		((ObjectiveTrainSpell)states[0].objectives[0]).questID = 87;
		((ObjectiveTrainSpell)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).action = "[Q087_1_1_ACTION]";
		((ObjectiveTrainSpell)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc2);
		((ObjectiveTrainSpell)states[0].objectives[0]).battleground = "Capture08";
		((ObjectiveTrainSpell)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).text = "[87_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).text = "[87_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// The start gate is one condition ID, 68, under the all operation.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 68;
		// The start message uses the big show type and the quest portrait, like the objective's
		// success box.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text = "[87_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		complete_actions = new ActionBaseType[1];
		// Completion grants 1200 experience, shown as gain to match the state's complete_show
		// setting.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 1200;
		
		// There are no conditional completion actions, yet their ConditionsArray is still built
		// with an empty list, so no field stays null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}

}
