/*
 * Builds the data for side quest 63 as a fixed structure of states, objectives and actions held in
 * fields of the Quest base class. The constructor fills a two-entry states array. The first state
 * asks the player to disarm a trap at a named location, and the second asks for an action back at
 * that same location. Each objective records its quest, state and objective numbers, all
 * one-based, and the next_state it leads to. A start message box and completion rewards of
 * experience and gold round out the definition.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveDisarmTrap;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q063 extends Quest
{
	/**
	 * Every field is assigned directly with literals; the only lookup is QUEST_NAMED_LOCATIONS,
	 * read once for each of the two objectives.
	 */
	public Q063()
	{
		this.type = QuestTypeType.side;
		// The same number 63 is repeated as questID in both objectives, so renumbering the quest
		// means changing all three places.
		this.index = 63;
		this.name_tag = "[Q063_NAME]";
		this.description_tag = "[Q063_DESC]";
		this.start_show = "big";
		this.complete_show = "big";
		// The length 2 must match the two states filled below, and the objectives' stateIndex and
		// next_state numbers depend on this order.
		states = new QuestState[2];

		// First state: its objective stores stateIndex 1, one more than this array position, and
		// next_state 2, the one-based number of states[1].
		states[0] = new QuestState();
		states[0].name = "disarm_trap";
		states[0].log = "[Q063_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objectives array is typed as Objective, so every subclass field below needs a cast
		// back to ObjectiveDisarmTrap. Difficulty 3 and the Default8x8 battleground are set only
		// on this objective. Its message box sits in failed_actions, while trigger and success
		// actions are empty arrays rather than null.
		states[0].objectives[0] = new ObjectiveDisarmTrap();
		((ObjectiveDisarmTrap)states[0].objectives[0]).next_state = 2;
		((ObjectiveDisarmTrap)states[0].objectives[0]).questID = 63;
		((ObjectiveDisarmTrap)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveDisarmTrap)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveDisarmTrap)states[0].objectives[0]).action = "[Q063_1_1_ACTION]";
		((ObjectiveDisarmTrap)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinTrapOrc);
		((ObjectiveDisarmTrap)states[0].objectives[0]).difficulty = 3;
		((ObjectiveDisarmTrap)states[0].objectives[0]).battleground = "Default8x8";
		((ObjectiveDisarmTrap)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveDisarmTrap)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveDisarmTrap)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveDisarmTrap)states[0].objectives[0]).conditions.conditions = new int[0];;
		((ObjectiveDisarmTrap)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions[0]).text = "[63_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveDisarmTrap)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// Second state, one-based number 2; its objective's next_state of 3 is one past the last
		// state number in this two-entry array.
		states[1] = new QuestState();
		states[1].name = "return_to_goblin";
		states[1].log = "[Q063_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Unlike the trap objective, this one sets no difficulty or battleground; its message box
		// is in success_actions, and failed_actions is empty.
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnAction)states[1].objectives[0]).questID = 63;
		((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[1].objectives[0]).action = "[Q063_2_1_ACTION]";
		((ObjectiveOnAction)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinTrapOrc);
		((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];;
		((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).text = "[63_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		// No condition ids are listed, under the same all operation used by every conditions array
		// here.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];;
		// A single big message box is the only start action.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text = "[63_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
		// Two rewards, both shown as gain: 800 experience at index 0 and 160 gold at index 1.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 800;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 160;
		// Conditional completion actions and their conditions are set to empty arrays rather than
		// left null, matching the other empty lists in this quest.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];;
	}
}
