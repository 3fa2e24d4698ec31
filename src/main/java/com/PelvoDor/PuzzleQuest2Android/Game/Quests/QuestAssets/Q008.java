/*
 * Builds the complete data for one side quest by filling fields inherited from Quest inside a
 * single constructor. There are three states, each with one objective, plus quest-level start
 * conditions, start actions and completion rewards. Each objective and action is created as its
 * concrete subclass and then reached through casts, because the arrays holding them are typed as
 * Objective and ActionBaseType. The next_state links chain the states in array order: reach
 * Kurak's entry, defeat Kurak, then return to a town square. A KuraksPelt quest item is given on
 * the second state's success and taken back on the third's.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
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
 * Quest subclass with no fields or methods of its own; everything it contributes is assigned to
 * inherited fields in the constructor.
 */
public class Q008 extends Quest
{
	/**
	 * Every inherited field is set in one pass with no calls besides the location map lookups, so
	 * an instance is fully configured once construction returns.
	 */
	public Q008()
	{
		type = QuestTypeType.side;
		// The value 8 is repeated as questID in each objective below, so changing the quest index
		// means changing those assignments as well.
		index = 8;
		// Bracketed strings here and throughout are keys stored unchanged. They follow a prefix
		// pattern built from the quest number, state and objective indices.
		name_tag = "[Q008_NAME]";
		description_tag = "[Q008_DESC]";
		// Quest-level presentation uses plain strings, whereas actions below use the
		// ActionShowType enum; both sides use big for the most prominent display.
		start_show = "big";
		complete_show = "big";

		// Three slots, one per stage; each must be filled below, since Java leaves new object
		// array elements null.
		states = new QuestState[3];

		//Q8S1
		states[0] = new QuestState();
		// The state name is an internal snake_case identifier, kept separate from the log key on
		// the next line.
		states[0].name = "find_kurak";
		states[0].log = "[Q008_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";

		// The one objective is an ObjectiveOnArrive at the KurakEntry named location. Its
		// stateIndex is 1 for array slot 0, so objectives count states from one. By that count,
		// next_state 2 points to states[1]. It has no trigger or failed actions and an empty
		// condition list under operation all. Its success shows a big message box with the goddess
		// portrait.
		states[0].objectives = new Objective[1];

		//Q8S1O1
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 8;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.KurakEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[8_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Tutorial_C";
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		//Q8S2
		states[1] = new QuestState();
		states[1].name = "defeat_kurak";
		states[1].log = "[Q008_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";

		// The objective is an ObjectiveKillMonster: monster Kurak at KurakSpawn on battleground
		// Bear10x10, with challenge false. It is the only objective in this quest with
		// failed_actions, a single message box. On success it shows a message box and then gives
		// the KuraksPelt quest item. next_state 3 points to states[2] in the one-based count.
		states[1].objectives = new Objective[1];

		//Q8S2O1
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 8;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q008_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.KurakSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "Kurak";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Bear10x10";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[8_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Tutorial_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "KuraksPelt";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[8_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Tutorial_C";

		//Q8S3
		states[2] = new QuestState();
		// Final stage; its objective sends the player back to a town square to hand in the item
		// gained in the previous state.
		states[2].name = "return_to_heraldt";
		states[2].log = "[Q008_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";

		// The objective is an ObjectiveOnAction at HeraldtBramTownSquare. Its success first plays
		// the KURAK_CONVO_END conversation and then takes KuraksPelt with show set to none. That
		// item string must match the one given in state 2. next_state is 4, one past the three
		// defined states.
		states[2].objectives = new Objective[1];

		//Q8S3O1
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 8;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q008_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.HeraldtBramTownSquare);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "KURAK_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).questItem = "KuraksPelt";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];

		// Unlike every objective, the quest start conditions hold one entry. That entry is the int
		// 50, combined under operation all.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[1];
		start_conditions.conditions[0] = 50;

		// The opening conversation KURAK_CONVO_START pairs with the KURAK_CONVO_END conversation
		// played in the last state's success actions.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "KURAK_CONVO_START";

		// Completion rewards are 900 experience followed by 40 gold, both shown as gain. The array
		// length of 2 must equal the number of slots filled, or a null element remains.
		complete_actions = new ActionBaseType[2];
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 900;

		// Gold reward occupies slot 1, after experience, so the two gain displays keep this order
		// in the array.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 40;

		// An empty array rather than null; no conditional completion actions are defined for this
		// quest.
		conditional_complete_actions = new ActionBaseType[0];

		// The conditions object is still created, with operation all and no entries, keeping every
		// condition field in the quest non-null.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
