/*
 * Builds side quest 92 in its constructor as two ordered states: first the player must defeat a
 * monster at one named location, then act at a second location, which plays a closing
 * conversation. Objectives link forward through next_state (state 1 to 2, then 2 to 3) and
 * identify themselves with 1-based stateIndex and objectiveIndex values, while the arrays are
 * 0-based. The quest lists no start conditions, opens with a conversation, and on completion
 * grants experience and then an achievement. Array sizes match the entries filled, so adding a
 * state, objective or action means enlarging the array first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
 * Every value is set in the constructor; the class adds no fields or methods beyond those
 * inherited from Quest.
 */
public class Q092 extends Quest {

	public Q092()
	{
		//values
		type = QuestTypeType.side;
		// The number 92 appears again as questID on both objectives, so a change here must be
		// repeated there.
		index = 92;
		name_tag = "[Q092_NAME]";
		description_tag = "[Q092_DESC]";
		start_show		= "big";
		complete_show	= "big";
		
		// state 1, kill the drow wizard
		states = new QuestState[2];
		
		// states[0] is state 1. Its objective is to defeat "DarkElvenWarMage" on the Default8x8
		// battleground with challenge false. Both its success and failure action arrays are empty,
		// so nothing of its own runs at either outcome, and next_state 2 leads to states[1].
		states[0] = new QuestState();
		states[0].name 				= "rescue_chappi";
		states[0].log 				= "[Q092_1_LOG]";
		states[0].start_show 		= "objective";
		// Both states use objective on start and gain on completion, matching the gain style of
		// the experience reward.
		states[0].complete_show 	= "gain";
		
		// STATE 1 OBJECTIVES
		states[0].objectives = new Objective[1];
				
		// == OBJECTIVE 1 ==
		states[0].objectives[0] = new ObjectiveKillMonster();

		// Quest Info
		((ObjectiveKillMonster)states[0].objectives[0]).next_state 		= 2;
		((ObjectiveKillMonster)states[0].objectives[0]).questID 		= 92;
		((ObjectiveKillMonster)states[0].objectives[0]).stateIndex 		= 1;
		((ObjectiveKillMonster)states[0].objectives[0]).objectiveIndex	= 1;
		
		// Objective Info
		((ObjectiveKillMonster)states[0].objectives[0]).action 			= "[Q092_1_1_ACTION]";
		((ObjectiveKillMonster)states[0].objectives[0]).location 		= QUEST_NAMED_LOCATIONS.get(QuestID.chappiwarmage);
		((ObjectiveKillMonster)states[0].objectives[0]).monster 		= "DarkElvenWarMage";
		((ObjectiveKillMonster)states[0].objectives[0]).battleground 	= "Default8x8";
		((ObjectiveKillMonster)states[0].objectives[0]).challenge = false;
		
		// Objective Triggers
		((ObjectiveKillMonster)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		
		// Objective Conditions
		((ObjectiveKillMonster)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.conditions = new int[0];

		// Objective Success/Fail Actions
		((ObjectiveKillMonster)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions 	= new ActionBaseType[0];
		
		// STATE 2 = Speak to dwarf

		states[1] = new QuestState();
		// states[1] is state 2, the target of the first objective's next_state. Its objective's
		// next_state 3 is a number after both declared states. Its success action plays
		// DEEP_DELVING_DWARF_CONVO_END, the counterpart of the START conversation run by the start
		// actions.
		states[1].name 				= "speak_to_chappi";
		states[1].log 				= "[Q092_2_LOG]";
		states[1].start_show 		= "objective";
		states[1].complete_show 	= "gain";
		
		// STATE 2 OBJECTIVES
		states[1].objectives = new Objective[1];
				
		// == OBJECTIVE 1 ==
		states[1].objectives[0] = new ObjectiveOnAction();

		// Quest Info
		((ObjectiveOnAction)states[1].objectives[0]).next_state 		= 3;
		((ObjectiveOnAction)states[1].objectives[0]).questID 			= 92;
		((ObjectiveOnAction)states[1].objectives[0]).stateIndex 		= 2;
		((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex		= 1;
		
		// Objective Info
		((ObjectiveOnAction)states[1].objectives[0]).action 			= "[Q092_2_1_ACTION]";
		((ObjectiveOnAction)states[1].objectives[0]).location 			= QUEST_NAMED_LOCATIONS.get(QuestID.chappi_darkelf);		
		
		// Objective Triggers
		((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		
		// Objective Conditions
		((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];

		// Objective Success/Fail Actions
		((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name 		= ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show 		= ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).conversation = "DEEP_DELVING_DWARF_CONVO_END";

		((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Quest Start Conditions
		start_conditions = new ConditionsArray();
		// Unlike Q091, the start condition list is empty: operation all over zero ids names no
		// requirement.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		
		// Quest Start Actions
		start_actions = new ActionBaseType[1];
		// The quest opens with a big conversation, not a message box, so the action object carries
		// a conversation key rather than text and an icon.
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name 		= ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show 		= ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "DEEP_DELVING_DWARF_CONVO_START";
		
		// Quest Complete Actions
		complete_actions = new ActionBaseType[2];
		// complete_actions holds two entries that run in array order: first 1500 experience shown
		// as gain, then the achievement.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name 		= ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show 		= ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience 	= 1500;		
	
		// The achievement action uses show none, so unlike the experience reward it names no
		// display style. The achievement key is "CRAFTY" and count is set to -1.
		complete_actions[1] = new ActionAwardAchievementType();
		((ActionAwardAchievementType)complete_actions[1]).name 				= ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)complete_actions[1]).show 				= ActionShowType.none;
		((ActionAwardAchievementType)complete_actions[1]).achievement 		= "CRAFTY";
		((ActionAwardAchievementType)complete_actions[1]).count				= -1;
		
		// conditional complete actions
		conditional_complete_actions = new ActionBaseType[0];
		// The conditional complete action list is empty, but its conditions object is still
		// created with operation all and no ids, so the field is never left null.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];		
	}	
}
