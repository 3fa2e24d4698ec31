/*
 * Builds a three-step main quest entirely as data in the constructor: arrive at an entry location,
 * win a battle against a Necromancer, then perform an action at a lever location. Each step is a
 * QuestState with one objective whose next_state chains it to the following step. Because
 * stateIndex counts from 1, array slot 0 has stateIndex 1 and next_state 2. Actions and objectives
 * are filled in by casting to their concrete types, since the arrays are typed by base classes. On
 * completion the quest holds fixed experience and gold rewards, plus a conversation and the start
 * of quest 44 gated by a separate condition set.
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
 * Adds no methods or fields of its own; it only assigns values to members inherited from Quest.
 */
public class Q040 extends Quest 
{
    /**
     * All setup happens here, so each new Q040 builds its own fresh states and action arrays
     * rather than sharing them with other instances.
     */
    public Q040()
    {
    	// quest properties
    	type = QuestTypeType.main;
    	// The value 40 matches the questID given to every objective below, which ties each
    	// objective back to this quest.
    	index = 40;
    	// The name and description hold bracketed tags stored exactly as written; nothing in this
    	// class turns them into display text.
    	name_tag = "[Q040_NAME]";
    	description_tag = "[Q040_DESC]";
    	// These show settings are plain strings, while the actions below set the same kind of
    	// setting through the ActionShowType enum.
    	start_show = "big";
    	complete_show = "big";
    	
    	// Objectives
        states = new QuestState[3];
    	// state [0] : index[1]
        states[0] = new QuestState();
    	// The state name is an identifier string; the trigger-action comment below refers to it as
    	// find_necromancer1:trigger.
    	states[0].name = "find_necromancer1";
    	// Each state's log tag follows the pattern Q040_<stateIndex>_LOG, so slot 0 uses 1 and
    	// slot 2 uses 3.
    	states[0].log = "[Q040_1_LOG]";
    	// Every state in this quest pairs start_show "objective" with complete_show "gain".
    	states[0].start_show = "objective";
    	states[0].complete_show = "gain";
    	
    	// objective(s)
    	states[0].objectives = new Objective[1];
    	
    	// objective [1]
    	states[0].objectives[0] = new ObjectiveOnArrive();
    	((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
    	((ObjectiveOnArrive)states[0].objectives[0]).questID = 40;
    	((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
    	((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
    	((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer1Entry);
    	// (1) Actions for find_necromancer1:trigger
        ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
        ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[40_1_1_1_T_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
    	
    	// (1) conditions for trigger
    	((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
    	((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[] { };
    	
    	// (1) success_actions
        ((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[] { };
       
    	// (1) failed_actions
        ((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[] { };
    	
    	// state [1] : index[2]
        states[1] = new QuestState();
    	// This second step is a non-challenge fight against the Necromancer on the ArrowHead
    	// battleground at Necromancer1Spawn. The first objective reaches it through next_state 2,
    	// and its own next_state 3 leads to pull_lever1. It is the only step whose failed_actions
    	// has content: a message shown with the battle portrait instead of the quest portrait.
    	states[1].name = "defeat_necromancer1";
    	states[1].log = "[Q040_2_LOG]";
    	states[1].start_show = "objective";
    	states[1].complete_show = "gain";
    	
    	// objective(s)
    	states[1].objectives = new Objective[1];
    	
    	// objective [1]
    	states[1].objectives[0] = new ObjectiveKillMonster();
    	((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
    	((ObjectiveKillMonster)states[1].objectives[0]).questID = 40;
    	((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
    	((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
	    ((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q040_2_1_ACTION]";
	    ((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer1Spawn);
	    ((ObjectiveKillMonster)states[1].objectives[0]).monster = "Necromancer";
	    ((ObjectiveKillMonster)states[1].objectives[0]).battleground = "ArrowHead";
	    ((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
    	
    	// (1) Actions for defeat_necromancer1:trigger
        ((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[] { };
    	
    	// (1) conditions for trigger
    	((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
    	((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[] { };
    	
    	// (1) success_actions
        ((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[40_2_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
       
    	// (1) failed_actions
        ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[40_2_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
    	
    	// state [2] : index[3]
        states[2] = new QuestState();
    	// This last step is an action-based objective at NecromancerLever1. Its next_state of 4 is
    	// one past the highest stateIndex of 3, continuing the +1 pattern of the earlier steps.
    	states[2].name = "pull_lever1";
    	states[2].log = "[Q040_3_LOG]";
    	states[2].start_show = "objective";
    	states[2].complete_show = "gain";
    	
    	// objective(s)
    	states[2].objectives = new Objective[1];
    	
    	// objective [1]
    	states[2].objectives[0] = new ObjectiveOnAction();
    	((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
    	((ObjectiveOnAction)states[2].objectives[0]).questID = 40;
    	((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
    	((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
	    ((ObjectiveOnAction)states[2].objectives[0]).action = "[Q040_3_1_ACTION]";
	    ((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.NecromancerLever1);
    	
    	// (1) Actions for pull_lever1:trigger
        ((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[] { };
    	
    	// (1) conditions for trigger
    	((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
    	((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[] { };
    	
    	// (1) success_actions
        ((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType(); 
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).text = "[40_3_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
       
    	// (1) failed_actions
        ((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[] { };
    	
        // start conditions
        start_conditions = new ConditionsArray();
        // The start conditions use the all operation with an empty list, the same shape used by
        // every objective's trigger conditions in this class.
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[] { };
        
        // start actions
        start_actions = new ActionBaseType[] { };
        
        // complete actions
        complete_actions = new ActionBaseType[2];
        
        // complete_actions has two fixed entries, 6000 experience and then 500 gold, both shown in
        // the gain style. Unlike the conditional actions below, no condition set is attached to
        // them.
        complete_actions[0] = new ActionGiveExperienceType(); 
        ((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)complete_actions[0]).experience = 6000;
  
        // Slot 1 must be cast to ActionGiveGoldType to match the object just created; casting to a
        // different subclass would throw ClassCastException when the quest is constructed.
        complete_actions[1] = new ActionGiveGoldType(); 
        ((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
        ((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
        ((ActionGiveGoldType)complete_actions[1]).gold = 500;
        
        // Conditional Complete Actions
        conditional_complete_actions = new ActionBaseType[2];
        
        // conditional_complete_actions are kept separate from complete_actions and are paired with
        // conditional_complete_actions_conditions. The first entry shows a conversation chosen by
        // its string id.
        conditional_complete_actions[0] = new ActionShowConversationType(); 
        ((ActionShowConversationType)conditional_complete_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)conditional_complete_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)conditional_complete_actions[0]).conversation = "EXIT_THE_CATACOMBS_CONVO_START";
        
        // The second entry starts quest 44, given as a plain int rather than a QuestID constant.
        conditional_complete_actions[1] = new ActionStartQuestType(); 
        ((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
        ((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
        ((ActionStartQuestType)conditional_complete_actions[1]).quest = 44;
        
        //  Conditional Complete Actions QUEST CONDITIONS
        conditional_complete_actions_conditions = new ConditionsArray();
        // Unlike the empty condition lists elsewhere in this class, this set holds three values
        // combined with the all operation.
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        // The array is sized to exactly 3 before it is filled. Adding a fourth value without
        // raising this size would throw ArrayIndexOutOfBoundsException at construction.
        conditional_complete_actions_conditions.conditions = new int[3];
        // The first value, 40, equals this quest's own index.
        conditional_complete_actions_conditions.conditions[0] = 40;
        conditional_complete_actions_conditions.conditions[1] = 41;
        conditional_complete_actions_conditions.conditions[2] = 42;

    }
}
