/*
 * Builds main quest 45 as data: two sequential states, the first finished by reaching a named
 * location and the second by performing a named action at a lever location. On completion it
 * grants experience and then starts quests 46, 47 and 48 in that order. Q044 starts this quest
 * through its own completion actions. Objectives number states from one, so states[0] is state 1
 * and states[1] is state 2.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no members beyond its constructor; all quest data goes into fields inherited from Quest.
 */
public class Q045 extends Quest
{
	/**
	 * Sets every quest field directly, allocating new state, objective and action objects for each
	 * instance.
	 */
	public Q045()
	{
		type = QuestTypeType.main;
		// Matches the questID of 45 written onto both objectives and the quest number that Q044
		// starts on completion.
		index = 45;
		name_tag = "[Q045_NAME]";
		description_tag = "[Q045_DESC]";
		start_show = "big";
		complete_show = "big";
		// Two states, numbered 1 and 2 through the stateIndex and next_state fields of the
		// objectives.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "enter_lab_exit";
		states[0].log = "[Q045_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Objective for state 1 (stateIndex 1), leading to state 2 (next_state 2) on arrival at
		// the location keyed LevelFiveExitEntry. Its only success action is one large message box;
		// the trigger, condition and failure lists are empty arrays.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)(states[0].objectives[0])).next_state = 2;
		((ObjectiveOnArrive)(states[0].objectives[0])).questID = 45;
		((ObjectiveOnArrive)(states[0].objectives[0])).stateIndex = 1;
		((ObjectiveOnArrive)(states[0].objectives[0])).objectiveIndex = 1;
		((ObjectiveOnArrive)(states[0].objectives[0])).location = QUEST_NAMED_LOCATIONS.get(QuestID.LevelFiveExitEntry);
		((ObjectiveOnArrive)(states[0].objectives[0])).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions = new ConditionsArray();
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)(states[0].objectives[0])).conditions.conditions = new int[0];
		((ObjectiveOnArrive)(states[0].objectives[0])).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).text = "[45_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)(states[0].objectives[0])).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)(states[0].objectives[0])).failed_actions = new ActionBaseType[0];
		// Second state, reached through next_state 2 of the first objective.
		states[1] = new QuestState();
		states[1].name = "pull_lever";
		states[1].log = "[Q045_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Unlike the first state, this uses ObjectiveOnAction, which also carries an action tag,
		// "[Q045_2_1_ACTION]", alongside its location NorthernLever. Every cast below names
		// ObjectiveOnAction to match the object created here; a cast to a type this object does
		// not extend would throw ClassCastException. next_state 3 is one past the two states in
		// this array. Success shows a message box first, then the conversation
		// "THE_WIZARDS_LABORATORY_CONVO_END".
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)(states[1].objectives[0])).next_state = 3;
		((ObjectiveOnAction)(states[1].objectives[0])).questID = 45;
		((ObjectiveOnAction)(states[1].objectives[0])).stateIndex = 2;
		((ObjectiveOnAction)(states[1].objectives[0])).objectiveIndex = 1;
		((ObjectiveOnAction)(states[1].objectives[0])).action = "[Q045_2_1_ACTION]";
		((ObjectiveOnAction)(states[1].objectives[0])).location = QUEST_NAMED_LOCATIONS.get(QuestID.NorthernLever);
		((ObjectiveOnAction)(states[1].objectives[0])).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)(states[1].objectives[0])).conditions = new ConditionsArray();
		((ObjectiveOnAction)(states[1].objectives[0])).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)(states[1].objectives[0])).conditions.conditions = new int[0];
		((ObjectiveOnAction)(states[1].objectives[0])).success_actions = new ActionBaseType[2];
		((ObjectiveOnAction)(states[1].objectives[0])).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[0]).text = "[45_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)(states[1].objectives[0])).success_actions[1] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[1]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[1]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)(states[1].objectives[0])).success_actions[1]).conversation = "THE_WIZARDS_LABORATORY_CONVO_END";
		((ObjectiveOnAction)(states[1].objectives[0])).failed_actions = new ActionBaseType[0];
		// Start conditions and start actions are empty arrays rather than null.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Four completion actions in index order: a gain-style award of 4800 experience, then
		// three quest starts; the array length must equal the number of slots filled below, or a
		// slot stays null.
		this.complete_actions = new ActionBaseType[4];
		this.complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 4800;
		// First follow-up quest, 46.
		this.complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[1]).quest = 46;
		// Second follow-up quest, 47, placed after 46 in the array.
		this.complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[2]).quest = 47;
		// Third follow-up quest, 48, the last entry at index 3 of the four-slot array.
		this.complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[3]).quest = 48;
		// No conditional completion actions, and an empty condition list under the operation "all"
		// guards them.
		this.conditional_complete_actions = new ActionBaseType[0];
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
