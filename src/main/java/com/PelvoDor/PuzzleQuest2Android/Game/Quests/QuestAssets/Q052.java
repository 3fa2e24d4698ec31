/*
 * Builds main quest 52 purely as data: the constructor fills fields inherited from Quest and
 * defines no logic of its own. It sets three ordered states with one objective each, then start
 * conditions, start actions and completion actions. Positions in states count from 0, but
 * stateIndex and next_state count from 1, so the chain runs 1 to 2 to 3 and then names 4. Text is
 * held as bracketed tags and conversation keys, not literal sentences. The last completion action
 * starts quest 53, which is the index Q053 sets.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no fields or methods of its own; every value lives in inherited Quest fields and is set
 * once, in the constructor.
 */
public class Q052 extends Quest
{
    /**
     * All configuration happens here, so a new Q052 is complete when construction returns. Each
     * cast below is checked at run time: if a slot held a different subclass than the one it is
     * cast to, construction would throw ClassCastException.
     */
    public Q052()
    {
        type = QuestTypeType.main;
        // 52 is repeated as questID in every objective below, and quest numbers like this are what
        // ActionStartQuestType.quest refers to.
        index = 52;
        name_tag = "[Q052_NAME]";
        description_tag = "[Q052_DESC]";
        start_show = "big";
        complete_show = "big";

        // The array length fixes three states. If a state is added or removed, the 1-based
        // stateIndex and next_state values set below must be renumbered to match.
        states = new QuestState[3];

        states[0] = new QuestState();
        states[0].name = "speak_to_brek";
        states[0].log = "[Q052_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        states[0].objectives = new Objective[1];

        // The slot is typed Objective, so each following line casts to ObjectiveOnAction to reach
        // its fields. stateIndex 1 is the 1-based number of states[0], and next_state 2 names
        // states[1]. objectiveIndex 1 marks the only entry in objectives. The trigger_actions,
        // failed_actions and conditions arrays are given zero-length values rather than left null.
        states[0].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
        ((ObjectiveOnAction)states[0].objectives[0]).questID = 52;
        ((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction)states[0].objectives[0]).action = "[Q052_1_1_ACTION]";
        ((ObjectiveOnAction)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BrekArena);
        ((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

        ((ObjectiveOnAction)states[0].objectives[0]).conditions =  new ConditionsArray();
        ((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];


        ((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[1];

        ((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).conversation = "HELP_BREK_CONVO_START";




        ((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];










        states[1] = new QuestState();
        states[1].name = "defeat_the_ogre";
        states[1].log = "[Q052_2_LOG]";
        states[1].start_show = "objective";
        states[1].complete_show = "gain";
        states[1].objectives = new Objective[1];

        // ObjectiveKillMonster adds monster, battleground and challenge to the common objective
        // fields. Unlike the other two states, its success_actions is empty and its single
        // conversation is listed under failed_actions.
        states[1].objectives[0] = new ObjectiveKillMonster();
        ((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
        ((ObjectiveKillMonster)states[1].objectives[0]).questID = 52;
        ((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
        ((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
        ((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q052_2_1_ACTION]";
        ((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.OgreSpawnArena);
        ((ObjectiveKillMonster)states[1].objectives[0]).monster = "_2HeadedOgre";
        ((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Ogre10x10";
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
        ((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "HELP_BREK_CONVO_FAIL";




        // The final state returns to the same BrekArena named location as states[0]. Its
        // next_state, 4, is one past the highest stateIndex of 3.
        states[2] = new QuestState();
        states[2].name = "return_to_brek";
        states[2].log = "[Q052_3_LOG]";
        states[2].start_show = "objective";
        states[2].complete_show = "gain";
        states[2].objectives = new Objective[1];

        states[2].objectives[0] = new ObjectiveOnAction();
        ((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
        ((ObjectiveOnAction)states[2].objectives[0]).questID = 52;
        ((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
        ((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
        ((ObjectiveOnAction)states[2].objectives[0]).action = "[Q052_3_1_ACTION]";
        ((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BrekArena);
        ((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];

        ((ObjectiveOnAction)states[2].objectives[0]).conditions =  new ConditionsArray();
        ((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];


        ((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];

        ((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "HELP_BREK_CONVO_SUCCESS";




        ((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];




        // The start condition list holds no condition IDs under the all operation. It is still an
        // allocated object with a zero-length array, not null.
        start_conditions =  new ConditionsArray();
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[0];


        start_actions = new ActionBaseType[1];

        // The only start action is a big message box with a text tag and a portrait icon. Q053
        // lists no start action at all.
        start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType)start_actions[0]).text = "[52_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";




        // The array order is experience 9000 at index 0, gold 2000 at index 1, and the start of
        // quest 53 at index 2, so the follow-up quest is the last entry.
        complete_actions = new ActionBaseType[3];

        complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType)complete_actions[0]).experience = 9000;

        complete_actions[1] = new ActionGiveGoldType();
        ((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
        ((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
        ((ActionGiveGoldType)complete_actions[1]).gold = 2000;

        complete_actions[2] = new ActionStartQuestType();
        ((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
        ((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
        ((ActionStartQuestType)complete_actions[2]).quest = 53;



        // No conditional completion actions are listed, so the condition set below gates an empty
        // list. Both fields are still given non-null values.
        conditional_complete_actions = new ActionBaseType[0];



        conditional_complete_actions_conditions =  new ConditionsArray();
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        conditional_complete_actions_conditions.conditions = new int[0];
    }
}
