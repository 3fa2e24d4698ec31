/*
 * Builds main quest 34 with one state. Its on-action objective sits at a named location. On
 * success it shows a message box and takes the KingGoddsSymbol item. That removal sits in the
 * objective's success actions, not in complete_actions as the item removals in Q032 do. Completion
 * grants experience and starts quest 35.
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

/**
 * Declares no members of its own; all data is assigned in the constructor.
 */
public class Q034 extends Quest
{
	public Q034()
	{
		type = QuestTypeType.main;
		index = 34;
		name_tag = "[Q034_NAME]";
		description_tag = "[Q034_DESC]";
		start_show = "big";
		complete_show = "big";
		// One state, so the objective's next_state of 2 is one past its stateIndex of 1.
		states = new QuestState[1];

		states[0] = new QuestState();
		states[0].name = "find_door";
		states[0].log = "[Q034_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];

		// The array holds two success actions: the message box in slot 0 and the silent item
		// removal in slot 1. The message box uses the same portrait icon string as Q032's
		// completion message. Each line casts through ObjectiveOnAction, and then through the
		// action class, because both arrays are typed by their base class. location is keyed by
		// QuestID.KingGoddDoor2.
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states[0].objectives[0]).questID = 34; 
		((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1; 
		((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).action = "[Q034_1_1_ACTION]";
		((ObjectiveOnAction)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.KingGoddDoor2);
		((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[2];
    
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).text = "[34_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
    
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).questItem = "KingGoddsSymbol";
    
		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// No start conditions are listed, but both fields are still set.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Two completion actions fill slots 0 and 1.
		complete_actions = new ActionBaseType[2];
    
		// Grants 1500 experience, shown as a gain.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 1500;

		// Starts quest 35, the number right after this quest's index of 34.
		complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[1]).quest = 35;

		// No conditional completion actions. The empty conditions object keeps the field non-null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
