/*
 * Defines side quest 75 with the same structure as quest 74. It has one learn_spell state whose
 * ObjectiveTrainSpell objective uses the battleground Capture03 and shows one big message box on
 * success and one on failure. Its entry conditions use the all operation over two values, 67 and
 * 74; 74 is the index Q074 sets. A start action shows a message box, and completion grants 800
 * experience. Empty lists are set to empty arrays, not null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Only the index, tags, battleground and entry condition list differ from Q074, so edits to the
 * shared layout need making in both classes.
 */
public class Q075 extends Quest   {

	/**
	 * Suppresses deprecation warnings across the constructor and has no run-time effect.
	 */
	@SuppressWarnings("deprecation")
	public Q075()
	{

        // side, matching Q074.
        this.type = QuestTypeType.side;
        // 75 is repeated as the objective's questID below and must be changed with it, because
        // nothing in the class links the two.
        this.index = 75;
        // The tags take the Q075_ prefix, like the state log and objective action tags.
        this.name_tag = "[Q075_NAME]";
        this.description_tag = "[Q075_DESC]";

        // These are display strings, unlike the ActionShowType enum values used by the actions
        // below, so typos here are not checked.
        this.start_show = "big";
        this.complete_show = "big";

    //=======================================================================================================================
    // State learn_spell
    //=======================================================================================================================
    this.states = new QuestState[1];
    // The state object must exist before its objectives array is assigned, or the following writes
    // throw a NullPointerException.
    this.states[0] = new QuestState();
    // The same state name as Q074.
    this.states[0].name = "learn_spell";
    this.states[0].log = "[Q075_1_LOG]";
    this.states[0].start_show = "objective";
    // The ObjectiveTrainSpell below is held as an Objective and cast on each write. It sets
    // questID 75, stateIndex 1, objectiveIndex 1 and next_state 2, one past the only state. Its
    // location comes from QuestID.WitchNPCUndead, as in Q074, but its battleground is Capture03
    // rather than Capture06. Its success box uses the Goddess quest portrait and its failure box
    // the Goddess battle portrait, each in a one-slot array.
    this.states[0].complete_show = "gain";

        //=======================================================================================================================
        // Objective 1_1_: Learn
        //=======================================================================================================================
        this.states[0].objectives = new Objective[1];

        //=== Create Objective ===
        this.states[0].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).next_state = 2;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).questID = 75;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).action = "[Q075_1_1_ACTION]";
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCUndead);
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).battleground = "Capture03";

        //=== Objective Trigger Actions ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

        //=== Objective Completion Conditions ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).conditions.conditions = new int[0];

        //=== Objective Success Actions ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];

        //=== ActionMessageBox ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).text = "[75_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        //=== ActionShowMessageBox ===/

        //=== Objective Fail Actions ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];

        //=== ActionMessageBox ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).text = "[75_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
        //=== ActionShowMessageBox ===/

        //=======================================================================================================================
        // Entry conditions
        //=======================================================================================================================
        this.start_conditions = new ConditionsArray();
        // The all operation is applied to two ids here, against the one id in Q074.
        this.start_conditions.operation = ConditionsOperationType.all;
        // The array is sized exactly for the two ids; int elements default to 0, so an oversized
        // array would hold trailing 0 entries.
        this.start_conditions.conditions = new int[2];
        this.start_conditions.conditions[0] = 67;
        // 74 is the index Q074 sets, and 67 is the same value Q074 lists as its own single entry
        // condition.
        this.start_conditions.conditions[1] = 74;

        //=======================================================================================================================
        // Start actions
        //=======================================================================================================================
        this.start_actions = new ActionBaseType[1];

        //=== ActionMessageBoxText ===
        this.start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)this.start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)this.start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)this.start_actions[0]).text = "[75_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)this.start_actions[0]).icon = "portrait_Goddess_Quest_C";
        //=== ActionShowMessageBox ===/

        //=======================================================================================================================
        // Completion actions
        //=======================================================================================================================
        this.complete_actions = new ActionBaseType[1];

        //=== ActionGiveExperience ===
        this.complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)this.complete_actions[0]).experience = 800;
        //=== ActionGiveExperience ===/

        //=======================================================================================================================
        // Conditional Completion actions
        //=======================================================================================================================
        this.conditional_complete_actions = new ActionBaseType[0];
        // The start action above is one big message box, and completion grants 800 experience
        // shown as gain, as in Q074. The conditional completion actions are empty, and the all
        // operation has an empty id list.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
