/*
 * Builds the whole of main quest 42 as data inside one constructor, by filling fields inherited
 * from Quest. The quest has three states in fixed order, and each state has one objective. The
 * first objective fires on arrival at a named location. The second is a fight with the monster
 * "Necromancer". The third is an action at a lever location. Each objective's next_state names the
 * following state by a 1-based number. After the states come the start conditions, the reward
 * actions and a conditional completion list with its own condition set. Nothing runs here beyond
 * allocation and assignment, so every field must be set before the object is used.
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
 * Declares no fields or methods of its own; every value lives in a field inherited from Quest and
 * is set once by the constructor.
 */
public class Q042 extends Quest
{
    /**
     * Each objective block stores a new subclass instance in an Objective slot, then casts that
     * slot back to the same subclass to set its fields. If the class in the new expression is
     * changed but a cast below it is not, the constructor throws ClassCastException.
     */
    public Q042()
    {
        this.type = QuestTypeType.main;
        // The number 42 also appears as questID in each objective and as the last entry of the
        // conditional completion conditions. These are separate literals, so changing the index
        // here does not update them.
        this.index = 42;
        this.name_tag = "[Q042_NAME]";
        this.description_tag = "[Q042_DESC]";
        this.start_show = "big";
        this.complete_show = "big";
        // The length 3 fixes the number of states. Objectives number states from 1: states[0]
        // carries stateIndex 1, and next_state 2 leads to states[1]. The array slot is therefore
        // always one less than the state number.
        this.states = new QuestState[3];
        states[0] = new QuestState();
        states[0].name = "find_necromancer3";
        states[0].log = "[Q042_1_LOG]";
        states[0].start_show = "objective";
        states[0].complete_show = "gain";
        // Holds a single objective. Its only trigger action shows a big message box with the
        // portrait "portrait_Goddess_Quest_C". Its condition list is empty, and its success and
        // failure arrays are empty, so the arrival itself adds no further actions.
        states[0].objectives = new Objective[1];
        {
            // Objective 1-1
            states[0].objectives[0] = new ObjectiveOnArrive();
            ((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
            ((ObjectiveOnArrive)states[0].objectives[0]).questID = 42;
            ((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
            ((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
            ((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer3Entry);
            ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
            {
                ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
                ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
                ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
                ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[42_1_1_1_T_MESSAGEBOXTEXT_1]";
                ((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
            }
            ((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
            ((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
            ((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
            ((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
            ((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
        }
        
        // Second state, with stateIndex 2; the arrival objective's next_state 2 points here.
        states[1] = new QuestState();
        states[1].name = "defeat_necromancer3";
        states[1].log = "[Q042_2_LOG]";
        states[1].start_show = "objective";
        states[1].complete_show = "gain";
        // The kill objective sets more fields than the other two: a monster name, a battleground
        // and challenge = false. It is also the only objective in this quest with both outcome
        // arrays filled. Success shows a message box with the Quest_C portrait, and failure shows
        // one with the Battle_C portrait. It has no trigger actions.
        states[1].objectives = new Objective[1];
        {
            // Objective 2-1
            states[1].objectives[0] = new ObjectiveKillMonster();
            ((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
            ((ObjectiveKillMonster)states[1].objectives[0]).questID = 42;
            ((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
            ((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
            ((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q042_2_1_ACTION]";
            ((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Necromancer3Spawn);
            ((ObjectiveKillMonster)states[1].objectives[0]).monster = "Necromancer";
            ((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Circle";
            ((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
            ((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
            ((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
            ((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
            ((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
            ((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
            {
                ((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[42_2_1_1_S_MESSAGEBOXTEXT_1]";
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
            }
            ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
            {
                ((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[42_2_1_1_F_MESSAGEBOXTEXT_1]";
                ((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
            }
        }
        
        // Last state, with stateIndex 3. Its objective's next_state is 4, which is one more than
        // the length of the states array, so no slot of states matches that number.
        states[2] = new QuestState();
        states[2].name = "pull_lever3";
        states[2].log = "[Q042_3_LOG]";
        states[2].start_show = "objective";
        states[2].complete_show = "gain";
        // The lever objective stores an action tag and a location. Only its success array has an
        // entry: a big message box with the Quest_C portrait.
        states[2].objectives = new Objective[1];
        {
            // Objective 3-1
            states[2].objectives[0] = new ObjectiveOnAction();
            ((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
            ((ObjectiveOnAction)states[2].objectives[0]).questID = 42;
            ((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
            ((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
            ((ObjectiveOnAction)states[2].objectives[0]).action = "[Q042_3_1_ACTION]";
            ((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.NecromancerLever3);
            ((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
            ((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
            ((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
            ((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
            ((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
            {
                ((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
                ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
                ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
                ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).text = "[42_3_1_1_S_MESSAGEBOXTEXT_1]";
                ((ActionShowMessageBoxType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
            }
            ((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
        }
        
        // The quest-level start conditions hold no entries. Unused action lists such as
        // start_actions are set to empty arrays rather than left null, as in every other unused
        // list in this constructor.
        this.start_conditions = new ConditionsArray();
        this.start_conditions.operation = ConditionsOperationType.all;
        this.start_conditions.conditions = new int[0];
        this.start_actions = new ActionBaseType[0];
        // Holds the two reward actions, both shown as gain, in array order: 6000 experience, then
        // 500 gold.
        this.complete_actions = new ActionBaseType[2];
        {
            complete_actions[0] = new ActionGiveExperienceType();
            ((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
            ((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
            ((ActionGiveExperienceType)complete_actions[0]).experience = 6000;
            complete_actions[1] = new ActionGiveGoldType();
            ((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
            ((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
            ((ActionGiveGoldType)complete_actions[1]).gold = 500;
        }
        // Holds two actions in array order: a big conversation, then the start of quest 44. They
        // are kept apart from complete_actions and are paired with the condition set built next.
        this.conditional_complete_actions = new ActionBaseType[2];
        {
            conditional_complete_actions[0] = new ActionShowConversationType();
            ((ActionShowConversationType)conditional_complete_actions[0]).name = ActionType.ActionShowConversation;
            ((ActionShowConversationType)conditional_complete_actions[0]).show = ActionShowType.big;
            ((ActionShowConversationType)conditional_complete_actions[0]).conversation = "EXIT_THE_CATACOMBS_CONVO_START";
            conditional_complete_actions[1] = new ActionStartQuestType();
            ((ActionStartQuestType)conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
            ((ActionStartQuestType)conditional_complete_actions[1]).show = ActionShowType.big;
            ((ActionStartQuestType)conditional_complete_actions[1]).quest = 44;
        }
        // This is the only ConditionsArray in this quest with entries. It lists three numbers
        // combined under operation all: 40, 41 and 42. The last one equals this quest's own index.
        this.conditional_complete_actions_conditions = new ConditionsArray();
        this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
        this.conditional_complete_actions_conditions.conditions = new int[3];
        {
            conditional_complete_actions_conditions.conditions[0] = 40;
            conditional_complete_actions_conditions.conditions[1] = 41;
            conditional_complete_actions_conditions.conditions[2] = 42;
        }
    }
}
