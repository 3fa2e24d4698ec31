/*
 * Builds quest 60 as data in its constructor: one state whose only objective is a battle against
 * the monster key "Raltheia" at the RaltheiaSpawn location. Unlike quest 59 it has start actions,
 * which set quest 60 active, show a message box and play a cutscene. Completion grants 15000
 * experience, a choice among four items and a friend whose key equals the monster key. Each battle
 * outcome has one action: a conversation on success and a message box on failure.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionSetActiveQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.EquippableItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Quest subclass with no members of its own; the constructor assigns all its content.
 */
public class Q060 extends Quest
{
	public Q060 ()
	{
		type = QuestTypeType.main;
		
		// Index 60 reappears as the objective's questID and as the quest set by the first start
		// action.
		index          = 60;
		name_tag       = "[Q060_NAME]";
		description_tag= "[Q060_DESC]";
		
		start_show     = "big";
		complete_show  = "big";
		
		// A single state, so its objective has stateIndex 1 and next_state 2, one above the only
		// stateIndex in use.
		states              = new QuestState[1];
		{
			{
				int i = 0;
				
				states[i]              = new QuestState();
				
				states[i].name         = "defeat_raltheia";
				states[i].log          = "[Q060_1_LOG]";
				states[i].start_show   = "objective";
				states[i].complete_show= "gain";
				
				states[i].objectives         = new Objective[1];
				{
					{
						int j = 0;
						
						// The location is read through the unqualified inherited name
						// QUEST_NAMED_LOCATIONS, the same static map quest 59 reaches as
						// Quest.QUEST_NAMED_LOCATIONS; the monster key, battleground key
						// "Default8x8" and challenge false follow the same layout as that quest's
						// battle.
						states[i].objectives[j] = new ObjectiveKillMonster();
						
						((ObjectiveKillMonster)states[i].objectives[j]).next_state =  2;
						
						((ObjectiveKillMonster)states[i].objectives[j]).questID   = 60;
						((ObjectiveKillMonster)states[i].objectives[j]).stateIndex = 1;
						((ObjectiveKillMonster)states[i].objectives[j]).objectiveIndex = 1;
						
						((ObjectiveKillMonster)states[i].objectives[j]).action    = "[Q060_1_1_ACTION]";
						((ObjectiveKillMonster)states[i].objectives[j]).location  = QUEST_NAMED_LOCATIONS.get( QuestID.RaltheiaSpawn );
						((ObjectiveKillMonster)states[i].objectives[j]).monster   = "Raltheia";
						((ObjectiveKillMonster)states[i].objectives[j]).battleground = "Default8x8";
						((ObjectiveKillMonster)states[i].objectives[j]).challenge = false;
						
						
						((ObjectiveKillMonster)states[i].objectives[j]).trigger_actions    = new ActionBaseType[0];
						
						((ObjectiveKillMonster)states[i].objectives[j]).conditions              = new ConditionsArray();
						((ObjectiveKillMonster)states[i].objectives[j]).conditions.operation    = ConditionsOperationType.all;
						((ObjectiveKillMonster)states[i].objectives[j]).conditions.conditions   = new int[0];
						
						
						((ObjectiveKillMonster)states[i].objectives[j]).success_actions         = new ActionBaseType[1];
						{
							{
								// The conversation RALTHEIA_CONVO_SUCCESS is the only success
								// action.
								int k = 0;
								
								((ObjectiveKillMonster)states[i].objectives[j]).success_actions[k] = new ActionShowConversationType();
								
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowConversation;
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).success_actions[k]).conversation = "RALTHEIA_CONVO_SUCCESS";
							}
						}
						
						((ObjectiveKillMonster)states[i].objectives[j]).failed_actions    = new ActionBaseType[1];
						{
							{
								// On failure a message box with a text tag and the portrait icon
								// name portrait_Goddess_Battle_C, where the start message box uses
								// portrait_Goddess_Quest_C.
								int k = 0;
								
								((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k] = new ActionShowMessageBoxType();								
								((ActionShowMessageBoxType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).name = ActionType.ActionShowMessageBox;
								
								((ActionShowMessageBoxType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).show = ActionShowType.big;								
								((ActionShowMessageBoxType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).text = "[60_1_1_1_F_MESSAGEBOXTEXT_1]";
								((ActionShowMessageBoxType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).icon = "portrait_Goddess_Battle_C";
							}
						}
					}
				}
			}
		}
		
		// Start conditions list no entries under operation all, the same empty setup as quest 59.
		start_conditions              = new ConditionsArray();
		start_conditions.operation    = ConditionsOperationType.all;
		start_conditions.conditions   = new int[0];
	
		
		
		// Three start actions in order: set the active quest, show a message box, play a cutscene;
		// only the first uses the none display.
		start_actions                 = new ActionBaseType[3];
		{
			{
				//Set Quest
				int k = 0;
				
				// The quest number here, 60, matches index, so this action points at this quest
				// itself.
				start_actions[k] = new ActionSetActiveQuestType();
				
				((ActionSetActiveQuestType)start_actions[k]).name          = ActionType.ActionSetActiveQuest;
				((ActionSetActiveQuestType)start_actions[k]).show          = ActionShowType.none;
				
				((ActionSetActiveQuestType)start_actions[k]).quest         = 60;
			}
			{
				//Show Message Box
				int k = 1;
				
				start_actions[k] = new ActionShowMessageBoxType();
				
				((ActionShowMessageBoxType)start_actions[k]).name       = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)start_actions[k]).show       = ActionShowType.big;
				
				((ActionShowMessageBoxType)start_actions[k]).text       = "[60_START_2_MESSAGEBOXTEXT_2]";
				((ActionShowMessageBoxType)start_actions[k]).icon       ="portrait_Goddess_Quest_C";
        	}
			{
				//Cutscene
				int k = 2;
				
				start_actions[k] = new ActionShowCutsceneType();
				
				((ActionShowCutsceneType)start_actions[k]).name       = ActionType.ActionShowCutscene;
				((ActionShowCutsceneType)start_actions[k]).show       = ActionShowType.big;
				((ActionShowCutsceneType)start_actions[k]).cutscene   = "N0IA";
        	}
        }
		
		
		
		
		complete_actions              = new ActionBaseType[3];
		{
			{
				//Give Xp
				int k = 0;
				
				// 15000 experience, the same amount quest 59 grants, shown with the gain display.
				complete_actions[k] = new ActionGiveExperienceType();
				
				((ActionGiveExperienceType)complete_actions[k]).name       = ActionType.ActionGiveExperience;
				((ActionGiveExperienceType)complete_actions[k]).show       = ActionShowType.gain;
				
				((ActionGiveExperienceType)complete_actions[k]).experience =  15000;
			}
			{
				//Give Item Choice
				int k = 1;
				
				// The item choice uses the small display and lists four entries, each built from
				// three strings: the first differs per entry, the second and third are "Demonic"
				// and "Legendary" for all four. The array length, 4, must match the number of
				// filled slots, since unfilled slots of an object array stay null.
				complete_actions[k] = new ActionGiveItemChoiceType();
				
				((ActionGiveItemChoiceType)complete_actions[k]).name       = ActionType.ActionGiveItemChoice;
				((ActionGiveItemChoiceType)complete_actions[k]).show       = ActionShowType.small;
					
				((ActionGiveItemChoiceType)complete_actions[k]).items      = new EquippableItemChoiceType[4];
				{
					{
						int j=0;
						
						((ActionGiveItemChoiceType)complete_actions[k]).items[j] = new EquippableItemChoiceType( "Katana", "Demonic", "Legendary");
					}
					{
						int j=1;
						
						((ActionGiveItemChoiceType)complete_actions[k]).items[j] = new EquippableItemChoiceType( "SpellStaff", "Demonic", "Legendary");
					}
					{
						int j=2;
						
						((ActionGiveItemChoiceType)complete_actions[k]).items[j] = new EquippableItemChoiceType( "Greatsword", "Demonic", "Legendary");
					}
					{
						int j=3;
						
						((ActionGiveItemChoiceType)complete_actions[k]).items[j] = new EquippableItemChoiceType("HolySword", "Demonic", "Legendary");
					}
				}
        	}
        	{
				//Give Friend
				int k = 2;
				
				// The friend key "Raltheia" is the same string as the monster key of the battle
				// objective.
				complete_actions[k] = new ActionGiveFriendType();
				
				((ActionGiveFriendType)complete_actions[k]).name   = ActionType.ActionGiveFriend;
				((ActionGiveFriendType)complete_actions[k]).show   = ActionShowType.gain;
					
				((ActionGiveFriendType)complete_actions[k]).friend =  "Raltheia";
        	}
        }
		
		
		// No conditional completion actions; the condition object is still set up with operation
		// all and an empty list.
		conditional_complete_actions                            = new ActionBaseType[0];
		conditional_complete_actions_conditions                 = new ConditionsArray();
		
		conditional_complete_actions_conditions.operation       = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions      = new int[0];
	
	}
}
