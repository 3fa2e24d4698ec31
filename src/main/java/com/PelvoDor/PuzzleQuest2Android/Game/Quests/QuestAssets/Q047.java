/*
 * Builds the data for main quest 47 as a fixed chain of three states, each with one objective:
 * arriving at a named location, winning a battle against the monster "Minotaur", then performing
 * an action at another named location. Every value is assigned in the constructor to fields
 * inherited from Quest, and nothing is computed afterwards. Each objective carries lists of
 * actions for its trigger, success and failure, mostly message boxes whose text is a bracketed
 * tag. Completion grants experience and gold. A second action list, guarded by its own condition
 * set, shows a conversation and starts quest 49.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields or methods of its own; all of its configuration lives in the inherited Quest
 * fields that the constructor assigns.
 */
public class Q047 extends Quest
{
	/**
	 * Assigns the quest in a fixed order: top-level show settings, then the states array, then
	 * start, completion and conditional completion data. The states array and each nested array
	 * (objectives, actions, battle rules) are allocated at their exact length before their slots
	 * are written. Writing a slot past that length would throw ArrayIndexOutOfBoundsException.
	 */
	public Q047()
	{
		// The index 47 matches the questID stored in each objective below, so the quest and its
		// objectives carry the same number.
		type = QuestTypeType.main;
		index = 47;
		// The name and description are bracketed lookup tags rather than display text, and every
		// log and message below uses the same tag style.
		name_tag = "[Q047_NAME]";
		description_tag = "[Q047_DESC]";
		// start_show and complete_show are plain strings here, while the actions below use the
		// ActionShowType enum for the same kind of setting.
		start_show = "big";
		complete_show = "big";
		
		// Add 3 States
		states = new QuestState[3];
		// Add Quest State : find_lever
		states[0] = new QuestState ();
		// State slot 0 has an objective with stateIndex 1, so objective numbering is one higher
		// than the array slot. Its next_state of 2 is the stateIndex of slot 1. Its arrival
		// objective has one trigger message box and empty success and failure lists.
		states[0].name = "find_lever";
		states[0].log = "[Q047_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Add 1 Objectives
		states[0].objectives = new Objective[1];
		
		
		// Add OnArrive Objective : find_lever
		states[0].objectives [0] = new ObjectiveOnArrive ();
		// Set Type specific variables
		((ObjectiveOnArrive)states[0].objectives [0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives [0]).questID = 47;
		((ObjectiveOnArrive)states[0].objectives [0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives [0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives [0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MinotaurEntry);
		// Add 1 Actions
		((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions[0]  = new ActionShowMessageBoxType();
		
		// Set Action specfic variables
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions [0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions [0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions [0]).text = "[47_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives [0]).trigger_actions [0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives [0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives [0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives [0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives [0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives [0]).failed_actions = new ActionBaseType[0];
		
		
		// Add Quest State : defeat_minotaur
		states[1] = new QuestState ();
		// State slot 1 (stateIndex 2) is a battle. Its fields name the monster, a "Default8x8"
		// board tag and a conversation, and next_state 3 hands over to pull_lever in slot 2. Rule
		// 0 replaces player 1's main and off hand with the same item tag. Rule 1 maps the Power
		// gem to a hint arrow score of 3 for player 1 in a new HashMap. Unlike state 0, this state
		// has no trigger actions but does have one success and one failure message box. The
		// failure box uses a different portrait.
		states[1].name = "defeat_minotaur";
		states[1].log = "[Q047_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		// Add 1 Objectives
		states[1].objectives = new Objective[1];
		
		
		// Add KillMonster Objective : defeat_minotaur
		states[1].objectives [0] = new ObjectiveKillMonster ();
		// Set Type specific variables
		((ObjectiveKillMonster)states[1].objectives [0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives [0]).questID = 47;
		((ObjectiveKillMonster)states[1].objectives [0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives [0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives [0]).action = "[Q047_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives [0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MinotaurSpawn);
		((ObjectiveKillMonster)states[1].objectives [0]).monster = "Minotaur";
		((ObjectiveKillMonster)states[1].objectives [0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives [0]).challenge = false;
		// Add 2 BattleRules
		((ObjectiveKillMonster)states[1].objectives [0]).battleRules = new BattleRule[2];
		((ObjectiveKillMonster)states[1].objectives [0]).battleRules[0] = new RuleReplaceItemType();
		
		// Set RuleSpecficVariables
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [0]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [0]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [0]).replaceOffHand = "BullfightersCape";
		((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [0]).replaceMainHand = "BullfightersCape";
		((ObjectiveKillMonster)states[1].objectives [0]).battleRules[1] = new RuleModifyHintArrowScoreType();
		
		// Set RuleSpecficVariables
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [1]).player = 1;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [1]).name = BattleType.RuleModifyHintArrowScore;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [1]).gemscores  = new HashMap<GemType, Integer>();
		
		// Set Rule Maps
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives [0]).battleRules [1]).gemscores.put(GemType.Power, 3);
		((ObjectiveKillMonster)states[1].objectives [0]).conversation = "MINOTAUR_BATTLE_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives [0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives [0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives [0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives [0]).conditions.conditions = new int[0];
		// Add 1 success_actions
		((ObjectiveKillMonster)states[1].objectives [0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives [0]).success_actions [0] = new ActionShowMessageBoxType();
			
		// Set Action specfic variables
    ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).success_actions [0]).name = ActionType.ActionShowMessageBox;
    ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).success_actions [0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).success_actions [0]).text = "[47_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).success_actions [0]).icon = "portrait_Goddess_Quest_C";
		
		// Add 1 failed_actions
		((ObjectiveKillMonster)states[1].objectives [0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives [0]).failed_actions [0] = new ActionShowMessageBoxType();
			
		// Set Action specfic variables
    ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).failed_actions [0]).name = ActionType.ActionShowMessageBox;
    ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).failed_actions [0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).failed_actions [0]).text = "[47_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives [0]).failed_actions [0]).icon = "portrait_Goddess_Battle_C";
		
		
		// Add Quest State : pull_lever
		states[2] = new QuestState ();
		// State slot 2 (stateIndex 3) is the last state, and its objective's next_state of 4 is
		// one past the highest stateIndex defined in this quest. It waits for an action at a third
		// named location and shows one message box on success, with no failure actions.
		states[2].name = "pull_lever";
		states[2].log = "[Q047_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		// Add 1 Objectives
		states[2].objectives = new Objective[1];
		
		
		// Add OnAction Objective : pull_lever
		states[2].objectives [0] = new ObjectiveOnAction ();
		// Set Type specific variables
		((ObjectiveOnAction)states[2].objectives [0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives [0]).questID = 47;
		((ObjectiveOnAction)states[2].objectives [0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives [0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives [0]).action = "[Q047_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives [0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.EasternLever);
		((ObjectiveOnAction)states[2].objectives [0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives [0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives [0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives [0]).conditions.conditions = new int[0];
		// Add 1 success_actions
		((ObjectiveOnAction)states[2].objectives [0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives [0]).success_actions [0] = new ActionShowMessageBoxType();
			
		// Set Action specfic variables
    ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives [0]).success_actions [0]).name = ActionType.ActionShowMessageBox;
    ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives [0]).success_actions [0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives [0]).success_actions [0]).text = "[47_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives [0]).success_actions [0]).icon = "portrait_Goddess_Quest_C";
		
		((ObjectiveOnAction)states[2].objectives [0]).failed_actions  = new ActionBaseType[0];
		
		
		// The quest's start conditions are an empty list combined with the all operation. Here,
		// and for every action and condition list in this constructor, an unused list is given as
		// a zero-length array rather than left null.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Add 2 complete_actions
		complete_actions = new ActionBaseType[2];
		// complete_actions holds exactly two entries, experience first and then gold. Both use the
		// gain show style, like each state's complete_show.
		complete_actions [0] = new ActionGiveExperienceType();
			
		// Set Action specfic variables
    ((ActionGiveExperienceType)complete_actions [0]).name = ActionType.ActionGiveExperience;
    ((ActionGiveExperienceType)complete_actions [0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions [0]).experience = 5250;
		// The gold reward of 1000 is the second of the two unconditional completion actions.
		complete_actions [1] = new ActionGiveGoldType();
			
		// Set Action specfic variables
    ((ActionGiveGoldType)complete_actions [1]).name = ActionType.ActionGiveGold;
    ((ActionGiveGoldType)complete_actions [1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions [1]).gold = 1000;
		
		// Add 2 conditional_complete_actions
		conditional_complete_actions = new ActionBaseType[2];
		// conditional_complete_actions is a separate two-entry list from complete_actions: a
		// conversation is shown first, then a quest is started, and both use the big show style.
		conditional_complete_actions [0] = new ActionShowConversationType();
			
		// Set Action specfic variables
    ((ActionShowConversationType)conditional_complete_actions [0]).name = ActionType.ActionShowConversation;
    ((ActionShowConversationType)conditional_complete_actions [0]).show = ActionShowType.big;
		((ActionShowConversationType)conditional_complete_actions [0]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_START";
		// Starts quest 49 by number; it follows the conversation in slot 0 of the same list.
		conditional_complete_actions [1] = new ActionStartQuestType();
			
		// Set Action specfic variables
    ((ActionStartQuestType)conditional_complete_actions [1]).name = ActionType.ActionStartQuest;
    ((ActionStartQuestType)conditional_complete_actions [1]).show = ActionShowType.big;
		((ActionStartQuestType)conditional_complete_actions [1]).quest = 49;
		
		// These conditions guard only the conditional completion actions above, combining three
		// integer entries with the all operation.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// The array is sized to exactly three, so the three assignments below fill it with no slot
		// left at its default of zero.
		conditional_complete_actions_conditions.conditions = new int[3];
		conditional_complete_actions_conditions.conditions[0] = 46;
		// The middle entry, 47, equals this quest's own index.
		conditional_complete_actions_conditions.conditions[1] = 47;
		conditional_complete_actions_conditions.conditions[2] = 48;
		

	}
}
