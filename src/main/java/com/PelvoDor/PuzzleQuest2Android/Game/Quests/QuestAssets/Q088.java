/*
 * Builds side quest 88 purely as data: the constructor fills the fields inherited from Quest and
 * evaluates nothing itself. There is one state, and its single ObjectiveTrainSpell asks the player
 * to train a spell at the WizardSpellOrc3 named location on the Capture10 battleground. Starting
 * is tied to a condition list holding the one id 68 and shows a big message box. Objective success
 * and failure each show their own big message box with a different portrait. Completion grants
 * 1200 experience, shown as a gain.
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

public class Q088 extends Quest {

    /**
     * All setup happens in the constructor, so each new Q088 gets freshly allocated arrays and
     * action objects, and no instance shares them with another.
     */
    public Q088(){
        type = QuestTypeType.side;
        // The value 88 also appears as questID on the objective and inside every tag string, so a
        // copy made for another quest has to change all of them together.
        index = 88;
        name_tag = "[Q088_NAME]";
        description_tag = "[Q088_DESC]";
        // Quest-level show modes are plain strings, while the actions below use the ActionShowType
        // enum with the same words (big, gain).
        start_show = "big";
        complete_show = "big";
        // The array length fixes the state count. Only slot 0 is filled below, so a longer array
        // would leave null entries.
        states = new QuestState[1];
        
		states[0] = new QuestState();
		states[0].name = "take_home";
        states[0].log = "[Q088_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        // The array is typed as Objective, so every ObjectiveTrainSpell field below is reached
        // through a cast on slot 0.
        states[0].objectives = new Objective[1];
        
        //Objective - Train A Spell
        states[0].objectives[0] = new ObjectiveTrainSpell();
        ((ObjectiveTrainSpell) states[0].objectives[0]).next_state = 2;
        ((ObjectiveTrainSpell) states[0].objectives[0]).questID = 88;
        ((ObjectiveTrainSpell) states[0].objectives[0]).stateIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).objectiveIndex = 1;
        ((ObjectiveTrainSpell) states[0].objectives[0]).action = "[Q088_1_1_ACTION]";
        ((ObjectiveTrainSpell) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WizardSpellOrc3);
        ((ObjectiveTrainSpell) states[0].objectives[0]).battleground = "Capture10";
        ((ObjectiveTrainSpell) states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions = new ConditionsArray();
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
        ((ObjectiveTrainSpell) states[0].objectives[0]).conditions.conditions = new int[0];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).text = "[88_1_1_1_S_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions = new ActionBaseType[1];
        ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).text = "[88_1_1_1_F_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) ((ObjectiveTrainSpell) states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
        
        //Quest Starts -> Show A Message Box
        start_conditions = new ConditionsArray();
        // With the all rule and a single entry, 68 is the only id in the start condition list.
        start_conditions.operation = ConditionsOperationType.all;
        start_conditions.conditions = new int[1];
        start_conditions.conditions[0] = 68;
        // The start message box uses the same Quest_C portrait as the success box, while the
        // failure box uses Battle_C.
        start_actions = new ActionBaseType[1];
        start_actions[0] = new ActionShowMessageBoxType();
        ((ActionShowMessageBoxType) start_actions[0]).name = ActionType.ActionShowMessageBox;
        ((ActionShowMessageBoxType) start_actions[0]).show = ActionShowType.big;
        ((ActionShowMessageBoxType) start_actions[0]).text = "[88_START_1_MESSAGEBOXTEXT_1]";
        ((ActionShowMessageBoxType) start_actions[0]).icon = "portrait_Goddess_Quest_C";
        
        //Quest Complete
        complete_actions = new ActionBaseType[1];
        // The gain show mode matches the state's complete_show value, and 1200 is the same in all
        // three sibling quests.
        complete_actions[0] = new ActionGiveExperienceType();
        ((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
        ((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
        ((ActionGiveExperienceType) complete_actions[0]).experience = 1200;
        
        //no conditional complete
        conditional_complete_actions = new ActionBaseType[0];
        // The array and the condition set are built empty rather than left null, so completion
        // carries no extra conditional actions.
        conditional_complete_actions_conditions = new ConditionsArray();
        conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        conditional_complete_actions_conditions.conditions = new int[0];
        
    }
    
}
