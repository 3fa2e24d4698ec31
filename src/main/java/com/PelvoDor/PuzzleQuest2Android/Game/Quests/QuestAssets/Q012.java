/*
 * Defines main quest 12 purely as data: the constructor fills fields inherited from Quest with
 * three states, start settings and completion rewards, and nothing here runs game logic. The
 * states form a chain: arrive at a named location, win a battle against a troll under three battle
 * rules, then act at another named location. Each objective records its quest number, its 1-based
 * state and objective indices, and the 1-based number of the state that follows. Conversations,
 * rewards and a follow-up quest are action objects whose name field repeats the type they were
 * built as, and every condition list is empty with operation all.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;

import java.util.HashMap;

/**
 * Only a constructor is defined, so all behaviour comes from Quest and from whatever reads these
 * fields.
 */
public class Q012 extends Quest
{
	/**
	 * The order inside each block matters: an array slot is filled with a concrete object before
	 * the following lines cast it to that same class. If a slot's constructor changes but its
	 * casts do not, the cast throws ClassCastException.
	 */
	public Q012()
	{
		type = QuestTypeType.main;
		// The quest number 12 is repeated as questID on every objective below, so a renumbering
		// has to change all four places together.
		index = 12;
		name_tag = "[Q012_NAME]";
		description_tag = "[Q012_DESC]";
		// Quest and state show settings are plain strings, while actions use the ActionShowType
		// enum, so a misspelt value here still compiles.
		start_show = "big";
		complete_show = "big";
		
		// The array length must equal the number of states filled below. Array slots count from 0
		// but stateIndex counts from 1, so states[0] is stateIndex 1 and states[2] is stateIndex
		// 3.
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "defeat_the_troll_start";
		states[0].log = "[Q012_1_LOG]";
		states[0].start_show = "objective";
		// All three states use the same pair of settings: "objective" when the state starts and
		// "gain" when it completes.
		states[0].complete_show = "gain";	
		
		states[0].objectives = new Objective[1];
		// An arrival objective whose target comes from the shared QUEST_NAMED_LOCATIONS lookup.
		// Its next_state 2 is one above its stateIndex 1, which points at states[1]. It has no
		// trigger or failure actions and an empty condition list, and on success it plays the
		// opening conversation with show big. Its action lists are set to empty arrays rather than
		// left null.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 12;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.NorthGateEntryFromChapel);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0]; 
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "DEFEAT_THE_TROLL_CONVO_START";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0]; 
		
		// The battle state. Its name and log tag follow the same pattern as the first state, and
		// it is reached through next_state 2.
		states[1] = new QuestState();
		states[1].name = "kill_troll";
		states[1].log = "[Q012_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		
		states[1].objectives = new Objective[1];
		// A battle objective against "TrollEasy" on the "Default8x8" board with challenge false.
		// It has three rules, each tagged with player 1 or 2. Rule 0 sets both of player 1's hands
		// to "FlamingTorch". Rule 1 gives player 2 the HyperRegeneration trait. Rule 2 gives
		// player 1 a fresh gem score map holding a single entry, Power mapped to 3. The objective
		// also holds its own tutorial conversation. Its success list is empty, and only its
		// failure list shows a conversation.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 12;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q012_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.troll_spawn); 
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "TrollEasy";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules = new BattleRule[3];
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0] = new RuleReplaceItemType();
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).replaceOffHand = "FlamingTorch";
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).replaceMainHand = "FlamingTorch";
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).player = 2;
		((RuleAddTraitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).trait = Trait.Name.HyperRegeneration;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2] = new RuleModifyHintArrowScoreType();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).player = 1;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).name = BattleType.RuleModifyHintArrowScore;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemscores = new HashMap<GemType, Integer>();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemscores.put(GemType.Power, 3);
		((ObjectiveKillMonster)states[1].objectives[0]).conversation = "DEFEAT_THE_TROLL_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0]; 
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0]; 
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "DEFEAT_THE_TROLL_CONVO_FAIL";
		
		// The last state, reached through the battle objective's next_state 3.
		states[2] = new QuestState();
		states[2].name = "speak_to_matt";
		states[2].log = "[Q012_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		
		states[2].objectives = new Objective[1];
		// An action objective tied to the MattDerrell named location, with an action tag. On
		// success it shows the closing conversation. Its next_state 4 follows the pattern of one
		// above stateIndex, so it names a number beyond the three states defined here.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 12;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q012_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MattDerrell);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0]; 
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "DEFEAT_THE_TROLL_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0]; 
		
		// The quest-level start condition list is empty with operation all, and no actions run at
		// start.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		
		// Five completion actions are stored in array order: gold, experience, an item choice, a
		// message box and the start of another quest. Their show values are gain, gain, small, big
		// and big. Resizing this array requires that every index from 0 to length minus 1 is
		// filled.
		complete_actions = new ActionBaseType[5];
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 50;
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 750;
		// Four item options are given as three-string tuples. Every option uses "*" as its second
		// value, and only "Buckler" has "Magical" as its third, while the other three have
		// "Normal". The array length of 4 must match the number of items filled in.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("PaddedClothArmour", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("Buckler", "*", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("Dagger", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("GreatClub", "*", "Normal");
		// The message box pairs a bracketed text tag with an icon name given as a plain string.
		complete_actions[3] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[3]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[3]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[3]).text = "[12_COMPLETE_4_MESSAGEBOXTEXT_4]";
		((ActionShowMessageBoxType)complete_actions[3]).icon = "portrait_Goddess_Quest_C";
		// The follow-up quest is named by the number 50, the same kind of value as this quest's
		// index of 12, not by a QuestID key.
		complete_actions[4] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[4]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[4]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[4]).quest = 50;

		// The conditional completion actions are an empty array, guarded by an empty all-condition
		// list, in the same form as the start conditions.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
