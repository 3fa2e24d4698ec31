/*
 * Builds main quest 22 entirely as data: the constructor fills fields inherited from Quest with
 * two states, each holding one objective, plus start, completion and conditional-completion action
 * lists. The first state's objective holds a big message box that fires on arrival at the
 * DarkOrcEntry location and names state 2 as next. The second state's objective is a CorruptedOrc
 * battle at DarkOrcSpawn; success shows a message and hands over a quest item, and failure shows a
 * different message. Completion grants gold, experience and a choice among four items, and a
 * message plus a start of quest 24 are attached to a five-entry condition list.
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
 * Every field the constructor sets is inherited from Quest; the class declares no members of its
 * own beyond the constructor.
 */
public class Q022 extends Quest
{
	public Q022()
	{
		type = QuestTypeType.main;
		// index is copied into each objective's questID further down, so it must be assigned
		// before the objectives are built; moving this line after them would copy the earlier
		// value of index instead of 22.
		index = 22;
		
		name_tag = "[Q022_NAME]";
		description_tag = "[Q022_DESC]";
		
		start_show = "big";
		complete_show = "big";
		
		// Two states, stored at array positions 0 and 1 but numbered 1 and 2 in the objectives'
		// stateIndex and next_state fields; adding a state means growing this array and keeping
		// those one-based numbers in step.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "find_shaman";
		states[0].log = "[Q022_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		
		// Show popup when you reach DarkOrcEntry
		states[0].objectives = new Objective[1];
		// The element is created as ObjectiveOnArrive before any field is set, because the array's
		// static type is Objective; every following line casts back to the subclass to reach its
		// fields, and those casts would throw ClassCastException if this line built a different
		// subclass.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = index;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkOrcEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[22_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Second state, numbered 2 in its objective's stateIndex, and the target of the first
		// objective's next_state of 2.
		states[1] = new QuestState();
		states[1].name = "defeat_orc";
		states[1].log = "[Q022_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		
		// Defeat CorruptedOrc at DarkOrcSpawn
		states[1].objectives = new Objective[1];
		// Kill objective at DarkOrcSpawn: its next_state of 3 is one past the highest state number
		// defined here, which is 2. Its trigger list is empty, unlike the first objective's, which
		// carries the arrival message. Success holds two actions in order, a big message box and
		// then the OrcsSigilStone quest item shown as a gain. Failure holds one message that uses
		// the battle portrait rather than the quest portrait.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = index;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q022_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkOrcSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "CorruptedOrc";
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
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[22_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "OrcsSigilStone";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[22_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		// Start conditions and start actions are both empty, but they are set to zero-length
		// arrays rather than left null, matching how every other unused list in this constructor
		// is filled.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		
		// Three completion rewards stored in this order: 200 gold at index 0, 2400 experience at
		// index 1, and one pick from four items at index 2. Growing the array without also
		// assigning the new slot leaves a null element in it.
		complete_actions = new ActionBaseType[3];
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 200;
		
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 2400;
		
		// Each EquippableItemChoiceType takes three strings. Here they are three Orcish leather
		// pieces and one Dwarven necklace, and all four pass Magical as the third argument; the
		// action is shown small, unlike the gold and experience, which are shown as gains.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("HardenedLeatherArmour", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("HardenedLeatherHelmet", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("HardenedLeatherBoots", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("LuminousNecklace", "Dwarven", "Magical");
		
		// Two conditional completion actions, a big message box followed by a start-quest action
		// for quest 24. They are kept apart from complete_actions and paired with
		// conditional_complete_actions_conditions below.
		conditional_complete_actions = new ActionBaseType[2];
		conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).text = "[22_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions[1]).quest = 24;
		
		// Five condition numbers combined with operation all. Q023 uses the same five values, 19
		// through 23, and the list contains this quest's own index, 22.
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
