/*
 * Defines a two-step main quest as data: the constructor assigns the inherited Quest fields and
 * chains two QuestState objects, each holding one objective with its questID, 1-based stateIndex
 * and objectiveIndex, and next_state. The player first reaches a named location, then wins a
 * battle that awards a quest item. The quest has no start conditions or start actions. Completion
 * always lists experience and gold rewards, plus a conditional pair of actions guarded by its own
 * condition list: a conversation, then an action that starts quest 32.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no methods; it only fills the fields it inherits.
 */
public class Q031 extends Quest
{
	/**
	 * Assigns every field once and uses zero-length arrays rather than null for empty lists.
	 */
	public Q031 () 
	{
		type = QuestTypeType.main;
		// Must match the questID of 31 set in both objectives below.
		index = 31;
		name_tag = "[Q031_NAME]";
		description_tag = "[Q031_DESC]";
		start_show = "big";
		complete_show = "big";
		// Two slots. states[0] has stateIndex 1 and states[1] has stateIndex 2, so the next_state
		// values below count from 1.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "find_bonewraith";
		states[0].log = "[Q031_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// An arrive objective at QuestID.BoneWraithGripEntry with next_state 2, which points to
		// states[1]. It has no trigger or failure actions and an empty all-condition list, and on
		// success it shows one big message box.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 31;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.BoneWraithGripEntry );
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[31_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		states[1] = new QuestState();
		states[1].name = "defeat_the_bonewraith";
		states[1].log = "[Q031_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// A battle against "BoneWraith" on the "Circle" battleground at
		// QuestID.BoneWraithSpawnHammerGrip, with challenge false. On success it shows a message,
		// then gives "GripOfTheHammer"; no action in this file takes that item back. On failure it
		// shows one message with the battle portrait. next_state 3 is one past the last
		// stateIndex.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 31;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q031_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.BoneWraithSpawnHammerGrip );
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "BoneWraith";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Circle";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[31_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "GripOfTheHammer";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[31_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// Start conditions are an empty all-list and start actions are empty, so this quest
		// supplies no gate and no opening action of its own.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Two unconditional rewards, both shown as gain: 4500 experience, then 400 gold.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 4500;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 400;
		// Two actions kept apart from complete_actions and paired with
		// conditional_complete_actions_conditions below. The conversation
		// "FORGING_THE_HAMMER_CONVO_START" comes first, and the ActionStartQuest entry naming
		// quest 32 comes second.
		conditional_complete_actions = new ActionBaseType[2];
		conditional_complete_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)conditional_complete_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)conditional_complete_actions[0]).conversation = "FORGING_THE_HAMMER_CONVO_START";
		conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions[1]).quest = 32;
		// Guards the conditional actions with operation all over two integer entries, 38 and 31.
		// The array length of 2 must match the number of entries filled, or a slot stays zero or
		// an ArrayIndexOutOfBoundsException is thrown.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[2];
		conditional_complete_actions_conditions.conditions[0] = 38;
		conditional_complete_actions_conditions.conditions[1] = 31;
	}
}
