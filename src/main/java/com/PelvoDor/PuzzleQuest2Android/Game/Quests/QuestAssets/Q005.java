/*
 * Defines one main quest entirely as data assigned in the constructor: three sequential states,
 * each holding exactly one objective, followed by start conditions and completion rewards.
 * Objectives link states through 1-based numbers: the arrival objective leads to state 2, the
 * monster kill to state 3, and the final action to state 4, one past the three defined states.
 * Text fields hold bracketed tags or conversation keys rather than literal prose. Locations are
 * looked up from the inherited QUEST_NAMED_LOCATIONS map by QuestID.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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

/**
 * Quest number 5, built by filling the inherited Quest fields rather than overriding behavior.
 */
public class Q005 extends Quest
{
	/**
	 * Constructor
	 */
	public Q005()
	{
		// create quest details

		this.type = QuestTypeType.main;
		// This index must stay equal to the questID of 5 written on every objective below, since
		// both identify the same quest.
		this.index = 5;
		this.name_tag = "[Q005_NAME]";
		this.description_tag = "[Q005_DESC]";
		this.start_show = "big";
		this.complete_show = "big";

		// The array length of 3 must match the number of states filled in below. Array slots are
		// 0-based, while each objective's stateIndex and next_state are 1-based, so states[0]
		// carries stateIndex 1.
		this.states = new QuestState[3];
		this.states[0] = new QuestState();
		this.states[0].name = "rescue_the_farmer_start";
		this.states[0].log = "[Q005_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// Arrival objective for state 1. It has no trigger actions, no condition ids and no
		// failure actions. Its single success action plays the start conversation, and next_state
		// 2 advances to states[1].
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 5;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.rescue_the_farmer_start);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).conversation = "TROUBLE_IN_THE_TOWN_SQUARE_CONVO_START";
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Second state, whose objective is a battle rather than a visit.
		this.states[1] = new QuestState();
		this.states[1].name = "defeat_the_witch";
		this.states[1].log = "[Q005_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// Kill objective for state 2: a non-challenge fight against GoblinWitchEasy on the
		// Default8x8 battleground at the easywitch1 location. Unlike the other states, its success
		// list is empty and its single failure action plays the fail conversation. Its next_state
		// 3 points at states[2].
		this.states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 5;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q005_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.easywitch1);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "GoblinWitchEasy";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).conversation = "TROUBLE_IN_THE_TOWN_SQUARE_CONVO_FAIL";
		// Third and last state. Any new state added after it needs a larger states array and
		// matching next_state numbers.
		this.states[2] = new QuestState();
		this.states[2].name = "speak_to_heraldt";
		this.states[2].log = "[Q005_3_LOG]";
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";
		this.states[2].objectives = new Objective[1];
		// Action objective for state 3 at the HeraldtBramTownSquare location. On success it plays
		// the closing conversation. Its next_state of 4 is one beyond the highest 1-based state
		// number defined in this quest.
		this.states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)this.states[2].objectives[0]).questID = 5;
		((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q005_3_1_ACTION]";
		((ObjectiveOnAction)this.states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.HeraldtBramTownSquare);
		((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).conversation = "TROUBLE_IN_THE_TOWN_SQUARE_CONVO_END";
		((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		// The start conditions combine with the all operation, but the id list is empty, so no
		// condition ids are checked.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		// No actions are attached to starting the quest. The conversation comes from the first
		// objective's success action instead.
		this.start_actions = new ActionBaseType[0];
		// The array length of 4 must match the rewards filled in below. They are listed in this
		// order: gold, experience, a message box, then the follow-up quest.
		this.complete_actions = new ActionBaseType[4];
		// Gives 50 gold, displayed with the gain style.
		this.complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)this.complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)this.complete_actions[0]).gold = 50;
		// Gives 410 experience, also displayed with the gain style.
		this.complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[1]).experience = 410;
		// Shows a big message box whose text tag and portrait icon are fixed strings.
		this.complete_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.complete_actions[2]).text = "[5_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)this.complete_actions[2]).icon = "portrait_Goddess_Quest_C";
		// Starts quest 6, the next index after this quest's 5, so finishing this quest starts the
		// next one.
		this.complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[3]).quest = 6;
		// No conditional completion actions are defined, and their condition set is left empty
		// with the all operation, mirroring the start conditions.
		this.conditional_complete_actions = new ActionBaseType[0];
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
