/*
 * Defines main quest 61 entirely as data: the constructor fills the inherited Quest fields and
 * adds no logic. It sets up two states, each with one objective. State 0 is a fight with "Gorgon2"
 * at the spot that QUEST_NAMED_LOCATIONS returns for DemonGorgonSpawn, and state 1 is an on-action
 * objective at the EndGame location. The quest also carries a start conversation and five
 * completion actions: experience, gold, an achievement, a cutscene and a teleport of the hero.
 * Every nested object is created first and then filled through a cast, because the arrays hold
 * only the base Objective and ActionBaseType types.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTeleportHeroType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;

/**
 * Declares no fields or methods of its own, so all of its data lives in the fields it inherits
 * from Quest.
 */
public class Q061 extends Quest 
{
	
/**
 * Builds the whole quest in one pass, so a new instance is fully populated once the constructor
 * returns.
 */
public Q061()
{
	// Set The General Quest Data
	this.type = QuestTypeType.main;
	// The index 61 is repeated as questID in both objectives, so the three numbers must be changed
	// together.
	this.index = 61;
	// Tags follow one scheme: Q061_ plus the state number counted from 1, plus the objective
	// number, as in Q061_1_1_ACTION for the objective of state 0.
	this.name_tag = "[Q061_NAME]";
	this.description_tag = "[Q061_DESC]";
	// start_show and complete_show reuse the words of the ActionShowType constants ("big", "gain")
	// but are plain strings, so a misspelling here is not caught by the compiler.
	this.start_show = "big";
	this.complete_show = "big";
	
	// Start The Quest States
	this.states = new QuestState[2];
		
	// Set The Quest State Data For State 0
	this.states[0] = new QuestState();
	// State 0's objective counts from 1: stateIndex 1 and objectiveIndex 1, and its next_state 2
	// equals the stateIndex given to states[1], not that state's array slot.
	this.states[0].name = "defeat_demon_gorgon";
	this.states[0].log = "[Q061_1_LOG]";
	this.states[0].start_show = "objective";
	// The kill objective has an empty success list and one failed action, a big conversation.
	// Losing the fight therefore shows GORGON_CONVO_DEMON_FAIL, while winning starts no action at
	// the objective level.
	this.states[0].complete_show = "gain";

	// Start The Objectives
	this.states[0].objectives = new Objective[1];

	// Set The Objective Data For State 0
	this.states[0].objectives[0] = new ObjectiveKillMonster();
	((ObjectiveKillMonster)this.states[0].objectives[0]).next_state = 2;
	((ObjectiveKillMonster)this.states[0].objectives[0]).questID = 61;
	((ObjectiveKillMonster)this.states[0].objectives[0]).stateIndex = 1;
	((ObjectiveKillMonster)this.states[0].objectives[0]).objectiveIndex = 1;
	((ObjectiveKillMonster)this.states[0].objectives[0]).action = "[Q061_1_1_ACTION]";
	((ObjectiveKillMonster)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DemonGorgonSpawn);
	((ObjectiveKillMonster)this.states[0].objectives[0]).monster = "Gorgon2";
	((ObjectiveKillMonster)this.states[0].objectives[0]).battleground = "Default8x8";
	((ObjectiveKillMonster)this.states[0].objectives[0]).challenge = false;
	((ObjectiveKillMonster)this.states[0].objectives[0]).conversation = "GORGON_CONVO_DEMON_BATTLE";
	((ObjectiveKillMonster)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

	// Start The State Conditional Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.conditions = new int[0];

	// Start The State Success/Failed Action Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
	((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];

	// Set The State Failed Action Data For State 0
	((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).conversation = "GORGON_CONVO_DEMON_FAIL";

	// Set The Quest State Data For State 1
	this.states[1] = new QuestState();
	// This objective's next_state 3 is one past the stateIndex values 1 and 2 used in this quest,
	// so no state defined here carries index 3.
	this.states[1].name = "leave_room";
	this.states[1].log = "[Q061_2_LOG]";
	this.states[1].start_show = "objective";
	// Unlike state 0, this objective has no monster, battleground or conversation, and its own
	// success and failed lists are both empty.
	this.states[1].complete_show = "gain";

	// Start The Objectives
	this.states[1].objectives = new Objective[1];

	// Set The Objective Data For State 1
	this.states[1].objectives[0] = new ObjectiveOnAction();
	((ObjectiveOnAction)this.states[1].objectives[0]).next_state = 3;
	((ObjectiveOnAction)this.states[1].objectives[0]).questID = 61;
	((ObjectiveOnAction)this.states[1].objectives[0]).stateIndex = 2;
	((ObjectiveOnAction)this.states[1].objectives[0]).objectiveIndex = 1;
	((ObjectiveOnAction)this.states[1].objectives[0]).action = "[Q061_2_1_ACTION]";
	((ObjectiveOnAction)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.EndGame);
	((ObjectiveOnAction)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];

	// Start The State Conditional Data For State 1
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnAction)this.states[1].objectives[0]).conditions.conditions = new int[0];

	// Start The State Success/Failed Action Data For State 1
	((ObjectiveOnAction)this.states[1].objectives[0]).success_actions = new ActionBaseType[0];
	((ObjectiveOnAction)this.states[1].objectives[0]).failed_actions = new ActionBaseType[0];

	// Set The Simplified Data
	this.start_conditions = new ConditionsArray();
	// The start, objective and conditional-completion condition sets are all built the same way:
	// operation all over an empty int array.
	this.start_conditions.operation = ConditionsOperationType.all;
	this.start_conditions.conditions = new int[0];
	this.start_actions = new ActionBaseType[1];
	// The single start action shows GORGON_CONVO_DEMON_START, which completes the set of three
	// conversations named in this quest, together with the battle and fail conversations of state
	// 0.
	this.start_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)start_actions[0]).conversation = "GORGON_CONVO_DEMON_START";
	// The array size 5 must match the filled slots 0 to 4; a larger size would leave a null entry
	// in the array.
	this.complete_actions = new ActionBaseType[5];
	// Grants 30000 experience, and slot 1 grants 5000 gold, both shown as gains.
	this.complete_actions[0] = new ActionGiveExperienceType();
	((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
	((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
	((ActionGiveExperienceType)complete_actions[0]).experience = 30000;
	this.complete_actions[1] = new ActionGiveGoldType();
	((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
	((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
	((ActionGiveGoldType)complete_actions[1]).gold = 5000;
	// The achievement is awarded with show none, and its count of -1 is stored as given.
	this.complete_actions[2] = new ActionAwardAchievementType();
	((ActionAwardAchievementType)complete_actions[2]).name = ActionType.ActionAwardAchievement;
	((ActionAwardAchievementType)complete_actions[2]).show = ActionShowType.none;
	((ActionAwardAchievementType)complete_actions[2]).achievement = "HAPPILYEVERAFTER";
	((ActionAwardAchievementType)complete_actions[2]).count = -1;
	// The cutscene and the teleport sit after the rewards. The teleport uses show none and sends
	// the hero to room R909, node id9090, facing nw.
	this.complete_actions[3] = new ActionShowCutsceneType();
	((ActionShowCutsceneType)complete_actions[3]).name = ActionType.ActionShowCutscene;
	((ActionShowCutsceneType)complete_actions[3]).show = ActionShowType.big;
	((ActionShowCutsceneType)complete_actions[3]).cutscene = "N0LA";
	this.complete_actions[4] = new ActionTeleportHeroType();
	((ActionTeleportHeroType)complete_actions[4]).name = ActionType.ActionTeleportHero;
	((ActionTeleportHeroType)complete_actions[4]).show = ActionShowType.none;
	((ActionTeleportHeroType)complete_actions[4]).room = RoomID.R909;
	((ActionTeleportHeroType)complete_actions[4]).node = RoomID.id9090;
	((ActionTeleportHeroType)complete_actions[4]).exitFacingDirection = DoorDirectionType.nw;
	// This quest has no conditional completion actions, so the condition set built below gates an
	// empty list.
	this.conditional_complete_actions = new ActionBaseType[0];
	this.conditional_complete_actions_conditions = new ConditionsArray();
	this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
	this.conditional_complete_actions_conditions.conditions = new int[0];
}

}
