/*
 * Builds a fixed side quest (index 27) entirely as data, all in the constructor. It has five
 * states, each with one objective, plus start and completion actions. The first four states each
 * require defeating a named monster on an 8x8 battleground at a looked-up location. The fifth
 * requires an action at another location. Each objective carries its own questID, a one-based
 * stateIndex and a next_state one higher, which chains the states in array order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Q027 adds no fields or methods of its own. Every value goes into fields inherited from Quest, so
 * this class differs from other quest classes only in the data its constructor writes.
 */
public class Q027 extends Quest
{
	/**
	 * Takes no arguments and sets every field in one pass, so each new instance holds the same
	 * quest data. The states and action arrays are allocated here for each instance.
	 */
	public Q027()
	{
		type = QuestTypeType.side;
		index = 27;
		name_tag = "[Q027_NAME]";
		description_tag = "[Q027_DESC]";
		start_show = "big";
		complete_show = "big";
		// The array holds five entries, indexed 0 to 4, while the objectives number their states
		// from 1: states[0] is stateIndex 1, up to states[4] as stateIndex 5. Adding or removing a
		// state means resizing this array and renumbering stateIndex and next_state in every later
		// objective so the chain stays unbroken.
		states = new QuestState[5];
		states[0] = new QuestState();
		states[0].name = "fight_first_orc";
		states[0].log = "[Q027_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Each state in this quest holds exactly one objective, and its objectiveIndex is 1, so
		// objective numbering is also one-based.
		states[0].objectives = new Objective[1];
		// Because objectives is typed as Objective, every following write casts back to
		// ObjectiveKillMonster to reach its fields. next_state 2 points at the one-based
		// stateIndex of states[1], and questID 27 matches index above. The location comes from the
		// inherited QUEST_NAMED_LOCATIONS map, keyed by a QuestID constant. The conditions block
		// uses operation all with an empty id array, so no condition ids are listed. Trigger
		// actions are empty; success shows the first success conversation and failure the shared
		// fail conversation, both with big display.
		states[0].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[0].objectives[0]).next_state = 2;
		((ObjectiveKillMonster)states[0].objectives[0]).questID = 27;
		((ObjectiveKillMonster)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveKillMonster)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[0].objectives[0]).action = "[Q027_1_1_ACTION]";
		((ObjectiveKillMonster)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.TrainingMonsterSpawn);
		((ObjectiveKillMonster)states[0].objectives[0]).monster = "OrcGrug";
		((ObjectiveKillMonster)states[0].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[0].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).success_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_SUCCESS1";
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_FAIL";
		// The second fight repeats the first state's layout with a different spawn location and
		// monster. Its objective is stateIndex 2 and sets next_state to 3, the stateIndex of
		// states[2]. It shows the second success conversation and reuses the fail conversation of
		// the first fight.
		states[1] = new QuestState();
		states[1].name = "fight_second_orc";
		states[1].log = "[Q027_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 27;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q027_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.TrainingMonsterSpawn2);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "OrcWolfMasterBlark";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_SUCCESS2";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_FAIL";
		// Third fight: stateIndex 3 with next_state 4, pointing at states[3]. It uses the third
		// spawn location and success conversation, and the same shared fail conversation.
		states[2] = new QuestState();
		states[2].name = "fight_third_orc";
		states[2].log = "[Q027_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster)states[2].objectives[0]).questID = 27;
		((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q027_3_1_ACTION]";
		((ObjectiveKillMonster)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.TrainingMonsterSpawn3);
		((ObjectiveKillMonster)states[2].objectives[0]).monster = "OrcShamanNargg";
		((ObjectiveKillMonster)states[2].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_SUCCESS3";
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_FAIL";
		// Final fight: stateIndex 4 with next_state 5, pointing at states[4]. Unlike the three
		// earlier fights, its success_actions array is empty, so no conversation is attached to
		// winning; only the shared fail conversation is set.
		states[3] = new QuestState();
		states[3].name = "fight_final_orc";
		states[3].log = "[Q027_4_LOG]";
		states[3].start_show = "objective";
		states[3].complete_show = "gain";
		states[3].objectives = new Objective[1];
		states[3].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[3].objectives[0]).next_state = 5;
		((ObjectiveKillMonster)states[3].objectives[0]).questID = 27;
		((ObjectiveKillMonster)states[3].objectives[0]).stateIndex = 4;
		((ObjectiveKillMonster)states[3].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[3].objectives[0]).action = "[Q027_4_1_ACTION]";
		((ObjectiveKillMonster)states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.TrainingMonsterSpawn4);
		((ObjectiveKillMonster)states[3].objectives[0]).monster = "OrcChieftanBalboa";
		((ObjectiveKillMonster)states[3].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[3].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[3].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[3].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[3].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[3].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[3].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[3].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[3].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[3].objectives[0]).failed_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_FAIL";
		// In the last state the objective is an ObjectiveOnAction rather than a kill, with
		// stateIndex 5 and next_state 6. With five states, 6 is one past the last stateIndex, the
		// same pattern Q028 uses for its single state (next_state 2). This objective has no
		// trigger or failed actions, and its success shows the end conversation.
		states[4] = new QuestState();
		states[4].name = "speak_to_gibbins";
		states[4].log = "[Q027_5_LOG]";
		states[4].start_show = "objective";
		states[4].complete_show = "gain";
		states[4].objectives = new Objective[1];
		// ObjectiveOnAction gets no monster, battleground or challenge fields here, unlike the
		// four kill objectives; only the shared objective fields are filled.
		states[4].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[4].objectives[0]).next_state = 6;
		((ObjectiveOnAction)states[4].objectives[0]).questID = 27;
		((ObjectiveOnAction)states[4].objectives[0]).stateIndex = 5;
		((ObjectiveOnAction)states[4].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[4].objectives[0]).action = "[Q027_5_1_ACTION]";
		((ObjectiveOnAction)states[4].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GibbinsTrainingRing);
		((ObjectiveOnAction)states[4].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[4].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[4].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[4].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[4].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[4].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_END";
		((ObjectiveOnAction)states[4].objectives[0]).failed_actions = new ActionBaseType[0];
		// The quest-level start conditions use the same layout as the objectives: operation all
		// with an empty id array, so no condition ids are listed for starting. The single start
		// action shows the opening conversation with big display.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "EYE_OF_THE_TIGER_CONVO_START";
		// Three completion actions are listed in this order: 800 experience and 160 gold, both
		// with gain display, then an achievement. Each action's name field repeats its concrete
		// type as an ActionType value. Each element must be cast to its subclass before its own
		// fields can be set.
		complete_actions = new ActionBaseType[3];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 800;
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 160;
		// The achievement uses show none, unlike the gain display of the two rewards before it,
		// and sets count to -1.
		complete_actions[2] = new ActionAwardAchievementType();
		((ActionAwardAchievementType)complete_actions[2]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)complete_actions[2]).show = ActionShowType.none;
		((ActionAwardAchievementType)complete_actions[2]).achievement = "MATCHFIXER";
		((ActionAwardAchievementType)complete_actions[2]).count = -1;
		// No conditional completion actions are listed. Their conditions block is built in the
		// same empty all form as the other condition blocks, so both fields are non-null after
		// construction.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
