/*
 * Builds, in its constructor, the fixed data for main quest 55: three states chained in order,
 * each with one objective. The objectives are to arrive at a named location, to defeat a Manticore
 * in an 8x8 battle, and then to perform an action at another named location. Each objective has
 * conversation actions attached to its success or failure. States are linked by 1-based numbers:
 * each objective's stateIndex is its array slot plus one, and next_state is stateIndex plus one,
 * so the last one points to 4, past the three states. On completion the quest grants experience
 * and gold and starts quest 54. All three locations are looked up in the static
 * Quest.QUEST_NAMED_LOCATIONS map when the constructor runs.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
 * Holds no logic of its own; every field inherited from Quest is set in the constructor. Each new
 * instance gets its own state, objective, condition and action objects, except the location
 * values, which are whatever the named-location map returns.
 */
public class Q055 extends Quest {
	public Q055() {
		type = QuestTypeType.main;
		index = 55;
		name_tag = "[Q055_NAME]";
		description_tag = "[Q055_DESC]";
		// The quest-level and state-level show fields take plain strings, while the actions below
		// use the ActionShowType enum. A misspelt value here compiles without error, unlike a
		// wrong enum constant.
		start_show = "big";
		complete_show = "big";

		// The array length must match the number of states filled in below. A larger size would
		// leave null slots for any code that walks the array.
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "find_drayle";
		states[0].log = "[Q055_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// objectives[0] is typed as Objective, so each following line casts it to
		// ObjectiveOnArrive to reach the subclass fields. If the constructed type here changes,
		// every one of those casts must change too, or the constructor throws ClassCastException
		// at run time. objectiveIndex 1 follows the same 1-based numbering as stateIndex.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 55;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.DrayleArenaEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "FREE_THE_FARMER_CONVO_START";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		states[1] = new QuestState();
		states[1].name = "defeat_the_manticore";
		states[1].log = "[Q055_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Only the failure path has an action here: success_actions is an empty array, and
		// failed_actions shows the fail conversation. Both arrays are created rather than left
		// null, as in every other objective in this quest.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 55;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q055_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ManticoreSpawnArena);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "Manticore";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];

		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "FREE_THE_FARMER_CONVO_FAIL";

		states[2] = new QuestState();
		states[2].name = "return_to_drayle";
		states[2].log = "[Q055_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// next_state 4 continues the stateIndex-plus-one pattern from states 1 and 2, which point
		// to 2 and 3. The success conversation is the only action of this objective.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 55;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q055_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.DrayleArena);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "FREE_THE_FARMER_CONVO_SUCCESS";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];

		// The start conditions and the start actions are both empty arrays with no condition ids
		// or actions listed. They are created anyway so that neither field is null.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// The array holds three actions in slot order: 12000 experience, then 2000 gold, then
		// starting quest 54. The two reward actions use the gain show type, while the quest start
		// uses big.
		complete_actions = new ActionBaseType[3];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 12000;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 2000;
		// The quest to start is given by its index number, the same kind of value this class
		// assigns to its own index (55).
		complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[2]).quest = 54;
		// There are no conditional completion actions. The condition set that would gate them is
		// still built with all and an empty id list, so both fields are non-null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
