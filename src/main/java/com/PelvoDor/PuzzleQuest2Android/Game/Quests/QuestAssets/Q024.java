/*
 * Builds the fixed data for main quest 24 in one constructor by filling fields inherited from
 * Quest; the class has no logic of its own. The quest holds two states in order. The first waits
 * for an action at a named NPC location and then plays a conversation. The second sets up one
 * battle at another named location under seven battle rules, with separate messages for a win and
 * a loss. The quest-level start conditions, start actions, four completion actions and an empty
 * conditional-completion block are filled in last.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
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
 * All of this class's content is set in its constructor. It declares no fields or methods beyond
 * what Quest provides.
 */
public class Q024 extends Quest{
	/**
	 * Each objective, rule and action is created as a subclass, stored in a base-typed array, and
	 * then cast back to that subclass to set its fields. Every cast must therefore name the same
	 * type as the object created just above it; a mismatch throws ClassCastException while the
	 * quest is being built. Each array must also be sized before its slots are written.
	 */
	public Q024()
	{
		// Both objectives below also carry questID 24, so changing this index alone would leave
		// them out of step with it.
		this.type                              	                 = QuestTypeType.main;
		this.index                                               = 24;
		// Name and description hold bracketed tags rather than literal text.
		this.name_tag                                            = "[Q024_NAME]";
		this.description_tag                                     = "[Q024_DESC]";
		// At quest level the show fields are plain strings, while the actions further down use the
		// ActionShowType enum for the same kind of setting.
		this.start_show                                          = "big";
		this.complete_show                                       = "big";
	
		// The array positions are 0 and 1, but each objective's stateIndex counts from 1, so
		// states[0] is state 1 and states[1] is state 2.
		this.states                                              = new QuestState[2];
		this.states[0]                                           = new QuestState();
	    this.states[0].name                                      = "speak_to_brek";
		this.states[0].log                                       = "[Q024_1_LOG]";
		// Both states use the same pair of show values: "objective" when the state starts and
		// "gain" when it completes.
		this.states[0].start_show                                = "objective";
		this.states[0].complete_show                             = "gain";
		// The length of the objectives array fixes how many objectives this state has, here
		// exactly one.
		this.states[0].objectives                                = new Objective[1];
		// This is an ObjectiveOnAction placed at the location found under BrekSpawnThroneRoom_NPC.
		// Its next_state of 2 matches the stateIndex of the objective built at states[1]. Trigger
		// and failed actions are empty arrays rather than null, and the conditions list is empty.
		// The single success action plays the SIGIL_STONES_CONVO_START conversation at the big
		// show size.
		this.states[0].objectives[0]                             = new ObjectiveOnAction();		
		((ObjectiveOnAction)this.states[0].objectives[0]).next_state                            = 2;
		((ObjectiveOnAction)this.states[0].objectives[0]).questID                               = 24;
		((ObjectiveOnAction)this.states[0].objectives[0]).stateIndex                            = 1;
		((ObjectiveOnAction)this.states[0].objectives[0]).objectiveIndex                        = 1;
		((ObjectiveOnAction)this.states[0].objectives[0]).action                                = "[Q024_1_1_ACTION]";
		((ObjectiveOnAction)this.states[0].objectives[0]).location                              = QUEST_NAMED_LOCATIONS.get(QuestID.BrekSpawnThroneRoom_NPC);
		((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions                       = new ActionBaseType[0]; 
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions                            = new ConditionsArray();
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions.operation                  = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions.conditions                 = new int[0];
		((ObjectiveOnAction)this.states[0].objectives[0]).success_actions                       = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]                    = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).name        = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).show        = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).conversation  = "SIGIL_STONES_CONVO_START";
		((ObjectiveOnAction)this.states[0].objectives[0]).failed_actions                        = new ActionBaseType[0];
		
		// This is state 2, and its next_state is 3, one past the highest stateIndex defined in
		// this quest. A win runs two success actions in array order: first a big message box with
		// the Quest portrait, then the SIGIL_STONES_CONVO_END conversation. A loss runs one
		// failure message box with its own text and the Battle portrait. The objective's own
		// conversation field names SIGIL_STONES_CONVO_TUTORIAL.
		this.states[1]                                           = new QuestState();	
		this.states[1].name                                      = "defeat_the_door";
		this.states[1].log                                       = "[Q024_2_LOG]";
		this.states[1].start_show                                = "objective";
		this.states[1].complete_show                             = "gain";
		// As in state 1, this state has a single objective.
		this.states[1].objectives                                = new Objective[1];
		// This is an ObjectiveKillMonster against "Sigil" on the Default8x8 board, with challenge
		// set and challengeText reusing the action tag. All seven battleRules slots are filled:
		// stealth disabled for player 1; starting health of 999 for player 2; gem weights of 0 for
		// Skull5 and Skull; player 1's spells replaced by "Sigils" in the first slot and "None" in
		// the other four; both of player 1's hands set to "Empty"; a 25-turn limit; and a Power
		// hint-arrow score of 0 for player 1. Adding an eighth rule at index 7 without enlarging
		// new BattleRule[7] throws ArrayIndexOutOfBoundsException.
		this.states[1].objectives[0]                             = new ObjectiveKillMonster();		
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state                            = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID                               = 24;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex                            = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex                        = 1;
		((ObjectiveKillMonster)this.states[1].objectives[0]).action                                = "[Q024_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location                              = QUEST_NAMED_LOCATIONS.get(QuestID.GrummsTrapDoor);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster                               = "Sigil";
        ((ObjectiveKillMonster)this.states[1].objectives[0]).battleground                          = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge                             = true;
		((ObjectiveKillMonster)this.states[1].objectives[0]).challengeText                         = "[Q024_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules                           = new BattleRule[7];
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]                        = new RuleDisableStealthType();		
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).name                      = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).player                    = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).disable                   = true;
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]                        = new RuleModifyHealthType();		
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).name                        = BattleType.RuleModifyHealth;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).player                      = 2;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).startingHealth              = 999;
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]                        = new RuleModifyGemProbabilityTableType();		
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).name            = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).gemweights      = new HashMap<GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull5, 0);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull, 0);        
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]                        = new RuleReplaceSpellType();		
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).name                        = BattleType.RuleReplaceSpell;
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).player                      = 1;		
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).replace1                    = "Sigils";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).replace2                    = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).replace3                    = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).replace4                    = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).replace5                    = "None";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]                        = new RuleReplaceItemType();		
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).name                         = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).player                       = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).replaceOffHand               = "Empty";
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).replaceMainHand              = "Empty";        
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]                        = new RuleGameTurnLimitType();		
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).name                        = BattleType.RuleGameTurnLimit;
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).maxTurns                    = 25;		
        ((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]                        = new RuleModifyHintArrowScoreType();
        ((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).player               = 1;
        ((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).name                 = BattleType.RuleModifyHintArrowScore;
        ((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemscores           = new HashMap<GemType, Integer>();
        ((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemscores.put(GemType.Power, 0); 
		((ObjectiveKillMonster)this.states[1].objectives[0]).conversation                          = "SIGIL_STONES_CONVO_TUTORIAL";
		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions                       = new ActionBaseType[0]; 
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions                            = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation                  = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions                 = new int[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions                       = new ActionBaseType[2];		
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]                    = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).name                = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).show                = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).text                = "[24_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).icon                = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]                    = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).name             = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).show             = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).conversation     = "SIGIL_STONES_CONVO_END";
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions                        = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]                     = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name                 = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show                 = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).text                 = "[24_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).icon                 = "portrait_Goddess_Battle_C";
		
		// The quest lists no start conditions under the "all" operation and no start actions. Both
		// are given empty arrays rather than left null.
		this.start_conditions                                    = new ConditionsArray();
		this.start_conditions.operation                          = ConditionsOperationType.all;
		this.start_conditions.conditions                         = new int[0];
		this.start_actions                                       = new ActionBaseType[0];
		// The four completion actions are stored in this order: 2660 experience shown as a gain,
		// Brek given as a friend, quest 25 started, and a big message box with the Tutorial
		// portrait. The array size of 4 matches indexes 0 to 3, so reordering means moving whole
		// blocks together with their casts.
		this.complete_actions                                    = new ActionBaseType[4];
		// complete_actions is written here without "this.", but it is the same inherited field as
		// this.complete_actions on the line above.
		complete_actions[0]                                      = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name     = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show     = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience  = 2660;	
		// The friend is named by the plain string "Brek", unlike state 1's location, which is
		// looked up through a QuestID key.
		complete_actions[1]                                      = new ActionGiveFriendType();
		((ActionGiveFriendType)complete_actions[1]).name     	 = ActionType.ActionGiveFriend;
		((ActionGiveFriendType)complete_actions[1]).show         = ActionShowType.gain;
		((ActionGiveFriendType)complete_actions[1]).friend       = "Brek";
		// The quest number 25 is one above this quest's own index of 24.
		complete_actions[2]                                      = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[2]).name     	 = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[2]).show         = ActionShowType.big;
		((ActionStartQuestType)complete_actions[2]).quest        = 25;
		// This message box uses the same three show, text and icon fields as the message boxes in
		// state 2, but with a different portrait.
		complete_actions[3]                                      = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[3]).name     = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[3]).show     = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[3]).text     = "[24_COMPLETE_4_MESSAGEBOXTEXT_4]";
		((ActionShowMessageBoxType)complete_actions[3]).icon     = "portrait_Goddess_Tutorial_C";		
		// There are no conditional completion actions. The condition block still gets a
		// ConditionsArray with an empty list under "all", so neither field is left null.
		this.conditional_complete_actions                        = new ActionBaseType[0];		
		this.conditional_complete_actions_conditions             = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation   = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions  = new int[0];
	}
}
