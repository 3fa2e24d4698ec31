/*
 * Builds side quest 89 as a plain data object whose constructor sets inherited Quest fields and
 * runs no logic. It has one state holding one ObjectiveTrainSpell at the WizardSpellOrc4 named
 * location, fought on the Capture09 battleground. The start condition list contains the single id
 * 68, and starting shows a big message box. Success and failure of the objective show separate big
 * message boxes with Quest_C and Battle_C portraits. Completing the quest awards 1200 experience
 * with a gain display.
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

public class Q089 extends Quest {

    /**
     * Every array and action object is created with new inside the constructor, so separate Q089
     * instances never hold the same ones.
     */
    public Q089(){
        type = QuestTypeType.side;
        // The index 89 is repeated in the objective's questID and in each tag, so changing one
        // without the others breaks the match between them.
        index = 89;
        name_tag = "[Q089_NAME]";
        description_tag = "[Q089_DESC]";
        // These show modes are strings, whereas actions express the same choices (big, gain)
        // through ActionShowType.
        start_show = "big";
        complete_show = "big";
        // One slot means one state. Java fills new array slots with null, so slot 0 must be
        // assigned next.
        states = new QuestState[1];
        
		states[0] = new QuestState();
		states[0].name = "take_home";
        states[0].log = "[Q089_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        // ObjectiveTrainSpell-only fields below need a cast because the array's element type is
        // Objective.
        states[0].objectives = new Objective[1];
        
        //Objective - Train A Spell
        states[0].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell) states[0].objectives[0]).next_state = 2;
        ((ObjectiveTrainSpell) states[0].objectives[0]).questID = 89;
        ((ObjectiveTrainSpell) states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).action = "[Q089_1_1_ACTION]";
        ((ObjectiveTrainSpell) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc4);
        ((ObjectiveTrainSpell) states[0].objectives[0]).battleground = "Capture09";
        ((ObjectiveTrainSpell) states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).text = "[89_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).text = "[89_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
        
        //Quest Starts -> Show A Message Box
        start_conditions = new ConditionsArray();
        // The all rule here applies to a list of exactly one id, 68, the same id used by quests 88
        // and 90.
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[1];
        start_conditions.conditions[0] = 68;
        // The start message box reuses the Quest_C portrait that also appears on the success box.
        start_actions = new ActionBaseType[1];
        start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) start_actions[0]).text = "[89_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) start_actions[0]).icon = "portrait_Goddess_Quest_C";
        
        //Quest Complete
        complete_actions = new ActionBaseType[1];
        // The experience amount 1200 and the gain mode match quests 88 and 90. Gain also matches
        // the state's complete_show.
        complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType) complete_actions[0]).experience = 1200;
        
        //no conditional complete
        conditional_complete_actions = new ActionBaseType[0];
        // Both structures exist but are empty, so completion has no conditional actions and no
        // condition ids attached.
        conditional_complete_actions_conditions = new ConditionsArray();
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        conditional_complete_actions_conditions.conditions = new int[0];
        
    }
    
}
