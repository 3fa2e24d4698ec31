/*
 * Q001's constructor builds the first main quest entirely as field data: two states with one
 * objective each, plus the lists of start and completion actions. In the first state the player
 * must defeat a rat swarm at a named location under four battle rules. In the second the player
 * triggers an objective at another location, which shows a closing conversation. Objectives use
 * one-based state numbers while the states array is zero-based, so stateIndex 1 is states[0]. On
 * completion the quest gives gold and experience, shows a message box and starts quest 2; the
 * constructor itself only assigns values and runs no game logic.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleAddTraitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

public class Q001 extends Quest
{
	public Q001()
	{
		// The index 1 must agree with the questID of 1 written on each objective below; the same
		// kind of number is used when complete_actions[3] starts quest 2.
		type = QuestTypeType.main;
		index = 1;
		name_tag = "[Q001_NAME]";
		description_tag = "[Q001_DESC]";
		// These show modes are plain strings, while the actions further down use the
		// ActionShowType enum for the same idea, so the two spellings have to stay in step by
		// hand.
		start_show = "big";
		complete_show = "big";
		// The state array holds two entries. The objectives refer to them as stateIndex 1 and 2,
		// so index n in this array corresponds to stateIndex n+1.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "kill_rats";
		states[0].log = "[Q001_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Every field write below casts states[0].objectives[0] again because the array is typed
		// as Objective, and the subtype fields are only reachable through the cast. With
		// next_state 2, winning this objective leads to the state whose stateIndex is 2, which is
		// states[1]. The battle gets four rules. Player 2 gains the NeverMoves trait. Stealth is
		// disabled for player 1. All five of player 2's spell slots are replaced with "None". The
		// gem weight table is set to 0 for Power only, and no other gem type is listed. The
		// condition list is empty with operation all, and trigger, success and failed actions are
		// empty arrays rather than null.
		states[0].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[0].objectives[0]).next_state = 2;
		((ObjectiveKillMonster)states[0].objectives[0]).questID = 1;
		((ObjectiveKillMonster)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveKillMonster)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[0].objectives[0]).action = "[Q001_1_1_ACTION]";
		((ObjectiveKillMonster)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ratswarmeasy1);
		((ObjectiveKillMonster)states[0].objectives[0]).monster = "RatSwarmEasy";
		((ObjectiveKillMonster)states[0].objectives[0]).battleground = "IntroductionBattle";
		((ObjectiveKillMonster)states[0].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[0].objectives[0]).battleRules = new BattleRule[4];
		((ObjectiveKillMonster)states[0].objectives[0]).battleRules[0] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[0]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[0]).player = 2;
		((RuleAddTraitType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[0]).trait = Trait.Name.NeverMoves;
		((ObjectiveKillMonster)states[0].objectives[0]).battleRules[1] = new RuleDisableStealthType();
		((RuleDisableStealthType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[1]).name = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[1]).player = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[1]).disable = true;
		((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2] = new RuleReplaceSpellType();
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).name = BattleType.RuleReplaceSpell;
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).player = 2;
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).replace1 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).replace2 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).replace3 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).replace4 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[2]).replace5 = "None";
		((ObjectiveKillMonster)states[0].objectives[0]).battleRules[3] = new RuleModifyGemProbabilityTableType();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[3]).name = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[3]).gemweights = new HashMap<com.PelvoDor.PuzzleQuest2Android.Game.GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[0].objectives[0]).battleRules[3]).gemweights.put(GemType.Power, 0);
		((ObjectiveKillMonster)states[0].objectives[0]).conversation = "RATOPHOBIA_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// The second state follows the same layout as the first. Its only objective is reached
		// after the rat battle, per the next_state of 2 set above.
		states[1] = new QuestState();
		states[1].name = "return_for_reward";
		states[1].log = "[Q001_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// ObjectiveOnAction carries no monster or battle fields, only a location, here the Rhan1
		// entry from QUEST_NAMED_LOCATIONS. Its next_state of 3 is one past the highest stateIndex
		// in this quest, so no state in the array carries that number. The single success action
		// shows the RATOPHOBIA_CONVO_END conversation in big mode.
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnAction)states[1].objectives[0]).questID = 1;
		((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[1].objectives[0]).action = "[Q001_2_1_ACTION]";
		((ObjectiveOnAction)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Rhan1);
		((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).conversation = "RATOPHOBIA_CONVO_END";
		((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
		// An empty condition list with operation all is used for the start conditions, the same
		// shape used for every condition list in this quest.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		// The start actions are listed in array order: the opening conversation first, then a
		// message box.
		start_actions = new ActionBaseType[2];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "RATOPHOBIA_CONVO_START";
		// The message box takes a localisation tag for its text and a portrait name for its icon.
		// Both must match assets by exact string.
		start_actions[1] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[1]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[1]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[1]).text = "[1_START_2_MESSAGEBOXTEXT_2]";
		((ActionShowMessageBoxType)start_actions[1]).icon = "portrait_Goddess_Tutorial_C";
		// The four completion actions are stored in array order: gold, experience, a message box,
		// then starting the next quest.
		complete_actions = new ActionBaseType[4];
		// The gold reward uses the gain show mode, like the experience reward, while the message
		// box and the quest start use big.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 50;
		// The experience reward is 300, alongside the 50 gold above.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 300;
		// This message box uses a different portrait string than the start message box,
		// portrait_Goddess_Quest_C instead of portrait_Goddess_Tutorial_C.
		complete_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[2]).text = "[1_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)complete_actions[2]).icon = "portrait_Goddess_Quest_C";
		// The quest field is the numeric index of the quest to start. The value 2 chains this
		// quest to the one whose index is 2.
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 2;
		// No conditional completion actions are defined. The matching condition list is still
		// built with operation all and no entries, so neither field is left null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
