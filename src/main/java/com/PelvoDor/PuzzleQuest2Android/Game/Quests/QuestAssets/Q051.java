/*
 * Builds the fixed data for side quest 51 entirely inside its constructor, by assigning fields
 * inherited from Quest. Four states are wired in sequence: an unlock-door objective, an arrival
 * objective, a kill-monster objective and an on-action objective. Each state holds exactly one
 * objective, whose next_state names the following state by its 1-based stateIndex, while the
 * states array itself is 0-based. Start conditions, start actions and completion rewards are set
 * last. No method here reads or changes this data after construction.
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
 * Quest 51 adds no methods or fields of its own; everything it defines lives in the inherited
 * fields that the constructor fills.
 */
public class Q051 extends Quest
{
	/**
	 * Every array is sized to exactly the number of entries written into it, so adding an action
	 * or objective means growing the matching new-array size as well, or the extra assignment
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Q051()
	{
		type = QuestTypeType.side;
		// Matches the questID of 51 given to each objective below; the two are set separately, so
		// renumbering the quest means changing every one of them.
		index = 51;
		name_tag = "[Q051_NAME]";
		description_tag = "[Q051_DESC]";
		start_show = "big";
		complete_show = "big";
		// Holds four states at indices 0 to 3, while the objectives label them with stateIndex 1
		// to 4, one higher than the array slot.
		states = new QuestState[4];

		// The first state uses an unlock-door objective at the barracks bedroom door, with
		// difficulty 2, minigame type Pick and the battleground named "PickDefault8x6".
		states[0] = new QuestState();
		states[0].name = "open_door";
		states[0].log = "[Q051_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Each objective is stored as the base Objective type, so every subclass field is reached
		// through a cast that must match the constructed class; changing the constructed type
		// without changing the casts throws ClassCastException.
		states[0].objectives = new Objective[1];

		// Worked example of the numbering: this objective has stateIndex 1 and next_state 2, and
		// the state with stateIndex 2 sits at states[1], so next_state equals the array index of
		// the next state plus one.
		states[0].objectives[0] = new ObjectiveUnlockDoor();
		((ObjectiveUnlockDoor)states[0].objectives[0]).next_state = 2;
		((ObjectiveUnlockDoor)states[0].objectives[0]).questID = 51;
		((ObjectiveUnlockDoor)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveUnlockDoor)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveUnlockDoor)states[0].objectives[0]).action = "[Q051_1_1_ACTION]";
		((ObjectiveUnlockDoor)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BarracksBedroomDoor);
		((ObjectiveUnlockDoor)states[0].objectives[0]).difficulty = 2;
		((ObjectiveUnlockDoor)states[0].objectives[0]).minigame = UnlockDoorType.Pick;
		((ObjectiveUnlockDoor)states[0].objectives[0]).battleground = "PickDefault8x6";
		((ObjectiveUnlockDoor)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).text = "[51_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[1] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[1]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[1]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[1]).conversation = "RESTLESS_VISITOR_CONVO_SUCCESS";
		((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).conversation = "RESTLESS_VISITOR_CONVO_FAIL";

		// The second state waits for arrival at the bedroom entry location. Its success_actions
		// show one message box, and its failed_actions array is left empty.
		states[1] = new QuestState();
		states[1].name = "enter_the_door";
		states[1].log = "[Q051_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];

		// Here next_state 3 leads to states[2], and stateIndex 2 is one more than this slot's
		// index of 1.
		states[1].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnArrive)states[1].objectives[0]).questID = 51;
		((ObjectiveOnArrive)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnArrive)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BarracksBedroomEntry);
		((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).text = "[51_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		// The third state is a kill-monster objective against "SkeletonWarrior" on the "ArrowHead"
		// battleground, with challenge set to false.
		states[2] = new QuestState();
		states[2].name = "defeat_the_skeleton";
		states[2].log = "[Q051_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];

		// Unlike the arrival objective, this one has a failed message box. It uses a different
		// icon string from the success box, so success and failure show different portraits.
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster)states[2].objectives[0]).questID = 51;
		((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q051_3_1_ACTION]";
		((ObjectiveKillMonster)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BarracksSkeletonSpawn);
		((ObjectiveKillMonster)states[2].objectives[0]).monster = "SkeletonWarrior";
		((ObjectiveKillMonster)states[2].objectives[0]).battleground = "ArrowHead";
		((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).text = "[51_3_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).text = "[51_3_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// The fourth and last state uses an on-action objective at the barracks interior location,
		// with a conversation as its only success action.
		states[3] = new QuestState();
		states[3].name = "return_to_drayle";
		states[3].log = "[Q051_4_LOG]";
		states[3].start_show = "objective";
		states[3].complete_show = "gain";
		states[3].objectives = new Objective[1];

		// next_state 5 follows the same one-higher pattern, but it points past the four states
		// defined here, since stateIndex 4 is the highest.
		states[3].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[3].objectives[0]).next_state = 5;
		((ObjectiveOnAction)states[3].objectives[0]).questID = 51;
		((ObjectiveOnAction)states[3].objectives[0]).stateIndex = 4;
		((ObjectiveOnAction)states[3].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[3].objectives[0]).action = "[Q051_4_1_ACTION]";
		((ObjectiveOnAction)states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DrayleBarracksInterior);
		((ObjectiveOnAction)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[3].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[3].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[3].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[3].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).conversation = "RESTLESS_VISITOR_CONVO_END";
		((ObjectiveOnAction)states[3].objectives[0]).failed_actions = new ActionBaseType[0];

		// Start conditions use the same ConditionsArray shape as the objectives. Here the list
		// holds the single condition id 66 under the operation "all".
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[] { 66 };
		// When the quest starts, one start action opens the "RESTLESS_VISITOR_CONVO_START"
		// conversation. The success and failure conversations set on the first objective belong to
		// the same "RESTLESS_VISITOR" family.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "RESTLESS_VISITOR_CONVO_START";
		// There are two completion rewards, both marked with the "gain" show type: experience at
		// index 0 and gold at index 1.
		complete_actions = new ActionBaseType[2];
		// The experience reward is set to 375.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 375;
		// The gold reward is set to 40.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 40;
		// No conditional completion actions are defined. The array and its condition list are
		// still created as empty objects rather than left null, so both fields hold a value, as
		// they do for every objective's empty trigger_actions and conditions above.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
