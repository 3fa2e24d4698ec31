/*
 * Builds the data for main quest 10 entirely in its constructor, writing values into fields
 * inherited from Quest so the object is complete once construction returns. The quest has one
 * state with one objective, which is met by performing an action at the crescent door location and
 * then shows a big message box with a goddess portrait. Starting the quest is gated by a one-entry
 * condition list. On completion three actions run in array order: take a quest item, grant
 * experience, then start quest 11.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q010 extends Quest
{
	public Q010()
	{
		// super() runs before every assignment below, so anything the base constructor sets for
		// these fields is overwritten here rather than the other way round.
		super();
		
		type = QuestTypeType.main;
		index = 10;
		name_tag = "[Q010_NAME]";
		description_tag = "[Q010_DESC]";
		start_show = "big";
		complete_show = "big";

		// The state array and the objective array are sized to exactly the entries filled in
		// below, so no slot is left null.
		states = new QuestState[1];
		states [0] = new QuestState();
		states [0].name = "find_door";
		states [0].log = "[Q010_1_LOG]";
		states [0].start_show = "objective";
		states [0].complete_show = "gain";

		states [0].objectives = new Objective[1];
		// The objective is stored in an Objective array and then reached through casts to
		// ObjectiveOnAction. Each cast must match the concrete class created here, or construction
		// fails with a ClassCastException.
		states [0].objectives[0] = new ObjectiveOnAction();
		
		((ObjectiveOnAction)states [0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states [0].objectives[0]).questID = 10;
		((ObjectiveOnAction)states [0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction)states [0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states [0].objectives[0]).action = "[Q010_1_1_ACTION]";
		((ObjectiveOnAction)states [0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CrescentDoor);

		((ObjectiveOnAction)states [0].objectives[0]).trigger_actions = new ActionBaseType[0];

		((ObjectiveOnAction)states [0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states [0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states [0].objectives[0]).conditions.conditions = new int[0];

		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).text = "[10_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// Start conditions use the all operation over a single entry, 4. That one value is the
		// only condition this quest's start depends on.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 4;
		
		// Lists with nothing to do are given empty arrays rather than null, so code that loops
		// over them sees zero entries.
		start_actions = new ActionBaseType[0];
		
		// The array is sized to three, and the actions are placed in the order they are listed:
		// item removal, experience, then the follow-up quest.
		complete_actions = new ActionBaseType[3];
		// The quest item is taken with show set to none, so unlike the two later actions it is
		// given no visible display type.
		complete_actions[0] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)complete_actions[0]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)complete_actions[0]).show = ActionShowType.none;
		((ActionTakeQuestItemType)complete_actions[0]).questItem = "GoblinLeadershipNecklace";
		
		// Experience reward of 940, displayed with the gain style that the state also uses for its
		// completion.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 940;
		
		// Starts quest 11, the index Q011 assigns itself, which chains this quest directly into
		// the next one.
		complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[2]).quest = 11;

		// No conditional completion actions are defined, so only the three unconditional actions
		// above apply.
		conditional_complete_actions = new ActionBaseType[0];
		
		// The condition list is still created with an all operation and zero entries, so the field
		// is never null even though nothing depends on it.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
		
	}
}
