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

/**
 * Main quest 72 mirrors Q071 step for step, but uses JournalRoom3Entry and JournalPiece3 in place
 * of the room 2 locations.
 */
public class Q072 extends Quest {
	public Q072() {
		this.type = QuestTypeType.main;
		// Each objective repeats 72 as its questID. It must stay equal to this index.
		this.index = 72;
		this.name_tag = "[Q072_NAME]";
		this.description_tag = "[Q072_DESC]";
		this.start_show = "big";
		this.complete_show = "big";

		// States are stored from slot zero but numbered from one. states[0] is stateIndex 1 with
		// next_state 2, and states[1] is stateIndex 2 with next_state 3.
		this.states = new QuestState[3];

		this.states[0] = new QuestState();
		this.states[0].name = "find_room";
		this.states[0].log = "[Q072_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// The casts that follow require an ObjectiveOnArrive in objectives[0]. Any other class
		// there throws ClassCastException in this constructor.
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 72;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalRoom3Entry);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).text = "[72_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// The search state alone has both outcomes filled: an S-tagged message on success and an
		// F-tagged message on failure. Both carry questID 72, stateIndex 2 and objectiveIndex 1 in
		// the tag.
		this.states[1] = new QuestState();
		this.states[1].name = "search_room";
		this.states[1].log = "[Q072_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// The casts below expect ObjectiveSearchRoom. It runs at difficulty 1 on Default8x8, the
		// same values as Q071.
		this.states[1].objectives[0] = new ObjectiveSearchRoom();
		((ObjectiveSearchRoom)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).questID = 72;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveSearchRoom)this.states[1].objectives[0]).action = "[Q072_2_1_ACTION]";
		((ObjectiveSearchRoom)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece3);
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
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).text = "[72_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).text = "[72_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";

		// This state shares JournalPiece3 with the search state before it.
		this.states[2] = new QuestState();
		this.states[2].name = "read_journal";
		this.states[2].log = "[Q072_3_LOG]";
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";
		this.states[2].objectives = new Objective[1];
		// next_state 4 is one past the three states in this array.
		this.states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)this.states[2].objectives[0]).questID = 72;
		((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q072_3_1_ACTION]";
		((ObjectiveOnAction)this.states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.JournalPiece3);
		((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).text = "[72_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];

		// Start conditions and start actions are empty arrays, never null, in keeping with the
		// other lists here.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];	
		
		this.start_actions = new ActionBaseType[0];
	
		// The 5250 experience reward is identical to Q071's.
		this.complete_actions = new ActionBaseType[1];
		this.complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 5250;

		// These actions pair with conditional_complete_actions_conditions below. They show the
		// message first, then start quest 73, the same pair Q071 uses.
		this.conditional_complete_actions = new ActionBaseType[2];
		this.conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).text = "[72_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		this.conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.conditional_complete_actions[1]).quest = 73;

		// The operation is all over 70, 71 and 72, covering this quest's index and Q071's. Q071
		// holds the same list, so editing one without the other makes the two quests disagree
		// about when quest 73 starts.
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[3];
		this.conditional_complete_actions_conditions.conditions[0] = 70;
		this.conditional_complete_actions_conditions.conditions[1] = 71;
		this.conditional_complete_actions_conditions.conditions[2] = 72;		
	}
}
