/*
 * Builds, in its constructor, the fixed data for main quest 56: two chained states, first arriving
 * at a named location and then defeating a BlackIronGolem in an 8x8 battle. Each outcome is shown
 * as a message box with a portrait icon. The battle carries three rules, each set with player
 * value 1: stealth is disabled, both hand items are replaced with MoltenMetal, and Power gems get
 * a hint arrow score of 5. Completion grants 14250 experience. A second action list, made of a
 * message box, the DarkElfCaptainKey quest item and starting quest 58, is paired with a condition
 * set that lists ids 56 and 57 under all. States use 1-based numbering, with stateIndex equal to
 * the slot plus one.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;

import java.util.HashMap;

/**
 * All data is assigned in the constructor, following the same layout as the other quest asset
 * classes. The battle rule classes and GemType are used only inside the golem objective.
 */
public class Q056 extends Quest {
	public Q056() {
		type = QuestTypeType.main;
		index = 56;
		name_tag = "[Q056_NAME]";
		description_tag = "[Q056_DESC]";
		start_show = "big";
		complete_show = "big";


		// The array is sized for two states. The golem state's next_state of 3 is one past the
		// last stateIndex, 2.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "find_golem";
		states[0].log = "[Q056_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";

		states[0].objectives = new Objective[1];
		// The objective is stored as Objective, so each following line casts it to
		// ObjectiveOnArrive. Changing the constructed type without changing those casts causes a
		// ClassCastException when the constructor runs.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 56;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.BlackIronGolemEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[56_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// This is the second state, stateIndex 2. It is reached through next_state 2 of the
		// arrival objective above.
		states[1] = new QuestState();
		states[1].name = "defeat_the_golem";
		states[1].log = "[Q056_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";

		states[1].objectives = new Objective[1];
		// The battleRules array must be sized to the three rules placed in it, and each slot is
		// cast to the rule class constructed for it. gemscores is a new HashMap holding only one
		// entry, Power mapped to 5; no other GemType is put. Unlike Q055's kill objective, this
		// one also sets a conversation. It also fills both outcome lists: the success and failure
		// message boxes use different text keys and different portrait icons.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 56;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q056_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.BlackIronGolemSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "BlackIronGolem";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules = new BattleRule[3];
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0] = new RuleDisableStealthType();
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).name = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).player = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).disable = true;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1] = new RuleReplaceItemType();
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).replaceOffHand = "MoltenMetal";
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).replaceMainHand = "MoltenMetal";
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2] = new RuleModifyHintArrowScoreType();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).player = 1;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).name = BattleType.RuleModifyHintArrowScore;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemscores = new HashMap<GemType, Integer>();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemscores.put(GemType.Power, 5);

		((ObjectiveKillMonster)states[1].objectives[0]).conversation = "THE_IRON_GOLEM_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[56_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[56_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// Starting the quest lists no condition ids and no start actions, but both fields are
		// still created so that they are non-null.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// The only unconditional completion action is the single experience grant of 14250, shown
		// as gain.
		complete_actions = new ActionBaseType[1];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 14250;
		// The three conditional actions are listed in slot order: a message box, then the quest
		// item, then the start of quest 58. They are kept separate from complete_actions and
		// paired with the condition set built below.
		conditional_complete_actions = new ActionBaseType[3];
		// This message box reuses the Quest_C portrait used by both success boxes.
		conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)conditional_complete_actions[0]).text = "[56_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		conditional_complete_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)conditional_complete_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)conditional_complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)conditional_complete_actions[1]).questItem = "DarkElfCaptainKey";
		// Quest 58 is named by its index number, the same kind of value as this class's own index,
		// 56.
		conditional_complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)conditional_complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)conditional_complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions[2]).quest = 58;
		// The operation is all, applied to the two ids listed below.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// The array length of 2 must match the ids assigned next; any unassigned slot would stay
		// 0.
		conditional_complete_actions_conditions.conditions = new int[2];
		// 56 equals this quest's own index; 57 is listed with it under the all operation.
		conditional_complete_actions_conditions.conditions[0] = 56;
		conditional_complete_actions_conditions.conditions[1] = 57;
	}
}
