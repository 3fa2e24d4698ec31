/*
 * Builds, in one constructor, the fixed data for side quest 64: three quest states run in order, a
 * start conversation, and an experience and gold reward on completion. The first two states each
 * hold one ObjectiveKillMonster whose battle is shaped by an array of BattleRule objects. The
 * third holds one ObjectiveOnAction at a named location. Each objective is created as its concrete
 * subclass and then reached through casts on the inherited states array, so the array and each
 * slot must exist before their fields are set. Locations come from the inherited
 * QUEST_NAMED_LOCATIONS map keyed by QuestID, and player-facing text is given as bracketed tags or
 * conversation keys.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleAddTraitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleDisableStealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleGameTurnLimitType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyGemProbabilityTableType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHealthType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleModifyHintArrowScoreType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RuleReplaceSpellType;

import java.util.HashMap;

/**
 * Q064 declares no fields or methods of its own; every field it assigns is inherited, and it fills
 * them in once, at construction.
 */
public class Q064 extends Quest
{
	/**
	 * Every value is written straight into inherited fields with no arguments or checks, so each
	 * new instance holds the same quest definition. Changing an array size, such as a states,
	 * objectives or battleRules count, needs the matching slots filled below, or the unfilled
	 * slots stay null.
	 */
	public Q064 ()
	{
		// The quest type comes from the QuestTypeType enum, while several other show settings
		// below are plain strings.
		this.type = QuestTypeType.side;
		// Index 64 matches the questID set on each of the three objectives below, which ties those
		// objectives back to this quest.
		this.index = 64;
		// Name and description are bracketed tags, not display text; the same Q064 prefix runs
		// through the state log tags and objective action tags.
		this.name_tag = "[Q064_NAME]";
		this.description_tag = "[Q064_DESC]";

		// Quest-level start and complete show settings are strings here, while the action objects
		// below pick the same kind of choice ("big", "gain") from the ActionShowType enum.
		start_show = "big";
		complete_show = "big";

		// Three states sit at array indexes 0 to 2 but are numbered 1 to 3 through each
		// objective's stateIndex. next_state counts in that same one-based numbering: states[0]
		// moves to 2, states[1] to 3, and states[2] to 4, one past the last state built here.
		states = new QuestState[3];
	
		// State 1
		this.states[0] = new QuestState();
		// State names are identifiers kept separate from the log tag on the next line, which
		// carries the player-facing text.
		this.states[0].name = "start_fire";
		// Log tags follow the pattern Q064_<state number>_LOG, using the one-based state number.
		this.states[0].log = "[Q064_1_LOG]";

		// Each of the three states uses "objective" when it starts and "gain" when it completes.
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";

		// One objective per state; its objectiveIndex is 1, again one-based.
		this.states[0].objectives = new Objective[1];

		// First battle: monster "CryesLab" at FireStartPointWizardsLab on "Default8x8", with
		// challenge set and challengeText reusing the action tag. Six rules fill slots 0 to 5:
		// player 1 loses stealth, keeps only FlameBolts in spell slot one (others "None") and has
		// both hands "Empty"; player 2 starts at 50 health; both skull gem types get weight 0;
		// play is capped at 25 turns. Success shows INSURANCE_FRAUD_CONVO_SUCCESS and failure
		// INSURANCE_FRAUD_CONVO_FAIL, both big; trigger actions and conditions are empty.
		this.states[0].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveKillMonster)this.states[0].objectives[0]).questID = 64;
		((ObjectiveKillMonster)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveKillMonster)this.states[0].objectives[0]).objectiveIndex = 1;

		((ObjectiveKillMonster)this.states[0].objectives[0]).action = "[Q064_1_1_ACTION]";
		((ObjectiveKillMonster)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.FireStartPointWizardsLab);
		((ObjectiveKillMonster)this.states[0].objectives[0]).monster = "CryesLab";
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[0].objectives[0]).challenge = true;
		((ObjectiveKillMonster)this.states[0].objectives[0]).challengeText = "[Q064_1_1_ACTION]";

		// Battle Rules
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules = new BattleRule[6];

		// Disable Stealth
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[0] = new RuleDisableStealthType();
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[0]).name = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[0]).player = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[0]).disable = true;
		
		// Starting Health
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[1] = new RuleModifyHealthType();
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[1]).name = BattleType.RuleModifyHealth;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[1]).player = 2;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[1]).startingHealth = 50;

		// Modify Gem Table
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[2] = new RuleModifyGemProbabilityTableType();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[2]).name = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[2]).gemweights = new HashMap<GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull5, 0);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[2]).gemweights.put(GemType.Skull, 0);

		// Replace Spell
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3] = new RuleReplaceSpellType();
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).name = BattleType.RuleReplaceSpell;
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).player = 1;
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).replace1 = "FlameBolts";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).replace2 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).replace3 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).replace4 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[3]).replace5 = "None";

		// Replace Items
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[4] = new RuleReplaceItemType();
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[4]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[4]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[4]).replaceOffHand = "Empty";
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[4]).replaceMainHand = "Empty";

		// Turn Limit
		((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[5] = new RuleGameTurnLimitType();
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[5]).name = BattleType.RuleGameTurnLimit;
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[0].objectives[0]).battleRules[5]).maxTurns = 25;

		((ObjectiveKillMonster)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[0].objectives[0]).conditions.conditions = new int[0];
		
		((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).success_actions[0]).conversation = "INSURANCE_FRAUD_CONVO_SUCCESS";

		((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[0].objectives[0]).failed_actions[0]).conversation = "INSURANCE_FRAUD_CONVO_FAIL";


		

		// State 2
		this.states[1] = new QuestState();

		// Second state, reached through the first objective's next_state of 2.
		this.states[1].name = "put_out_fire";
		// Log tag for state number 2, matching the stateIndex set on this state's objective.
		this.states[1].log = "[Q064_2_LOG]";

		// Same start and completion show strings as the first state.
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";

		// A single objective again, so the casts below all go through objectives[0].
		this.states[1].objectives = new Objective[1];

		// Second battle: "Fire" at FireSpawnWizardsLab, with nine rules in slots 0 to 8. Stealth
		// loss, 50 starting health for player 2 and the 25-turn cap repeat the first battle.
		// Player 2 gains the Fire trait and player 1 FireVulnerability; player 1 holds
		// "WaterBucket" in both hands and has all five spell slots "None". Gem weights set Blue to
		// 50 and both skull types to 0. Player 1's hint arrows score Blue 5, Power 2, Red 0, so
		// Blue gets the largest. Success runs no actions; failure shows a big message box with a
		// text tag and portrait icon.
		this.states[1].objectives[0] = new ObjectiveKillMonster();
		
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 64;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;

		((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q064_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.FireSpawnWizardsLab);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "Fire";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = true;
		((ObjectiveKillMonster)this.states[1].objectives[0]).challengeText = "[Q064_2_1_ACTION]";

		// Battle Rules
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules = new BattleRule[9];

		// Disable Stealth
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0] = new RuleDisableStealthType();
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).name = BattleType.RuleDisableStealth;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).player = 1;
		((RuleDisableStealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[0]).disable = true;

		// Starting Health
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1] = new RuleModifyHealthType();
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).name = BattleType.RuleModifyHealth;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).player = 2;
		((RuleModifyHealthType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[1]).startingHealth = 50;

		// Fire Trait
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).player = 2;
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[2]).trait = Trait.Name.Fire;
	
		// Fire Vulnerability Trait
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3] = new RuleAddTraitType();
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).name = BattleType.RuleAddTrait;
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).player = 1;
		((RuleAddTraitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[3]).trait = Trait.Name.FireVulnerability;

		// Replace Items
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4] = new RuleReplaceItemType();
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).name = BattleType.RuleReplaceItem;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).player = 1;
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).replaceOffHand = "WaterBucket";
		((RuleReplaceItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[4]).replaceMainHand = "WaterBucket";

		// Modify Hint Arrows
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5] = new RuleModifyHintArrowScoreType();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).player = 1;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).name = BattleType.RuleModifyHintArrowScore;
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).gemscores = new HashMap<GemType,Integer>();
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).gemscores.put(GemType.Blue, 5);
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).gemscores.put(GemType.Red, 0);
		((RuleModifyHintArrowScoreType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[5]).gemscores.put(GemType.Power, 2);

		// Modify Gem Table
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6] = new RuleModifyGemProbabilityTableType();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).name = BattleType.RuleModifyGemProbabilityTable;
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemweights = new HashMap<GemType, Integer>();
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemweights.put(GemType.Blue, 50);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemweights.put(GemType.Skull5, 0);
		((RuleModifyGemProbabilityTableType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[6]).gemweights.put(GemType.Skull, 0);

		// Replace Spell
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7] = new RuleReplaceSpellType();
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).name = BattleType.RuleReplaceSpell;
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).player = 1;
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).replace1 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).replace2 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).replace3 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).replace4 = "None";
		((RuleReplaceSpellType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[7]).replace5 = "None";

		// Turn Limit
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[8] = new RuleGameTurnLimitType();
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[8]).name = BattleType.RuleGameTurnLimit;
		((RuleGameTurnLimitType)((ObjectiveKillMonster)this.states[1].objectives[0]).battleRules[8]).maxTurns = 25;

		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
		
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[0];

		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).text = "[64_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";



		

		// State 3
		this.states[2] = new QuestState();

		// Third and last state, reached through the second objective's next_state of 3.
		this.states[2].name = "return_to_crye";
		// Log tag for state number 3.
		this.states[2].log = "[Q064_3_LOG]";

		// Same show strings as the two battle states, though this state has no battle.
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";

		// One objective, set up as ObjectiveOnAction, so the casts below target that type, not
		// ObjectiveKillMonster.
		this.states[2].objectives = new Objective[1];

		// Unlike the first two, this objective sets no monster, battleground, challenge or battle
		// rules, only the Crye1 named location and its action tag. Success shows the
		// INSURANCE_FRAUD_CONVO_END conversation as big. Trigger and failed actions are empty
		// arrays rather than null, like the empty action arrays elsewhere in this constructor. Its
		// next_state of 4 is the value after the last state number.
		this.states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)this.states[2].objectives[0]).questID = 64;
		((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;

		((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q064_3_1_ACTION]";
		((ObjectiveOnAction)this.states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.Crye1);
		((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).conversation = "INSURANCE_FRAUD_CONVO_END";
		((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];



		// Start conditions
		this.start_conditions = new ConditionsArray();
		// Start conditions use the all operation over an empty int array, so no condition IDs are
		// listed for starting this quest.
		this.start_conditions.operation = ConditionsOperationType.all;
		// Condition lists are arrays of int IDs; here, as in every objective above, the array has
		// length zero.
		this.start_conditions.conditions = new int[0];
	
		// Start actions
		start_actions = new ActionBaseType[1];
		// The only start action shows the INSURANCE_FRAUD_CONVO_START conversation as big; the
		// array length of 1 matches the single slot filled.
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "INSURANCE_FRAUD_CONVO_START";
		
		// Completed actions
		complete_actions = new ActionBaseType[2];
		// Completion rewards fill both slots of the two-element array; slot 0 grants 3500
		// experience.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 3500;
		// Slot 1 grants 800 gold; both reward actions use the gain show type, in line with the
		// "gain" complete_show of each state.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 800;

		// No conditional completion actions are defined, yet the array is still created empty
		// rather than left null.
		conditional_complete_actions = new ActionBaseType[0];
		// Its condition set is still built, with the all operation and no condition IDs, the same
		// shape as the start conditions.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
