/*
 * Builds the data for main quest 21 entirely in its constructor. It sets the inherited Quest
 * fields for type, index, text tags and show modes, then fills two QuestState entries of one
 * objective each, plus the start, completion and conditional completion lists. Each objective
 * repeats the quest number and carries 1-based state and objective numbers, and its next_state
 * points at the following state's stateIndex. Every value is a literal, a new object or a lookup
 * in QUEST_NAMED_LOCATIONS, so nothing is computed at run time.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Every field assigned below is inherited from Quest; the subclass declares no members of its own
 * and only supplies values for them.
 */
public class Q021 extends Quest
{
	/**
	 * All setup runs after super(), so the inherited arrays are already populated when
	 * construction returns. The state, objective and action objects are created fresh for each
	 * instance, so two Q021 objects do not share them.
	 */
	public Q021()
	{
		//initialize this quest
		super();
		
		//basic quest initialization values
		type = QuestTypeType.main;
		     
		// 0x15 is 21 in decimal. The questID fields on both objectives below repeat this value, so
		// changing the quest number means changing it in all three places.
		index = 0x15;
     		name_tag = "[Q021_NAME]";  
     		description_tag = "[Q021_DESC]";
		// start_show and complete_show take plain strings here, while the actions below set the
		// same kind of choice through the ActionShowType enum.
		start_show = "big";
		complete_show = "big";;
   		    		
		
		//quest states
		states = new QuestState[2];
		
		// This state is numbered 1 in its objective's stateIndex even though it sits at array slot
		// 0. Its next_state of 2 equals the stateIndex of states[1], which is how the two states
		// link.
		states[0] = new QuestState();
		states[0].name = "find_shaman";
		states[0].log = "[Q021_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objective is arriving at the location looked up under DarkWolfMasterEntry. Its only
		// trigger action is a big message box with the quest portrait. Its success and failure
		// lists are empty, and its conditions pair the all operation with an empty list.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state =  0x2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID =  0x15;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex =  0x1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex =  0x1;
		((ObjectiveOnArrive)states[0].objectives[0]).location =  QUEST_NAMED_LOCATIONS.get(QuestID.DarkWolfMasterEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[21_1_1_1_T_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions =  new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[] {};
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[]{};
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[]{};
		// This state carries stateIndex 2 and next_state 3. With only two states defined, 3 is one
		// past the last stateIndex used here.
		states[1] = new QuestState();
		states[1].name = "defeat_wolfmaster";
		states[1].log = "[Q021_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// The fight is against CorruptedOrcWolfMaster on the Default8x8 battleground at the
		// DarkWolfMasterSpawn location, with challenge set to false. The two success actions list
		// the message box first, then the grant of WolfMastersSigilStone. The single failure
		// action uses the battle portrait rather than the quest portrait used elsewhere in this
		// file.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state =  0x3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID =  0x15;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex =  0x2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex =  0x1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q021_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location =  QUEST_NAMED_LOCATIONS.get(QuestID.DarkWolfMasterSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "CorruptedOrcWolfMaster";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge =  false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[]{};
		((ObjectiveKillMonster)states[1].objectives[0]).conditions =  new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions  = new int[] {};
			
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[21_2_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
        ((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
        ((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
        ((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "WolfMastersSigilStone";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[21_2_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		//when the quest starts
		start_conditions = new ConditionsArray();
		// The all operation here is applied to an empty condition list, and start_actions is also
		// empty, so this quest defines no start requirement or start action of its own.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[] {};
		// An empty array is assigned rather than null, matching the other empty action lists in
		// this file.
		start_actions = new ActionBaseType[]{};
		
		//when the quest completes
		complete_actions = new ActionBaseType[3];
		// 0xc8 is 200 gold.
		complete_actions[0] = new ActionGiveGoldType();
        ((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
        ((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveGoldType)complete_actions[0]).gold = 0xc8;
		// 0x960 is 2400 experience.
		complete_actions[1] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)complete_actions[1]).experience = 0x960;
		// This action offers four equippable items, each built from three strings. The three
		// hardened leather pieces use BlackIron and the necklace uses DarkElven, all with Magical.
		// The array length of 4 must match the number of slots filled below, or a null entry would
		// remain.
		complete_actions[2] = new ActionGiveItemChoiceType();
        ((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
        ((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.small;
        ((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
        ((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("HardenedLeatherArmour", "BlackIron", "Magical");
        ((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("HardenedLeatherHelmet", "BlackIron", "Magical");
        ((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("HardenedLeatherBoots", "BlackIron", "Magical");
        ((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("ArcaneNecklace", "DarkElven", "Magical");
		
		//conditional complete actions
		conditional_complete_actions =new ActionBaseType[2];
		// These two actions are kept apart from complete_actions and paired with
		// conditional_complete_actions_conditions below. In the array, the message box comes
		// before the start-quest action.
		conditional_complete_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)conditional_complete_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)conditional_complete_actions[0]).text =  "[21_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C"; 
		// 0x18 is 24 in decimal, the number given as the quest to start.
		conditional_complete_actions[1] = new ActionStartQuestType();
        ((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
        ((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
        ((ActionStartQuestType)conditional_complete_actions[1]).quest =  0x18;
	
		// A fresh ConditionsArray is built here rather than reusing start_conditions, so the two
		// condition sets stay independent.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// These are five values, 0x13 through 0x17 (19 to 23 in decimal), combined with the all
		// operation. The middle one, 0x15, is the same number as this quest's own index.
		conditional_complete_actions_conditions.conditions = new int[]
			{
				0x13,
				0x14,
				0x15,
				0x16,
				0x17
			};
		}
}
