/*
 * Defines side quest 13 purely as data: the constructor fills the inherited Quest fields and adds
 * no logic. There are four states, each with one objective, chained by 1-based numbers. First a
 * door-bash minigame at one location, then arriving at a second location, then beating a spawned
 * Goblin, then an action at a third location. Each objective's questID, stateIndex and
 * objectiveIndex must agree with its place in the states array, and its next_state names the
 * number of the state that follows. Nothing in this class reads these values back.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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
 * All fields set here are inherited from Quest; the class adds no members of its own beyond the
 * constructor.
 */
public class Q013 extends Quest
{
	/**
	 * Every value is assigned in sequence inside this constructor, so a new instance is fully
	 * populated once construction returns; any array slot sized here but never filled would stay
	 * null.
	 */
	public Q013()
	{
		// Side type here, whereas Q014 sets main.
		type = QuestTypeType.side;
		// Keep index equal to the questID written into every objective below (13 in each case).
		index = 13;
		// Name, description, logs and messages are bracketed tags rather than literal text; the
		// tags embed the quest, state and objective numbers, for example [Q013_1_LOG] belongs to
		// state 1.
		name_tag = "[Q013_NAME]";
		description_tag = "[Q013_DESC]";
		// Quest-level show modes are plain strings, big on both start and completion, while the
		// actions further down use the ActionShowType enum for the same purpose.
		start_show = "big";
		complete_show = "big";
		// Four states fill states[0] to states[3], but objectives number them 1 to 4, so states[i]
		// carries stateIndex i+1 and, when not last, next_state i+2.
		states = new QuestState[4];
		states[0] = new QuestState();
		states[0].name = "bash_the_door";
		states[0].log = "[Q013_1_LOG]";
		// Every state in this quest uses objective on start and gain on completion.
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// One objective per state, which is why objectiveIndex is 1 in all four states.
		states[0].objectives = new Objective[1];
		// The array is typed Objective[], so every field write below casts back to
		// ObjectiveUnlockDoor; the cast must match the class created here or a ClassCastException
		// is thrown at construction. Success shows a message box with a portrait, failure plays a
		// conversation, and next_state 2 leads to states[1].
		states[0].objectives[0] = new ObjectiveUnlockDoor();
		((ObjectiveUnlockDoor)states[0].objectives[0]).next_state = 2;
		((ObjectiveUnlockDoor)states[0].objectives[0]).questID = 13;
			//Quest ID.
		((ObjectiveUnlockDoor)states[0].objectives[0]).stateIndex = 1;
			//State Index
		((ObjectiveUnlockDoor)states[0].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveUnlockDoor)states[0].objectives[0]).action = "[Q013_1_1_ACTION]";
				//Display This When the Objective is Started.
		((ObjectiveUnlockDoor)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.BarracksEntryExterior );
			//The Location to watch to apply this objective.
		((ObjectiveUnlockDoor)states[0].objectives[0]).difficulty = 1;
			//The basic difficulty of this minigame.
		((ObjectiveUnlockDoor)states[0].objectives[0]).minigame = UnlockDoorType.Bash;
			//The Minigame to use.
		((ObjectiveUnlockDoor)states[0].objectives[0]).battleground = "Default8x8";
			//The Battleground to use while in the quest.
		((ObjectiveUnlockDoor)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).text = "[13_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).conversation = "LEFT_BEHIND_CONVO_FAIL";


		// Second state, stateIndex 2, entered from the door objective's next_state of 2.
		states[1] = new QuestState();
		states[1].name = "enter_the_door";
		states[1].log = "[Q013_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Arrival objective sets only a location with no action tag or minigame; its
		// failed_actions array is empty, so no failure action is listed, and next_state 3 leads to
		// states[2].
		states[1].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnArrive)states[1].objectives[0]).questID = 13;
			//Quest ID.
		((ObjectiveOnArrive)states[1].objectives[0]).stateIndex = 2;
			//State Index
		((ObjectiveOnArrive)states[1].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveOnArrive)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.BarracksInteriorEntry );
			//The Location that triggers this objective.
		((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).text = "[13_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		// Third state, stateIndex 3: a non-challenge battle against a Goblin on the Default8x8
		// battleground.
		states[2] = new QuestState();
		states[2].name = "defeat_the_goblin";
		states[2].log = "[Q013_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// Both outcomes show a big message box: success with the quest portrait and its S tag,
		// failure with the battle portrait and its F tag; next_state 4 leads to states[3].
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster)states[2].objectives[0]).questID = 13;
			//Quest ID.
		((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
			//State Index
		((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q013_3_1_ACTION]";
			//Display This When the Objective is Started.
		((ObjectiveKillMonster)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.GoblinSpawnBarracks );
			//The Location that spawns the monster.
		((ObjectiveKillMonster)states[2].objectives[0]).monster = "Goblin";
			//The Monster to spawn.
		((ObjectiveKillMonster)states[2].objectives[0]).battleground = "Default8x8";
			//The Battleground to use while in the quest.
		((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
			//Whether or not the battle is a challenge.
		((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).text = "[13_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).text = "[13_3_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// Fourth and last state, stateIndex 4.
		states[3] = new QuestState();
		states[3].name = "return_to_drayle";
		states[3].log = "[Q013_4_LOG]";
		states[3].start_show = "objective";
		states[3].complete_show = "gain";
		states[3].objectives = new Objective[1];
		// next_state here is 5, one more than the four states this quest holds; on success it
		// plays the closing conversation, and it has no failure actions.
		states[3].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[3].objectives[0]).next_state = 5;
		((ObjectiveOnAction)states[3].objectives[0]).questID = 13;
			//Quest ID.
		((ObjectiveOnAction)states[3].objectives[0]).stateIndex = 4;
			//State Index
		((ObjectiveOnAction)states[3].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveOnAction)states[3].objectives[0]).action = "[Q013_4_1_ACTION]";
			//The Action that triggers the objective.
		((ObjectiveOnAction)states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.DrayleBarracksExterior );
			//The Location where the action takes place.
		((ObjectiveOnAction)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[3].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[3].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[3].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[3].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).conversation = "LEFT_BEHIND_CONVO_END";
		((ObjectiveOnAction)states[3].objectives[0]).failed_actions = new ActionBaseType[0];

		// Start conditions combine with operation all over a list holding one entry, 50; Q014
		// leaves its list empty instead.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 50;
		// One start action: the opening conversation shown in big mode, matching the START, FAIL
		// and END conversation keys used across the states.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "LEFT_BEHIND_CONVO_START";

		// Two completion rewards, both shown in gain mode; the array length must equal the number
		// of slots filled below.
		complete_actions = new ActionBaseType[2];
		// 40 gold.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 40;
		// 200 experience.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 200;

		// No conditional rewards, expressed as an empty action array and an empty all-condition
		// list instead of nulls.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];

	}

}
