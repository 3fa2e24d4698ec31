/*
 * Builds the fixed data for side quest 78 entirely inside one constructor, filling fields
 * inherited from Quest with no logic of its own. Three states run in order: reach one of two door
 * locations, win a battle against a monster at a third location, then perform an action at a town
 * square location that plays a closing conversation. Each objective records its own quest id and
 * one-based state and objective numbers, and it names the next state by the same one-based
 * numbering. One start condition gates the quest, a conversation opens it, and three actions pay
 * out on completion.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no fields or methods beyond its constructor, so every value the game reads comes from the
 * inherited fields set below.
 */
public class Q078 extends Quest
{

	/**
	 * Assigns each inherited field in turn; the objects are built fresh per instance, so two Q078
	 * objects share no arrays or actions.
	 */
	public Q078()
	{
		type = QuestTypeType.side;
		// Each objective below repeats this value as its questID, so changing it here without
		// changing all of them leaves the objectives pointing at another quest number.
		index = 78;
		name_tag = "[Q078_NAME]";
		description_tag = "[Q078_DESC]";
		start_show = "big";
		complete_show = "big";
		// Sized to three because exactly three states are built below; adding a state means
		// enlarging this array and renumbering stateIndex and next_state.
		states = new QuestState[3];

		//start objective type
		//arrive
		//arrive_greendragon
		states[0] = new QuestState();
		// The objectives in this state carry stateIndex 1, so the array slot is zero-based while
		// the stored numbering is one-based; states[0] is state 1.
		states[0].name = "arrive_greendragon";
		states[0].log = "[Q078_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Two arrive objectives are set up with identical settings except for their location,
		// message text and objectiveIndex of 1 and 2, and both name the same next state.
		states[0].objectives = new Objective[2];
		//arrive
		//arrive_greendragon
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 78;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_GreenDragon_Door1);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[78_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Mirrors objectives[0] but with the second door location and its own message key; its
		// next_state of 2 matches the stateIndex of states[1], the battle state.
		states[0].objectives[1] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[1]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[1]).questID = 78;
		((ObjectiveOnArrive)states[0].objectives[1]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[1]).objectiveIndex = 2;
		((ObjectiveOnArrive)states[0].objectives[1]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_GreenDragon_Door2);
		((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions[0]).text = "[78_1_2_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[1]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[1]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[1]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[1]).failed_actions = new ActionBaseType[0];
		//kill
		//defeat_greendragon
		states[1] = new QuestState();
		// This state's objective carries stateIndex 2, the value both door objectives give as
		// next_state, which links the first state to this one.
		states[1].name = "defeat_greendragon";
		states[1].log = "[Q078_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		// Holds a single kill objective, whose only action list with content is failed_actions, so
		// nothing extra is shown when the battle is won.
		states[1].objectives = new Objective[1];
		//kill
		//defeat_greendragon
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 78;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q078_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.CM_GreenDragon);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "GreenDragon";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[78_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		//action
		//return_bram
		states[2] = new QuestState();
		// This state's objective carries stateIndex 3, the next_state of the kill objective, and
		// its own next_state of 4 is one past the last state built here.
		states[2].name = "return_bram";
		states[2].log = "[Q078_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		// Holds one action objective whose trigger plays a conversation rather than a message box;
		// its conditions, success and failure lists are all empty arrays, not null.
		states[2].objectives = new Objective[1];
		//action
		//return_bram
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 78;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q078_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.HeraldtBramTownSquare);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).trigger_actions[0]).conversation = "GREENDRAGON_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];

		//start conditions
		//start actions
		start_conditions = new ConditionsArray();
		// Uses the same all operation as every objective's conditions, but this is the only
		// ConditionsArray in the quest that lists any id.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		// A single id is the whole start requirement; any further requirement would need a larger
		// array here, since the size is fixed at one.
		start_conditions.conditions[0] = 44;
		// One action runs at start, a big conversation, in contrast to the objective states, which
		// open with the objective display named by their start_show.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "GREENDRAGON_CONVO_START";
		//complete actions
		complete_actions = new ActionBaseType[3];
		// Complete actions sit in a three-slot array in this order: experience, then gold, then an
		// achievement.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 4000;
		// Gold uses the same gain display as the experience reward, while the achievement in the
		// last slot uses none.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 800;
		// The achievement entry sets a count of -1 alongside its name, with show none, unlike the
		// two rewards before it.
		complete_actions[2] = new ActionAwardAchievementType();
		((ActionAwardAchievementType)complete_actions[2]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)complete_actions[2]).show = ActionShowType.none;
		((ActionAwardAchievementType)complete_actions[2]).achievement = "DRAGONSLAYER";
		((ActionAwardAchievementType)complete_actions[2]).count = -1;
		// No conditional completion actions are defined, so the matching conditions below are left
		// as an empty list with the all operation.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		// Set even though the action list above is empty, keeping this ConditionsArray in the same
		// complete form as every other one in the quest.
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
