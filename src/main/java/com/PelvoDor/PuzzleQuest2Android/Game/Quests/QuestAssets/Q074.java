/*
 * Defines side quest 74 as data in a single constructor. It has one learn_spell state whose
 * ObjectiveTrainSpell objective carries a location and the battleground Capture06. Success and
 * failure each show one big message box, using the Goddess quest portrait and the Goddess battle
 * portrait respectively. Entry conditions list the single value 67, a start action shows a message
 * box, and completion grants 800 experience. The trigger actions, objective conditions and
 * conditional completion list are set to empty arrays, not null.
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
 * Sets the same fields to the same values as Q075 except for the index, tags, battleground and
 * entry conditions.
 */
public class Q074 extends Quest   {

	/**
	 * Silences deprecation warnings for the constructor body and does not change run-time
	 * behaviour.
	 */
	@SuppressWarnings("deprecation")
	public Q074()
	{

        // side, as in Q075, whereas Q073 is main.
        this.type = QuestTypeType.side;
        // 74 is repeated as the objective's questID below, and it also appears in Q075's entry
        // condition list, so a change here affects both places.
        this.index = 74;
        // The bracketed tags use the Q074_ prefix, matching the log and action tags below.
        this.name_tag = "[Q074_NAME]";
        this.description_tag = "[Q074_DESC]";

        // These display modes are strings, while the actions below use the ActionShowType enum, so
        // a misspelled value here is not checked.
        this.start_show = "big";
        this.complete_show = "big";

    //=======================================================================================================================
    // State learn_spell
    //=======================================================================================================================
    this.states = new QuestState[1];
    // The single state must be created before its objectives array is assigned, or the following
    // writes throw a NullPointerException.
    this.states[0] = new QuestState();
    // The name learn_spell is also used by Q075's state.
    this.states[0].name = "learn_spell";
    this.states[0].log = "[Q074_1_LOG]";
    this.states[0].start_show = "objective";
    // The ObjectiveTrainSpell below is stored as an Objective, so each field write casts it. It
    // carries questID 74, stateIndex 1, objectiveIndex 1 and next_state 2, which is one past the
    // only state. Its location comes from the static QUEST_NAMED_LOCATIONS under
    // QuestID.WitchNPCUndead, and its battleground is Capture06. Unlike Q073, its failed_actions
    // array holds one big message box with the Goddess battle portrait, while the success box uses
    // the Goddess quest portrait.
    this.states[0].complete_show = "gain";

        //=======================================================================================================================
        // Objective 1_1_: Learn
        //=======================================================================================================================
        this.states[0].objectives = new Objective[1];

        //=== Create Objective ===
        this.states[0].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).next_state = 2;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).questID = 74;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).action = "[Q074_1_1_ACTION]";
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCUndead);
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).battleground = "Capture06";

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
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).text = "[74_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        //=== ActionShowMessageBox ===/

        //=== Objective Fail Actions ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];

        //=== ActionMessageBox ===
        ((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).text = "[74_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveTrainSpell)this.states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
        //=== ActionShowMessageBox ===/

        //=======================================================================================================================
        // Entry conditions
        //=======================================================================================================================
        this.start_conditions = new ConditionsArray();
        // The all operation is applied to a one-element list holding 67.
        this.start_conditions.operation = ConditionsOperationType.all;
        // The array length must equal the number of ids written, because int elements default to 0
        // and an extra slot would hold a 0 entry.
        this.start_conditions.conditions = new int[1];
        // 67 is also the first entry in Q075's entry condition list.
        this.start_conditions.conditions[0] = 67;

        //=======================================================================================================================
        // Start actions
        //=======================================================================================================================
        this.start_actions = new ActionBaseType[1];

        //=== ActionMessageBoxText ===
        this.start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)this.start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)this.start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)this.start_actions[0]).text = "[74_START_1_MESSAGEBOXTEXT_1]";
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
        // The start action above is one big message box with the Goddess quest portrait, and
        // completion is one 800 experience gain. The conditional completion list is empty, and its
        // all operation has no ids.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
