/*
 * Builds the data for main quest 20 in one constructor, with the same two-state layout and reward
 * structure as quest 19. The first state ends when an arrival objective at the DarkBerzerkerEntry
 * location fires. The second state ends through a kill-monster objective against a different
 * monster, which yields a different quest item. Completion grants the same gold and experience as
 * quest 19 but a different item choice. The conditional action block and its condition list repeat
 * quest 19's exactly.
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
 * Extends Quest purely to set its inherited fields; no members are added.
 */
public class Q020 extends Quest {

	/**
	 * Every assignment runs eagerly in order, so each new instance gets its own states, objectives
	 * and action arrays.
	 */
	public Q020 () {
		this.type = QuestTypeType.main;
		// Index 20 is repeated as questID in both objectives and as the second entry of the
		// conditional list; these must stay equal to keep the same meaning.
		this.index = 20;
		this.name_tag = "[Q020_NAME]";
		this.description_tag = "[Q020_DESC]";
		// Show values at quest and state level are strings such as "big", "objective" and "gain",
		// not ActionShowType values, so the compiler does not check their spelling.
		this.start_show = "big";
		this.complete_show = "big";
		// Two states, addressed by objectives as stateIndex 1 for states[0] and 2 for states[1].
		this.states = new QuestState[2];
		this.states[0] = new QuestState();
		this.states[0].name = "find_shaman";
		this.states[0].log = "[Q020_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// Each field write below casts the Objective-typed slot back to ObjectiveOnArrive; this
		// works only because the slot was just filled with that type. next_state 2 points at
		// states[1]. The location comes from QUEST_NAMED_LOCATIONS under DarkBerzerkerEntry when
		// this constructor runs. The single trigger action is a big message box. The success and
		// failure lists are zero-length arrays, not null, and the conditions are operation all
		// with no values.
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 20;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkBerzerkerEntry);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).text = "[20_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// The second and final state; it has the same name and log pattern as the first, with
		// suffix 2.
		this.states[1] = new QuestState();
		this.states[1].name = "defeat_berzerker";
		this.states[1].log = "[Q020_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// Kill-monster objective against "CorruptedOrcBerzerker" on "Default8x8", with challenge
		// false, at the location stored under DarkBerzerkerSpawn. next_state 3 is one beyond the
		// highest stateIndex, which is 2. No trigger actions are set. success_actions runs in
		// array order: a big message box, then quest item "BerzerkersSigilStone" shown as gain.
		// failed_actions holds a single big message box with the battle portrait instead of the
		// quest portrait.
		this.states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 20;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q020_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DarkBerzerkerSpawn);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "CorruptedOrcBerzerker";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).text = "[20_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[1]).questItem = "BerzerkersSigilStone";
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).text = "[20_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// The start conditions are an all operation over an empty list, and start_actions has zero
		// entries, so this file adds nothing to the quest's start.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Three rewards in array order: 200 gold and 2400 experience, both shown as gain, then an
		// item choice.
		this.complete_actions = new ActionBaseType[3];
		this.complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)this.complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)this.complete_actions[0]).gold = 200;
		this.complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[1]).experience = 2400;
		// Four choice entries, each built from three strings, all with "BlackIron" as the second.
		// The third string is "Magical" for the first three and "Normal" for "KiteShield", the
		// only entry here that differs in it. The choice is shown as small.
		this.complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)this.complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)this.complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)this.complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[0] = new EquippableItemChoiceType("ClawedGlove","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[1] = new EquippableItemChoiceType("Daikatana","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[2] = new EquippableItemChoiceType("BattleAxe","BlackIron","Magical");
		((ActionGiveItemChoiceType)this.complete_actions[2]).items[3] = new EquippableItemChoiceType("KiteShield","BlackIron","Normal");
		// Conditional list kept apart from complete_actions and tied to the condition array below:
		// a big message box, then a start-quest action, in that order.
		this.conditional_complete_actions = new ActionBaseType[2];
		this.conditional_complete_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).text = "[20_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)this.conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		// Starts quest number 24, one more than the highest value in the condition list that
		// follows, shown as big.
		this.conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.conditional_complete_actions[1]).quest = 24;
		// Operation all over the five values 19, 20, 21, 22 and 23. The values include quest 19's
		// index and this quest's own index 20. Quest 19 defines the same list and the same two
		// conditional actions, so changing the list here alone leaves the two files out of step.
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[5];
		this.conditional_complete_actions_conditions.conditions[0] = 19;
		this.conditional_complete_actions_conditions.conditions[1] = 20;
		this.conditional_complete_actions_conditions.conditions[2] = 21;
		this.conditional_complete_actions_conditions.conditions[3] = 22;
		this.conditional_complete_actions_conditions.conditions[4] = 23;
	}
}
