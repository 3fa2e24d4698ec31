/*
 * Defines main quest 28 as data set in the constructor: one state whose single ObjectiveOnAction
 * asks for an action at a looked-up location and shows the closing conversation on success.
 * Completion grants 4500 experience and lists start-quest actions naming quests 70, 71 and 72.
 * There are no start actions, and no condition ids are listed anywhere.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Like Q027, it adds no members and only fills fields inherited from Quest.
 */
public class Q028 extends Quest
{
	public Q028()
	{
		type = QuestTypeType.main;
		index = 28;
		name_tag = "[Q028_NAME]";
		description_tag = "[Q028_DESC]";
		start_show = "big";
		complete_show = "big";
		// Only one state exists, so the objective's stateIndex is 1 and its next_state 2 is one
		// past the last state. This matches Q027, where the final next_state is also the state
		// count plus one.
		states = new QuestState[1];
		states[0] = new QuestState();
		states[0].name = "speak_to_laurella";
		states[0].log = "[Q028_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objective is cast back to ObjectiveOnAction for each field write. Its questID 28
		// matches index, and its location is looked up in QUEST_NAMED_LOCATIONS by a QuestID key.
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states[0].objectives[0]).questID = 28;
		((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).action = "[Q028_1_1_ACTION]";
		((ObjectiveOnAction)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.Laurella_Catacombs);
		((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).conversation = "HEAD_OF_THE_HAMMER_CONVO_END";
		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		// The start_actions array is empty rather than null, so no conversation or other action is
		// attached to starting this quest.
		start_actions = new ActionBaseType[0];
		// Four completion actions: first the experience reward with gain display, then three
		// ActionStartQuestType entries, each shown big. Adding another follow-up quest means
		// growing this array and writing another block of casts.
		complete_actions = new ActionBaseType[4];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 4500;
		// Each start-quest action names its target by integer quest index; here 70, then 71 and 72
		// in the next two slots.
		complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[1]).quest = 70;
		complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[2]).quest = 71;
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 72;
		// Empty conditional actions with an empty all-type conditions block, filled the same way
		// as in Q027 so these fields are non-null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
