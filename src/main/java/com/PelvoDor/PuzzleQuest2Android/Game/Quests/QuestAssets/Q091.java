/*
 * Builds the data for side quest 91 in its constructor by filling fields inherited from Quest. It
 * defines one state with a single spell-training objective, which has a location, a battleground,
 * and message boxes for success and for failure. The quest also has a start condition list with
 * one entry, a start message box, and an experience reward on completion. Each array is created at
 * exactly the size of the entries filled in after it, so adding a state, objective or action means
 * enlarging its array first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * All quest data is assigned in the constructor; the class declares no fields or methods of its
 * own.
 */
public class Q091 extends Quest {

	public Q091()
	{
		//values
		type = QuestTypeType.side;
		// This index must agree with the questID 91 given to the objective below, because the two
		// are set independently.
		index = 91;
		name_tag = "[Q091_NAME]";
		description_tag = "[Q091_DESC]";
		// The quest-level show values are plain strings, while the action objects below use
		// ActionShowType values such as big and gain.
		start_show		= "big";
		complete_show	= "big";
		
		// state 1
		states = new QuestState[1];
		
		// The states array was created with length 1, so a second state would need the array
		// resized before another index can be filled.
		states[0] = new QuestState();
		states[0].name 				= "take_home";
		states[0].log 				= "[Q091_1_LOG]";
		states[0].start_show 		= "objective";
		// The objective identifies itself by questID 91, stateIndex 1 and objectiveIndex 1. These
		// numbers count from 1 while the arrays count from 0, so states[0] is state 1. Its
		// next_state 2 names a state number after the one declared state.
		states[0].complete_show 	= "gain";
		
		// STATE 1 OBJECTIVES
		states[0].objectives = new Objective[1];
				
		// == OBJECTIVE 1 ==
		states[0].objectives[0] = new ObjectiveTrainSpell();

		// Quest Info
		((ObjectiveTrainSpell)states[0].objectives[0]).next_state 		= 2;
		((ObjectiveTrainSpell)states[0].objectives[0]).questID 			= 91;
		((ObjectiveTrainSpell)states[0].objectives[0]).stateIndex 		= 1;
		((ObjectiveTrainSpell)states[0].objectives[0]).objectiveIndex 	= 1;
		
		// Objective Info
		((ObjectiveTrainSpell)states[0].objectives[0]).action 			= "[Q091_1_1_ACTION]";
		((ObjectiveTrainSpell)states[0].objectives[0]).location 		= QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc5);
		((ObjectiveTrainSpell)states[0].objectives[0]).battleground 	= "Capture07";;
		
		// Objective Triggers
		((ObjectiveTrainSpell)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		
		// Objective Conditions
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveTrainSpell)states[0].objectives[0]).conditions.conditions = new int[0];

		// Objective Success/Fail Actions
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).name 	= ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).show 	= ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).text 	= "[91_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).success_actions[0]).icon		= "portrait_Goddess_Quest_C";
		
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).name 		= ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).show 		= ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).text 		= "[91_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveTrainSpell)states[0].objectives[0]).failed_actions[0]).icon		= "portrait_Goddess_Battle_C";
		
		// Quest Start Conditions
		start_conditions = new ConditionsArray();
		// With operation all and a single entry, the whole start requirement reduces to condition
		// 68.
		start_conditions.operation = ConditionsOperationType.all;
		// The array length of 1 matches the one id stored in it; a second requirement needs a
		// larger array.
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 68;
		
		// Quest Start Actions
		start_actions = new ActionBaseType[1];
		// The start box uses the same Quest_C portrait as the objective's success box, while the
		// failure box uses the Battle_C portrait.
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name 		= ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show 		= ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text 		= "[91_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon		= "portrait_Goddess_Quest_C";
		
		// Quest Complete Actions
		complete_actions = new ActionBaseType[1];
		// Completion grants 1200 experience in the gain style, the same style named by the state's
		// complete_show.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name 		= ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show 		= ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience 	= 1200;		
	
		// conditional complete actions
		conditional_complete_actions = new ActionBaseType[0];
		// No conditional complete actions exist, yet the conditions object is still built with
		// operation all and an empty id array. This keeps the field pointing at an object, as with
		// every other ConditionsArray in the class.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];		
	}
}
