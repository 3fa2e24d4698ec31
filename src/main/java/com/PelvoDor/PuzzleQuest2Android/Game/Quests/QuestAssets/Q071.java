/*
 * Builds main quest 72 entirely in its constructor, filling fields inherited from Quest with fixed
 * data. The quest has three states that chain through 1-based next_state links. First the player
 * arrives at a named entry location. Then a search-room objective runs at a second named location,
 * at difficulty 1 on the Default8x8 battleground. Last comes an action objective at that same
 * location. Completion grants a fixed amount of experience, and a gated pair of actions shows a
 * message and starts quest 73 when the condition values 70, 71 and 72 all hold.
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

public class Q071 extends Quest {
	public Q071() {
		// The number 72 appears here, as questID in each of the three objectives, and in the
		// conditional list at the end. These copies are written separately, so changing the quest
		// number means editing every one of them.
		this.type = QuestTypeType.main;
		this.index = 71;
		this.name_tag = "[Q071_NAME]";
		this.description_tag = "[Q071_DESC]";
		this.start_show = "big";
		this.complete_show = "big";

		// Array slots start at 0, but the objectives number states from 1: slot 0 is state 1, slot
		// 1 is state 2 and slot 2 is state 3. Adding a state means enlarging this array and
		// renumbering every later stateIndex and next_state.
		this.states = new QuestState[3];

		this.states[0] = new QuestState();
		this.states[0].name = "find_room";
		this.states[0].log = "[Q071_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// The objectives array holds the base type Objective, so each later line casts back to
		// ObjectiveOnArrive to set its fields. The cast must match the class created here, or the
		// constructor throws ClassCastException. next_state 2 minus 1 gives slot 1, the search
		// step.
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 71;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalRoom2Entry);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).text = "[71_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// Second step: its objective reports stateIndex 2 and passes on to state 3, which is slot
		// 2.
		this.states[1] = new QuestState();
		this.states[1].name = "search_room";
		this.states[1].log = "[Q071_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// Only this objective sets difficulty and a battleground (1 and Default8x8). It is also
		// the only one with a non-empty failed_actions list, so it is the one step with a message
		// attached to failure.
		this.states[1].objectives[0] = new ObjectiveSearchRoom();
		((ObjectiveSearchRoom)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).questID = 71;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).action = "[Q071_2_1_ACTION]";
		((ObjectiveSearchRoom)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece2);
		((ObjectiveSearchRoom)this.states[1].objectives[0]).difficulty = 1;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveSearchRoom)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).text = "[71_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).text = "[71_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";

		// Last step, at the same JournalPiece3 location as the search. Its next_state of 4 is one
		// past the highest state number 3, so no state of this quest comes after it.
		this.states[2] = new QuestState();
		this.states[2].name = "read_journal";
		this.states[2].log = "[Q071_3_LOG]";
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";
		this.states[2].objectives = new Objective[1];
		// Every line below casts to ObjectiveOnAction, matching the object made here. Success has
		// one message box, while trigger and failure lists are empty.
		this.states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)this.states[2].objectives[0]).questID = 71;
		((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q071_3_1_ACTION]";
		((ObjectiveOnAction)this.states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece2);
		((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).text = "[71_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];

		// The start condition list holds no values, so there is nothing for the all operation to
		// test.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];	
		
		// Here and in every unused trigger, failure and condition list, an array of length zero
		// stands instead of null. Code looping over these fields therefore runs zero times rather
		// than meeting a missing array.
		this.start_actions = new ActionBaseType[0];
	
		// Completion reward is one experience grant of 5250 with the gain display style. The grant
		// has no conditions of its own.
		this.complete_actions = new ActionBaseType[1];
		this.complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 5250;

		// Two actions are held in array order: the message box in slot 0, then the start of quest
		// 73 in slot 1. Swapping slots changes which comes first if they are run by index.
		this.conditional_complete_actions = new ActionBaseType[2];
		this.conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).text = "[71_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		this.conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.conditional_complete_actions[1]).quest = 73;

		// This list gates only conditional_complete_actions, not the experience above. With
		// operation all, each of 70, 71 and 72 is required. The list and the quest-73 action are
		// identical to those in Q071, so either quest's copy checks the same three values.
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[3];
		this.conditional_complete_actions_conditions.conditions[0] = 70;
		this.conditional_complete_actions_conditions.conditions[1] = 71;
		this.conditional_complete_actions_conditions.conditions[2] = 72;		
	}
}
