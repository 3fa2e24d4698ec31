/*
 * Builds the data for main quest 7 in one constructor: three quest states, each holding one
 * objective, plus the start and completion actions. The objectives number their own state 1 to 3
 * through stateIndex and name the next step through next_state. That chains an arrival at a market
 * entry, a scripted battle and an action at a named location. Conversations, logs and texts are
 * stored as tag strings, not display text. The class runs no game logic; it only fills fields
 * inherited from Quest, so every change here is a data change.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleAddTraitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

/**
 * A Quest subclass with no fields or methods of its own; all of its content is assigned to
 * inherited fields in the constructor below.
 */
public class Q007 extends Quest
{
	/**
	 * The steps must run in this order: each array is created before its slots are filled, and
	 * each slot is created before its fields are set through a cast. Setting a field on a slot
	 * that is still empty would throw a NullPointerException.
	 */
	public Q007()
	{
		// The index 7 set here matches the questID 7 that each objective below carries, so a
		// renumbered quest must change both.
		type = QuestTypeType.main;
		index = 7;
		// Name, description and logs are bracketed tag strings keyed by quest and step number,
		// such as Q007_1_LOG for the first state.
		name_tag = "[Q007_NAME]";
		description_tag = "[Q007_DESC]";
		// Both quest-level show values are "big", while each state below uses "objective" on start
		// and "gain" on completion.
		start_show = "big";
		complete_show = "big";
		// Three states fill indices 0 to 2, but each objective gives its own state as stateIndex 1
		// to 3. Inserting a state means shifting the array index, stateIndex and every next_state
		// after it together.
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "burning_pub_start";
		states[0].log = "[Q007_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The array slot is typed Objective, so each following line casts back to
		// ObjectiveOnArrive to reach its fields. next_state 2 points to the state whose stateIndex
		// is 2, which is states[1]. The location comes from the shared QUEST_NAMED_LOCATIONS
		// lookup keyed by QuestID.eastMarketEntry. Trigger and failure lists are empty arrays, not
		// null. The only success action shows the opening conversation.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 7;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.eastMarketEntry); //worldlocation
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "FLAMING_JOES_CONVO_START";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Second step: stateIndex 2 and next_state 3, so it hands on to states[2]. It has no
		// success actions; its one failed action shows the FAIL conversation, while the tutorial
		// conversation is set on the objective itself.
		states[1] = new QuestState();
		states[1].name = "burning_pub";
		states[1].log = "[Q007_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// A challenge fight against monster "Fire" on the Default8x8 board with eight rules. The
		// array size must equal the number of filled slots, since a slot left unset stays null.
		// Player 1 loses stealth, holds WaterBucket in both hands, gains FireVulnerability and has
		// all five spells set to "None". Player 2 starts at 25 health and gains the Fire trait.
		// The gem rule sets no player and weights Blue 50, Skull and Skull5 0. The hint rule
		// scores Blue 5, Power 2, Red 0 for player 1.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 7;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q007_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.marketfire);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "Fire";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = true;
		((ObjectiveKillMonster)states[1].objectives[0]).challengeText = "[Q007_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules = new BattleRule[8];
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0] = new RuleDisableStealthType();
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).name = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).player = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).disable = true;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1] = new RuleReplaceItemType();
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).replaceOffHand = "WaterBucket";
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).replaceMainHand = "WaterBucket";
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2] = new RuleModifyHealthType();
		((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).name = BattleType.RuleModifyHealth;
		((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).player = 2;
		((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).startingHealth = 25;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).player = 2;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).trait = Trait.Name.Fire;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).player = 1;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).trait = Trait.Name.FireVulnerability;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5] = new RuleModifyGemProbabilityTableType();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).name = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).gemweights = new HashMap<GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).gemweights.put(GemType.Blue, 50);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).gemweights.put(GemType.Skull5, 0);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).gemweights.put(GemType.Skull, 0);
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6] = new RuleModifyHintArrowScoreType();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).player = 1;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).name = BattleType.RuleModifyHintArrowScore;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores = new HashMap<GemType, Integer>();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores.put(GemType.Blue, 5);
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores.put(GemType.Red, 0);
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores.put(GemType.Power, 2);
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7] = new RuleReplaceSpellType();
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).name = BattleType.RuleReplaceSpell;
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).player = 1;
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).replace1 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).replace2 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).replace3 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).replace4 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[7]).replace5 = "None";
		((ObjectiveKillMonster)states[1].objectives[0]).conversation = "FLAMING_JOES_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "FLAMING_JOES_CONVO_FAIL";
		// Final step: an action objective at the SamuelAyre1 location with the END conversation on
		// success. Its next_state is 4, one past stateIndex 3, and no state in this array has
		// stateIndex 4.
		states[2] = new QuestState();
		states[2].name = "speak_to_samuel";
		states[2].log = "[Q007_3_LOG]";
		// Same show pattern as the earlier states: "objective" when the step starts and "gain"
		// when it is completed.
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 7;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q007_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.SamuelAyre1);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "FLAMING_JOES_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		// The start condition list uses the "all" operation with no condition ids. No start
		// actions are set, so the quest needs and does nothing extra when it starts.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Five completion actions, stored in this order: gold, experience, an item choice, a
		// message box, then the start of another quest. The array size must match the filled
		// slots.
		complete_actions = new ActionBaseType[5];
		// Each action sets both its ActionType name and its show mode. The two reward actions use
		// "gain"; the message box and quest start use "big".
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 50;
		// Experience is a fixed 410 here, next to the fixed 50 gold above.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 410;
		// A choice among four item names. Each entry passes "*" and "Normal" as its second and
		// third constructor arguments. Adding an option means enlarging the array to match.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("PaddedClothBoots", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("ClothRobes", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("PaddedClothHelmet", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("Buckler", "*", "Normal");
		// The text is a tag key, and the icon is a portrait key string shown with it.
		complete_actions[3] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[3]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[3]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[3]).text = "[7_COMPLETE_4_MESSAGEBOXTEXT_4]";
		((ActionShowMessageBoxType)complete_actions[3]).icon = "portrait_Goddess_Tutorial_C";
		// Starts quest 5, an index lower than this quest's 7, so quest indexes do not follow the
		// order in which quests are chained.
		complete_actions[4] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[4]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[4]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[4]).quest = 5;
		// No conditional completion actions. The list and its conditions are still given empty
		// arrays, in the same way as the other unused lists in this constructor.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
