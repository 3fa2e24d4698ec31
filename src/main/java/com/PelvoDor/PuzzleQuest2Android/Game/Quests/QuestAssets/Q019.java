/*
 * Builds the full data for main quest 19 in a single constructor, as two states that run in order.
 * The first state ends through an arrival objective and the second through a kill-monster
 * objective. Reward actions and a conditional action block follow the states. Nothing here runs
 * game logic: each object is only filled with fields that other code reads. Objectives link to
 * states by number through next_state and stateIndex, which count from 1, while the states array
 * counts from 0.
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
 * Extends Quest only to fill the inherited fields; it declares no fields or methods of its own.
 */
public class Q019 extends Quest {

	/**
	 * Runs every assignment eagerly and in order, so each new instance builds its own arrays and
	 * action objects; only the location values come from the shared QUEST_NAMED_LOCATIONS lookup.
	 */
	public Q019 () {
		this.type = QuestTypeType.main;
		// The value 19 also appears as questID in both objectives and as the first entry of the
		// conditional list at the end; editing one without the others makes them disagree.
		this.index = 19;
		this.name_tag = "[Q019_NAME]";
		this.description_tag = "[Q019_DESC]";
		// Quest-level and state-level show values are plain strings, while the actions below use
		// the ActionShowType enum, so the compiler catches no misspelling in these strings.
		this.start_show = "big";
		this.complete_show = "big";
		// Exactly two states; the objectives refer to them as stateIndex 1 and 2, one more than
		// their array slot, so states[0] is state 1.
		this.states = new QuestState[2];
		this.states[0] = new QuestState();
		// State names are plain identifiers, while log and the name and description tags are
		// bracketed keys rather than display text.
		this.states[0].name = "find_shaman";
		this.states[0].log = "[Q019_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// The objectives array is typed Objective, so every field write below casts back to
		// ObjectiveOnArrive; the cast succeeds only because this slot was just given that exact
		// type. Its next_state of 2 points at states[1]. Its location is looked up by the
		// DarkShamanEntry key while this constructor runs. Its one trigger action is a big message
		// box. Its success and failure lists are empty arrays rather than null, and its conditions
		// use operation all over an empty int list.
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 19;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkShamanEntry);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).text = "[19_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Second state, with stateIndex 2 in its objective; this is also the last entry of the
		// states array.
		this.states[1] = new QuestState();
		this.states[1].name = "defeat_shaman";
		this.states[1].log = "[Q019_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// Set up as a kill-monster objective against "CorruptedOrcShaman" on the "Default8x8"
		// battleground, with challenge false and its location looked up by the DarkShamanSpawn
		// key. Its next_state is 3, one past the highest stateIndex in this quest. Its trigger
		// list is empty. Its success_actions hold two entries in array order: a big message box,
		// then a gain-shown quest item "ShamansSigilStone". Its failed_actions hold one big
		// message box that uses a different portrait from the success box.
		this.states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 19;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q019_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkShamanSpawn);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "CorruptedOrcShaman";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).text = "[19_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).questItem = "ShamansSigilStone";
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).text = "[19_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// Start conditions use operation all with an empty value list, and start_actions is an
		// empty array, so this file attaches no condition values or actions to the start of the
		// quest.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Three reward actions, in fixed array order: 200 gold, 2400 experience, then an item
		// choice. The first two are shown as gain.
		this.complete_actions = new ActionBaseType[3];
		this.complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)this.complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)this.complete_actions[0]).gold = 200;
		this.complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[1]).experience = 2400;
		// The choice holds four entries, each built from three strings. All four share "BlackIron"
		// and "Magical" here and differ only in the first string. It is shown as small, unlike the
		// two gain actions before it.
		this.complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)this.complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)this.complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)this.complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[0] = new EquippableItemChoiceType("RegularHealingPotion","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[1] = new EquippableItemChoiceType("RedManaPotion","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[2] = new EquippableItemChoiceType("BlueManaAccelerationPotion","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[3] = new EquippableItemChoiceType("ManticorePoison","BlackIron","Magical");
		// A second action list, separate from complete_actions and paired with
		// conditional_complete_actions_conditions below. In array order it holds a big message
		// box, then a start-quest action.
		this.conditional_complete_actions = new ActionBaseType[2];
		this.conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).text = "[19_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		// The target quest is the int 24, one above the largest value in the condition list that
		// follows.
		this.conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.conditional_complete_actions[1]).quest = 24;
		// Operation all over five int values, 19 through 23 in ascending order. The list includes
		// this quest's own index 19 and Q020's index 20. Q020 carries an identical list and
		// identical conditional actions, so changing the set in one file alone makes the two
		// quests differ.
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[5];
		this.conditional_complete_actions_conditions.conditions[0] = 19;
		this.conditional_complete_actions_conditions.conditions[1] = 20;
		this.conditional_complete_actions_conditions.conditions[2] = 21;
		this.conditional_complete_actions_conditions.conditions[3] = 22;
		this.conditional_complete_actions_conditions.conditions[4] = 23;
	}
}
