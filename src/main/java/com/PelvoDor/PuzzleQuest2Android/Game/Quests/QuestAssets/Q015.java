/*
 * Builds the data for main quest 15 in one constructor that fills fields inherited from Quest:
 * display tags, actions run on completion, and three states that each hold one objective. Progress
 * is encoded by numbers rather than references. Each objective carries its quest id, a 1-based
 * stateIndex and a next_state one higher, so states[0] to states[2] chain as 1 to 2 to 3, and the
 * last points to 4. A quest item given by the battle in the second state is taken back in the
 * third, so the states rely on being reached in array order.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.EquippableItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no logic of its own; every value is assigned once in the constructor and read by whatever
 * code consumes Quest objects.
 */
public class Q015 extends Quest {
	public Q015() {
		type = QuestTypeType.main;
		name_tag = "[Q015_NAME]";
		start_show = "big";
		complete_show = "big";		description_tag = "[Q015_DESC]";
		// Must agree with the questID of 15 written into every objective below; changing one
		// without the others would leave objectives tagged with a different quest number.
		index = 15;
		// An empty array rather than null, so this quest defines no actions on start.
		start_actions = new ActionBaseType[0];
		// Five completion actions are filled in slot order 0 to 4. The array length has to match
		// the number of slots assigned, because any slot left unassigned stays null.
		complete_actions = new ActionBaseType[5];
		// Each slot is typed as ActionBaseType, so the element is cast to its concrete subtype to
		// reach fields such as gold. A mismatched cast would throw ClassCastException while this
		// constructor runs. The name field repeats the kind of action as an ActionType value.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 100;
		// Experience reward of 1800, shown in the same gain style as the 100 gold before it.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 1800;
		// Offers four equipment entries, each built from three strings. Three of them are leather
		// pieces marked Magical, and the StatRing is marked Normal.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.small;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("LeatherBoots","Orcish","Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("LeatherHelmet","Orcish","Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("LeatherArmour","Orcish","Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("StatRing","Orcish","Normal");
		// Completion message box using the same portrait key as the quest-state messages below.
		complete_actions[3] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[3]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[3]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[3]).text = "[15_COMPLETE_4_MESSAGEBOXTEXT_4]";
		((ActionShowMessageBoxType)complete_actions[3]).icon = "portrait_Goddess_Quest_C";
		// The final completion action is an ActionStartQuest entry that names quest 34 by its
		// number.
		complete_actions[4] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[4]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[4]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[4]).quest = 34;
		// There are no conditional completion actions, yet a conditions object is still built with
		// operation all and an empty id list, so the field is not left null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
		// Three states. Array positions are 0-based, while the stateIndex written into each
		// objective is 1-based, so states[k] carries stateIndex k+1.
		states = new QuestState[3];
		// First state: a single arrive objective at the CubeRoomEntry location, with one message
		// box as its trigger action and no success or failure actions.
		states[0] = new QuestState();
		states[0].name = "ruby_rescue_start";
		states[0].log = "[Q015_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// A next_state of 2 is the stateIndex of states[1]. objectiveIndex is also 1-based, so the
		// single objective in slot 0 is numbered 1.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 15;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CubeRoomEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).text = "[15_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		// Second state: a battle against GelatinousCube on the Default8x8 board near cube_spawn,
		// with challenge set to false.
		states[1] = new QuestState();
		states[1].name = "fight_the_cube";
		states[1].log = "[Q015_2_LOG]";
		// Every state uses the plain strings objective and gain for start_show and complete_show,
		// while actions use the ActionShowType enum instead.
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// On success the objective shows a message and then gives the GibbinsRuby quest item that
		// the third state takes back. On failure it only shows a message, with the battle portrait
		// instead of the quest one, and gives nothing. It has no trigger actions, unlike the
		// arrival in the first state.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 15;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q015_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.cube_spawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "GelatinousCube";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[2];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).text = "[15_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[1]).questItem = "GibbinsRuby";
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[15_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		// Third state at GibbinsTower. Its next_state of 4 lies past the stateIndex values 1 to 3
		// defined in this array.
		states[2] = new QuestState();
		states[2].name = "return_to_gibbins";
		states[2].log = "[Q015_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// Success runs three actions in slot order: the RUBY_RESCUE_CONVO_END conversation, then
		// taking GibbinsRuby with no display, then giving KingGoddsSymbol shown as a gain. The
		// ruby taken here is the one handed out by the second state's success actions, so both
		// item strings must stay identical.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 15;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q015_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GibbinsTower);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[3];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "RUBY_RESCUE_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).show = ActionShowType.none;
		((ActionTakeQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[1]).questItem = "GibbinsRuby";
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[2] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[2]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[2]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[2]).questItem = "KingGoddsSymbol";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		// Start conditions follow the same pattern as the other condition objects: operation all
		// over an empty id list, so this quest lists no start condition ids.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
	}
}
