/*
 * Builds side quest 67 entirely in its constructor by filling fields inherited from Quest. It
 * defines three states chained by next_state numbers, each holding one objective. The first
 * state's objective is a fight with the TundraWolf that grants the WitchWolfPelt quest item on
 * success. The second takes that same pelt back at the witch location, and the third is a
 * spell-training objective at the same place. Start conditions, a start message, 800 completion
 * experience and an empty conditional-completion block are set last, and no other logic runs in
 * the class.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

//
//   This class creates an instance of Quest Q067
//

public class Q067 extends Quest {

    /**
     * Every field is assigned here, so a Q067 is fully configured the moment it is constructed and
     * nothing is computed later in this class; any value edited here changes what each new
     * instance carries.
     */
    public Q067 () {

    	this.type = QuestTypeType.side;
        // The same number is written as questID into each of the three objectives below, so keep
        // all four values in step if the quest is renumbered.
        this.index = 67;

        // Name, description, state logs and objective actions all hold bracketed tag strings
        // rather than display text, and each follows the same Q067 prefix pattern.
        this.name_tag = "[Q067_NAME]";
        this.description_tag = "[Q067_DESC]";

        // The quest-level start and complete displays use "big", while each state below uses
        // "objective" on start and "gain" on completion.
        this.start_show = "big";
        this.complete_show = "big";


        // state definition
        this.states = new QuestState[3];
        // The states array is 0-based (indices 0 to 2) but objectives number states from 1: this
        // is stateIndex 1, and its objective's next_state of 2 refers to states[1].
        this.states[0] = new QuestState();
        this.states[0].name = "defeat_the_wolf";
        this.states[0].log = "[Q067_1_LOG]";
        this.states[0].start_show = "objective";
        this.states[0].complete_show = "gain";
        // definition of objectives for this state
        this.states[0].objectives = new Objective[1];
        // Kill objective against the TundraWolf at the location looked up for
        // QuestID.TundraWolfOrc, on the Default8x8 battleground with challenge off. Each following
        // line casts back to ObjectiveKillMonster because the array element is typed as the base
        // Objective. It has no trigger actions and an empty condition list. On success it gives
        // the WitchWolfPelt quest item, shown as a gain. On failure its one action is a big
        // message box with the battle portrait.
        this.states[0].objectives[0] = new ObjectiveKillMonster();
        ((ObjectiveKillMonster) this.states[0].objectives[0]).next_state = 2;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).questID = 67;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).action = "[Q067_1_1_ACTION]";
        ((ObjectiveKillMonster) this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.TundraWolfOrc);
        ((ObjectiveKillMonster) this.states[0].objectives[0]).monster = "TundraWolf";
        ((ObjectiveKillMonster) this.states[0].objectives[0]).battleground = "Default8x8";
        ((ObjectiveKillMonster) this.states[0].objectives[0]).challenge = false;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveKillMonster) this.states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveKillMonster) this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveKillMonster) this.states[0].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveKillMonster) this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveKillMonster) this.states[0].objectives[0]).success_actions[0] = new ActionGiveQuestItemType();
        ((ActionGiveQuestItemType) ((ObjectiveKillMonster) this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionGiveQuestItem;
        ((ActionGiveQuestItemType) ((ObjectiveKillMonster) this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.gain;
        ((ActionGiveQuestItemType) ((ObjectiveKillMonster) this.states[0].objectives[0]).success_actions[0]).questItem = "WitchWolfPelt";
        ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions[0]).text = "[67_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveKillMonster) this.states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

        // Second state, numbered 2 by its objective; its next_state of 3 refers to states[2].
        this.states[1] = new QuestState();
        this.states[1].name = "return_to_witch";
        this.states[1].log = "[Q067_2_LOG]";
        this.states[1].start_show = "objective";
        this.states[1].complete_show = "gain";
        // definition of objectives for this state
        this.states[1].objectives = new Objective[1];
        // Action objective at the location looked up for QuestID.WitchNPCOrc. Success runs two
        // actions in array order: a big message box with the quest portrait, then taking the
        // WitchWolfPelt with no display. That item string must stay identical to the one given by
        // the kill objective for the take to match the pelt handed out in state 1. The
        // failed_actions array is empty, so no failure actions are listed.
        this.states[1].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction) this.states[1].objectives[0]).next_state = 3;
        ((ObjectiveOnAction) this.states[1].objectives[0]).questID = 67;
        ((ObjectiveOnAction) this.states[1].objectives[0]).stateIndex = 2;
        ((ObjectiveOnAction) this.states[1].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction) this.states[1].objectives[0]).action = "[Q067_2_1_ACTION]";
        ((ObjectiveOnAction) this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCOrc);
        ((ObjectiveOnAction) this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveOnAction) this.states[1].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveOnAction) this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction) this.states[1].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions = new ActionBaseType[2];
        ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[0]).text = "[67_2_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
        ((ActionTakeQuestItemType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
        ((ActionTakeQuestItemType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[1]).show = ActionShowType.none;
        ((ActionTakeQuestItemType) ((ObjectiveOnAction) this.states[1].objectives[0]).success_actions[1]).questItem = "WitchWolfPelt";
        ((ObjectiveOnAction) this.states[1].objectives[0]).failed_actions = new ActionBaseType[0];

        // Third and last state; its objective's next_state of 4 is one past the three states
        // numbered here, so no states entry follows it.
        this.states[2] = new QuestState();
        this.states[2].name = "learn_spell";
        this.states[2].log = "[Q067_3_LOG]";
        this.states[2].start_show = "objective";
        this.states[2].complete_show = "gain";
        // definition of objectives for this state
        this.states[2].objectives = new Objective[1];
        // Spell-training objective at the same witch location as state 2, played on the Capture01
        // battleground. Success and failure each show one big message box. As in the kill
        // objective, the quest portrait is used on success and the battle portrait on failure.
        // Like the other objectives, it has no trigger actions and an empty condition list.
        this.states[2].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).next_state = 4;
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).questID = 67;
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).stateIndex = 3;
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).action = "[Q067_3_1_ACTION]";
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WitchNPCOrc);
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).battleground = "Capture01";
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions[0]).text = "[67_3_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions[0]).text = "[67_3_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

        // Quest Start Conditions
        this.start_conditions = new ConditionsArray();
        // Start conditions use the all operation with an empty id list. That is the same shape
        // used for each objective's conditions and for the conditional completion block at the
        // end.
        this.start_conditions.operation = ConditionsOperationType.all;
        this.start_conditions.conditions = new int[0];

        // Quest Start Actions
        this.start_actions = new ActionBaseType[1];
        // The single start action is a big message box with the quest portrait; its text tag
        // follows the 67_START pattern rather than the Q067_ prefix used for names and logs.
        this.start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)this.start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)this.start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)this.start_actions[0]).text = "[67_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)this.start_actions[0]).icon = "portrait_Goddess_Quest_C";


        // definition of complete actions
        this.complete_actions = new ActionBaseType[1];
        // Completion grants 800 experience, displayed as a gain. It is the quest's only reward
        // defined here, since the pelt given in state 1 is taken back in state 2.
        this.complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)this.complete_actions[0]).experience = 800;
        // Conditional complete actions.
        this.conditional_complete_actions = new ActionBaseType[0];
        // No conditional completion actions are defined, yet the conditions object is still
        // created and filled with an operation and an empty list rather than left null.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];

    }

}
