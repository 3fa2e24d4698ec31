/*
 * Builds quest 17 as plain data for the quest engine: a main quest with two steps, first
 * performing an action at the LevelOneExit location and then arriving at Level2Entry. On that
 * arrival the objective takes back the LevelTwoKey quest item that quest 16 awarded, plays a
 * cutscene and shows a message. Completion grants experience and starts quest 18, chaining the
 * main storyline the same way quest 16 starts this one.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q017 extends Quest 
{

	/**
	 * Every inherited field is set in this constructor, so the object is ready once it is created.
	 */
	public Q017() 
	{
		// Quest's constructor runs first; anything it sets is overwritten below.
		super();

		this.type = QuestTypeType.main;
		// The index 17 matches questID in both objectives and the quest number Q016 starts on
		// completion.
		this.index = 17;
		this.name_tag = "[Q017_NAME]";
		this.description_tag = "[Q017_DESC]";
		this.start_show = "big";
		this.complete_show = "big";
		
		// Two states in a zero-based array, numbered 1 and 2 by the objectives' stateIndex values.
		this.states = new QuestState[2];
		// State: find_door		States List Index: 0
		this.states[0] = new QuestState();
		// First step; its objective advances with next_state 2, the second state in one-based
		// numbering.
		this.states[0].name = "find_door";
		this.states[0].log = "[Q017_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// An ObjectiveOnAction at LevelOneExit with the action tag [Q017_1_1_ACTION], no trigger
		// actions, and one big message box on success; failure runs nothing. Each cast matches the
		// type constructed here.
		this.states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)this.states[0].objectives[0]).questID = 17;
		((ObjectiveOnAction)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)this.states[0].objectives[0]).action = "[Q017_1_1_ACTION]";
		((ObjectiveOnAction)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LevelOneExit);
		((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).text = "[17_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// State: enter_level_2		States List Index: 1
		this.states[1] = new QuestState();
		// Second step; its objective's next_state of 3 is one past the two states.
		this.states[1].name = "enter_level_2";
		this.states[1].log = "[Q017_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// ObjectiveOnArrive at Level2Entry with no trigger actions and three success actions in
		// order: take LevelTwoKey with show none, play the cutscene tagged in the code, then show
		// a big message box. Removing the key first matches Q016 handing it out on completion, so
		// both quest item strings must stay the same.
		this.states[1].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveOnArrive)this.states[1].objectives[0]).questID = 17;
		((ObjectiveOnArrive)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnArrive)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.Level2Entry);
		((ObjectiveOnArrive)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions = new ActionBaseType[3];
		((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[0] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[0]).questItem = "LevelTwoKey";
		((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[1] = new ActionShowCutsceneType();
		((ActionShowCutsceneType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[1]).name = ActionType.ActionShowCutscene;
		((ActionShowCutsceneType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[1]).show = ActionShowType.big;
		((ActionShowCutsceneType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[1]).cutscene = "N0CA";
		((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[2]).text = "[17_2_1_3_S_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[1].objectives[0]).success_actions[2]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[1].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Start conditions are an empty int list under all, and start_actions is zero-length, so
		// this data adds no start checks or start effects.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Two completion actions in array order: grant 1500 experience, then start quest 18.
		this.complete_actions = new ActionBaseType[2];
		this.complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[0]).experience = 1500;
		// Starting the next quest comes last, after the experience reward.
		this.complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[1]).quest = 18;
		
		// No conditional completion actions; the array and its condition list are still allocated
		// as zero-length.
		this.conditional_complete_actions = new ActionBaseType[0];
		
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}

}
