/*
 * Builds one main quest entirely as data: two sequential states, each with one objective to reach
 * a named map location, followed by completion actions that grant experience and start quest 45.
 * All values go into fields inherited from Quest, and nothing is computed, so every instance holds
 * the same settings. Objectives refer to states by one-based number, while the states array is
 * indexed from zero, so states[0] is state 1 and states[1] is state 2.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no fields or methods of its own; the constructor is its whole content.
 */
public class Q044 extends Quest
{
	/**
	 * Fills every quest field in one pass, allocating fresh state, objective, condition and action
	 * objects for each new instance.
	 */
	public Q044()
	{
		type = QuestTypeType.main;
		// Matches the questID of 44 written onto both objectives below and the quest number in the
		// file name.
		index = 44;
		name_tag = "[Q044_NAME]";
		description_tag = "[Q044_DESC]";
		start_show = "big";
		complete_show = "big";
		// Exactly two states are defined here; an objective's next_state outside the one-based
		// range 1..2 names no state in this array.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "find_door";
		states[0].log = "[Q044_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The slot is typed as Objective, so each following line casts to ObjectiveOnArrive to
		// reach its fields. Traced: stateIndex 1 is states[0], and next_state 2 leads to
		// states[1]. The target location comes from the QUEST_NAMED_LOCATIONS lookup with key
		// LevelThreeExit. Trigger, condition and failure lists are empty arrays rather than null,
		// and success runs a single large message box.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)(states[0].objectives[0])).next_state = 2;
		((ObjectiveOnArrive)(states[0].objectives[0])).questID = 44;
		((ObjectiveOnArrive)(states[0].objectives[0])).stateIndex = 1;
		((ObjectiveOnArrive)(states[0].objectives[0])).objectiveIndex = 1;
		((ObjectiveOnArrive)(states[0].objectives[0])).location = QUEST_NAMED_LOCATIONS.get(QuestID.LevelThreeExit);
		((ObjectiveOnArrive)(states[0].objectives[0])).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions = new ConditionsArray();
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions.conditions = new int[0];
		((ObjectiveOnArrive)(states[0].objectives[0])).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).text = "[44_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)(states[0].objectives[0])).failed_actions = new ActionBaseType[0];
		// Second state, reached through next_state 2 of the first objective.
		states[1] = new QuestState();
		states[1].name = "enter_door";
		states[1].log = "[Q044_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// This objective has stateIndex 2 and next_state 3, one past the two states defined in
		// this array. Its three success actions sit in index order: cutscene "N0FA", then a
		// message box, then the conversation "EXIT_THE_CATACOMBS_CONVO_END"; reordering the array
		// reorders the entries.
		states[1].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)(states[1].objectives[0])).next_state = 3;
		((ObjectiveOnArrive)(states[1].objectives[0])).questID = 44;
		((ObjectiveOnArrive)(states[1].objectives[0])).stateIndex = 2;
		((ObjectiveOnArrive)(states[1].objectives[0])).objectiveIndex = 1;
		((ObjectiveOnArrive)(states[1].objectives[0])).location = QUEST_NAMED_LOCATIONS.get(QuestID.LevelFiveEntry);
		((ObjectiveOnArrive)(states[1].objectives[0])).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)(states[1].objectives[0])).conditions = new ConditionsArray();
		((ObjectiveOnArrive)(states[1].objectives[0])).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)(states[1].objectives[0])).conditions.conditions = new int[0];
		((ObjectiveOnArrive)(states[1].objectives[0])).success_actions = new ActionBaseType[3];
		((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[0] = new ActionShowCutsceneType();
		((ActionShowCutsceneType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[0]).name = ActionType.ActionShowCutscene;
		((ActionShowCutsceneType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[0]).show = ActionShowType.big;
		((ActionShowCutsceneType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[0]).cutscene = "N0FA";
		((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[1] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[1]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[1]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[1]).text = "[44_2_1_2_S_MESSAGEBOXTEXT_2]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[1]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[2] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[2]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[2]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)(states[1].objectives[0])).success_actions[2]).conversation = "EXIT_THE_CATACOMBS_CONVO_END";
		((ObjectiveOnArrive)(states[1].objectives[0])).failed_actions = new ActionBaseType[0];
		// Start conditions and start actions are empty arrays rather than null, so readers of
		// these fields see zero entries instead of a missing value.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Two completion actions in index order: first a gain-style experience award of 6190, then
		// the start of quest 45, which the Q045 class below declares as its index.
		this.complete_actions = new ActionBaseType[2];
		this.complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 6190;
		// The quest number 45 must match the index of the quest meant to follow this one.
		this.complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[1]).quest = 45;
		// No conditional completion actions; the guarding condition list is also empty, under the
		// operation "all".
		this.conditional_complete_actions = new ActionBaseType[0];
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
