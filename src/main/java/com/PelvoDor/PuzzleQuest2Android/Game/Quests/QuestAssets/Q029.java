/*
 * Defines a three-step side quest as plain data: the constructor assigns the fields inherited from
 * Quest and builds a chain of QuestState objects, each holding a single objective. Each objective
 * records its own questID, a 1-based stateIndex and objectiveIndex, and a next_state pointing to
 * the following step. The chain is: arrive at a named location, win a battle against a named
 * monster, then perform an action at a second location. Success and failure action arrays attach
 * message boxes, conversations and quest-item transfers to those steps, start_conditions and
 * start_actions gate and open the quest, and complete_actions grant experience and gold.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no methods of its own; it only supplies values for the fields it inherits.
 */
public class Q029 extends Quest
{
	/**
	 * Assigns each quest field once. Unused action and condition lists get zero-length arrays
	 * instead of null, so every list field holds an array even when it is empty.
	 */
	public Q029 () 
	{
		type = QuestTypeType.side;
		// Must equal the questID set on every objective below, or those objectives would carry a
		// different quest number from the quest that owns them.
		index = 29;
		name_tag = "[Q029_NAME]";
		description_tag = "[Q029_DESC]";
		start_show = "big";
		complete_show = "big";
		// Holds three slots filled in order. Slot i carries stateIndex i+1, so states[0] is step 1
		// and states[2] is step 3, and next_state values use this 1-based numbering.
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "find_werewolf";
		states[0].log = "[Q029_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Step 1 has one arrive objective at the location QUEST_NAMED_LOCATIONS returns for
		// QuestID.WerewolfEntry. Its next_state of 2 names states[1]. It has no trigger or failure
		// actions and an empty all-condition list, and on success it shows one big message box
		// with the quest portrait.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 29;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.WerewolfEntry );
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[29_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Step 2 (stateIndex 2) is reached through the next_state of step 1.
		states[1] = new QuestState();
		states[1].name = "kill_werewolf";
		states[1].log = "[Q029_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// A battle objective against "Werewolf" on the "Default8x8" battleground at
		// QuestID.WerewolfSpawn, with challenge false. On success it shows a message, then gives
		// quest item "CryesGem". On failure it shows one message using the battle portrait instead
		// of the quest portrait. next_state 3 points to states[2].
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 29;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q029_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.WerewolfSpawn );
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "Werewolf";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[29_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "CryesGem";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[29_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// Step 3 is the last entry in the three-slot array.
		states[2] = new QuestState();
		states[2].name = "return_to_crye";
		states[2].log = "[Q029_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// An action objective at QuestID.Crye1. Its next_state of 4 is one past the highest
		// stateIndex, which is 3. On success it plays "CRYE_WOLF_CONVO_END" and takes back
		// "CryesGem" with show set to none. That item string must match the one given in step 2
		// exactly, or the take would name a different item.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 29;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q029_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.Crye1 );
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "CRYE_WOLF_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).questItem = "CryesGem";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		// Start conditions are combined with operation all.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		// The array length of 2 must match the number of entries filled below. A mismatch would
		// leave a zero entry or throw ArrayIndexOutOfBoundsException.
		start_conditions.conditions = new int[2];
		start_conditions.conditions[0] = 50;
		start_conditions.conditions[1] = 17;
		start_actions = new ActionBaseType[1];
		// The opening conversation "CRYE_WOLF_CONVO_START" pairs with "CRYE_WOLF_CONVO_END", which
		// is played in step 3.
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "CRYE_WOLF_CONVO_START";
		// Two rewards, both shown as gain: 1100 experience, then 160 gold.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 1100;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 160;
		// Has no conditional completion actions. Its condition list is still built as an empty
		// all-array so that the field is not left null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
