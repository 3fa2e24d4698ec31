/*
 * Builds main quest 2 entirely in its constructor by filling fields inherited from Quest: three
 * QuestState entries with one objective each, then the start conditions and the completion
 * actions. The states form a chain: arrive at one named location, win a battle against a goblin,
 * then perform an action at another location. Each objective names the following state by its
 * 1-based number. Locations are looked up in the inherited QUEST_NAMED_LOCATIONS map by QuestID,
 * so these lookups depend on that map already holding the keys when the constructor runs.
 * Completion grants gold, experience and a choice among four weapons, shows a message box and
 * starts quest 3, the quest built by Q003.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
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

public class Q002 extends Quest
{
	public Q002()
	{	
		// The index 2 set below is repeated as questID on every objective in this file, so the two
		// must change together.
		type = QuestTypeType.main;
		index = 2;
	
		name_tag = "[Q002_NAME]";
		description_tag = "[Q002_DESC]";
		
		start_show = "big";
		complete_show = "big";
		
		// States are stored 0-based here, but objectives count them from 1. For example, states[0]
		// has stateIndex 1, and its next_state of 2 refers to states[1].
		states = new QuestState[3];
		states[0] = new QuestState();
		states[0].name = "rescue_the_farmers_start";
		states[0].log = "[Q002_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Arrival objective at the south gate entry. The opening conversation is placed in
		// trigger_actions, and the success and failure lists stay empty.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.SouthGateEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).conversation = "RESCUETHEFARMERS_CONVO_START";
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Second state, with stateIndex 2 and next_state 3. Reaching it depends on the first
		// objective's next_state of 2.
		states[1] = new QuestState();
		states[1].name = "fight_the_goblin";
		states[1].log = "[Q002_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Battle objective against GoblinEasy on the Default8x8 board with challenge off. The
		// tutorial conversation is a field of the objective itself. A loss is the only outcome
		// with an action, the failure conversation, and success_actions is empty.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q002_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.goblinsouthgate);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "GoblinEasy";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).conversation = "RESCUETHEFARMERS_CONVO_TUTORIAL";
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).conversation = "RESCUETHEFARMERS_CONVO_FAIL";
		
		// Final state. Its next_state of 4 is one past the three states defined in this
		// constructor.
		states[2] = new QuestState();
		states[2].name = "speak_to_gess";
		states[2].log = "[Q002_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// Action objective at the location keyed GessSouthGate. The closing conversation sits in
		// success_actions, not in trigger_actions as in the first state.
		states[2].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[2].objectives[0]).next_state = 4;
		((ObjectiveOnAction)states[2].objectives[0]).questID = 2;
		((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[2].objectives[0]).action = "[Q002_3_1_ACTION]";
		((ObjectiveOnAction)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GessSouthGate);
		((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[2].objectives[0]).success_actions[0]).conversation = "RESCUETHEFARMERS_CONVO_END";
		((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Every condition and action list is allocated even when empty, as in each objective
		// above. No such field of this quest is left null.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];
		
		// Five completion actions in array order: gold, experience, weapon choice, message box,
		// then starting the next quest.
		complete_actions = new ActionBaseType[5];
		// 50 gold, shown as a gain like the experience entry that follows.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 50;
		// 300 experience, compared with 410 for Q003.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 300;
		// Four weapon entries to choose from. All are built with the same second and third
		// arguments, and only the first argument differs.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType("ShortSword", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType("BastardSword", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType("Axe", "*", "Normal");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType("Shortbow", "*", "Normal");
		// The 4 in the text tag equals this action's 1-based position (index 3). Reordering the
		// list would put the tag out of step with that position.
		complete_actions[3] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[3]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[3]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[3]).text = "[2_COMPLETE_4_MESSAGEBOXTEXT_4]";
		((ActionShowMessageBoxType)complete_actions[3]).icon = "portrait_Goddess_Quest_C";
		// Starts quest 3, the index Q003 gives itself. This links the two quests in this document.
		complete_actions[4] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[4]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[4]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[4]).quest = 3;
		
		// No conditional completion actions. The matching condition list is still allocated, with
		// operation all and no entries.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
