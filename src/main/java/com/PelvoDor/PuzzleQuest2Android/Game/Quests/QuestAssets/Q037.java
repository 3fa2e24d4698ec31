/*
 * Builds the fixed data for side quest 37 in its constructor, filling fields inherited from Quest
 * and leaving all run-time behaviour to the objective and action classes. Three states follow in
 * array order: arrive at CM_Yeti_Door, defeat the ChallengeYeti monster at CM_Yeti, then act at
 * HeraldtBramTownSquare. Each state holds one objective whose next_state names the following
 * state. Starting the quest needs condition 8 and plays YETI_CONVO_START; completing it awards an
 * achievement, 80 experience and 100 gold.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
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
 * Holds data only: the one constructor sets inherited fields and adds no methods or fields of its
 * own.
 */
public class Q037 extends Quest{
	public Q037()
	{
		//init quest type values
		type = QuestTypeType.side;
		// The same 37 is stored again as questID in each of the three objectives, so a change here
		// must be repeated there.
		index = 37;
		// Bracketed tags stand in place of literal text, and the Q037 prefix runs through the
		// state log tags and objective action tags as well.
		name_tag = "[Q037_NAME]";
		description_tag = "[Q037_DESC]";
		
		//init show values
		start_show = "big";
		// Quest-level show values are plain strings, while the actions below use the
		// ActionShowType enum for the same purpose.
		complete_show = "big";

		//init quest states
		states = new QuestState[3];
		
			//init default quest state values
			states[0] = new QuestState();
			// Every slot must hold a QuestState before names, logs and objectives are assigned,
			// otherwise those field writes throw NullPointerException.
			states[1] = new QuestState();
			// Objectives count states from one while this array counts from zero, so states[2]
			// carries stateIndex 3; keep both in step when adding or reordering states.
			states[2] = new QuestState();
		
		//init state name tags
		states[0].name = "arrive_yeti";
		// Each name matches its objective: an arrival objective, a monster-kill objective, then an
		// on-action objective.
		states[1].name = "defeat_yeti";
		// The third state's objective has next_state 4, one past the last of the three defined
		// states, whereas earlier states point to their successor: states[0] has next_state 2,
		// which is states[1].
		states[2].name = "return_bram";
		
		//init state quest log tags
		states[0].log = "[Q037_1_LOG]";
		states[1].log = "[Q037_2_LOG]";
		// Log tags follow the Q037_n_LOG pattern with n equal to the objective's stateIndex, not
		// the array index.
		states[2].log = "[Q037_3_LOG]";
		
		//init state quest log show values
		states[0].start_show = "objective";
		// Every state uses the same pair: objective when it starts and gain when it completes.
		states[0].complete_show = "gain";
		
		states[1].start_show = "objective";
		// Only the kill state has a failed action, a big message box with a battle portrait; the
		// other two states leave failed_actions empty.
		states[1].complete_show = "gain";
		
		states[2].start_show = "objective";
		// States two and three also differ in triggers: state two has none, while state three
		// opens the YETI_CONVO_END conversation.
		states[2].complete_show = "gain";
		
		//SPECIFIC STATE CODE START
		
			//init state objectives
			states[0].objectives = new Objective[1];
			// Each state holds exactly one objective, so objectiveIndex is 1 and objectives[0] is
			// the only slot cast below.
			states[1].objectives = new Objective[1];
			states[2].objectives = new Objective[1];
				
				//init default objectives
				states[0].objectives[0] = new ObjectiveOnArrive();
				// The subclass chosen here fixes the cast used throughout its state block; a
				// mismatch would throw ClassCastException when the quest is constructed.
				states[1].objectives[0] = new ObjectiveKillMonster();
				// Besides location, the kill objective names the monster, an 8x8 battleground and
				// challenge false; the arrival objective sets only a location and trigger.
				states[2].objectives[0] = new ObjectiveOnAction();
			
		
			//STATE0
			//init state OnArrive objectives data
			((ObjectiveOnArrive) states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive) states[0].objectives[0]).questID = 37;
			((ObjectiveOnArrive) states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive) states[0].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive) states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get( QuestID.CM_Yeti_Door );
			

	        //init trigger_actions
	        ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
	        ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
        	((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
            ((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;				
			((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).text = "[37_1_1_1_T_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
					 

			//add conditions array
			((ObjectiveOnArrive) states[0].objectives[0]).conditions = new ConditionsArray();
			
			//set condition operations
			((ObjectiveOnArrive) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;

			//Update the number of conditions
			int[] c0 = new int[0];
			((ObjectiveOnArrive) states[0].objectives[0]).conditions.conditions = c0;
				
				

			//success actions
			((ObjectiveOnArrive) states[0].objectives[0]).success_actions = new ActionBaseType[0];


			//failed actions
			((ObjectiveOnArrive) states[0].objectives[0]).failed_actions = new ActionBaseType[0];
     	  	
	        
			//STATE1
			//init state KillMonster objectives data
			((ObjectiveKillMonster) states[1].objectives[0]).next_state = 3;
			((ObjectiveKillMonster) states[1].objectives[0]).questID = 37;
			((ObjectiveKillMonster) states[1].objectives[0]).stateIndex = 2;
			((ObjectiveKillMonster) states[1].objectives[0]).objectiveIndex = 1;
			((ObjectiveKillMonster) states[1].objectives[0]).action = "[Q037_2_1_ACTION]";
			((ObjectiveKillMonster) states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get( QuestID.CM_Yeti );
			((ObjectiveKillMonster) states[1].objectives[0]).monster = "ChallengeYeti";
			((ObjectiveKillMonster) states[1].objectives[0]).battleground = "Default8x8";
			((ObjectiveKillMonster) states[1].objectives[0]).challenge = false;
			

	        //init trigger_actions
	        ((ObjectiveKillMonster) states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
			

			//add conditions array
			((ObjectiveKillMonster) states[1].objectives[0]).conditions = new ConditionsArray();
			
			//set condition operations
			((ObjectiveKillMonster) states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;

			//Update the number of conditions
			int[] c1 = new int[0];
			((ObjectiveKillMonster) states[1].objectives[0]).conditions.conditions = c1;
				
				

			//success actions
			((ObjectiveKillMonster) states[1].objectives[0]).success_actions = new ActionBaseType[0];


			//failed actions
			((ObjectiveKillMonster) states[1].objectives[0]).failed_actions = new ActionBaseType[1];
			((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        	((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
            ((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;				
			((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).text = "[37_2_1_1_F_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
     	  	
			
			//STATE2
			//init state OnAction objectives data
			((ObjectiveOnAction) states[2].objectives[0]).next_state = 4;
			((ObjectiveOnAction) states[2].objectives[0]).questID = 37;
			((ObjectiveOnAction) states[2].objectives[0]).stateIndex = 3;
			((ObjectiveOnAction) states[2].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction) states[2].objectives[0]).action = "[Q037_3_1_ACTION]";
			((ObjectiveOnAction) states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get( QuestID.HeraldtBramTownSquare );
			

	        //init trigger_actions
	        ((ObjectiveOnAction) states[2].objectives[0]).trigger_actions = new ActionBaseType[1];
	        ((ObjectiveOnAction) states[2].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
        	((ActionShowConversationType) ((ObjectiveOnAction) states[2].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
            ((ActionShowConversationType) ((ObjectiveOnAction) states[2].objectives[0]).trigger_actions[0]).show = ActionShowType.big;				
			((ActionShowConversationType) ((ObjectiveOnAction) states[2].objectives[0]).trigger_actions[0]).conversation = "YETI_CONVO_END";
					 

			//add conditions array
			((ObjectiveOnAction) states[2].objectives[0]).conditions = new ConditionsArray();
			
			//set condition operations
			((ObjectiveOnAction) states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;

			//Update the number of conditions
			int[] c2 = new int[0];
			((ObjectiveOnAction) states[2].objectives[0]).conditions.conditions = c2;
				
				

			//success actions
			((ObjectiveOnAction) states[2].objectives[0]).success_actions = new ActionBaseType[0];


			//failed actions
			((ObjectiveOnAction) states[2].objectives[0]).failed_actions = new ActionBaseType[0];
     	  	
			
		//SPECIFIC STATE CODE END
		
		//add quest start_condition array
		start_conditions = new ConditionsArray();
		
		//set start condition operations
		start_conditions.operation = ConditionsOperationType.all;


		//Update the number of start conditions
		int[] s_cond0 = new int[1];
		// Single start condition id; unlike every objective condition array, which is left empty,
		// this one has one entry under operation all.
		s_cond0[0] = 8;
		// Assigned after filling so the ConditionsArray receives the complete one-element array.
		start_conditions.conditions = s_cond0;		
		// The start action opens YETI_CONVO_START, which pairs with the YETI_CONVO_END
		// conversation triggered in the third state.
		start_actions = new ActionBaseType[1];
		// Each action needs both its subclass instance and a matching ActionType name, since the
		// name is set separately from the class.
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) start_actions[0]).show = ActionShowType.big;				
		((ActionShowConversationType) start_actions[0]).conversation = "YETI_CONVO_START";
		
		
		//complete actions
		complete_actions = new ActionBaseType[3];
		// Three completion rewards in array order; the achievement uses show none, so only the
		// experience and gold use the gain display.
		complete_actions[0] = new ActionAwardAchievementType();
		((ActionAwardAchievementType) complete_actions[0]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType) complete_actions[0]).show = ActionShowType.none;
		((ActionAwardAchievementType) complete_actions[0]).achievement = "ABOMINABLE";
		((ActionAwardAchievementType) complete_actions[0]).count = -1;
		
		// Fixed reward of 80 experience points.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[1]).experience = 80;
		
		// Fixed reward of 100 gold, shown the same way as the experience.
		complete_actions[2] = new ActionGiveGoldType();
		((ActionGiveGoldType) complete_actions[2]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType) complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveGoldType) complete_actions[2]).gold = 100;
		
		//init conditional complete actions
		conditional_complete_actions = new ActionBaseType[0];
		
		
		//init conditional_complete_actions_conditions
		conditional_complete_actions_conditions = new ConditionsArray();
		
		//set condition operations
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		
		//Update the number of conditions
		int[] cond0 = new int[0];
		// No conditional completion actions exist and their condition list is empty, so the three
		// fixed complete_actions are the only completion rewards set here.
		conditional_complete_actions_conditions.conditions = cond0;
		
				
	}
	
}
