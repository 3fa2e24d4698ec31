/*
 * Builds, entirely in its constructor, the fixed data for main quest 46: three states, each
 * holding one objective, plus start, completion and conditional completion actions. Each objective
 * carries its own trigger, success and failed action arrays and an empty condition list using the
 * "all" operation. Completion always runs three reward actions, while a conversation and the start
 * of quest 49 sit in a separate array guarded by a condition list of quest numbers 46, 47 and 48.
 * Nothing is computed: every value is a literal or a lookup in Quest.QUEST_NAMED_LOCATIONS.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

//bring the player to the owlbear cave, make them fight the owlbear, then pull the lever.
public class Q046 extends Quest 
{	
	/**
	 * Sets the inherited quest fields directly. Every array is allocated at its exact length
	 * before its slots are filled, so each length must match the number of entries written below.
	 */
	public Q046() 
	{
		type        = QuestTypeType.main;
		index       = 46;
        name_tag    = "[Q046_NAME]";
		description_tag = "[Q046_DESC]";
		start_show  = "big";
		complete_show = "big";

		// The array slots run 0 to 2, while each state's objective sets its stateIndex one higher,
		// at 1 to 3.
		states		= new QuestState[3];

		//sequence value 0
		states[0]   			= new QuestState();
		states[0].name 			= "find_lever";
		states[0].log			= "[Q046_1_LOG]";
		states[0].start_show	= "objective";
		states[0].complete_show = "gain";
		
		{
			// Each state here holds exactly one objective, so objectiveIndex is always 1 below.
			states[0].objectives = new Objective[1];
			
			//the objective
			{
				states[0].objectives[0] = new ObjectiveOnArrive();
				ObjectiveOnArrive ao = (ObjectiveOnArrive)states[0].objectives[0];
				// In every state, next_state is one more than stateIndex: 1 goes to 2, 2 to 3 and
				// 3 to 4. Reordering the states means changing both values together.
				ao.next_state = 2;
				ao.questID = 46;
				ao.stateIndex = 1;
				// objectiveIndex starts at 1 for the first objective, just as stateIndex starts at
				// 1 for the first state.
				ao.objectiveIndex = 1;
				ao.location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.OwlbearEntry);
				
				ActionShowMessageBoxType amb;
				{
					// This objective's only action is in the trigger list; its success and failed
					// lists below are empty.
					ao.trigger_actions = new ActionBaseType[1];

					ao.trigger_actions[0] = new ActionShowMessageBoxType();
					amb = (ActionShowMessageBoxType)ao.trigger_actions[0];
					amb.name = ActionType.ActionShowMessageBox;
					amb.show = ActionShowType.big;
					amb.text = "[46_1_1_1_T_MESSAGEBOXTEXT_1]";
					amb.icon = "portrait_Goddess_Quest_C";
				}
				
				// An empty list with the "all" operation is allocated rather than left null. The
				// same shape is used for every conditions field in this class except the final
				// one.
				ao.conditions = new ConditionsArray();
				ao.conditions.operation  = ConditionsOperationType.all;
				ao.conditions.conditions = new int[0];

				ao.success_actions = new ActionBaseType[0];
				
				ao.failed_actions = new ActionBaseType[0];			
			}
		}
		
		//sequence value 1
		states[1]   			= new QuestState();
		states[1].name 			= "defeat_owlbear";
		states[1].log			= "[Q046_2_LOG]";
		states[1].start_show	= "objective";
		states[1].complete_show = "gain";

		{
			states[1].objectives = new Objective[1];

			//the objective
			{
				states[1].objectives[0] = new ObjectiveKillMonster();
				// The cast is safe because the slot was just filled with an ObjectiveKillMonster
				// on the line above.
				ObjectiveKillMonster ao = (ObjectiveKillMonster)states[1].objectives[0];
				ao.next_state = 3;
				ao.questID = 46;
				ao.stateIndex = 2;
				ao.objectiveIndex = 1;
				ao.action = "[Q046_2_1_ACTION]";
				ao.location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.OwlbearSpawn);
				ao.monster = "Owlbear";
				ao.battleground = "Bear10x10";
				// challenge is false, and this objective also names a monster and a battleground,
				// which the other two objectives do not.
				ao.challenge = false;

				{
					ao.trigger_actions = new ActionBaseType[0];
				}

				ao.conditions = new ConditionsArray();
				ao.conditions.operation  = ConditionsOperationType.all;
				ao.conditions.conditions = new int[0];

				// amb is reused for the success and failed blocks. Each block assigns it a fresh
				// element of its own array before setting fields, so the two message boxes stay
				// separate objects.
				ActionShowMessageBoxType amb;
				{
					ao.success_actions = new ActionBaseType[1];

					ao.success_actions[0] = new ActionShowMessageBoxType();
					amb = (ActionShowMessageBoxType)ao.success_actions[0];
					amb.name = ActionType.ActionShowMessageBox;
					amb.show = ActionShowType.big;
					amb.text = "[46_2_1_1_S_MESSAGEBOXTEXT_1]";
					amb.icon = "portrait_Goddess_Quest_C";
				}

				{
					ao.failed_actions = new ActionBaseType[1];

					ao.failed_actions[0] = new ActionShowMessageBoxType();
					amb = (ActionShowMessageBoxType)ao.failed_actions[0];
					amb.name = ActionType.ActionShowMessageBox;
					amb.show = ActionShowType.big;
					amb.text = "[46_2_1_1_F_MESSAGEBOXTEXT_1]";
					// The failed message uses a different portrait from the success message, so
					// the two outcomes are shown differently.
					amb.icon = "portrait_Goddess_Battle_C";
				}

			}			
		}
		
		//sequence value 2
		states[2]   			= new QuestState();
		states[2].name 			= "pull_lever";
		states[2].log			= "[Q046_3_LOG]";
		states[2].start_show	= "objective";
		states[2].complete_show = "gain";

		{
			states[2].objectives = new Objective[1];

			//the objective
			{
				states[2].objectives[0] = new ObjectiveOnAction();
				ObjectiveOnAction ao = (ObjectiveOnAction)states[2].objectives[0];
				ao.next_state = 4;
				ao.questID = 46;
				// The last state's stateIndex is 3, so by the pattern above its next_state is 4.
				ao.stateIndex = 3;
				ao.objectiveIndex = 1;
				ao.action = "[Q046_3_1_ACTION]";
				ao.location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.SouthernLever);
				
				{
					ao.trigger_actions = new ActionBaseType[0];
				}

				ao.conditions = new ConditionsArray();
				ao.conditions.operation  = ConditionsOperationType.all;
				ao.conditions.conditions = new int[0];
				
				ActionShowMessageBoxType amb;
				{
					ao.success_actions = new ActionBaseType[1];

					ao.success_actions[0] = new ActionShowMessageBoxType();
					amb = (ActionShowMessageBoxType)ao.success_actions[0];
					amb.name = ActionType.ActionShowMessageBox;
					amb.show = ActionShowType.big;
					amb.text = "[46_3_1_1_S_MESSAGEBOXTEXT_1]";
					amb.icon = "portrait_Goddess_Quest_C";
				}
				
				{
					// No action runs on failure here, unlike the owlbear fight, which shows a
					// message box.
					ao.failed_actions = new ActionBaseType[0];
				}
			}
		}
		
		// The start list is empty and start_actions has length zero, so this class adds no
		// requirement or action at quest start.
		start_conditions = new ConditionsArray();
		start_conditions.operation  = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		
		start_actions = new ActionBaseType[0];
		
		// Three reward slots. Each following block stores a concrete type and casts the same slot
		// back to that type, so slot indices and types must change together.
		complete_actions = new ActionBaseType [3];
		
		//reward - 5250 experience
		{	complete_actions[0] = new ActionGiveExperienceType();
			ActionGiveExperienceType agxp = (ActionGiveExperienceType)complete_actions[0];
			agxp.name = ActionType.ActionGiveExperience;
			agxp.show = ActionShowType.gain;
			agxp.experience = 5250;
		}
		
		//reward - 1000 gold
		{	complete_actions[1] = new ActionGiveGoldType();
			ActionGiveGoldType agg = (ActionGiveGoldType)complete_actions[1];
			agg.name = ActionType.ActionGiveGold;
			agg.show = ActionShowType.gain;
			agg.gold = 1000;
		}
		
		//reward - item choice(4)
		{	complete_actions[2] = new ActionGiveItemChoiceType();
			ActionGiveItemChoiceType agic = (ActionGiveItemChoiceType)complete_actions[2];
			agic.name = ActionType.ActionGiveItemChoice;
			// The item choice uses the small show type, while experience and gold use gain.
			agic.show = ActionShowType.small;
			agic.items = new EquippableItemChoiceType[4];
			// Each choice is built from three strings, and all four use the same second and third
			// values. Four entries exactly fill the array of length four.
			agic.items[0] = new EquippableItemChoiceType ("Ninjato", "Dwarven", "Master");
			agic.items[1] = new EquippableItemChoiceType ("CrusadeSword", "Dwarven", "Master");
			agic.items[2] = new EquippableItemChoiceType ("GreatHammer", "Dwarven", "Master");
			agic.items[3] = new EquippableItemChoiceType ("BlueManaAccelerationPotion", "Dwarven", "Master");
		}
		
		// These two actions are kept apart from complete_actions because they are paired with the
		// conditions list set at the end of the constructor.
		conditional_complete_actions = new ActionBaseType[2];
		
		//convo
		{   conditional_complete_actions[0] = new ActionShowConversationType();
			ActionShowConversationType asct = (ActionShowConversationType)conditional_complete_actions[0];
			asct.name= ActionType.ActionShowConversation;
			asct.show = ActionShowType.big;
			asct.conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_START";
		}
		
		
		
		//start follow-up quest 49
		{   conditional_complete_actions[1] = new ActionStartQuestType();
			ActionStartQuestType asq = (ActionStartQuestType)conditional_complete_actions[1];
			asq.name = ActionType.ActionStartQuest;
			asq.show = ActionShowType.big;
			// The quest number 49 is a plain int, the same kind of value as the numbers in the
			// condition list below.
			asq.quest = 49;
		}
			
		//run the conditional actions only once quests 46, 47 and 48 are all done
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation  = ConditionsOperationType.all;
		// The length 3 must match the three assignments that follow. The entries are quest
		// numbers, and they include this quest's own number, 46, alongside 47 and 48.
		conditional_complete_actions_conditions.conditions = new int[3];
		conditional_complete_actions_conditions.conditions[0] = 46;
		conditional_complete_actions_conditions.conditions[1] = 47;
		conditional_complete_actions_conditions.conditions[2] = 48;
	}
}
