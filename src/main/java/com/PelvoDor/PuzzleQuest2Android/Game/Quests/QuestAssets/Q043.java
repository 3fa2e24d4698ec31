/*
 * Builds the whole of side quest 43 as data inside one constructor, by filling fields inherited
 * from Quest. The quest has two states in order. The first is a door-unlocking objective with a
 * Bash minigame at difficulty 2 on the battleground "Default8x8". The second is an action
 * objective at another named location. Conversations mark the quest's course: one at the start,
 * one when the door attempt fails, and one when the second objective succeeds. Unlike Q042, this
 * quest has a start action but an empty conditional completion list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no members of its own; all values sit in fields inherited from Quest and are set by the
 * constructor.
 */
public class Q043 extends Quest
{
    /**
     * Each objective block stores a new subclass instance in an Objective slot, then casts the
     * slot back to that subclass to set its fields. Changing the class in a new expression without
     * changing every matching cast makes the constructor throw ClassCastException.
     */
    public Q043()
    {
        this.type = QuestTypeType.side;
        // The number 43 is repeated as a separate questID literal in both objectives, so a change
        // here must be copied to them by hand.
        this.index = 43;
        this.name_tag = "[Q043_NAME]";
        this.description_tag = "[Q043_DESC]";
        this.start_show = "big";
        this.complete_show = "big";
        // Two states, numbered 1 and 2 through stateIndex. The door objective's next_state 2 leads
        // to states[1]. The second objective's next_state 3 is one more than the array length, so
        // no slot of states matches it.
        this.states = new QuestState[2];
        states[0] = new QuestState();
        states[0].name = "open_door";
        states[0].log = "[Q043_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        // Holds a single door objective. Difficulty, minigame and battleground are stored side by
        // side, and it has no trigger actions. Success shows a big message box with the Quest_C
        // portrait. Failure plays the conversation "BREAKING_AND_ENTERING_CONVO_FAIL".
        states[0].objectives = new Objective[1];
        {
            // Objective 1-1
            states[0].objectives[0] = new ObjectiveUnlockDoor();
            ((ObjectiveUnlockDoor)states[0].objectives[0]).next_state = 2;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).questID = 43;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).stateIndex = 1;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).objectiveIndex = 1;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).action = "[Q043_1_1_ACTION]";
            ((ObjectiveUnlockDoor)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CryeDoorOrcs);
            ((ObjectiveUnlockDoor)states[0].objectives[0]).difficulty = 2;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).minigame = UnlockDoorType.Bash;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).battleground = "Default8x8";
            ((ObjectiveUnlockDoor)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
            ((ObjectiveUnlockDoor)states[0].objectives[0]).conditions = new ConditionsArray();
            ((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
            ((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.conditions = new int[0];
            ((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions = new ActionBaseType[1];
            {
                ((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
                ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
                ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
                ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).text = "[43_1_1_1_S_MESSAGEBOXTEXT_1]";
                ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
            }
            ((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
            {
                ((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
                ((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
                ((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
                ((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).conversation = "BREAKING_AND_ENTERING_CONVO_FAIL";
            }
        }
        
        // Second state, with stateIndex 2; the door objective's next_state 2 points here.
        states[1] = new QuestState();
        states[1].name = "return_to_crye";
        states[1].log = "[Q043_2_LOG]";
        states[1].start_show = "objective";
        states[1].complete_show = "gain";
        // Holds an action objective at the location QuestID.CryeOrcs2, with an empty condition
        // list. Its only success action plays "BREAKING_AND_ENTERING_CONVO_END", and its failure
        // array is empty.
        states[1].objectives = new Objective[1];
        {
            // Objective 2-1
            states[1].objectives[0] = new ObjectiveOnAction();
            ((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
            ((ObjectiveOnAction)states[1].objectives[0]).questID = 43;
            ((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2;
            ((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
            ((ObjectiveOnAction)states[1].objectives[0]).action = "[Q043_2_1_ACTION]";
            ((ObjectiveOnAction)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CryeOrcs2);
            ((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
            ((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
            ((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
            ((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];
            ((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
            {
                ((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
                ((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
                ((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
                ((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).conversation = "BREAKING_AND_ENTERING_CONVO_END";
            }
            ((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
        }
        
        // The start conditions hold no entries, but start_actions holds one entry, unlike Q042,
        // whose start_actions is empty.
        this.start_conditions = new ConditionsArray();
        this.start_conditions.operation = ConditionsOperationType.all;
        this.start_conditions.conditions = new int[0];
        // The opening conversation "BREAKING_AND_ENTERING_CONVO_START" pairs with the FAIL and END
        // conversations set on the two objectives above.
        this.start_actions = new ActionBaseType[1];
        {
            start_actions[0] = new ActionShowConversationType();
            ((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
            ((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
            ((ActionShowConversationType)start_actions[0]).conversation = "BREAKING_AND_ENTERING_CONVO_START";
        }
        // Holds the two reward actions, both shown as gain, in array order: 200 experience, then
        // 160 gold.
        this.complete_actions = new ActionBaseType[2];
        {
            complete_actions[0] = new ActionGiveExperienceType();
            ((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
            ((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
            ((ActionGiveExperienceType)complete_actions[0]).experience = 200;
            complete_actions[1] = new ActionGiveGoldType();
            ((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
            ((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
            ((ActionGiveGoldType)complete_actions[1]).gold = 160;
        }
        // The conditional completion actions and their conditions are set to empty arrays rather
        // than left null, matching the shape Q042 fills.
        this.conditional_complete_actions = new ActionBaseType[0];
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[0];
    }
}
