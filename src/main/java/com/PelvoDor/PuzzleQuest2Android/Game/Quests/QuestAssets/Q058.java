/*
 * Builds main quest 58 entirely as data: the constructor fills inherited Quest fields with three
 * states of one objective each, plus start, completion and conditional completion settings.
 * Control is meant to pass from an on-action objective at a named door location, to an on-arrive
 * objective at a named entry location, to a kill-monster objective at a spawn location, since each
 * objective's next_state is one past its own stateIndex. Completion actions grant experience,
 * offer a four-item choice, show a message box and start quest 59.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.EquippableItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no fields or methods of its own; all behaviour comes from reading the values this
 * constructor writes into the Quest base.
 */
public class Q058 extends Quest
{
	/**
	 * Every array assigned here is allocated even when empty, so none of the quest's action or
	 * condition fields is left null.
	 */
	public Q058()
	{
		type = QuestTypeType.main;
		// Should match the class name and the questID of 58 written into each objective, and the
		// start-quest action targets 59, the next index.
		index = 58;
		// The bracketed tags are stored as given rather than as display text.
		name_tag = "[Q058_NAME]";
		description_tag = "[Q058_DESC]";
		
		// These show strings are plain strings, while action show values use the ActionShowType
		// enum.
		start_show = "big";
		complete_show = "big";

		// The array holds exactly three states; adding a state means growing this size, or the new
		// assignment throws ArrayIndexOutOfBoundsException.
		states = new QuestState[3];
		
		// Array index 0 carries stateIndex 1, so the objective numbering stays one ahead of the
		// array index throughout the file.
		states[0] = new QuestState();
		states[0].name = "find_door";
		states[0].log = "[Q058_1_LOG]";

		// Every state uses the same start and complete show strings.
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		
		// Objectives is typed as the base Objective, so each field below is set through a cast to
		// the concrete subclass; changing the constructed type without changing the casts throws
		// ClassCastException.
		states[0].objectives = new Objective[1];
		
		// Worked chain: stateIndex 1 with next_state 2 points at states[1], whose stateIndex is 2.
		// Its success actions, in index order, are a big message box and a hidden take-quest-item
		// action for DarkElfCaptainKey; the array size of 2 must match the number of filled slots
		// or the remainder stays null.
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states[0].objectives[0]).questID = 58;
		((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).action = "[Q058_1_1_ACTION]";
		((ObjectiveOnAction)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkElvenCommanderDoor);
		((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[2];
				
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).text = "[58_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[1]).questItem = "DarkElfCaptainKey";

		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Second state, reached through next_state 2 from the door objective.
		states[1] = new QuestState();
		states[1].name = "find_the_commander";
		states[1].log = "[Q058_2_LOG]";

		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		
		states[1].objectives = new Objective[1];
		
		// Uses an arrive objective, so unlike the other two it sets no action string. Its two
		// success actions are a message box followed by the
		// DEFEAT_THE_DARK_ELVEN_COMMANDER_CONVO_START conversation, and next_state 3 points at
		// states[2].
		states[1].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnArrive)states[1].objectives[0]).questID = 58;
		((ObjectiveOnArrive)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnArrive)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkElvenCommanderEntry);	
		((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).text = "[58_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

		((ObjectiveOnArrive)states[1].objectives[0]).success_actions[1] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[1]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[1]).conversation = "DEFEAT_THE_DARK_ELVEN_COMMANDER_CONVO_START";

		((ObjectiveOnArrive)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		// Final state; its objective's next_state of 4 is one past the last stateIndex of 3 used
		// in this array.
		states[2] = new QuestState();
		states[2].name = "defeat_the_commander";
		states[2].log = "[Q058_3_LOG]";

		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		
		states[2].objectives = new Objective[1];
		
		// The battle is against DarkElvenCommander on Default8x8 with challenge false. It has no
		// success actions, and its single failed action shows a message box with a battle
		// portrait, unlike the quest portrait used elsewhere.
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster)states[2].objectives[0]).questID = 58;
		((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q058_3_1_ACTION]";
		((ObjectiveKillMonster)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkElvenCommanderSpawn);		
		((ObjectiveKillMonster)states[2].objectives[0]).monster = "DarkElvenCommander";
		((ObjectiveKillMonster)states[2].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[0];
		
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];		
		
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).text = "[58_3_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// The start conditions use the all operation over an empty id list, the same pattern as
		// every objective's conditions.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		// Nothing runs when the quest starts; an empty array rather than null.
		start_actions = new ActionBaseType[0];
		
		// Sized for exactly four completion actions filled at indexes 0 to 3; index order fixes
		// their sequence in the array.
		complete_actions = new ActionBaseType[4];
		
		// Shown with the gain style, matching each state's complete_show string.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 15000;
		
		// Four equippable choices, each built from three strings passed as given. The items array
		// size of 4 must match the entries written, or unfilled slots stay null.
		complete_actions[1] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[1]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[1]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)complete_actions[1]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[1]).items[0] = new EquippableItemChoiceType("StatRing", "Elven", "Renowned");
		((ActionGiveItemChoiceType)complete_actions[1]).items[1] = new EquippableItemChoiceType("ArcaneNecklace", "Demonic", "Renowned");
		((ActionGiveItemChoiceType)complete_actions[1]).items[2] = new EquippableItemChoiceType("LuminousNecklace", "Elven", "Renowned");
		((ActionGiveItemChoiceType)complete_actions[1]).items[3] = new EquippableItemChoiceType("WyvernPoison", "Elven", "Renowned");
		
		// The tag's trailing 3 does not match this action's index of 2; it is stored as written.
		complete_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[2]).text = "[58_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)complete_actions[2]).icon = "portrait_Goddess_Quest_C";
		
		// Takes a plain int quest index, 59, rather than a QuestID value.
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 59;	

		// No conditional completion actions are defined, yet the array is still allocated.
		conditional_complete_actions = new ActionBaseType[0];
		
		// The condition set for the conditional completion actions follows the same
		// all-over-empty-list pattern as the start conditions.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
