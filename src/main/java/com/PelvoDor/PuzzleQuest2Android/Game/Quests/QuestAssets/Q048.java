/*
 * Builds the data for main quest 48 as three ordered stages. Stage 1 is reaching a named location,
 * stage 2 is beating "Medusa" in a battle, and stage 3 is an action at another named location.
 * Each stage holds one objective whose next_state names the stage that follows. Completion grants
 * fixed experience and gold. A second group of completion actions, a conversation and the start of
 * quest 49, carries its own conditions list. Locations are looked up in the inherited
 * QUEST_NAMED_LOCATIONS map by QuestID keys.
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
 * Declares no fields or methods of its own; everything is configured by assigning inherited Quest
 * fields in the constructor.
 */
public class Q048 extends Quest
{
	/**
	 * Every array created here is sized to exactly the entries assigned into it, so no slot is
	 * left null, and lists with nothing in them get zero-length arrays instead.
	 */
	public Q048()
	{
		type = QuestTypeType.main;
		// The index 48 is repeated as questID in each objective below, so changing the quest
		// number means changing all four places together.
		index = 48;
		name_tag = "[Q048_NAME]";
		description_tag = "[Q048_DESC]";
		// Quest and stage display styles are plain strings, unlike the action show fields, which
		// take ActionShowType values, so a mistyped value here is not caught by the compiler.
		start_show = "big";
		complete_show = "big";

		// Three stages are stored at array indices 0 to 2 but are numbered 1 to 3 in stateIndex
		// and next_state, so states[i] carries number i + 1.
		states = new QuestState[3];

		// -------------------------------------------------------------------------------------------------------------
		//									STAGE[1]
		// -------------------------------------------------------------------------------------------------------------
		states[0] = new QuestState();
		// Stage 1 finishes on arrival and shows its message box as a trigger action, with no
		// success or failure actions.
		states[0].name = "find_lever";
		states[0].log = "[Q048_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";

		// Q048.STATE[1].OBJECTIVE[1]
		states[0].objectives = new Objective[1];
		// Each following line casts because the array element is typed Objective, and the cast
		// reaches the ObjectiveOnArrive fields; next_state 2 points at the stage stored in
		// states[1].
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive) states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive) states[0].objectives[0]).questID = 48;
		((ObjectiveOnArrive) states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive) states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MedusaEntry);
		// TRIGGER ACTIONS
		((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).text = "[48_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";   
		// CONDITIONS
		((ObjectiveOnArrive) states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive) states[0].objectives[0]).conditions.conditions = new int[0];
		// SUCCESS ACTIONS
		((ObjectiveOnArrive) states[0].objectives[0]).success_actions = new ActionBaseType[0];
		// FAILED ACTIONS
		((ObjectiveOnArrive) states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// -------------------------------------------------------------------------------------------------------------
		//									STAGE[2]
		// -------------------------------------------------------------------------------------------------------------
		states[1] = new QuestState();
		// Stage 2 is a battle, and it is the only stage with both a success and a failure message
		// box, which use different portrait icons.
		states[1].name = "defeat_medusa";
		states[1].log = "[Q048_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";

		// Q048.STATE[2].OBJECTIVE[1]
		states[1].objectives = new Objective[1];
		// next_state 3 points at the stage stored in states[2]; the monster, battleground
		// "Default8x8" and challenge false are the only battle settings given here.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster) states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster) states[1].objectives[0]).questID = 48;
		((ObjectiveKillMonster) states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster) states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster) states[1].objectives[0]).action = "[Q048_2_1_ACTION]";
		((ObjectiveKillMonster) states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MedusaSpawn);
		((ObjectiveKillMonster) states[1].objectives[0]).monster = "Medusa";
		((ObjectiveKillMonster) states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster) states[1].objectives[0]).challenge = false;
		// TRIGGER ACTIONS
		((ObjectiveKillMonster) states[1].objectives[0]).trigger_actions = new ActionBaseType[0];    
		// CONDITIONS
		((ObjectiveKillMonster) states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster) states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster) states[1].objectives[0]).conditions.conditions = new int[0];
		// SUCCESS ACTIONS
		((ObjectiveKillMonster) states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).text = "[48_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";    
		// FAILED ACTIONS
		((ObjectiveKillMonster) states[1].objectives[0]).failed_actions = new ActionBaseType[1];    
		((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).text = "[48_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// -------------------------------------------------------------------------------------------------------------
		//									STAGE[3]
		// -------------------------------------------------------------------------------------------------------------
		states[2] = new QuestState();
		// Stage 3 is the last stage listed, and its objective's next_state of 4 is one past the
		// three numbered stages.
		states[2].name = "pull_lever";
		states[2].log = "[Q048_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";

		// Q048.STATE[3].OBJECTIVE[1]
		states[2].objectives = new Objective[1];
		// Unlike stage 1, this objective also carries an action label and puts its message box in
		// success_actions rather than trigger_actions.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction) states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction) states[2].objectives[0]).questID = 48;
		((ObjectiveOnAction) states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction) states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction) states[2].objectives[0]).action = "[Q048_3_1_ACTION]";
		((ObjectiveOnAction) states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.WesternLever);    
		// TRIGGER ACTIONS
		((ObjectiveOnAction) states[2].objectives[0]).trigger_actions = new ActionBaseType[0];    
		// CONDITIONS
		((ObjectiveOnAction) states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction) states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction) states[2].objectives[0]).conditions.conditions = new int[0];    
		// SUCCESS ACTIONS
		((ObjectiveOnAction) states[2].objectives[0]).success_actions = new ActionBaseType[1];    
		((ObjectiveOnAction) states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).text = "[48_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		// FAILED ACTIONS
		((ObjectiveOnAction) states[2].objectives[0]).failed_actions = new ActionBaseType[0];
    
		// start_conditions
		start_conditions = new ConditionsArray();
		// The quest lists no start conditions and no start actions, and it uses empty arrays
		// rather than leaving the fields null.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Two unconditional completion actions are set here: 5250 experience and 1000 gold, each
		// shown with ActionShowType.gain.
		complete_actions = new ActionBaseType[2];
		// Each element is created as its concrete action type and then cast back from
		// ActionBaseType to set that type's own fields.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[0]).experience = 5250;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType) complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType) complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType) complete_actions[1]).gold = 1000;

		// A second group of completion actions is kept apart from complete_actions because it is
		// paired with its own conditions list set below.
		conditional_complete_actions = new ActionBaseType[2];
		// The conversation is listed at index 0, before the quest start at index 1.
		conditional_complete_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) conditional_complete_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) conditional_complete_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) conditional_complete_actions[0]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_START";

		// The quest field takes a numeric quest index, here 49, the same kind of number as this
		// quest's own index of 48.
		conditional_complete_actions[1] = new ActionStartQuestType();
		((ActionStartQuestType) conditional_complete_actions[1]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType) conditional_complete_actions[1]).show = ActionShowType.big;
		((ActionStartQuestType) conditional_complete_actions[1]).quest = 49;
		// CONDITIONS
		conditional_complete_actions_conditions = new ConditionsArray();
		// The operation is all, with three entries, the last of which equals this quest's own
		// index of 48.
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// The size 3 must match the three assignments that follow, because an unassigned int slot
		// would keep Java's default of 0.
		conditional_complete_actions_conditions.conditions = new int[3];
		conditional_complete_actions_conditions.conditions[0] = 46;
		conditional_complete_actions_conditions.conditions[1] = 47;
		conditional_complete_actions_conditions.conditions[2] = 48;
	}
}
