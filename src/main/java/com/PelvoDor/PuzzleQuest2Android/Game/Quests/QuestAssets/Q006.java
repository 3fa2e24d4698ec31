/*
 * Builds, entirely in its constructor, the data for quest 6 as a chain of six steps, each holding
 * exactly one objective. Each objective is created as a concrete subclass, stored in an Objective
 * array, and then filled in through casts back to that subclass. The objective fields count steps
 * from one while the states array counts from zero, and each objective's next_state names the
 * number of the step that follows it. After the steps, the constructor sets the quest's start
 * conditions and start actions, then the four entries of complete_actions and an empty conditional
 * set. No fields or methods are declared here, so every assignment writes a member inherited from
 * Quest.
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
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares nothing of its own. An instance is fully configured once its constructor returns,
 * because every value the quest carries is assigned there.
 */
public class Q006 extends Quest {
	/**
	 * Every array here is given its exact length before its slots are written. Writing past that
	 * length throws ArrayIndexOutOfBoundsException, so adding an objective or action means raising
	 * the matching array size as well.
	 */
	public Q006()
	{
		type = QuestTypeType.main;
		// The value 6 must agree with the questID of 6 written into each of the six objectives
		// below; changing one without the others leaves them disagreeing.
		index = 6;
		// Both strings are bracketed tags and are stored as given, not turned into display text
		// here.
		name_tag = "[Q006_NAME]";
		description_tag = "[Q006_DESC]";
		// The quest-level show values are plain strings ("big"), while the actions below use the
		// ActionShowType enum for the same purpose.
		start_show = "big";
		complete_show = "big";
	
	
	// Six slots, one per step. Slot 0 is step 1 and slot 5 is step 6, because stateIndex is always
	// the slot number plus one.
	states = new QuestState[6];
	states[0] = new QuestState();
	states[0].name = "arrive_at_gate";
	states[0].log = "[Q006_1_LOG]";
	// All six steps use the same pair of show strings, "objective" on start and "gain" on
	// completion.
	states[0].start_show = "objective";
	states[0].complete_show = "gain";
	states[0].objectives = new Objective[1];
	// The ObjectiveOnArrive is stored as an Objective, so each following cast reaches its own
	// fields. Those casts throw ClassCastException if this constructor call is switched to another
	// subclass without changing them too. Worked numbers: slot 0 gets stateIndex 1 and next_state
	// 2, which is the stateIndex of slot 1. Its condition list is a zero-length int array under
	// the all operation. Its only success action is a big conversation, and its trigger and
	// failure arrays are zero-length rather than null.
	states[0].objectives[0] = new ObjectiveOnArrive();
	((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
	((ObjectiveOnArrive)states[0].objectives[0]).questID = 6;
	((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
	((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.NorthGateEntry);
	((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "GOBLIN_RAIDERS_CONVO_START";
	((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
	// Second step, in the same shape as the first. Only the named location and the conversation
	// differ, and next_state 3 points at slot 2.
	states[1] = new QuestState();
	states[1].name = "arrive_at_chapel";
	states[1].log = "[Q006_2_LOG]";
	states[1].start_show = "objective";
	states[1].complete_show = "gain";
	states[1].objectives = new Objective[1];
	// The location is fetched from QUEST_NAMED_LOCATIONS by a QuestID key, the same way as every
	// other step.
	states[1].objectives[0] = new ObjectiveOnArrive();
	((ObjectiveOnArrive)states[1].objectives[0]).next_state = 3;
	((ObjectiveOnArrive)states[1].objectives[0]).questID = 6;
	((ObjectiveOnArrive)states[1].objectives[0]).stateIndex = 2;
	((ObjectiveOnArrive)states[1].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveOnArrive)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ChapelNorthGateEntry);
	((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveOnArrive)states[1].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnArrive)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnArrive)states[1].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveOnArrive)states[1].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).conversation = "GOBLIN_RAIDERS_CONVO_JARRUM";
	((ObjectiveOnArrive)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
	// Third step, the first one that is not a plain arrival; it sets both success and failure
	// actions.
	states[2] = new QuestState();
	states[2].name = "bash_the_door";
	states[2].log = "[Q006_3_LOG]";
	states[2].start_show = "objective";
	states[2].complete_show = "gain";
	states[2].objectives = new Objective[1];
	// ObjectiveUnlockDoor adds an action tag, difficulty 1, the Bash minigame and a Default8x8
	// battleground. On success it shows a message box with a quest portrait icon. Unlike the
	// arrival steps, its failed_actions holds one entry, a failure conversation, so both outcomes
	// of this step are wired.
	states[2].objectives[0] = new ObjectiveUnlockDoor();
	((ObjectiveUnlockDoor)states[2].objectives[0]).next_state = 4;
	((ObjectiveUnlockDoor)states[2].objectives[0]).questID = 6;
	((ObjectiveUnlockDoor)states[2].objectives[0]).stateIndex = 3;
	((ObjectiveUnlockDoor)states[2].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveUnlockDoor)states[2].objectives[0]).action = "[Q006_3_1_ACTION]";
	((ObjectiveUnlockDoor)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ChapelEntryExterior);
	((ObjectiveUnlockDoor)states[2].objectives[0]).difficulty = 1;
	((ObjectiveUnlockDoor)states[2].objectives[0]).minigame = UnlockDoorType.Bash;
	((ObjectiveUnlockDoor)states[2].objectives[0]).battleground = "Default8x8";
	((ObjectiveUnlockDoor)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveUnlockDoor)states[2].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveUnlockDoor)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveUnlockDoor)states[2].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions[0]).text = "[6_3_1_1_S_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
	((ObjectiveUnlockDoor)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
	((ObjectiveUnlockDoor)states[2].objectives[0]).failed_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)((ObjectiveUnlockDoor)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)((ObjectiveUnlockDoor)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)((ObjectiveUnlockDoor)states[2].objectives[0]).failed_actions[0]).conversation = "GOBLIN_RAIDERS_CONVO_FAIL";
	// Fourth step returns to an arrival objective. Its success action is a message box instead of
	// a conversation.
	states[3] = new QuestState();
	states[3].name = "enter_the_door";
	states[3].log = "[Q006_4_LOG]";
	states[3].start_show = "objective";
	states[3].complete_show = "gain";
	states[3].objectives = new Objective[1];
	// Worked numbers: slot 3 gives stateIndex 4 and next_state 5, where slot 4 is the monster
	// fight.
	states[3].objectives[0] = new ObjectiveOnArrive();
	((ObjectiveOnArrive)states[3].objectives[0]).next_state = 5;
	((ObjectiveOnArrive)states[3].objectives[0]).questID = 6;
	((ObjectiveOnArrive)states[3].objectives[0]).stateIndex = 4;
	((ObjectiveOnArrive)states[3].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveOnArrive)states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ChapelInteriorEntry);
	((ObjectiveOnArrive)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveOnArrive)states[3].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnArrive)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnArrive)states[3].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveOnArrive)states[3].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveOnArrive)states[3].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveOnArrive)states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveOnArrive)states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveOnArrive)states[3].objectives[0]).success_actions[0]).text = "[6_4_1_1_S_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveOnArrive)states[3].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
	((ObjectiveOnArrive)states[3].objectives[0]).failed_actions = new ActionBaseType[0];
	// Fifth step is the only fight in the quest.
	states[4] = new QuestState();
	states[4].name = "defeat_the_goblin";
	states[4].log = "[Q006_5_LOG]";
	states[4].start_show = "objective";
	states[4].complete_show = "gain";
	states[4].objectives = new Objective[1];
	// ObjectiveKillMonster names the monster "GoblinEasy" and uses the same Default8x8
	// battleground as the door step. It sets challenge to false and has an action tag and location
	// like the door step. Success and failure each show a message box. The failure box uses a
	// different portrait icon from the success box, so the two outcomes are shown with separate
	// pictures.
	states[4].objectives[0] = new ObjectiveKillMonster();
	((ObjectiveKillMonster)states[4].objectives[0]).next_state = 6;
	((ObjectiveKillMonster)states[4].objectives[0]).questID = 6;
	((ObjectiveKillMonster)states[4].objectives[0]).stateIndex = 5;
	((ObjectiveKillMonster)states[4].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveKillMonster)states[4].objectives[0]).action = "[Q006_5_1_ACTION]";
	((ObjectiveKillMonster)states[4].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinSpawnChapel);
	((ObjectiveKillMonster)states[4].objectives[0]).monster = "GoblinEasy";
	((ObjectiveKillMonster)states[4].objectives[0]).battleground = "Default8x8";
	((ObjectiveKillMonster)states[4].objectives[0]).challenge = false;
	((ObjectiveKillMonster)states[4].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveKillMonster)states[4].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveKillMonster)states[4].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveKillMonster)states[4].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveKillMonster)states[4].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveKillMonster)states[4].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).success_actions[0]).text = "[6_5_1_1_S_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
	((ObjectiveKillMonster)states[4].objectives[0]).failed_actions = new ActionBaseType[1];
	((ObjectiveKillMonster)states[4].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).failed_actions[0]).show = ActionShowType.big;
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).failed_actions[0]).text = "[6_5_1_1_F_MESSAGEBOXTEXT_1]";
	((ActionShowMessageBoxType)((ObjectiveKillMonster)states[4].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
	// Last step. Its next_state of 7 is one past the highest step number of 6, so no slot in
	// states carries stateIndex 7.
	states[5] = new QuestState();
	states[5].name = "speak_to_jarrum";
	states[5].log = "[Q006_6_LOG]";
	states[5].start_show = "objective";
	states[5].complete_show = "gain";
	states[5].objectives = new Objective[1];
	// ObjectiveOnAction carries an action tag and a location but no monster or minigame. It
	// succeeds with the closing conversation and has no failure actions.
	states[5].objectives[0] = new ObjectiveOnAction();
	((ObjectiveOnAction)states[5].objectives[0]).next_state = 7;
	((ObjectiveOnAction)states[5].objectives[0]).questID = 6;
	((ObjectiveOnAction)states[5].objectives[0]).stateIndex = 6;
	((ObjectiveOnAction)states[5].objectives[0]).objectiveIndex = 1;

	//setup triggers / conditions / actions
	((ObjectiveOnAction)states[5].objectives[0]).action = "[Q006_6_1_ACTION]";
	((ObjectiveOnAction)states[5].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.JarrumChappelExterior);
	((ObjectiveOnAction)states[5].objectives[0]).trigger_actions = new ActionBaseType[0];
	((ObjectiveOnAction)states[5].objectives[0]).conditions = new ConditionsArray();
	((ObjectiveOnAction)states[5].objectives[0]).conditions.operation = ConditionsOperationType.all;
	((ObjectiveOnAction)states[5].objectives[0]).conditions.conditions = new int[0];
	((ObjectiveOnAction)states[5].objectives[0]).success_actions = new ActionBaseType[1];
	((ObjectiveOnAction)states[5].objectives[0]).success_actions[0] = new ActionShowConversationType();
	((ActionShowConversationType)((ObjectiveOnAction)states[5].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
	((ActionShowConversationType)((ObjectiveOnAction)states[5].objectives[0]).success_actions[0]).show = ActionShowType.big;
	((ActionShowConversationType)((ObjectiveOnAction)states[5].objectives[0]).success_actions[0]).conversation = "GOBLIN_RAIDERS_CONVO_END";
	((ObjectiveOnAction)states[5].objectives[0]).failed_actions = new ActionBaseType[0];


	//setup triggers / conditions / actions
	start_conditions = new ConditionsArray();
	// The start conditions use the same form as every per-step condition set: the all operation
	// over a zero-length list of condition ids.
	start_conditions.operation = ConditionsOperationType.all;
	start_conditions.conditions = new int[0];
	// start_actions is zero-length, so the quest itself defines no action to run when it begins.
	start_actions = new ActionBaseType[0];
	// The length 4 matches the four slots filled below, in array order: gold, then experience,
	// then a message box, then starting another quest.
	complete_actions = new ActionBaseType[4];
	// The gold and experience awards use ActionShowType.gain, while the message box and quest
	// start that follow use big.
	complete_actions[0] = new ActionGiveGoldType();
	((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
	((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
	((ActionGiveGoldType)complete_actions[0]).gold = 50;
	complete_actions[1] = new ActionGiveExperienceType();
	((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
	((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
	((ActionGiveExperienceType)complete_actions[1]).experience = 560;
	// Uses the same quest portrait icon as the step message boxes, with its own bracketed text
	// tag.
	complete_actions[2] = new ActionShowMessageBoxType();
	((ActionShowMessageBoxType)complete_actions[2]).name = ActionType.ActionShowMessageBox;
	((ActionShowMessageBoxType)complete_actions[2]).show = ActionShowType.big;
	((ActionShowMessageBoxType)complete_actions[2]).text = "[6_COMPLETE_3_MESSAGEBOXTEXT_3]";
	((ActionShowMessageBoxType)complete_actions[2]).icon = "portrait_Goddess_Quest_C";
	// ActionStartQuestType takes the next quest as the bare number 12 rather than through a class
	// reference.
	complete_actions[3] = new ActionStartQuestType();
	((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
	((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
	((ActionStartQuestType)complete_actions[3]).quest = 12;
	// conditional_complete_actions is zero-length. The condition set paired with it below still
	// gets a ConditionsArray with the all operation and a zero-length id list, matching every
	// other condition set built here.
	conditional_complete_actions = new ActionBaseType[0];
	conditional_complete_actions_conditions = new ConditionsArray();
	conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
	conditional_complete_actions_conditions.conditions = new int[0];
}
}
