/*
 * Defines side quest 79 as data: the constructor fills inherited Quest fields with three states of
 * one objective each, chained in order through one-based next_state numbers. The objectives are
 * reaching a named location, an ObjectiveKillMonster fight against "Leprechaun", and an action at
 * the Crye1 location. Each state's objective names the following state, so states[0] passes to 2
 * (states[1]) and the last passes to 4, one past the three states. The quest has one start
 * condition and opens with the LEPRECHAUN_CONVO_START conversation. On completion it grants 900
 * experience and 400 gold.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleAddTraitType;

/**
 * Declares no fields or methods of its own; every value it carries is an inherited Quest field
 * assigned once in the constructor.
 */
public class Q079 extends Quest
{
	/**
	 * Builds the whole quest in one pass. The order of steps matters only where Java requires an
	 * array or object to exist before its elements or fields are set. For example, states must be
	 * allocated before states[0], and states[0] must be created before states[0].name is assigned.
	 */
	public Q079()
	{
		// All three objectives below repeat the quest id 79 in their questID field. If the index
		// changes, those three assignments have to change with it.
		type = QuestTypeType.side;
		// Written as a plain int with no check against other quests, so a clash with another
		// quest's index is not caught here.
		index = 79;

		// These are bracketed tag strings rather than display text. The Q079_ prefix is shared
		// with the per-state log tags Q079_1_LOG to Q079_3_LOG and the objective action tags.
		name_tag = "[Q079_NAME]";
		description_tag = "[Q079_DESC]";

		// Quest-level and state-level show modes are plain strings, unlike the ActionShowType enum
		// used on every action here, so the compiler cannot catch a misspelt mode.
		start_show = "big";
		// Uses the same "big" mode as start_show. The states use the pair "objective" and "gain"
		// instead.
		complete_show = "big";

		// states
		states = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState[3];

		// states.state 0
		states[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState();
		// "find_leprechaun" is state 1 in the one-based numbering that stateIndex and next_state
		// use, although it sits at array index 0.
		states[0].name = "find_leprechaun";
		// Each state's log tag counts from 1 (Q079_1_LOG to Q079_3_LOG), in step with stateIndex
		// rather than the array index.
		states[0].log = "[Q079_1_LOG]";
		// All three states use the same "objective" and "gain" pair of show modes.
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Holds one ObjectiveOnArrive with stateIndex 1 and objectiveIndex 1, placed at the
		// Leprechaun_Undead_Entry named location. It has no trigger actions and an empty "all"
		// condition list. On success it shows a big message box with the portrait_Goddess_Quest_C
		// icon and sets next_state 2, which is states[1]. Its failed_actions array has length
		// zero.
		states[0].objectives = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective[1];

		// states.state objectives 0
		states[0].objectives[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive();
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).next_state = 2;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).questID = 79;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).stateIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).objectiveIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Leprechaun_Undead_Entry);
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).trigger_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).conditions.conditions = new int[0]; // int conditions[]
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// state 0, objective 0 (Success actions)
		// - action 0
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).text = "[79_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive) states[0].objectives[0]).failed_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];

		// states.state 1
		states[1] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState();
		// "defeat_leprechaun" is state 2 (array index 1) and is the target of next_state 2 on the
		// previous objective.
		states[1].name = "defeat_leprechaun";
		// Log tag Q079_2_LOG follows the one-based state numbering, like the other two states.
		states[1].log = "[Q079_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		// Holds one ObjectiveKillMonster against monster "Leprechaun" on the "Default8x8"
		// battleground, with challenge false. It is placed at the Leprechaun_Undead named
		// location, which is a different key from the Leprechaun_Undead_Entry location used in
		// state 1. Its only battle rule is a RuleAddTraitType that adds Trait.Name.Reanimation
		// with player set to 2. Success shows a big message box and sets next_state 3, and failure
		// has no actions. The battleRules array is sized 1, so a second rule needs a larger
		// length.
		states[1].objectives = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective[1];

		// states.state objectives 0
		states[1].objectives[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster();
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).next_state = 3;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).questID = 79;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).stateIndex = 2;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).objectiveIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).action = "[Q079_2_1_ACTION]";
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Leprechaun_Undead);
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).monster = "Leprechaun";
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleground = "Default8x8";

		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).challenge = false;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleRules = new BattleRule[1];
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleRules[0] = new RuleAddTraitType();
			((RuleAddTraitType)((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleRules[0]).name = BattleType.RuleAddTrait;
			((RuleAddTraitType)((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleRules[0]).player = 2;
			((RuleAddTraitType)((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).battleRules[0]).trait = Trait.Name.Reanimation;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).trigger_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).conditions.conditions = new int[0]; // int conditions[]
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// state 1, objective 0 (Success actions)
		// - action 0
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).text = "[79_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster) states[1].objectives[0]).failed_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];

		// states.state 2
		states[2] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState();
		// "return_to_crye" is state 3 (array index 2) and is reached through the kill objective's
		// next_state 3.
		states[2].name = "return_to_crye";
		// Q079_3_LOG is the last log tag, matching stateIndex 3 on this state's objective.
		states[2].log = "[Q079_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		// Holds one ObjectiveOnAction with the action tag [Q079_3_1_ACTION] at the Crye1 named
		// location. On success it shows the LEPRECHAUN_CONVO_END conversation, which pairs with
		// the LEPRECHAUN_CONVO_START conversation in start_actions. Its next_state 4 lies one past
		// the three states, so it is the last link in the chain.
		states[2].objectives = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective[1];

		// states.state objectives 0
		states[2].objectives[0] = new com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction();
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).next_state = 4;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).questID = 79;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).stateIndex = 3;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).objectiveIndex = 1;
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).action = "[Q079_3_1_ACTION]";
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Crye1);
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).trigger_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).conditions.conditions = new int[0]; // int conditions[]
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).success_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// state 2, objective 0 (Success actions)
		// - action 0
		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) ((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).conversation = "LEPRECHAUN_CONVO_END";

		((com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction) states[2].objectives[0]).failed_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];

		// start_conditions
		start_conditions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
		// With operation all and exactly one entry, the start condition amounts to that single
		// condition id. Any ids added later would all be required as well.
		start_conditions.operation = ConditionsOperationType.all;
		// The length here fixes how many ids can be stored; growing the list means raising this
		// length before assigning conditions[1].
		start_conditions.conditions = new int[1]; // int conditions[]
		// Assigning an index at or beyond the length set on the line above throws
		// ArrayIndexOutOfBoundsException. The start conversation and the two completion rewards
		// are built right after this assignment.
		start_conditions.conditions[0] = 26;

		// start actions
		start_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[1];

		// start actions 0
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) start_actions[0]).conversation = "LEPRECHAUN_CONVO_START";

		// complete actions
		complete_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[2];

		// complete actions 0
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[0]).experience = 900;

		// complete actions 1
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType) complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType) complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType) complete_actions[1]).gold = 400;

		// conditional complete actions
		conditional_complete_actions = new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType[0];
		// The conditional_complete_actions array just above has length zero, so this condition set
		// has no actions to select. The unconditional complete_actions, 900 experience and 400
		// gold both shown as gain, are the only rewards built here.
		conditional_complete_actions_conditions= new com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray();
		// Uses the same "all" operation as every other condition list in this quest.
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// The array is allocated empty rather than left null, like the objective condition lists.
		// Only start_conditions holds an entry.
		conditional_complete_actions_conditions.conditions = new int[0]; // int conditions[]


	}
}
