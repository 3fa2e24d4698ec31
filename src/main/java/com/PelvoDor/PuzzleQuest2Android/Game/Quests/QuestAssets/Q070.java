/*
 * Defines main quest 70 as a chain of three states: reach the room entry, search the room in a
 * battle, then act on the journal piece location. Each objective's next_state is its own 1-based
 * stateIndex plus one, so states 1, 2 and 3 point to 2, 3 and 4, the last being one past the
 * array. There are no start conditions or start actions. On completion the quest grants experience
 * and also carries a condition-gated pair of actions that shows a message and starts quest 73.
 * Every subtype field is written through a cast matching the object created just before it.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveSearchRoom;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q070 extends Quest
{
	public Q070()
	{
		// The index 70 must match the questID written into each of the three objectives, because
		// they are independent literals.
		type = QuestTypeType.main;
		index = 70;
		name_tag = "[Q070_NAME]";
		description_tag = "[Q070_DESC]";
		start_show = "big";
		complete_show = "big";
		// The array length fixes the number of states. Adding a state means growing this array and
		// renumbering stateIndex and next_state on the later objectives, since those numbers are
		// written by hand rather than derived from array positions.
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "find_room";
		states[0].log = "[Q070_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The first objective is bound to the JournalRoom1Entry named location. It has a success
		// message but a zero-length failed_actions array, so no failure message is defined for it.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 70;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.JournalRoom1Entry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[70_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// This is state 2 in the 1-based numbering, the one named by the first objective's
		// next_state of 2.
		states[1] = new QuestState();
		states[1].name = "search_room";
		states[1].log = "[Q070_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// The search is a battle objective at the JournalPiece1 location, with difficulty 1 on the
		// "Default8x8" battleground. Unlike the other two states, it defines a failure message as
		// well as a success one.
		states[1].objectives[0] = new ObjectiveSearchRoom();
		((ObjectiveSearchRoom)states[1].objectives[0]).next_state = 3;
		((ObjectiveSearchRoom)states[1].objectives[0]).questID = 70;
		((ObjectiveSearchRoom)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveSearchRoom)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveSearchRoom)states[1].objectives[0]).action = "[Q070_2_1_ACTION]";
		((ObjectiveSearchRoom)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece1);
		((ObjectiveSearchRoom)states[1].objectives[0]).difficulty = 1;
		((ObjectiveSearchRoom)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveSearchRoom)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveSearchRoom)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveSearchRoom)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveSearchRoom)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveSearchRoom)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveSearchRoom)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).success_actions[0]).text = "[70_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions[0]).text = "[70_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";
		// This is state 3, reached through the search objective's next_state of 3.
		states[2] = new QuestState();
		states[2].name = "read_journal";
		states[2].log = "[Q070_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// The final objective uses the same JournalPiece1 location as state 2, so the search and
		// the journal action share one spot. Its next_state of 4 runs past the third and last
		// state, and its failed_actions list is empty.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 70;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q070_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece1);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).text = "[70_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		// The start condition list is zero-length and start_actions is empty, so no gate id and no
		// opening message are set for this quest.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Completion grants 5250 experience, shown with the gain style.
		complete_actions = new ActionBaseType[1];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 5250;
		// Two conditional completion actions are listed in this order: a big message box at index
		// 0, then a start-quest action at index 1 that names quest 73.
		conditional_complete_actions = new ActionBaseType[2];
		conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).text = "[70_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions[1]).quest = 73;
		// These conditional actions are gated by three condition ids, 70, 71 and 72, under the all
		// operation. The list includes this quest's own index, and dropping an entry changes the
		// gate that leads to quest 73.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[3];
		conditional_complete_actions_conditions.conditions[0] = 70;
		conditional_complete_actions_conditions.conditions[1] = 71;
		conditional_complete_actions_conditions.conditions[2] = 72;
	}
}
