/*
 * Defines side quest 82 as data across two states, filled into the inherited Quest fields by the
 * constructor alone. The first state's objective, ObjectivePayGold, asks for a gold amount at a
 * named location. The second state's objective, ObjectiveCollectLoot, sits at the same location
 * with a difficulty and a battleground. Each objective's next_state holds the stateIndex of the
 * other state, so the pay and loot states point at each other. The quest has no start condition
 * IDs and no completion actions, only a start message box.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveCollectLoot;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectivePayGold;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q082 extends Quest {
	
	/**
	 * Each construction allocates fresh arrays and action objects, so instances share no mutable
	 * state.
	 */
	public Q082() {
		type = QuestTypeType.side;
		index = 82;
		name_tag = "[Q082_NAME]";
		description_tag = "[Q082_DESC]";
		start_show = "big";
		complete_show = "big";
			
		// There are two states. Their objectives carry stateIndex 1 for states[0] and 2 for
		// states[1], so the stored indices are one higher than the array positions.
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "pay_gold";
		states[0].log = "[Q082_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// The objectives array is typed Objective, so each following line casts the element to
		// ObjectivePayGold to set its fields. The cast holds because the element was just created
		// as that type. next_state 2 equals the stateIndex of states[1]. amount is 7000, and no
		// battleground is set on this objective. Both message boxes use the quest portrait, and
		// their tags differ only by S and F.
		states[0].objectives[0] = new ObjectivePayGold();
		((ObjectivePayGold)states[0].objectives[0]).next_state = 2;
		((ObjectivePayGold)states[0].objectives[0]).questID = 82;
		((ObjectivePayGold)states[0].objectives[0]).stateIndex = 1;
		((ObjectivePayGold)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectivePayGold)states[0].objectives[0]).action = "[Q082_1_1_ACTION]";
		((ObjectivePayGold)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GamblerGoblin);
		((ObjectivePayGold)states[0].objectives[0]).amount = 7000;
		((ObjectivePayGold)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectivePayGold)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectivePayGold)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectivePayGold)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectivePayGold)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectivePayGold)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).success_actions[0]).text = "[82_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectivePayGold)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectivePayGold)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).failed_actions[0]).text = "[82_1_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectivePayGold)states[0].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";

		// The second state, open_chest, is reached through the first objective's next_state of 2.
		states[1] = new QuestState();
		states[1].name = "open_chest";
		states[1].log = "[Q082_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// The cast works as in the first state. next_state 1 equals the stateIndex of states[0],
		// the pay_gold state, and difficulty is 1 on the Default8x8 battleground. failed_actions
		// is an empty array rather than null, so this objective defines no failure message.
		states[1].objectives[0] = new ObjectiveCollectLoot();
		((ObjectiveCollectLoot)states[1].objectives[0]).next_state = 1;
		((ObjectiveCollectLoot)states[1].objectives[0]).questID = 82;
		((ObjectiveCollectLoot)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveCollectLoot)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveCollectLoot)states[1].objectives[0]).action = "[Q082_2_1_ACTION]";
		((ObjectiveCollectLoot)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GamblerGoblin);
		((ObjectiveCollectLoot)states[1].objectives[0]).difficulty = 1;
		((ObjectiveCollectLoot)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveCollectLoot)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveCollectLoot)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveCollectLoot)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveCollectLoot)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveCollectLoot)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveCollectLoot)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[1].objectives[0]).success_actions[0]).text = "[82_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveCollectLoot)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// start_conditions keeps the all operation but lists no condition IDs.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		// The only start action is one big message box with the quest portrait.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)start_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)start_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)start_actions[0]).text = "[82_START_1_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)start_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		// complete_actions is empty, so completing this quest triggers no action from this list,
		// such as experience.
		complete_actions = new ActionBaseType[0];
		
		// There are no conditional completion actions, and their conditions list is also empty,
		// which keeps both fields non-null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}

}
