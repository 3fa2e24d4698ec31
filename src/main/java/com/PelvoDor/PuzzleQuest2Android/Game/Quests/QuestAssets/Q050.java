/*
 * Builds a one-step main quest as data in its constructor, filling fields inherited from Quest.
 * Its single ObjectiveOnAction, at the Rhan1 named location, plays a conversation on success. The
 * quest's completion action list gives experience, awards an achievement, shows a message box, and
 * lists quest 33 to start last. Like the other quest assets, it uses bracketed tags for its text
 * and empty all-operation condition sets.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no state or methods of its own; everything is assigned in the constructor below.
 */
public class Q050 extends Quest
{
	public Q050()
	{		
		// general
		type = QuestTypeType.main;
		// Number 50 is repeated as questID on the objective, so both must change together.
		index = 50;
		this.name_tag = "[Q050_NAME]";
		this.description_tag = "[Q050_DESC]";
		this.start_show = "big";
		this.complete_show = "big";
		
		// states
		states = new QuestState[1];

		// state: clear_the_town
		states[0] = new QuestState();
		// The only state sits in slot 0 and is numbered 1 through stateIndex. Its next_state 2 is
		// one past that single state. No trigger or failure actions are set, and the conditions
		// are an empty all set.
		states[0].name = "clear_the_town";
		states[0].log = "[Q050_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";

		// objectives
		states[0].objectives = new Objective[1];
		
		// objective: ObjectiveOnAction
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states[0].objectives[0]).questID = 50;
		((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).action = "[Q050_1_1_ACTION]";
		((ObjectiveOnAction)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get (QuestID.Rhan1);
		((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];

		// success actions
		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		
		// ShowConversation action
		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType ();
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).conversation = "CLEARTOWN_CONVO_SUCCESS";

		// failed actions
		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// start conditions
		this.start_conditions = new ConditionsArray(); 
		// The empty conditions list with operation all follows the same form as every other
		// condition set in this quest.
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		
		// start actions
		this.start_actions = new ActionBaseType[0];
		
		// complete actions
		this.complete_actions = new ActionBaseType[4];
		
		// GiveExperience action
		this.complete_actions[0] = new ActionGiveExperienceType ();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 1500;
		
		// AwardAchievement action
		this.complete_actions[1] = new ActionAwardAchievementType ();
		((ActionAwardAchievementType)this.complete_actions[1]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)this.complete_actions[1]).show = ActionShowType.none;
		((ActionAwardAchievementType)this.complete_actions[1]).achievement = "SAVEVERLOREN";
		((ActionAwardAchievementType)this.complete_actions[1]).count = -1;
		
		// ShowMessageBox action
		this.complete_actions[2] = new ActionShowMessageBoxType ();
		((ActionShowMessageBoxType)this.complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.complete_actions[2]).text = "[50_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)this.complete_actions[2]).icon = "portrait_Goddess_Tutorial_C";
		
		// StartQuest action
		this.complete_actions[3] = new ActionStartQuestType ();
		((ActionStartQuestType)this.complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[3]).quest = 33;
		
		// conditional complete actions
		this.conditional_complete_actions = new ActionBaseType[0];

		// conditional complete actions conditions
		this.conditional_complete_actions_conditions = new ConditionsArray ();
		// The complete actions run in array order: 1500 experience, then achievement SAVEVERLOREN
		// with count -1, then a tutorial-portrait message box, and last a StartQuest for quest 33.
		// Quest 33 is a lower number than this quest's own 50. Only the achievement has show set
		// to none.
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// Goes with the empty conditional complete action list.
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
