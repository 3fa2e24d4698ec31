/*
 * Defines quest 39 as a fixed data object, built entirely in the constructor by filling fields
 * inherited from Quest. The quest has two states in order: reaching a named location, then winning
 * a challenge battle against "RitualStone" fought under seven battle rules. Each objective links
 * onward through next_state, counting states from 1 rather than from the array index. Finishing
 * the quest grants experience, offers a choice of four items and starts quests 40, 41 and 42.
 * Empty arrays, not null, stand for "no actions" or "no conditions" throughout.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleGameTurnLimitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

/**
 * A Quest subclass with no methods of its own; all of its behaviour comes from the values its
 * constructor stores in the inherited fields.
 */
public class Q039 extends Quest
{
	/**
	 * Builds the whole quest in one pass: the top-level identity, then both states with their
	 * objectives, then the start conditions, the start actions and the completion actions.
	 */
	public Q039()
	{
		// Runs the Quest constructor before any field below is assigned, so every value written
		// here replaces whatever that constructor may have set.
		super();
		
		type = QuestTypeType.main;
		// Must agree with the questID of 39 written into both objectives below; changing the quest
		// number means changing all three values.
		index = 39; 
		name_tag = "[Q039_NAME]";
		description_tag = "[Q039_DESC]";
		// Quest-level and state-level show values are plain strings ("big", "objective", "gain"),
		// while the actions further down use the ActionShowType enum for the same purpose.
		start_show = "big";
		complete_show = "big";
		
		// Holds exactly two states, and each slot is filled below; a larger array would leave null
		// slots.
		states = new QuestState[2];
	
		// First state, state number 1 in the objective numbering, which is what the second state's
		// stateIndex of 2 and this state's next_state of 2 count from.
		states[0] = new QuestState();
		{
			states[0].name = "find_the_stone";
			states[0].log = "[Q039_1_LOG]";
			states[0].start_show = "objective";
			states[0].complete_show = "gain";
			// One ObjectiveOnArrive with stateIndex 1 and objectiveIndex 1. Its location comes
			// from QUEST_NAMED_LOCATIONS under QuestID.RitualStoneEntry, and next_state 2 points
			// at states[1] under the 1-based numbering. Its only success action is a big message
			// box with the "portrait_Goddess_Quest_C" icon. Its trigger and failed action arrays
			// are empty.
			states[0].objectives = new Objective[1];
			states[0].objectives[0] = new ObjectiveOnArrive();
			{
				((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
				((ObjectiveOnArrive)states[0].objectives[0]).questID = 39; 
				((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1; 
				((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1; 
				((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.RitualStoneEntry); 
				((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];	// Whenever the objective is updated
				((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();		// Conditional context for whether the objective should activate
				{
					((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
				}
				((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					{
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[39_1_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
					}
				}
				
				((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];	// Fires whenever the objective is failed
			}
				
		}
		
		// Second state, reached from the first objective's next_state of 2; its own objective
		// carries stateIndex 2.
		states[1] = new QuestState();
		{
			// This name and the first state's "find_the_stone" are the only values telling the two
			// states apart besides their objective types.
			states[1].name = "defeat_the_stone";
			states[1].log = "[Q039_2_LOG]";
			states[1].start_show = "objective";
			states[1].complete_show = "gain";
			// One ObjectiveKillMonster, stateIndex 2 and objectiveIndex 1, whose next_state of 3
			// lies past the two states defined here. The fight is against "RitualStone" at the
			// QuestID.RitualStoneSpawn location on the "Default8x8" battleground. The challenge
			// flag is set, and the challenge text reuses the same tag as action.
			states[1].objectives = new Objective[1];
			// The battle uses seven rules, and each one stores a BattleType name matching its own
			// class. Player 1 has stealth disabled, all five spell slots set to "None", and
			// "HammerOfTheRighteous" in both the main and off hand. Player 2 starts on 999 health.
			// Gem weights are 0 for Skull5 and Skull and 75 for Power. The game is limited to 25
			// turns, and player 1 gets a hint arrow score of 5 for Power.
			states[1].objectives[0] = new ObjectiveKillMonster();
			{
				((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
				((ObjectiveKillMonster)states[1].objectives[0]).questID = 39; 
				((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2; 
				((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1; 
				((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q039_2_1_ACTION]";
				((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.RitualStoneSpawn); 
				((ObjectiveKillMonster)states[1].objectives[0]).monster = "RitualStone";
				((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8"; // the battleground to play
				((ObjectiveKillMonster)states[1].objectives[0]).challenge = true; // whether or not to present this fight to the player as an option
				((ObjectiveKillMonster)states[1].objectives[0]).challengeText = "[Q039_2_1_ACTION]"; // text for the challenge request
				
				((ObjectiveKillMonster)states[1].objectives[0]).battleRules = new BattleRule[7];
				{
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0] = new RuleDisableStealthType();			// disable a player's stealth ability for this battle
					{
						((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).name = BattleType.RuleDisableStealth;
						((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).player = 1;
						((RuleDisableStealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[0]).disable = true;
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1] = new RuleModifyHealthType();				// Change a player's starting health for this battle
					{
						((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).name = BattleType.RuleModifyHealth;
						((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).player = 2;
						((RuleModifyHealthType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[1]).startingHealth = 999;
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2] = new RuleModifyGemProbabilityTableType();	// Change the gem probablity table for this battle for all players
					{
						((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).name = BattleType.RuleModifyGemProbabilityTable;
						((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemweights = new HashMap<GemType, Integer>();
						{
							((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull5, 0);
							((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull, 0);
							((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[2]).gemweights.put(GemType.Power, 75);
						}
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3] = new RuleReplaceSpellType();				// Replace a player's spell set for this battle
					{
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).name = BattleType.RuleReplaceSpell;
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).player = 1;
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).replace1 = "None";
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).replace2 = "None";
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).replace3 = "None";
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).replace4 = "None";
						((RuleReplaceSpellType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[3]).replace5 = "None";
						
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4] = new RuleReplaceItemType();				// Replace the player's weapon
					{
						((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).name = BattleType.RuleReplaceItem;
						((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).player = 1;
						((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).replaceOffHand = "HammerOfTheRighteous";
						((RuleReplaceItemType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[4]).replaceMainHand = "HammerOfTheRighteous";
						
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5] = new RuleGameTurnLimitType();				// Put a turn limit on how long a player has to win a battle
					{
						((RuleGameTurnLimitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).name = BattleType.RuleGameTurnLimit;
						((RuleGameTurnLimitType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[5]).maxTurns = 25;
						
					}
					((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6] = new RuleModifyHintArrowScoreType();					// Modify a player's hint arrow score for this battle
					{
						((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).player = 1;
						((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).name = BattleType.RuleModifyHintArrowScore;		
						((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores = new HashMap<GemType, Integer>();
						{
							((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)states[1].objectives[0]).battleRules[6]).gemscores.put(GemType.Power,5);
						}
					}
				}
				((ObjectiveKillMonster)states[1].objectives[0]).conversation = "SHATTER_THE_RITUAL_STONE_CONVO_TUTORIAL";

				((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];	// Fires when the fight starts
				((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();		// Conditional context for whether the objective should activate
				{
					((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
				}					
				((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[3];
				{
					((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					{
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[39_2_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
					}
					((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionShowConversationType();
					{
						((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.big;
						((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).conversation = "SHATTER_THE_RITUAL_STONE_CONVO_END";
					}
					((ObjectiveKillMonster)states[1].objectives[0]).success_actions[2] = new ActionTakeQuestItemType();
					{
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[2]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[2]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[2]).questItem = "HammerOfRighteous";;
					}
					
				}
				
				((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
					{
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[39_2_1_1_F_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
					}
				}
				
				
				
			} 
			
		}
		
		// The start conditions use the "all" operation over an empty condition list, so no
		// condition IDs gate this quest here.
		start_conditions = new ConditionsArray();
		{
			start_conditions.operation = ConditionsOperationType.all;
			start_conditions.conditions = new int[0];
		}
		
		// No actions are attached to the start of the quest; the array is empty, not null.
		start_actions = new ActionBaseType[0];		

		// Five completion actions, one per slot from 0 to 4. Every slot must be assigned below, or
		// a null entry would remain in the array.
		complete_actions = new ActionBaseType[5];
		{
			// Grants 5770 experience, shown with the gain style.
			complete_actions[0] = new ActionGiveExperienceType();
			{
				((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
				((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
				((ActionGiveExperienceType)complete_actions[0]).experience = 5770;
			}
			// Offers four items to choose from, each built from three strings. All four use the
			// "Master" value; three use "DarkElven" and the "LuminousNecklace" uses "Elven". The
			// choice is shown with the small style.
			complete_actions[1] = new ActionGiveItemChoiceType();
			{
				((ActionGiveItemChoiceType)complete_actions[1]).name = ActionType.ActionGiveItemChoice;
				((ActionGiveItemChoiceType)complete_actions[1]).show = ActionShowType.small;
				((ActionGiveItemChoiceType)complete_actions[1]).items = new EquippableItemChoiceType[4];
				{
					((ActionGiveItemChoiceType)complete_actions[1]).items[0] = new EquippableItemChoiceType("StatRing", "DarkElven","Master");
					((ActionGiveItemChoiceType)complete_actions[1]).items[1] = new EquippableItemChoiceType("ArcaneNecklace", "DarkElven","Master");
					((ActionGiveItemChoiceType)complete_actions[1]).items[2] = new EquippableItemChoiceType("LuminousNecklace", "Elven","Master");
					((ActionGiveItemChoiceType)complete_actions[1]).items[3] = new EquippableItemChoiceType("PlateHelmet", "DarkElven","Master");
				}
			}
			// The first of three ActionStartQuestType entries, differing only in quest number: 40
			// here, then 41 and 42, all shown big.
			complete_actions[2] = new ActionStartQuestType();
			{
				((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
				((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
				((ActionStartQuestType)complete_actions[2]).quest = 40;
			}
			// Starts quest 41 with the same settings as the entry before it.
			complete_actions[3] = new ActionStartQuestType();
			{
				((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
				((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
				((ActionStartQuestType)complete_actions[3]).quest = 41;
			}
			// Starts quest 42, the last slot of the five-element array.
			complete_actions[4] = new ActionStartQuestType();
			{
				((ActionStartQuestType)complete_actions[4]).name = ActionType.ActionStartQuest;
				((ActionStartQuestType)complete_actions[4]).show = ActionShowType.big;
				((ActionStartQuestType)complete_actions[4]).quest = 42;
			}
			
		}
		
		// No conditional completion actions exist, yet the matching condition object below is
		// still built, so neither field is left null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		{
			// Uses the same "all" operation with an empty list as the start conditions, keeping
			// every ConditionsArray in this quest in the same shape.
			conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
			conditional_complete_actions_conditions.conditions = new int[0];
		}
		
				
	}
}
