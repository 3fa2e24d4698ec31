/*
 * Builds the data for main quest 11 in its constructor, filling the same inherited Quest fields as
 * the other quest assets. The quest has one state whose single objective is met simply by arriving
 * at the Gibbins tower entrance, and a big message box with a goddess portrait is attached to that
 * arrival. Its start condition list is empty. On completion it grants gold and experience and then
 * starts quest 14.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q011 extends Quest
{
	public Q011()
	{
		super();

		type = QuestTypeType.main;
		index = 11;
		name_tag = "[Q011_NAME]";
		description_tag = "[Q011_DESC]";
		start_show = "big";
		complete_show = "big";

		// One state, named explore_the_tower_start, holds the only objective; its log tag and its
		// show styles follow the same pattern as Q010's state.
		states = new QuestState[1];
		states [0] = new QuestState();
		states [0].name = "explore_the_tower_start";
		states [0].log = "[Q011_1_LOG]";
		states [0].start_show = "objective";
		states [0].complete_show = "gain";

		states [0].objectives = new Objective[1];
		// An ObjectiveOnArrive is used here, so the objective is tied to a location rather than to
		// an action string. The message box goes in trigger_actions instead of success_actions,
		// which are left empty.
		states [0].objectives[0] = new ObjectiveOnArrive();
		
		((ObjectiveOnArrive)states [0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states [0].objectives[0]).questID = 11;
		((ObjectiveOnArrive)states [0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states [0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states [0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GibbinsTowerEntrance);

		((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions[0]).text = "[11_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states [0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		((ObjectiveOnArrive)states [0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states [0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states [0].objectives[0]).conditions.conditions = new int[0];

		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// The all operation is paired with zero condition entries, unlike Q010, which requires one
		// entry before it can start.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		
		// No start actions are defined; the start is presented only through the big start_show
		// style set above.
		start_actions = new ActionBaseType[0];
		
		// Three completion actions, placed in index order: gold, experience, then the next quest.
		complete_actions = new ActionBaseType[3];
				
		// Gold reward of 100, shown in the gain style.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 100;
		
		// Experience reward of 1120, higher than the 940 that Q010 grants.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 1120;
		
		// Starts quest 14 rather than the next index, 12. That choice sets which quest follows
		// this one.
		complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[2]).quest = 14;

		// The conditional completion actions are left empty, so no extra reward depends on the
		// condition list below.
		conditional_complete_actions = new ActionBaseType[0];
		
		// The conditions are kept as a non-null all list with zero entries, the same shape Q010
		// uses.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}

}
