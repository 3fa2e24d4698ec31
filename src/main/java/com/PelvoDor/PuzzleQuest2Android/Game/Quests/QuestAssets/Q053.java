/*
 * Builds main quest 53 purely as data, following the same pattern as Q052: the constructor fills
 * inherited Quest fields with three states of one objective each, plus start and completion
 * settings. The first objective is an ObjectiveOnArrive keyed only by a location, the second a
 * monster fight, and the third an action at LaurellaArena. Positions in states count from 0, but
 * stateIndex and next_state count from 1, so the chain runs 1, 2, 3 and then names 4. The
 * completion actions end by starting quest 55.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no members of its own; all data sits in fields inherited from Quest and is assigned
 * once, by the constructor.
 */
public class Q053 extends Quest
{
    /**
     * Configuration is complete when construction returns. Each cast is checked at run time, so
     * every slot must hold the subclass it is later cast to, or construction throws
     * ClassCastException.
     */
    public Q053()
    {
        type = QuestTypeType.main;
        // 53 is the number that Q052's complete_actions[2] starts. It is also repeated as questID
        // in each objective below.
        index = 53;
        name_tag = "[Q053_NAME]";
        description_tag = "[Q053_DESC]";
        start_show = "big";
        complete_show = "big";

        // Three states give stateIndex values 1 to 3. Changing the length means renumbering
        // stateIndex and next_state below.
        states = new QuestState[3];

        states[0] = new QuestState();
        states[0].name = "find_laurella";
        states[0].log = "[Q053_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        states[0].objectives = new Objective[1];

        // This ObjectiveOnArrive is given no action tag, unlike the ObjectiveOnAction and
        // ObjectiveKillMonster objectives in this quest. Its location is LaurellaArenaEntry, a
        // different named location from the LaurellaArena used by states[2]. stateIndex 1 with
        // next_state 2 links it to states[1].
        states[0].objectives[0] = new ObjectiveOnArrive();
        ((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
        ((ObjectiveOnArrive)states[0].objectives[0]).questID = 53;
        ((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.LaurellaArenaEntry);
        ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

        ((ObjectiveOnArrive)states[0].objectives[0]).conditions =  new ConditionsArray();
        ((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];


        ((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];

        ((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "FIND_LAURELLA_CONVO_START";




        ((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];










        states[1] = new QuestState();
        states[1].name = "defeat_the_basilisk";
        states[1].log = "[Q053_2_LOG]";
        states[1].start_show = "objective";
        states[1].complete_show = "gain";
        states[1].objectives = new Objective[1];

        // The fight follows the same layout as in Q052: success_actions is empty and the one
        // conversation is under failed_actions. challenge is false, as in Q052. The monster and
        // battleground strings are stored exactly as written.
        states[1].objectives[0] = new ObjectiveKillMonster();
        ((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
        ((ObjectiveKillMonster)states[1].objectives[0]).questID = 53;
        ((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
        ((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
        ((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q053_2_1_ACTION]";
        ((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BasiliskSpawn);
        ((ObjectiveKillMonster)states[1].objectives[0]).monster = "Basilisk";
        ((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
        ((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
        ((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];

        ((ObjectiveKillMonster)states[1].objectives[0]).conditions =  new ConditionsArray();
        ((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];


        ((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];


        ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];

        ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "FIND_LAURELLA_CONVO_FAIL";




        // The last state: its next_state of 4 is one past the highest stateIndex, 3.
        states[2] = new QuestState();
        states[2].name = "return_to_laurella";
        states[2].log = "[Q053_3_LOG]";
        states[2].start_show = "objective";
        states[2].complete_show = "gain";
        states[2].objectives = new Objective[1];

        // success_actions has two entries, a conversation at index 0 and then a message box at
        // index 1. Raising the array length without filling each new slot would leave a null entry
        // in the list.
        states[2].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
        ((ObjectiveOnAction)states[2].objectives[0]).questID = 53;
        ((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
        ((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction)states[2].objectives[0]).action = "[Q053_3_1_ACTION]";
        ((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.LaurellaArena);
        ((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];

        ((ObjectiveOnAction)states[2].objectives[0]).conditions =  new ConditionsArray();
        ((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];


        ((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[2];

        ((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "FIND_LAURELLA_CONVO_SUCCESS";


        ((ObjectiveOnAction)states[2].objectives[0]).success_actions[1] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).text = "[53_3_1_2_S_MESSAGEBOXTEXT_2]";
        ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).icon = "portrait_Goddess_Quest_C";


        ((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];




        // The start condition list holds no condition IDs under the all operation. It is
        // allocated, not null.
        start_conditions =  new ConditionsArray();
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[0];


        // A zero-length array rather than null: this quest lists no start action, whereas Q052
        // shows a message box.
        start_actions = new ActionBaseType[0];





        // Experience is 10500 here against 9000 in Q052, while gold stays at 2000. The last entry
        // starts quest 55, so nothing here starts a quest numbered 54.
        complete_actions = new ActionBaseType[3];

        complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)complete_actions[0]).experience = 10500;

        complete_actions[1] = new ActionGiveGoldType();
        ((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
        ((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
        ((ActionGiveGoldType)complete_actions[1]).gold = 2000;

        complete_actions[2] = new ActionStartQuestType();
        ((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
        ((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
        ((ActionStartQuestType)complete_actions[2]).quest = 55;



        // No conditional completion actions are listed, so the condition set below gates an empty
        // list. It is still set to a non-null value.
        conditional_complete_actions = new ActionBaseType[0];



        conditional_complete_actions_conditions =  new ConditionsArray();
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        conditional_complete_actions_conditions.conditions = new int[0];
    }
}
