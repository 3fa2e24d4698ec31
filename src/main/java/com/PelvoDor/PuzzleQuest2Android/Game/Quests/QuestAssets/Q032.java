/*
 * Builds main quest 32 entirely in its constructor. It has one state, whose single objective is an
 * on-action objective at a named location. That objective has one success action, a conversation,
 * and the quest lists eight completion actions. The constructor holds no logic; it only assigns
 * values to fields inherited from Quest and to the objects hanging off them. Bracketed strings
 * such as "[Q032_NAME]" are tags, while plain strings name conversations, items and icons.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no fields or methods of its own, so a Q032 differs from other Quest subclasses only in
 * the values its constructor assigns.
 */
public class Q032 extends Quest
{
	/**
	 * Each array below is created with exactly as many slots as are then filled. A longer array
	 * would leave null entries, and a shorter one would throw ArrayIndexOutOfBoundsException on
	 * the extra assignment.
	 */
	public Q032()
	{
		type = QuestTypeType.main;
		// Matches the questID of 32 set on the objective below.
		index = 32;
		name_tag = "[Q032_NAME]";
		description_tag = "[Q032_DESC]";
		start_show = "big";
		complete_show = "big";
		// A single state, yet its objective's next_state is 2. That is one past this state's own
		// stateIndex of 1.
		states = new QuestState[1];

		states[0] = new QuestState();
		states[0].name = "find_bonewraith";
		states[0].log = "[Q032_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];

		// The objectives array is typed as Objective, so each following line casts back to
		// ObjectiveOnAction to reach its fields. Putting a different Objective subclass in this
		// slot would make those casts throw ClassCastException. stateIndex and objectiveIndex
		// count from 1, so a value of 1 names states[0] and objectives[0]. location comes from the
		// QUEST_NAMED_LOCATIONS lookup visible through Quest, keyed by a QuestID constant.
		// trigger_actions and failed_actions get zero-length arrays rather than null.
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction)states[0].objectives[0]).questID = 32; 
		((ObjectiveOnAction)states[0].objectives[0]).stateIndex = 1; 
		((ObjectiveOnAction)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[0].objectives[0]).action = "[Q032_1_1_ACTION]";
		((ObjectiveOnAction)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.SamuelAyre1);
		((ObjectiveOnAction)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[0].objectives[0]).success_actions = new ActionBaseType[1];

		((ObjectiveOnAction)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[0].objectives[0]).success_actions[0]).conversation = "FORGING_THE_HAMMER_CONVO_END";
		
		((ObjectiveOnAction)states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// No start conditions are listed. The operation is still set and the list is an empty int
		// array, so neither field is null.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		// Eight completion actions fill slots 0 to 7 below.
		complete_actions = new ActionBaseType[8];
    
		// In each action block, name is set to the ActionType constant that matches the class just
		// created. show picks the presentation: gain for the gold, experience and hammer rewards,
		// none for the two item removals, and big for the message box, conversation and quest
		// start.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 500;

		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 5770;

		// Slots 2 and 3 take the two hammer parts, and slot 4 gives HammerOfRighteous, so in array
		// order the takes come before the give.
		complete_actions[2] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)complete_actions[2]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)complete_actions[2]).show = ActionShowType.none;
		((ActionTakeQuestItemType)complete_actions[2]).questItem = "HeadOfTheHammer";

		complete_actions[3] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)complete_actions[3]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)complete_actions[3]).show = ActionShowType.none;
		((ActionTakeQuestItemType)complete_actions[3]).questItem = "GripOfTheHammer";

		complete_actions[4] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)complete_actions[4]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)complete_actions[4]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)complete_actions[4]).questItem = "HammerOfRighteous";

		// text is a tag and icon is a plain name. The same icon string is used by the message box
		// in Q034.
		complete_actions[5] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[5]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[5]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[5]).text = "[32_COMPLETE_6_MESSAGEBOXTEXT_6]";
		((ActionShowMessageBoxType)complete_actions[5]).icon = "portrait_Goddess_Quest_C";

		// A different conversation from the FORGING_THE_HAMMER_CONVO_END one shown by the
		// objective's success action.
		complete_actions[6] = new ActionShowConversationType();
		((ActionShowConversationType)complete_actions[6]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)complete_actions[6]).show = ActionShowType.big;
		((ActionShowConversationType)complete_actions[6]).conversation = "SHATTER_THE_RITUAL_STONE_CONVO_START";

		// The last slot carries quest number 39 as a plain int, not as a class reference.
		complete_actions[7] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[7]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[7]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[7]).quest = 39;

		// No conditional completion actions. The matching conditions object is still built with an
		// empty list, so neither field is null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
