/*
 * Builds side quest 90 as data only: the constructor assigns fields inherited from Quest and
 * evaluates nothing itself. One state holds a single ObjectiveTrainSpell placed at the
 * WizardSpellOrc6 named location on the Capture11 battleground. The start condition list holds
 * only id 68, and starting shows a big message box. Objective success and failure each show their
 * own big message box, and completion gives 1200 experience shown as a gain.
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

public class Q090 extends Quest {

    /**
     * The constructor allocates every array and action object anew, so nothing built here is
     * shared across Q090 instances.
     */
    public Q090(){
        type = QuestTypeType.side;
        // 90 is repeated as the objective's questID and inside each tag string, and all of these
        // must stay equal when the class is copied or edited.
        index = 90;
        name_tag = "[Q090_NAME]";
        description_tag = "[Q090_DESC]";
        // Show modes at quest level are strings, while the actions use the ActionShowType values
        // big and gain.
        start_show = "big";
        complete_show = "big";
        // The state count is the array length. Only index 0 is populated, so any extra slots would
        // stay null.
        states = new QuestState[1];
        
		states[0] = new QuestState();
		states[0].name = "take_home";
        states[0].log = "[Q090_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        // There is a single objective slot of type Objective, which is why each
        // ObjectiveTrainSpell field below is set through a cast.
        states[0].objectives = new Objective[1];
        
        //Objective - Train A Spell
        states[0].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell) states[0].objectives[0]).next_state = 2;
        ((ObjectiveTrainSpell) states[0].objectives[0]).questID = 90;
        ((ObjectiveTrainSpell) states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).action = "[Q090_1_1_ACTION]";
        ((ObjectiveTrainSpell) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc6);
        ((ObjectiveTrainSpell) states[0].objectives[0]).battleground = "Capture11";
        ((ObjectiveTrainSpell) states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).text = "[90_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).text = "[90_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
        
        //Quest Starts -> Show A Message Box
        start_conditions = new ConditionsArray();
        // Under the all rule there is one id to combine, 68, which is shared with quests 88 and
        // 89.
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[1];
        start_conditions.conditions[0] = 68;
        // A single big message box at start, with the Quest_C portrait that the success box also
        // uses.
        start_actions = new ActionBaseType[1];
        start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) start_actions[0]).text = "[90_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) start_actions[0]).icon = "portrait_Goddess_Quest_C";
        
        //Quest Complete
        complete_actions = new ActionBaseType[1];
        // This grants 1200 experience with a gain display, matching the state's complete_show and
        // the two sibling quests.
        complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType) complete_actions[0]).experience = 1200;
        
        //no conditional complete
        conditional_complete_actions = new ActionBaseType[0];
        // These fields are populated as empty structures instead of null, leaving completion with
        // no conditional actions.
        conditional_complete_actions_conditions = new ConditionsArray();
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        conditional_complete_actions_conditions.conditions = new int[0];
        
    }
    
}
