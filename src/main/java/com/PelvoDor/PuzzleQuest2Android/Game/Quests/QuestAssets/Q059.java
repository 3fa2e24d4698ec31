/*
 * Builds quest 59 purely as data: the constructor fills fields inherited from Quest with four
 * states, start conditions and completion actions, and contains no logic. Each state holds one
 * objective whose one-based stateIndex is followed by a next_state one higher, so the states chain
 * in array order: arrive at the cathedral entry, arrive at the human gorgon entry, win a battle
 * against the monster key "Gorgon1", then act at the gorgon entry again. Locations are looked up
 * in the static map Quest.QUEST_NAMED_LOCATIONS while the constructor runs.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTeleportHeroType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;

/**
 * A Quest subclass with no members of its own; everything is assigned in the constructor.
 */
public class Q059 extends Quest
{
	public Q059 ()
	{
		type = QuestTypeType.main;
		
		// The same number is written as questID into every objective below, so the two must change
		// together if the quest is renumbered.
		index          = 59;
		// Name and description are bracketed tag strings built from the quest number, the same
		// pattern the state logs use below.
		name_tag       = "[Q059_NAME]";
		description_tag= "[Q059_DESC]";
		
		// These show settings are plain strings, while the actions below use the ActionShowType
		// enum; "big" and "gain" match constants of that enum.
		start_show     = "big";
		complete_show  = "big";
		
		// Array slots run 0 to 3 but each objective's stateIndex is one-based, so states[i]
		// carries stateIndex i + 1 and next_state i + 2; for example states[2] has stateIndex 3
		// and next_state 4, which is the stateIndex of states[3].
		states              = new QuestState[4];
		{
			{
				// Each state, objective and action is built inside its own brace block so the
				// locals i, j and k can be redeclared with a new value in the next block.
				int i = 0;
				
				states[i]              = new QuestState();
				
				states[i].name         = "enter_cathedral";
				states[i].log          = "[Q059_1_LOG]";
				states[i].start_show   = "objective";
				states[i].complete_show= "gain";
				
				// Every state here has exactly one objective, and each of them uses objectiveIndex
				// 1, one-based like stateIndex.
				states[i].objectives         = new Objective[1];
				{
					{
						int j = 0;
						
						// An arrival objective configured only by a location, here the map entry
						// for GorgonCathedralEntry; its trigger actions are empty, its conditions
						// list no entries under operation all, and its next_state 2 is the
						// stateIndex of states[1].
						states[i].objectives[j] = new ObjectiveOnArrive();
						
						((ObjectiveOnArrive)states[i].objectives[j]).next_state =  2;
						
						((ObjectiveOnArrive)states[i].objectives[j]).questID   = 59;
						((ObjectiveOnArrive)states[i].objectives[j]).stateIndex = 1;
						((ObjectiveOnArrive)states[i].objectives[j]).objectiveIndex = 1;
						
						((ObjectiveOnArrive)states[i].objectives[j]).location  = Quest.QUEST_NAMED_LOCATIONS.get ( QuestID.GorgonCathedralEntry );
						
						((ObjectiveOnArrive)states[i].objectives[j]).trigger_actions    = new ActionBaseType[0];
						
						((ObjectiveOnArrive)states[i].objectives[j]).conditions              = new ConditionsArray();
						((ObjectiveOnArrive)states[i].objectives[j]).conditions.operation    = ConditionsOperationType.all;
						((ObjectiveOnArrive)states[i].objectives[j]).conditions.conditions   = new int[0];
		
						((ObjectiveOnArrive)states[i].objectives[j]).success_actions         = new ActionBaseType[2];
						{
							{
								// Two success actions in a fixed order, cutscene then
								// conversation; each sets name to the ActionType constant matching
								// its own class and uses the big display.
								int k = 0;
								
								((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k] = new ActionShowCutsceneType();
								
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowCutscene;
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).cutscene = "N0HA";
							}
							{
								// Conversation and cutscene keys are plain strings, so the
								// compiler does not check them against anything.
								int k = 1;
								
								((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k] = new ActionShowConversationType();
								
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowConversation;
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).conversation = "GORGON_CONVO_START";
							}
						}
						
						((ObjectiveOnArrive)states[i].objectives[j]).failed_actions    = new ActionBaseType[0];
					}
				}
			}
			{
				int i = 1;
				
				states[i]              = new QuestState();
				
				states[i].name         = "find_gorgon";
				states[i].log          = "[Q059_2_LOG]";
				states[i].start_show   = "objective";
				states[i].complete_show= "gain";
				
				states[i].objectives         = new Objective[1];
				{
					{
						int j = 0;
						
						// Second arrival objective, at HumanGorgonEntry; states[3] uses the same
						// location key, so both objectives resolve to the same map entry.
						states[i].objectives[j] = new ObjectiveOnArrive();
						
						((ObjectiveOnArrive)states[i].objectives[j]).next_state =  3;
						
						((ObjectiveOnArrive)states[i].objectives[j]).questID   = 59;
						((ObjectiveOnArrive)states[i].objectives[j]).stateIndex = 2;
						((ObjectiveOnArrive)states[i].objectives[j]).objectiveIndex = 1;
						
						((ObjectiveOnArrive)states[i].objectives[j]).location  = Quest.QUEST_NAMED_LOCATIONS.get ( QuestID.HumanGorgonEntry );
						
						((ObjectiveOnArrive)states[i].objectives[j]).trigger_actions    = new ActionBaseType[0];
						
						((ObjectiveOnArrive)states[i].objectives[j]).conditions              = new ConditionsArray();
						((ObjectiveOnArrive)states[i].objectives[j]).conditions.operation    = ConditionsOperationType.all;
						((ObjectiveOnArrive)states[i].objectives[j]).conditions.conditions   = new int[0];
		
						((ObjectiveOnArrive)states[i].objectives[j]).success_actions         = new ActionBaseType[3];
						{
							{
								// Three success actions: a message box with a text tag and a
								// portrait icon name, then a cutscene, then the conversation keyed
								// GORGON_CONVO_HUMAN.
								int k = 0;
								
								((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k] = new ActionShowMessageBoxType();
								
								((ActionShowMessageBoxType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowMessageBox;
								((ActionShowMessageBoxType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowMessageBoxType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).text = "[59_2_1_1_S_MESSAGEBOXTEXT_1]";
								((ActionShowMessageBoxType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).icon = "portrait_Goddess_Quest_C";
							}
							{
								int k = 1;
								
								((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k] = new ActionShowCutsceneType();
								
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowCutscene;
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowCutsceneType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).cutscene = "N0JA";
							}
							{
								int k = 2;
								
								((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k] = new ActionShowConversationType();
								
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).name = ActionType.ActionShowConversation;
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).show = ActionShowType.big;
								
								((ActionShowConversationType)((ObjectiveOnArrive)states[i].objectives[j]).success_actions[k]).conversation = "GORGON_CONVO_HUMAN";
							}
						}
						
						((ObjectiveOnArrive)states[i].objectives[j]).failed_actions    = new ActionBaseType[0];
					}
				}
			}
			{
				// Third state, the only one built around a battle rather than a location or an
				// action.
				int i = 2;
				
				states[i]              = new QuestState();
				
				states[i].name         = "defeat_human_gorgon";
				states[i].log          = "[Q059_3_LOG]";
				states[i].start_show   = "objective";
				states[i].complete_show= "gain";
				
				states[i].objectives         = new Objective[1];
				{
					{
						int j = 0;
						
						// The battle objective carries an action tag, the spawn location
						// HumanGorgonSpawn, monster key "Gorgon1", battleground key "Default8x8"
						// and challenge false. Its success actions are empty while its failed
						// actions hold one conversation, making this the only state in the quest
						// with a non-empty failure list.
						states[i].objectives[j] = new ObjectiveKillMonster();
						
						((ObjectiveKillMonster)states[i].objectives[j]).next_state =  4;
						
						((ObjectiveKillMonster)states[i].objectives[j]).questID   = 59;
						((ObjectiveKillMonster)states[i].objectives[j]).stateIndex = 3;
						((ObjectiveKillMonster)states[i].objectives[j]).objectiveIndex = 1;
						
						((ObjectiveKillMonster)states[i].objectives[j]).action    = "[Q059_3_1_ACTION]";
						((ObjectiveKillMonster)states[i].objectives[j]).location  = Quest.QUEST_NAMED_LOCATIONS.get( QuestID.HumanGorgonSpawn );
						((ObjectiveKillMonster)states[i].objectives[j]).monster   = "Gorgon1";
						((ObjectiveKillMonster)states[i].objectives[j]).battleground = "Default8x8";
						((ObjectiveKillMonster)states[i].objectives[j]).challenge = false;
						
						
						((ObjectiveKillMonster)states[i].objectives[j]).trigger_actions    = new ActionBaseType[0];
						
						((ObjectiveKillMonster)states[i].objectives[j]).conditions              = new ConditionsArray();
						((ObjectiveKillMonster)states[i].objectives[j]).conditions.operation    = ConditionsOperationType.all;
						((ObjectiveKillMonster)states[i].objectives[j]).conditions.conditions   = new int[0];
						
						
						((ObjectiveKillMonster)states[i].objectives[j]).success_actions         = new ActionBaseType[0];
						
						((ObjectiveKillMonster)states[i].objectives[j]).failed_actions    = new ActionBaseType[1];
						{
							{
								// Sits in failed_actions, the counterpart of the success
								// conversations set up in the earlier states.
								int k = 0;
								
								((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k] = new ActionShowConversationType();
								
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).name = ActionType.ActionShowConversation;
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).show = ActionShowType.big;
																
								((ActionShowConversationType)((ObjectiveKillMonster)states[i].objectives[j]).failed_actions[k]).conversation = "GORGON_CONVO_HUMAN_FAIL";
							}
						}
					}
				}
			}
			{
				int i = 3;
				
				states[i]              = new QuestState();
				
				states[i].name         = "leave_room";
				states[i].log          = "[Q059_4_LOG]";
				states[i].start_show   = "objective";
				states[i].complete_show= "gain";
				
				states[i].objectives         = new Objective[1];
				{
					{
						int j = 0;
						
						// An action objective at HumanGorgonEntry with its own action tag and no
						// actions on either outcome. Its next_state 5 is one above the highest
						// stateIndex, 4, so no state in this quest carries that index.
						states[i].objectives[j] = new ObjectiveOnAction();
						
						((ObjectiveOnAction)states[i].objectives[j]).next_state =  5;
						
						((ObjectiveOnAction)states[i].objectives[j]).questID   = 59;
						((ObjectiveOnAction)states[i].objectives[j]).stateIndex = 4;
						((ObjectiveOnAction)states[i].objectives[j]).objectiveIndex = 1;
						
						((ObjectiveOnAction)states[i].objectives[j]).action    = "[Q059_4_1_ACTION]";
						((ObjectiveOnAction)states[i].objectives[j]).location  = Quest.QUEST_NAMED_LOCATIONS.get ( QuestID.HumanGorgonEntry );
						
						
						((ObjectiveOnAction)states[i].objectives[j]).trigger_actions    = new ActionBaseType[0];
						
						((ObjectiveOnAction)states[i].objectives[j]).conditions              = new ConditionsArray();
						((ObjectiveOnAction)states[i].objectives[j]).conditions.operation    = ConditionsOperationType.all;
						((ObjectiveOnAction)states[i].objectives[j]).conditions.conditions   = new int[0];
		
						
						((ObjectiveOnAction)states[i].objectives[j]).success_actions         = new ActionBaseType[0];
		
						((ObjectiveOnAction)states[i].objectives[j]).failed_actions    = new ActionBaseType[0];

					}
				}
			}
		}
		
		// Start conditions list no entries and start_actions is an empty array, so this quest adds
		// no start-time condition entries or actions.
		start_conditions              = new ConditionsArray();
		start_conditions.operation    = ConditionsOperationType.all;
		start_conditions.conditions   = new int[0];
	
		
		start_actions                 = new ActionBaseType[0];
		
		
		// Two completion actions: 15000 experience shown with the gain display, then a teleport
		// shown with none.
		complete_actions              = new ActionBaseType[2];
		{
			{
				//Give Xp
				int k = 0;
				
				// The experience amount, 15000, is the same one quest 60 grants.
				complete_actions[k] = new ActionGiveExperienceType();
				
				((ActionGiveExperienceType)complete_actions[k]).name       = ActionType.ActionGiveExperience;
				((ActionGiveExperienceType)complete_actions[k]).show       = ActionShowType.gain;
				
				((ActionGiveExperienceType)complete_actions[k]).experience =  15000;
			}
			{
				//Teleport Hero
				int k = 1;
				
				// Teleport target is room R285 and node id2850, both constants from RoomID, with
				// the hero facing nw on exit.
				complete_actions[k] = new ActionTeleportHeroType();
				
				((ActionTeleportHeroType)complete_actions[k]).name       = ActionType.ActionTeleportHero;
				((ActionTeleportHeroType)complete_actions[k]).show       = ActionShowType.none;
				
				((ActionTeleportHeroType)complete_actions[k]).room         = RoomID.R285;
				((ActionTeleportHeroType)complete_actions[k]).node         = RoomID.id2850;
				((ActionTeleportHeroType)complete_actions[k]).exitFacingDirection = DoorDirectionType.nw;
			}
        }
		
		
		// No conditional completion actions, but the condition object is still created with
		// operation all and an empty list, so neither field is left null.
		conditional_complete_actions                            = new ActionBaseType[0];
		conditional_complete_actions_conditions                 = new ConditionsArray();
		
		conditional_complete_actions_conditions.operation       = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions      = new int[0];
	
	
	}
}
