/*
 * Builds the complete data for main quest 26 in one constructor, with no run-time logic of its
 * own. The quest has three states in a fixed order: arrive at one named location, win a challenge
 * battle against the monster "Sigil" under six battle rules, then arrive at a second named
 * location. Each state holds one objective, and each objective carries its own trigger, success
 * and failure action arrays. Every value is written into fields inherited from Quest, and the
 * states are built in array order. Completing the quest grants 3000 experience and starts quests
 * 28 and 31, in that order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

/**
 * Declares no fields of its own. Everything it sets lives in inherited fields such as states,
 * start_conditions, start_actions and complete_actions, so the constructor is the whole of the
 * quest definition.
 */
public class Q026 extends Quest
{
	/**
	 * Works in a fixed order: state slots 0, 1 and 2, then start conditions, start actions,
	 * completion rewards, and the conditional completion data. Every array is allocated at the
	 * exact size of the entries written into it, so adding or removing an entry means changing
	 * that size as well.
	 */
	public Q026()
	{
		// super() runs first, so any value the base constructor puts in the fields below is
		// overwritten here rather than the other way round.
		super();

		// The index 26 set here is the same number written as questID into each of the three
		// objectives below, so the two must be changed together.
		this.type = QuestTypeType.main;
		this.index = 26;
		this.name_tag = "[Q026_NAME]";
		this.description_tag = "[Q026_DESC]";
		// These show values are plain strings, while the actions below use ActionShowType
		// constants. The strings used in this file ("big", "objective", "gain") all match constant
		// names that appear there.
		this.start_show = "big";
		this.complete_show = "big";

		// Selects which state slot the following block writes. Before the later blocks it is set
		// directly to 1 and 2 rather than incremented.
		int t_stateIndex = 0;

		// Holds exactly three states. Writing a fourth slot would throw
		// ArrayIndexOutOfBoundsException, and any slot left unassigned would stay null.
		states = new QuestState[3];
		// State
		this.states[t_stateIndex] = new QuestState();
		// State slot 0 is named "arrive_at_door". Its log tag, like those of the other two states,
		// follows the pattern Q026_n_LOG, where n is one more than the slot number.
		this.states[t_stateIndex].name = "arrive_at_door";
		this.states[t_stateIndex].log = "[Q026_1_LOG]";
		this.states[t_stateIndex].start_show = "objective";
		this.states[t_stateIndex].complete_show = "gain";

		{
		// Declared inside a brace block so that each state block can declare its own t_index. With
		// one objective per state, it stays 0 throughout.
		int t_index = 0;

			// Objectives
			states[t_stateIndex].objectives = new Objective[1];

			{
				// The slot is typed as Objective, so every field write casts back to
				// ObjectiveOnArrive; the cast cannot fail because the slot was just filled with
				// that type. Numbering is one-based here: array slot 0 gets stateIndex 1 and
				// next_state 2, and 2 is the stateIndex given to slot 1. objectiveIndex 1 likewise
				// stands for t_index 0. The location is fetched from QUEST_NAMED_LOCATIONS under
				// QuestID.SigilDoorEntry.
				states[t_stateIndex].objectives[t_index] = new ObjectiveOnArrive();
				
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).next_state = 2;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).questID = 26;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).stateIndex = 1;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).objectiveIndex = 1;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).location = QUEST_NAMED_LOCATIONS.get(QuestID.SigilDoorEntry);
				
				{
					// triggerActions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).trigger_actions = new ActionBaseType[0];
					
				}
				
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions.conditions = new int[0];


				{
					// Success Actions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions = new ActionBaseType[2];

					// Starts at -1 because `t_success_acts += 1` inside the subscript evaluates to
					// the new value. The message box therefore lands in slot 0 and the
					// conversation in slot 1, filling the two-slot array exactly. The lines after
					// each increment reuse the counter unchanged, so they set fields on the action
					// just created.
					int t_success_acts = -1;
					
						((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowMessageBoxType();
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).text = "[26_1_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).icon = "portrait_Goddess_Quest_C";
						
						((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowConversationType();
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).conversation = "THE_SEALED_CATACOMBS_CONVO_LAURELLA";
						
				}
				{
					// Failed Actions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).failed_actions = new ActionBaseType[0];
					
				}			
				
			}		
				
			
		}		
		
		
		// State
		t_stateIndex = 1;
		// State slot 1, "defeat_the_door". Its objective carries stateIndex 2 and next_state 3,
		// following the same one-based numbering as slot 0.
		this.states[t_stateIndex] = new QuestState();
		this.states[t_stateIndex].name = "defeat_the_door";
		this.states[t_stateIndex].log = "[Q026_2_LOG]";
		this.states[t_stateIndex].start_show = "objective";
		this.states[t_stateIndex].complete_show = "gain";

		{
		// Again 0, and again scoped to this state's block only.
		int t_index = 0;

			// Objectives
			states[t_stateIndex].objectives = new Objective[1];

			{
				// The location key is QuestID.SigilDoor, a different key from the SigilDoorEntry
				// used in slot 0. The fields action and challengeText are set to the same tag,
				// "[Q026_2_1_ACTION]". The battleRules array below has six slots, and its counter
				// starts at 0 rather than -1: the first rule is written at index 0 directly and
				// each later rule pre-increments, reaching 5. Mixing in the -1 idiom used by the
				// action arrays would skip slot 0 or run one past the end. Rules that use a player
				// field set player 1 for stealth, spell and item, and player 2 for health. The
				// starting health is 999, the spell slots become "Sigils" followed by four "None",
				// both hands become "Empty", and the turn limit is 20. The conversation is
				// assigned inside the rules block, but it is a field of the objective, not a rule,
				// and it takes no array slot.
				states[t_stateIndex].objectives[t_index] = new ObjectiveKillMonster();
				
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).next_state = 3;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).questID = 26;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).stateIndex = 2;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).objectiveIndex = 1;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).action = "[Q026_2_1_ACTION]";
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).location = QUEST_NAMED_LOCATIONS.get(QuestID.SigilDoor);
				
				{
					// triggerActions
					((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).trigger_actions = new ActionBaseType[0];
					
				}
				
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).monster = "Sigil";
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).battleground = "Default8x8";
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).challenge = true;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).challengeText = "[Q026_2_1_ACTION]";

				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).battleRules = new BattleRule[6];
				
				{
					// Battle Rules
					int t_battle_index = 0;

					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index] = new RuleDisableStealthType();
					((RuleDisableStealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleDisableStealth;
					((RuleDisableStealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).player = 1;
					((RuleDisableStealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).disable = true;
					
					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index += 1] = new RuleModifyHealthType();
					((RuleModifyHealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleModifyHealth;
					((RuleModifyHealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).player = 2;
					((RuleModifyHealthType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).startingHealth = 999;

					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index += 1] = new RuleModifyGemProbabilityTableType();
					((RuleModifyGemProbabilityTableType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleModifyGemProbabilityTable;
					(((RuleModifyGemProbabilityTableType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).gemweights) = new HashMap<GemType, Integer>();
					((RuleModifyGemProbabilityTableType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).gemweights.put(GemType.Skull5,0);   // Never
					((RuleModifyGemProbabilityTableType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).gemweights.put(GemType.Skull,0);		 // Never

					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index += 1] = new RuleReplaceSpellType();
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleReplaceSpell;
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).player = 1;
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replace1 = "Sigils";
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replace2 = "None";
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replace3 = "None";
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replace4 = "None";
					((RuleReplaceSpellType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replace5 = "None";
					
					
					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index += 1] = new RuleReplaceItemType();
					((RuleReplaceItemType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleReplaceItem;
					((RuleReplaceItemType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).player = 1;
					((RuleReplaceItemType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replaceOffHand = "Empty"; 
					((RuleReplaceItemType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).replaceMainHand = "Empty"; 

					
					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index += 1] = new RuleGameTurnLimitType();
					((RuleGameTurnLimitType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).name = BattleType.RuleGameTurnLimit;
					((RuleGameTurnLimitType)( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).battleRules[t_battle_index]).maxTurns = 20;

					( (ObjectiveKillMonster)states[t_stateIndex].objectives[t_index] ).conversation = "THE_SEALED_CATACOMBS_CONVO_BATTLE";  //fight
					
				}
				
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).conditions = new ConditionsArray();
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).conditions.conditions = new int[0];


				{
					// Success Actions
					((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions = new ActionBaseType[7];

					// Seven success actions, in order: a message box, the closing conversation,
					// then five ActionTakeQuestItemType entries. Each of those five uses show none
					// and names one sigil stone item. The counter ends at 6, the last index of the
					// seven-slot array. To drop an item, remove its entry and shrink the array to
					// match; otherwise a null slot is left at the end.
					int t_success_acts = -1;

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowMessageBoxType();
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).text = "[26_2_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).icon = "portrait_Goddess_Quest_C";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowConversationType();
						((ActionShowConversationType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowConversationType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).conversation = "THE_SEALED_CATACOMBS_CONVO_END";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionTakeQuestItemType();
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).questItem = "BerzerkersSigilStone";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionTakeQuestItemType();
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).questItem = "ShamansSigilStone";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionTakeQuestItemType();
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).questItem = "ChieftainsSigilStone";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionTakeQuestItemType();
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).questItem = "OrcsSigilStone";

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionTakeQuestItemType();
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionTakeQuestItem;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.none;
						((ActionTakeQuestItemType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).questItem = "WolfMastersSigilStone";

				}
				{
					// Failed Actions

					((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions = new ActionBaseType[1];

					// The failure path has a single action, so the counter goes from -1 to 0. Its
					// message box uses the icon "portrait_Goddess_Battle_C", whereas every success
					// message box in this file uses "portrait_Goddess_Quest_C".
					int t_failed_acts = -1;

						((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions[t_failed_acts += 1] = new ActionShowMessageBoxType();
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions[t_failed_acts]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions[t_failed_acts]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions[t_failed_acts]).text = "[26_2_1_1_F_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType)((ObjectiveKillMonster)states[t_stateIndex].objectives[t_index]).failed_actions[t_failed_acts]).icon = "portrait_Goddess_Battle_C";
				}				
			}
		}

		// State
		t_stateIndex = 2;
		// State slot 2, "enter_catacombs". Its objective has stateIndex 3 and next_state 4, which
		// is one past the three states defined in this constructor.
		this.states[t_stateIndex] = new QuestState();
		this.states[t_stateIndex].name = "enter_catacombs";
		this.states[t_stateIndex].log = "[Q026_3_LOG]";
		this.states[t_stateIndex].start_show = "objective";
		this.states[t_stateIndex].complete_show = "gain";

		{
		// Again 0, in a fresh block scope.
		int t_index = 0;

			// Objectives
			states[t_stateIndex].objectives = new Objective[1];

			{
				// Another ObjectiveOnArrive, this time keyed to QuestID.CatacombsEntry. It has no
				// trigger actions and no failure actions, and its condition list is empty, the
				// same shape as the slot 0 objective.
				states[t_stateIndex].objectives[t_index] = new ObjectiveOnArrive();
				
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).next_state = 4;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).questID = 26;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).stateIndex = 3;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).objectiveIndex = 1;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CatacombsEntry);
				
				{
					// triggerActions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).trigger_actions = new ActionBaseType[0];
					
				}
				
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).conditions.conditions = new int[0];


				{
					// Success Actions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions = new ActionBaseType[3];

					// Three success actions: a cutscene first, then a message box, then the
					// conversation "ENTER_THE_CATACOMBS_CONVO_END". The counter runs -1 → 0 → 1 →
					// 2, matching the three-slot array.
					int t_success_acts = -1;
					
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowCutsceneType();
						((ActionShowCutsceneType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowCutscene;
						((ActionShowCutsceneType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowCutsceneType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).cutscene = "N0EA";
					
						((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowMessageBoxType();
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).text = "[26_3_1_2_S_MESSAGEBOXTEXT_2]";
						((ActionShowMessageBoxType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).icon = "portrait_Goddess_Quest_C";
						
						((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts += 1] = new ActionShowConversationType();
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).show = ActionShowType.big;
						((ActionShowConversationType)((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).success_actions[t_success_acts]).conversation = "ENTER_THE_CATACOMBS_CONVO_END";
						
				}
				{
					// Failed Actions
					((ObjectiveOnArrive)states[t_stateIndex].objectives[t_index]).failed_actions = new ActionBaseType[0];
					
				}			
				
			}		
				
			
		}		

		// The quest's start conditions use operation all with a zero-length id list. Like every
		// other ConditionsArray in this file, it is always a fresh object whose conditions field
		// is set, never left null.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];

		// An empty array rather than null, so a loop over it runs zero times instead of throwing
		// NullPointerException.
		this.start_actions = new ActionBaseType[0];

		// Three completion actions, kept in the order written: experience first, then the start of
		// quest 28, then the start of quest 31.
		this.complete_actions = new ActionBaseType[3];
		// Uses the same -1 pre-increment idiom as the objective action arrays, so the three writes
		// land in slots 0, 1 and 2.
		int t_reward_index = -1;

		// Grants 3000 experience with show gain, the same word used for each state's complete_show
		// string.
		this.complete_actions[t_reward_index += 1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[t_reward_index]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[t_reward_index]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[t_reward_index]).experience = 3000;
		
		
		// The quest field takes an int in the same form as this class's own index 26, so this
		// entry names quest 28.
		this.complete_actions[t_reward_index += 1] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[t_reward_index]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[t_reward_index]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[t_reward_index]).quest = 28;
		
		// Second quest start, for quest 31. It is identical to the previous entry except for the
		// number, and sits in the last of the three slots.
		this.complete_actions[t_reward_index += 1] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[t_reward_index]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[t_reward_index]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[t_reward_index]).quest = 31;


		// Both the conditional completion actions and their conditions are set to empty objects
		// rather than left null: zero actions, and operation all with no condition ids.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];


	}

}
