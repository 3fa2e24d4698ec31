/*
 * Defines side quest 80 as data, with a single state whose one objective, an ObjectiveTrainSpell,
 * makes up the whole quest. The objective runs at the WitchNPCOrc named location on the
 * "Capture02" battleground. Success shows a message box with the portrait_Goddess_Quest_C icon;
 * unlike the other quest objectives, it also has a failed action, which shows a message box with
 * the portrait_Goddess_Battle_C icon. The quest starts under one condition id, opens with a
 * message box, and grants 800 experience on completion.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;

/**
 * Declares no members of its own; all its values are inherited Quest fields set by the
 * constructor.
 */
public class Q080 extends Quest
{
	/**
	 * Each array is allocated before its elements are set, and each element before its fields, as
	 * Java requires.
	 */
	public Q080()
	{
		// The objective's questID repeats this index of 80, so both values have to change
		// together.
		type = QuestTypeType.side;
		index = 80;

		// Bracketed tag strings with the Q080_ prefix, which is shared with the log tag Q080_1_LOG
		// and the action tag.
		name_tag = "[Q080_NAME]";
		description_tag = "[Q080_DESC]";

		// Show modes are plain strings at quest and state level, so a misspelt mode is not caught
		// by the compiler.
		start_show = "big";
		complete_show = "big";

		// states
		states = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState[1];

		// states.state 0
		states[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState();
		// "learn_spell" is state 1 in one-based numbering, matching the objective's stateIndex 1.
		// It is also the only state, so the objective's next_state of 2 points one past the end of
		// states.
		states[0].name = "learn_spell";
		states[0].log = "[Q080_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Holds one ObjectiveTrainSpell with no trigger actions and an empty "all" condition list.
		// Both its success_actions and its failed_actions have length 1, each holding a big
		// message box. The two boxes differ in their text tags (S versus F) and their portrait
		// icons.
		states[0].objectives = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective[1];

		// states.state objectives 0
		states[0].objectives[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell();
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).next_state = 2;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).questID = 80;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).stateIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).objectiveIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).action = "[Q080_1_1_ACTION]";
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCOrc);
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).battleground = "Capture02";
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).trigger_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).conditions.conditions = new int[0]; // int conditions[]
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// state 0, objective 0 (Success actions)
		// - action 0
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).text = "[80_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

			// state 0, objective 0 (Failed actions)
			// - action 0
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).text = "[80_1_1_1_F_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// start_conditions
		start_conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
		// With operation all and one entry, the quest's start depends on that single condition id
		// alone.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1]; // int conditions[]
		// The conditions array was sized 1 on the line above, so adding another id needs a larger
		// length first.
		start_conditions.conditions[0] = 67;

		// start actions
		start_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// start actions 0
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) start_actions[0]).text = "[80_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) start_actions[0]).icon = "portrait_Goddess_Quest_C";

		// complete actions
		complete_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// complete actions 0
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[0]).experience = 800;

		// conditional complete actions
		conditional_complete_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
		// The conditional_complete_actions array above has length zero, so the single 800
		// experience reward, shown as gain, is the only completion action built.
		conditional_complete_actions_conditions= new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// The array is allocated empty rather than null, just like the objective's condition list.
		conditional_complete_actions_conditions.conditions = new int[0]; // int conditions[]


	}
}
