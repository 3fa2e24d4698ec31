/*
 * Builds main quest 23 as data, with the same shape as quest 22: the constructor fills inherited
 * Quest fields with two states of one objective each, then start, completion and
 * conditional-completion action lists. The first state's objective holds a big message box that
 * fires on arrival at DarkChieftainEntry and names state 2 as next. The second state's objective
 * is a CorruptedOrcChieftan battle at DarkChieftainSpawn, with a message and quest item on success
 * and a message on failure. Completion pays gold, experience and a choice of four items, and the
 * conditional block, a message plus a start of quest 24 guarded by five conditions, matches quest
 * 22's.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.EquippableItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares nothing beyond its constructor; all state lives in fields inherited from Quest.
 */
public class Q023 extends Quest
{
	public Q023()
	{
		type = QuestTypeType.main;
		// index must be set before the objectives below, since each of them copies it into
		// questID; assigned later, they would copy the earlier value rather than 23.
		index = 23;
		
		name_tag = "[Q023_NAME]";
		description_tag = "[Q023_DESC]";
		
		start_show = "big";
		complete_show = "big";
		
		// Array positions 0 and 1 correspond to state numbers 1 and 2 as written in stateIndex and
		// next_state; those one-based numbers must stay in step if states are added or reordered.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "find_chieftain";
		states[0].log = "[Q023_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		
		// Show popup when you reach DarkChieftainEntry
		states[0].objectives = new Objective[1];
		// Constructed as ObjectiveOnArrive first because the array is typed Objective; the casts
		// on the following lines rely on this exact subclass and would throw ClassCastException if
		// a different one were created here.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = index;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkChieftainEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[23_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// State numbered 2, reached through the first objective's next_state of 2.
		states[1] = new QuestState();
		states[1].name = "defeat_chieftain";
		states[1].log = "[Q023_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		
		// Defeat CorruptedOrcChieftan at DarkChieftainSpawn
		states[1].objectives = new Objective[1];
		// Fight objective at DarkChieftainSpawn. next_state 3 lies one beyond the two states
		// defined here. There are no trigger actions, so the arrival message from the first state
		// is its only lead-in. On success it runs, in order, a big message box and then the
		// ChieftainsSigilStone quest item as a gain. On failure it runs one message with the
		// battle portrait.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = index;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q023_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkChieftainSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "CorruptedOrcChieftan";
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
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[23_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "ChieftainsSigilStone";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[23_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		// No start conditions and no start actions; both are zero-length arrays rather than null,
		// like the other empty lists set in this constructor.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		
		// Completion rewards in stored order: 200 gold, 2400 experience, then a four-way item
		// choice. Gold and experience are identical to Q022, while the item list differs. Every
		// slot of the three-element array must be assigned, or a null element remains.
		complete_actions = new ActionBaseType[3];
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 200;
		
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 2400;
		
		// Four three-string item choices, two BlackIron and two Demonic, all with Magical as the
		// third argument and shown small.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("ChainmailHelmet", "BlackIron", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("Warhammer", "BlackIron", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("ArcaneNecklace", "Demonic", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("StatRing", "Demonic", "Magical");
		
		// Conditional completion pair, identical to Q022's apart from the message tag: a big
		// message box, then a start-quest action for quest 24. It is separate from
		// complete_actions and tied to the condition list built next.
		conditional_complete_actions = new ActionBaseType[2];
		conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).text = "[23_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions[1]).quest = 24;
		
		// Combined with operation all over five numbers, 19 to 23. The values are the same as in
		// Q022 and include this quest's own index, 23, so changing the list in one file and not
		// the other would make the two quests disagree.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[5];
		conditional_complete_actions_conditions.conditions[0] = 19;
		conditional_complete_actions_conditions.conditions[1] = 20;
		conditional_complete_actions_conditions.conditions[2] = 21;
		conditional_complete_actions_conditions.conditions[3] = 22;
		conditional_complete_actions_conditions.conditions[4] = 23;
	}
}
