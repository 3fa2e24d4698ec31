/*
 * Defines main quest 73 purely as data: the constructor fills the inherited Quest fields and has
 * no other logic. It builds one state holding one action-triggered objective. When that objective
 * succeeds it shows a message box and then a conversation. Completing the quest grants 5550
 * experience, gives the friend "Laurella" and starts quest 38. Entry conditions, start actions,
 * trigger and fail actions and the conditional completion list are all set to empty arrays, not
 * null. The bracketed tag strings are stored exactly as written.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * All data is set in the constructor, and each instance builds its own state, objective and action
 * arrays.
 */
public class Q073 extends Quest   {

	/**
	 * Silences deprecation warnings for the whole constructor body and has no effect at run time.
	 */
	@SuppressWarnings("deprecation")
	public Q073()
	{

        // main here, whereas the Q074 and Q075 classes in this package use side.
        this.type = QuestTypeType.main;
        // 73 is repeated as the objective's questID below, and nothing in this class keeps the two
        // in step, so change them together.
        this.index = 73;
        // The name and description tags carry the Q073_ prefix, as do the state log and the
        // objective action tag further down.
        this.name_tag = "[Q073_NAME]";
        this.description_tag = "[Q073_DESC]";

        // Quest-level and state-level display modes are plain strings, while the action objects
        // below use the ActionShowType enum. A mistyped string here is therefore not caught when
        // the code is built.
        this.start_show = "big";
        this.complete_show = "big";

    //=======================================================================================================================
    // State speak_to_laurella
    //=======================================================================================================================
    this.states = new QuestState[1];
    // The array has exactly one slot, and that element must be created before its objectives array
    // is assigned, or the following writes throw a NullPointerException.
    this.states[0] = new QuestState();
    this.states[0].name = "speak_to_laurella";
    // The log tag follows the same Q073_1 pattern as the objective's action tag.
    this.states[0].log = "[Q073_1_LOG]";
    this.states[0].start_show = "objective";
    // The ObjectiveOnAction below sits in an Objective[] slot, so every field write casts it back.
    // It records questID 73 with stateIndex 1 and objectiveIndex 1, although it is held at
    // states[0].objectives[0]. Its next_state is 2, one past the only state. Its location is read
    // from the static QUEST_NAMED_LOCATIONS under QuestID.Laurella_Catacombs. The success actions
    // are ordered: slot 0 is a big message box with the Goddess quest portrait, and slot 1 is the
    // RALTHEIAS_JOURNAL_CONVO_END conversation. An unset slot would stay null.
    this.states[0].complete_show = "gain";

        //=======================================================================================================================
        // Objective 1_1_
        //=======================================================================================================================
        this.states[0].objectives = new Objective[1];

        //=== Create Objective ===
        this.states[0].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction)this.states[0].objectives[0]).next_state = 2;
        ((ObjectiveOnAction)this.states[0].objectives[0]).questID = 73;
        ((ObjectiveOnAction)this.states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveOnAction)this.states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction)this.states[0].objectives[0]).action = "[Q073_1_1_ACTION]";
        ((ObjectiveOnAction)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Laurella_Catacombs);

        //=== Objective Trigger Actions ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

        //=== Objective Completion Conditions ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveOnAction)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction)this.states[0].objectives[0]).conditions.conditions = new int[0];

        //=== Objective Success Actions ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).success_actions = new ActionBaseType[2];

        //=== ActionMessageBox ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).text = "[73_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        //=== ActionShowMessageBox ===/
        //=== ActionConversation ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[1] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[1]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[1]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[1]).conversation = "RALTHEIAS_JOURNAL_CONVO_END";
        //=== ActionShowConversation ===/

        //=== Objective Fail Actions ===
        ((ObjectiveOnAction)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];

        //=======================================================================================================================
        // Entry conditions
        //=======================================================================================================================
        this.start_conditions = new ConditionsArray();
        // The all operation is paired with an empty id list, so this quest names no entry
        // condition values. Q074 and Q075 show the filled form.
        this.start_conditions.operation = ConditionsOperationType.all;
        this.start_conditions.conditions = new int[0];

        //=======================================================================================================================
        // Start actions
        //=======================================================================================================================
        this.start_actions = new ActionBaseType[0];

        //=======================================================================================================================
        // Completion actions
        //=======================================================================================================================
        this.complete_actions = new ActionBaseType[3];

        //=== ActionGiveExperience ===
        this.complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)this.complete_actions[0]).experience = 5550;
        //=== ActionGiveExperience ===/
        //=== ActionGiveFriend ===
        this.complete_actions[1] = new ActionGiveFriendType();
        ((ActionGiveFriendType)this.complete_actions[1]).name = ActionType.ActionGiveFriend;
        ((ActionGiveFriendType)this.complete_actions[1]).show = ActionShowType.gain;
        ((ActionGiveFriendType)this.complete_actions[1]).friend = "Laurella";
        //=== ActionGiveFriend ===/
        //=== ActionStartQuest ===
        this.complete_actions[2] = new ActionStartQuestType();
        ((ActionStartQuestType)this.complete_actions[2]).name = ActionType.ActionStartQuest;
        ((ActionStartQuestType)this.complete_actions[2]).show = ActionShowType.big;
        ((ActionStartQuestType)this.complete_actions[2]).quest = 38;
        //=== ActionStartQuest ===/

        //=======================================================================================================================
        // Conditional Completion actions
        //=======================================================================================================================
        this.conditional_complete_actions = new ActionBaseType[0];
        // The completion array above is sized 3 and filled in slots 0 to 2, in this order: 5550
        // experience shown as gain, the friend Laurella, then quest 38 started with a big display.
        // The array size must match the filled slots. The conditional completion actions and their
        // condition ids are both empty.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
