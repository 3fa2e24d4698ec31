/*
 * Builds the data for side quest 69, all in the constructor, and runs no game logic itself. It
 * sets up one state with a single spell-training objective that has its own success and failure
 * message boxes. It also sets a start gate of one condition id, a start message, and an experience
 * reward on completion. Objectives are held in an Objective array, so each subtype field is
 * written through a cast to the class created just before it. Changing that class without changing
 * the casts would throw ClassCastException.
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

public class Q069 extends Quest
{
	public Q069()
	{
		type = QuestTypeType.side;
		// The index has to match the questID of 69 written into the objective below. The two are
		// separate literals, so renumbering the quest means editing both.
		index = 69;
		name_tag = "[Q069_NAME]";
		description_tag = "[Q069_DESC]";
		start_show = "big";
		complete_show = "big";
		// This quest has a single state. Index numbers inside objectives count from 1, so
		// states[0] is referred to as stateIndex 1. Its next_state of 2 is therefore one past the
		// only state.
		states = new QuestState[1];
		states[0] = new QuestState();
		states[0].name = "learn_spell";
		states[0].log = "[Q069_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objective is tied to the location looked up under WitchNPCWizardsLab in
		// QUEST_NAMED_LOCATIONS and to the "Capture05" battleground. Its trigger list and
		// condition list are set to zero-length arrays rather than left null.
		states[0].objectives[0] = new ObjectiveTrainSpell();
		((ObjectiveTrainSpell)states[0].objectives[0]).next_state = 2;
		((ObjectiveTrainSpell)states[0].objectives[0]).questID = 69;
		((ObjectiveTrainSpell)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).action = "[Q069_1_1_ACTION]";
		((ObjectiveTrainSpell)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCWizardsLab);
		((ObjectiveTrainSpell)states[0].objectives[0]).battleground = "Capture05";
		((ObjectiveTrainSpell)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).text = "[69_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).text = "[69_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// Starting the quest is gated by a ConditionsArray that holds the single id 67 under the
		// all operation.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 67;
		// One start action, a big message box with the Goddess quest portrait, sits in a
		// one-element array.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text = "[69_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
		// Completion grants 800 experience, shown with the gain style.
		complete_actions = new ActionBaseType[1];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 800;
		// The conditional completion list and its condition list are both zero-length, so this
		// quest defines no extra completion actions.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
