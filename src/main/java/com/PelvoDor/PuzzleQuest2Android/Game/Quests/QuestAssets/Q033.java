/*
 * Builds main quest 33 as a chain of two states. The first holds an on-arrive objective at a named
 * location; its next_state of 2 equals the stateIndex of the second state. The second state holds
 * an on-action objective, and its next_state of 3 is one past the last state number. Only the
 * first objective has a success action, a conversation. Unlike Q032 and Q034, the quest lists one
 * start condition. Completion grants experience and then starts quest 4.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Like the other quest classes, adds no members and only assigns inherited fields in its
 * constructor.
 */
public class Q033 extends Quest
{
	public Q033()
	{
		type = QuestTypeType.main;
		index = 33;
		name_tag = "[Q033_NAME]";
		description_tag = "[Q033_DESC]";
		start_show = "big";
		complete_show = "big";
		// Two states, whose objectives number them 1 and 2 through stateIndex.
		states = new QuestState[2];

		states[0] = new QuestState();
		states[0].name = "speak_to_matt_start";
		states[0].log = "[Q033_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];

		// ObjectiveOnArrive is set up without the action tag that the ObjectiveOnAction objectives
		// carry. Its other fields follow the same pattern as theirs. Each line casts to
		// ObjectiveOnArrive because the slot is typed as Objective.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 33; 
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1; 
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.SouthGateEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];

		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "SPEAK_TO_MATT_CONVO_TUTORIAL";
			
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// In the second state, both the success and failed action arrays are empty. Nothing is
		// attached to this objective beyond its location and empty condition list.
		states[1] = new QuestState();
		states[1].name = "speak_to_matt";
		states[1].log = "[Q033_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];

		// This slot is cast to ObjectiveOnAction, a different class from the first state's
		// objective, so the two casts cannot be swapped. Its location is keyed by
		// QuestID.MattDerrell.
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnAction)states[1].objectives[0]).questID = 33; 
		((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2; 
		((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[1].objectives[0]).action = "[Q033_2_1_ACTION]";
		((ObjectiveOnAction)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MattDerrell);
		((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		// The int list has exactly one slot, filled on the next line.
		start_conditions.conditions = new int[1];
		// A condition number whose meaning is defined outside this class. This is the only
		// non-empty start condition list in these three quests.
		start_conditions.conditions[0] = 50; 
		start_actions = new ActionBaseType[0];
		// Two completion actions: experience in slot 0, then the quest start in slot 1.
		complete_actions = new ActionBaseType[2];
    
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 750;

		// Starts quest 4, a lower number than this quest's index of 33. The start-quest links
		// therefore do not follow index order.
		complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[1]).quest = 4;

		// No conditional completion actions. The empty conditions object keeps the field non-null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
