/*
 * Builds main quest 3 in its constructor the same way as Q002, with three chained single-objective
 * states, empty start conditions and a list of completion actions. Play moves from arriving at the
 * market entry, to a goblin battle under a rule that changes gem weights, to an action at another
 * named location. Each objective's next_state points at the following state by its 1-based number.
 * Unlike Q002, the opening conversation is a success action of the arrival objective, and
 * completion gives no item choice. The last completion action starts quest 7.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;

import java.util.HashMap;

public class Q003 extends Quest
{
	public Q003()
	{
		// Index 3 is repeated as questID on all three objectives and is the number Q002 passes to
		// its start-quest action. Changing it here alone would break both links.
		type = QuestTypeType.main;
		index = 3;
		
		name_tag = "[Q003_NAME]";
		description_tag = "[Q003_DESC]";
		
		start_show = "big";
		complete_show = "big";
		
		// States are stored 0-based but numbered from 1 by stateIndex and next_state. For example,
		// next_state 2 on states[0] selects states[1].
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "cryes_problem_start";
		states[0].log = "[Q003_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Arrival objective at the market entry. Here trigger_actions is empty and the opening
		// conversation sits in success_actions, the reverse of Q002's first state.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 3;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.marketentry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "CRYESPROBLEM_CONVO_START";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Second state, with stateIndex 2 and next_state 3. It differs from Q002's battle by one
		// battle rule: a RuleModifyGemProbabilityTable whose weight map holds a single entry, 50
		// for GemType.Power, with no other gem types put in it.
		states[1] = new QuestState();
		states[1].name = "cryes_problem";
		states[1].log = "[Q003_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Battle against GoblinEasy on the Default8x8 board with challenge off. It uses the
		// tutorial conversation field and has one failure action that shows the fail conversation.
		// success_actions is empty.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q003_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.goblincrye);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "GoblinEasy";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules = new BattleRule[1];
		((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0] = new RuleModifyGemProbabilityTableType();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).name = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).gemweights = new HashMap<GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).gemweights.put(GemType.Power, 50);
		((ObjectiveKillMonster)states[1].objectives[0]).conversation = "CRYESPROBLEM_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "CRYESPROBLEM_CONVO_FAIL";
		
		// Final state. Its next_state of 4 is one past the three states defined in this
		// constructor.
		states[2] = new QuestState();
		states[2].name = "return_to_crye";
		states[2].log = "[Q003_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// Action objective at the location keyed Crye1. The closing conversation is a success
		// action, as in Q002's last state.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 3;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q003_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.Crye1);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "CRYESPROBLEM_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Start conditions and start actions are allocated empty rather than left null, matching
		// every objective's lists above.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		
		// Four completion actions, one fewer than Q002 because there is no weapon choice: gold,
		// experience, message box, then the next quest.
		complete_actions = new ActionBaseType[4];
		// The same 50 gold as Q002.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 50;
		// 410 experience, compared with Q002's 300.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 410;
		// The 3 in the text tag equals this action's 1-based position (index 2), following the
		// same pattern as Q002's tag. The portrait icon differs from the one in Q002.
		complete_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[2]).text = "[3_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)complete_actions[2]).icon = "portrait_Goddess_Tutorial_C";
		// Starts quest 7 rather than the next index, 4.
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 7;
		
		// No conditional completion actions. The matching condition list is still allocated, with
		// operation all and no entries.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
