/*
 * Defines side quest 62 as data: the constructor fills the inherited Quest fields, using the same
 * layout as the main quests. State 0 is a fight with "RabidTundraWolfFluffy" at WolfSpawnPoint,
 * which shows a portrait message box if the fight is lost. State 1 is an on-action objective at
 * WolfMasterNPC, whose success shows another message box. Start and success messages use the
 * portrait_Goddess_Quest_C icon, while the failure message uses portrait_Goddess_Battle_C.
 * Completion grants 160 experience and 160 gold, and there are no conditional completion actions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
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

/**
 * Declares no members of its own; everything it holds is set in the fields it inherits from Quest.
 */
public class Q062 extends Quest 
{
	
/**
 * Each nested objective and action is created first and then set through a cast, because the
 * arrays are typed as Objective and ActionBaseType.
 */
public Q062()
{
	// Set The General Quest Data
	this.type = QuestTypeType.side;
	// The index 62 recurs as questID in both objectives, so all three must stay equal.
	this.index = 62;
	this.name_tag = "[Q062_NAME]";
	this.description_tag = "[Q062_DESC]";
	// The show values are plain strings, unlike the ActionShowType constants used by the actions
	// below, so a typo here is not checked when the code compiles.
	this.start_show = "big";
	this.complete_show = "big";
	
	// Start The Quest States
	this.states = new QuestState[2];
		
	// Set The Quest State Data For State 0
	this.states[0] = new QuestState();
	// The objective of state 0 uses stateIndex 1 and next_state 2, which is the stateIndex of
	// states[1], so state links count from 1 rather than from array slots.
	this.states[0].name = "defeat_the_wolf";
	this.states[0].log = "[Q062_1_LOG]";
	this.states[0].start_show = "objective";
	// Unlike quest 61's fight, this kill objective sets no conversation field. Its failure is
	// reported with a big message box whose text tag drops the Q prefix, as in 62_1_1_1_F.
	this.states[0].complete_show = "gain";

	// Start The Objectives
	this.states[0].objectives = new Objective[1];

	// Set The Objective Data For State 0
	this.states[0].objectives[0] = new ObjectiveKillMonster();
	((ObjectiveKillMonster)this.states[0].objectives[0]).next_state = 2;
	((ObjectiveKillMonster)this.states[0].objectives[0]).questID = 62;
	((ObjectiveKillMonster)this.states[0].objectives[0]).stateIndex = 1;
	((ObjectiveKillMonster)this.states[0].objectives[0]).objectiveIndex = 1;
	((ObjectiveKillMonster)this.states[0].objectives[0]).action = "[Q062_1_1_ACTION]";
	((ObjectiveKillMonster)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WolfSpawnPoint);
	((ObjectiveKillMonster)this.states[0].objectives[0]).monster = "RabidTundraWolfFluffy";
	((ObjectiveKillMonster)this.states[0].objectives[0]).battleground = "Default8x8";
	((ObjectiveKillMonster)this.states[0].objectives[0]).challenge = false;
	((ObjectiveKillMonster)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

	// Start The State Conditional Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.conditions = new int[0];

	// Start The State Success/Failed Action Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
	((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];

	// Set The State Failed Action Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).text = "[62_1_1_1_F_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

	// Set The Quest State Data For State 1
	this.states[1] = new QuestState();
	// Its objective points to next_state 3, one past the two state indexes 1 and 2 defined in this
	// quest.
	this.states[1].name = "return_to_wolfmaster";
	this.states[1].log = "[Q062_2_LOG]";
	this.states[1].start_show = "objective";
	// This state's objective has one success action, a big message box, and an empty failed list.
	this.states[1].complete_show = "gain";

	// Start The Objectives
	this.states[1].objectives = new Objective[1];

	// Set The Objective Data For State 1
	this.states[1].objectives[0] = new ObjectiveOnAction();
	((ObjectiveOnAction)this.states[1].objectives[0]).next_state = 3;
	((ObjectiveOnAction)this.states[1].objectives[0]).questID = 62;
	((ObjectiveOnAction)this.states[1].objectives[0]).stateIndex = 2;
	((ObjectiveOnAction)this.states[1].objectives[0]).objectiveIndex = 1;
	((ObjectiveOnAction)this.states[1].objectives[0]).action = "[Q062_2_1_ACTION]";
	((ObjectiveOnAction)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WolfMasterNPC);
	((ObjectiveOnAction)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];

	// Start The State Conditional Data For State 1
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions.conditions = new int[0];

	// Start The State Success/Failed Action Data For State 1
	((ObjectiveOnAction)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveOnAction)this.states[1].objectives[0]).failed_actions = new ActionBaseType[0];

	// Set The State Success Action Data For State 1
	((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).text = "[62_2_1_1_S_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

	// Set The Simplified Data
	this.start_conditions = new ConditionsArray();
	// All condition sets in this quest use operation all over an empty int array.
	this.start_conditions.operation = ConditionsOperationType.all;
	this.start_conditions.conditions = new int[0];
	this.start_actions = new ActionBaseType[1];
	// The start message reuses the quest portrait that the state 1 success message also uses.
	this.start_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)start_actions[0]).text = "[62_START_1_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
	// The array size 2 matches slots 0 and 1; a larger size would leave a null entry.
	this.complete_actions = new ActionBaseType[2];
	// Experience and gold are both set to 160 and shown as gains.
	this.complete_actions[0] = new ActionGiveExperienceType();
	((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
	((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
	((ActionGiveExperienceType)complete_actions[0]).experience = 160;
	this.complete_actions[1] = new ActionGiveGoldType();
	((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
	((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
	((ActionGiveGoldType)complete_actions[1]).gold = 160;
	// The conditional completion list is empty, so the condition set that follows gates nothing.
	this.conditional_complete_actions = new ActionBaseType[0];
	this.conditional_complete_actions_conditions = new ConditionsArray();
	this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
	this.conditional_complete_actions_conditions.conditions = new int[0];
}

}
