/*
 * Builds side quest 68 in its constructor as two states chained by next_state numbers, each
 * holding one objective. The first is an action objective at the location looked up for
 * QuestID.GibbinsLevel2, whose success plays the LOST_CONVO_GIBBINS conversation and then a
 * message box. The second is spell training at the location looked up for QuestID.WizardSpellOrc
 * on the Capture12 battleground. Unlike Q067, no quest item is given or taken, so the states are
 * linked only by their numbers. Completion grants 1200 experience.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

//
//   This class creates an instance of Quest Q068
//

public class Q068 extends Quest {

    /**
     * All configuration happens in this constructor, so a Q068 is complete once constructed and
     * holds no behaviour of its own beyond these assignments.
     */
    public Q068 () {

    	this.type = QuestTypeType.side;
        // The same number is written as questID into both objectives below, so keep all three
        // values in step if the quest is renumbered.
        this.index = 68;

        this.name_tag = "[Q068_NAME]";
        this.description_tag = "[Q068_DESC]";

        // The quest-level start and complete displays are "big", while both states use "objective"
        // on start and "gain" on completion.
        this.start_show = "big";
        this.complete_show = "big";


        // state definition
        this.states = new QuestState[2];
        // Objectives number states from 1 while the array is 0-based: this is stateIndex 1, and
        // its objective's next_state of 2 refers to states[1].
        this.states[0] = new QuestState();
        this.states[0].name = "take_home";
        this.states[0].log = "[Q068_1_LOG]";
        this.states[0].start_show = "objective";
        this.states[0].complete_show = "gain";
        // definition of objectives for this state
        this.states[0].objectives = new Objective[1];
        // Success runs two actions in array order: first the conversation shown big, then a big
        // message box with the quest portrait. Each line casts back to ObjectiveOnAction because
        // the array element is typed as the base Objective. There are no trigger actions, the
        // condition list is empty, and the failed_actions array is empty.
        this.states[0].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction) this.states[0].objectives[0]).next_state = 2;
        ((ObjectiveOnAction) this.states[0].objectives[0]).questID = 68;
        ((ObjectiveOnAction) this.states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveOnAction) this.states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction) this.states[0].objectives[0]).action = "[Q068_1_1_ACTION]";
        ((ObjectiveOnAction) this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GibbinsLevel2);
        ((ObjectiveOnAction) this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveOnAction) this.states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveOnAction) this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction) this.states[0].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions = new ActionBaseType[2];
        ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[0]).conversation = "LOST_CONVO_GIBBINS";
        ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[1] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[1]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[1]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[1]).text = "[68_1_1_2_S_MESSAGEBOXTEXT_2]";
        ((ActionShowMessageBoxType) ((ObjectiveOnAction) this.states[0].objectives[0]).success_actions[1]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveOnAction) this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];

        // Final state; its objective's next_state of 3 is one past the two states numbered here,
        // so no states entry follows it.
        this.states[1] = new QuestState();
        this.states[1].name = "learn_spell";
        this.states[1].log = "[Q068_2_LOG]";
        this.states[1].start_show = "objective";
        this.states[1].complete_show = "gain";
        // definition of objectives for this state
        this.states[1].objectives = new Objective[1];
        // The spell-training objective uses the Capture12 battleground. Success shows a big
        // message box with the quest portrait, and failure shows one with the battle portrait,
        // matching the pattern of the Q067 spell state.
        this.states[1].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).next_state = 3;
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).questID = 68;
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).stateIndex = 2;
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).action = "[Q068_2_1_ACTION]";
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc);
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).battleground = "Capture12";
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions[0]).text = "[68_2_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions[0]).text = "[68_2_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

        // Quest Start Conditions
        this.start_conditions = new ConditionsArray();
        // Start conditions use the all operation with an empty id list, the same shape as each
        // objective's conditions and the conditional completion block below.
        this.start_conditions.operation = ConditionsOperationType.all;
        this.start_conditions.conditions = new int[0];

        // Quest Start Actions
        this.start_actions = new ActionBaseType[1];
        // The single start action is a big message box with the quest portrait, keyed by a
        // 68_START tag.
        this.start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)this.start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)this.start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)this.start_actions[0]).text = "[68_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)this.start_actions[0]).icon = "portrait_Goddess_Quest_C";


        // definition of complete actions
        this.complete_actions = new ActionBaseType[1];
        // Completion grants 1200 experience, displayed as a gain; it is the only reward defined,
        // since neither state gives an item.
        this.complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)this.complete_actions[0]).experience = 1200;
        // Conditional complete actions.
        this.conditional_complete_actions = new ActionBaseType[0];
        // No conditional completion actions exist, but the conditions object is still created and
        // given an operation and empty list rather than left null.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];



    }

}
