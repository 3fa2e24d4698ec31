/*
 * Builds one main-line quest entirely as data: the constructor fills inherited Quest fields with a
 * start condition, start and completion action lists and five states, each holding exactly one
 * objective. Nothing here runs game logic. Whatever reads these fields decides when conditions are
 * tested and actions fire. Every action and objective is created as its concrete subtype, stored
 * in a base-typed array, then cast back so its subtype fields can be set. The states form a chain:
 * in each objective, next_state is one more than its own stateIndex, and stateIndex is one more
 * than the objective's slot in states.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionSetActiveQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveCollectLoot;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no fields or methods of its own; every field it sets comes from the inherited class, so
 * the shape of this data is fixed there.
 */
public class Q004 extends Quest 
{
	
	/**
	 * All setup lives in this constructor, so each new instance allocates its own arrays and
	 * action objects rather than sharing them with other instances.
	 */
	public Q004()
	{
		 // The number 4 recurs as this index, as the quest given to the set-active start action,
		 // and as questID on all five objectives, so renumbering the quest means updating each
		 // occurrence together.
		 type = QuestTypeType.main;
		 index = 4;
		 // Quest name and description tags
		 name_tag = "[Q004_NAME]";
		 // These are bracketed tags rather than literal text, in the same style as the state logs,
		 // objective actions and message box texts below.
		 description_tag = "[Q004_DESC]";
		 // Quest Start and Complete
		 start_show = "big";
		 // Quest- and state-level show values are plain strings, while each action's show uses the
		 // ActionShowType enum, so a misspelled string here compiles without complaint.
		 complete_show = "big";
		 // Every conditions holder in this class, including each objective's, sets its operation
		 // to all, even where the array is empty.
		 start_conditions = new ConditionsArray();
		 start_conditions.operation = ConditionsOperationType.all;
		 // Sized for exactly one condition id; adding another means enlarging the array first, or
		 // the extra index throws ArrayIndexOutOfBoundsException at construction.
		 start_conditions.conditions = new int[1];
		 // The unexplained id 33 is the only start condition this quest carries.
		 start_conditions.conditions[0] = 33;
		 // Two start actions are listed in this order: a conversation shown big, then a silent
		 // set-active action.
		 start_actions = new ActionBaseType[2];
		 // Each element must be created as the concrete type before the casts that follow, because
		 // the array is typed as ActionBaseType and the cast would otherwise fail with
		 // ClassCastException.
		 start_actions[0] = new ActionShowConversationType();
		 ((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "GOBLINBOSS_CONVO_START";
		 // Uses show none, unlike every other action here, and points at quest 4, which is this
		 // quest's own index.
		 start_actions[1] = new ActionSetActiveQuestType();
		((ActionSetActiveQuestType)start_actions[1]).name = ActionType.ActionSetActiveQuest;
		((ActionSetActiveQuestType)start_actions[1]).show = ActionShowType.none;
		((ActionSetActiveQuestType)start_actions[1]).quest = 4;
		// Four completion actions: gold and experience rewards, a message box, and finally the
		// start of quest 10.
		complete_actions = new ActionBaseType[4];
		// Gold and experience both use the gain display, matching the complete_show of each state.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 100;
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 940;
		// This message box uses the same portrait icon as the trigger and success boxes below;
		// only the failed box in the kill objective uses a different one.
		complete_actions[2] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)complete_actions[2]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)complete_actions[2]).show = ActionShowType.big;
		((ActionShowMessageBoxType)complete_actions[2]).text = "[4_COMPLETE_3_MESSAGEBOXTEXT_3]";
		((ActionShowMessageBoxType)complete_actions[2]).icon = "portrait_Goddess_Quest_C";
		// The last completion action hands off to quest index 10, so the quest chain continues
		// from here.
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 10;
		// The conditional completion list is empty but still allocated, and so is its conditions
		// array.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// Like every objective below, this always sets non-null arrays, using zero-length ones
		// where there is nothing to hold.
		conditional_complete_actions_conditions.conditions = new int[0];
							
			// Quest States
			states = new QuestState[5];
			// State: 0 - Enter the Castle
			states[0] = new QuestState();
			// The name is a plain identifier, separate from the bracketed log tag on the next
			// line.
			states[0].name = "enter_the_castle";
			// Log tag numbers run one ahead of the slot: slot 0 uses Q004_1 and slot 4 uses
			// Q004_5, which matches each objective's 1-based stateIndex.
			states[0].log = "[Q004_1_LOG]";
			states[0].start_show = "objective";
			states[0].complete_show = "gain";
			// Holds one arrival objective at the FrozenKeepExteriorEntry location, with stateIndex
			// 1 and objectiveIndex 1. Its next_state of 2 is the stateIndex of slot 1,
			// find_goblin_boss. Its only trigger action plays the cutscene N0BA, shown big. The
			// conditions, success and failed arrays are all empty.
			states[0].objectives = new Objective[1];
			// State 0: Arrive at Frozen Keep exterior entry and play cutscene
			states[0].objectives[0] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive)states[0].objectives[0]).questID = 4;
			((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.FrozenKeepExteriorEntry);
			// Trigger actions scripted event, no failure, no success
			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
			((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0] = new ActionShowCutsceneType();
			((ActionShowCutsceneType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowCutscene;
			((ActionShowCutsceneType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
			((ActionShowCutsceneType)((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions[0]).cutscene = "N0BA";
			((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[0];
			((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
			// State: 1 - Find Goblin Boss 
			states[1] = new QuestState();
			// Second link in the chain; its stateIndex of 2 is the value the previous objective
			// gives as next_state.
			states[1].name = "find_goblin_boss";
			states[1].log = "[Q004_2_LOG]";
			states[1].start_show = "objective";
			states[1].complete_show = "gain";
			// Holds one arrival objective at GoblinBossEntry, with stateIndex 2 and next_state 3,
			// which leads to slot 2, kill_boss. Arriving triggers a big message box with the quest
			// portrait. Success and failure carry no actions.
			states[1].objectives = new Objective[1];
			// State 1: Arrive at Goblin Boss entry and show message
			states[1].objectives[0] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)states[1].objectives[0]).next_state = 3;
			((ObjectiveOnArrive)states[1].objectives[0]).questID = 4;
			((ObjectiveOnArrive)states[1].objectives[0]).stateIndex = 2;
			((ObjectiveOnArrive)states[1].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinBossEntry);
			// Trigger actions message box
			((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions = new ActionBaseType[1];
			((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions[0]).text = "[4_2_1_1_T_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType)((ObjectiveOnArrive)states[1].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveOnArrive)states[1].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveOnArrive)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveOnArrive)states[1].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnArrive)states[1].objectives[0]).success_actions = new ActionBaseType[0];
			((ObjectiveOnArrive)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
			// State: 2 - Find and Kill Goblin Boss
			states[2] = new QuestState();
			// Third link, with stateIndex 3; its action tag Q004_3_1 pairs that stateIndex with
			// objectiveIndex 1.
			states[2].name = "kill_boss";
			states[2].log = "[Q004_3_LOG]";
			states[2].start_show = "objective";
			states[2].complete_show = "gain";
			// Holds one kill objective: the monster GoblinBoss at GoblinBossSpawn on the
			// Default8x8 battleground, with challenge set to false. It has no trigger actions. It
			// is the only objective in this quest with a non-empty failed_actions array. The
			// success and failed message boxes differ in text tag and icon, the failure using the
			// battle portrait. Its next_state of 4 points to slot 3, loot_treasure.
			states[2].objectives = new Objective[1];
			// State 2: Kill the Goblin Boss
			states[2].objectives[0] = new ObjectiveKillMonster();
			((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
			((ObjectiveKillMonster)states[2].objectives[0]).questID = 4;
			((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
			((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
			((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q004_3_1_ACTION]";
			((ObjectiveKillMonster)states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinBossSpawn);
			((ObjectiveKillMonster)states[2].objectives[0]).monster = "GoblinBoss";
			((ObjectiveKillMonster)states[2].objectives[0]).battleground = "Default8x8";
			((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
			// Trigger actions none
			((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[1];
			((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).text = "[4_3_1_1_S_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
			((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).text = "[4_3_1_1_F_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
			// State: 3 - Loot Treasure
			states[3] = new QuestState();
			// Fourth link, with stateIndex 4.
			states[3].name = "loot_treasure";
			states[3].log = "[Q004_4_LOG]";
			states[3].start_show = "objective";
			states[3].complete_show = "gain";
			// Holds one loot objective at GoblinBossTreasure with difficulty 1 on Default8x8, and
			// no trigger actions. Its two success actions come in order: a message box, then
			// granting the quest item GoblinLeadershipNecklace with the gain display. Its
			// next_state of 5 leads to slot 4.
			states[3].objectives = new Objective[1];
			// State 3: Collect the Necklace
			states[3].objectives[0] = new ObjectiveCollectLoot();
			((ObjectiveCollectLoot)states[3].objectives[0]).next_state = 5;
			((ObjectiveCollectLoot)states[3].objectives[0]).questID = 4;
			((ObjectiveCollectLoot)states[3].objectives[0]).stateIndex = 4;
			((ObjectiveCollectLoot)states[3].objectives[0]).objectiveIndex = 1;
			((ObjectiveCollectLoot)states[3].objectives[0]).action = "[Q004_4_1_ACTION]";
			((ObjectiveCollectLoot)states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GoblinBossTreasure);
			((ObjectiveCollectLoot)states[3].objectives[0]).difficulty = 1;
			((ObjectiveCollectLoot)states[3].objectives[0]).battleground = "Default8x8";
			// Trigger actions none
			((ObjectiveCollectLoot)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveCollectLoot)states[3].objectives[0]).conditions = new ConditionsArray();
			((ObjectiveCollectLoot)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
			((ObjectiveCollectLoot)states[3].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveCollectLoot)states[3].objectives[0]).success_actions = new ActionBaseType[2];
			((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[0]).text = "[4_4_1_1_S_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
			((ActionGiveQuestItemType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
			((ActionGiveQuestItemType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[1]).show = ActionShowType.gain;
			((ActionGiveQuestItemType)((ObjectiveCollectLoot)states[3].objectives[0]).success_actions[1]).questItem = "GoblinLeadershipNecklace";
			((ObjectiveCollectLoot)states[3].objectives[0]).failed_actions = new ActionBaseType[0];
			// State: 4 - Return to Matt
			states[4] = new QuestState();
			// Last link, with stateIndex 5, the highest stateIndex in this quest.
			states[4].name = "return_to_matt";
			states[4].log = "[Q004_5_LOG]";
			states[4].start_show = "objective";
			states[4].complete_show = "gain";
			// Holds one on-action objective at the named location looked up for this state, with
			// action tag Q004_5_1 and no trigger actions. Its only success action shows the
			// conversation GOBLINBOSS_CONVO_MATT_END, shown big. Its next_state is 6, one past the
			// last stateIndex of 5, so no state in this array carries that index.
			states[4].objectives = new Objective[1];
			// State 4: Talk to Matt to continue
			states[4].objectives[0] = new ObjectiveOnAction();
			((ObjectiveOnAction)states[4].objectives[0]).next_state = 6;
			((ObjectiveOnAction)states[4].objectives[0]).questID = 4;
			((ObjectiveOnAction)states[4].objectives[0]).stateIndex = 5;
			((ObjectiveOnAction)states[4].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction)states[4].objectives[0]).action = "[Q004_5_1_ACTION]";
			 ((ObjectiveOnAction)states[4].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.MattDerrell);
			 // Trigger actions none
			 ((ObjectiveOnAction)states[4].objectives[0]).trigger_actions = new ActionBaseType[0];
			 ((ObjectiveOnAction)states[4].objectives[0]).conditions = new ConditionsArray();
			 ((ObjectiveOnAction)states[4].objectives[0]).conditions.operation = ConditionsOperationType.all;
			 ((ObjectiveOnAction)states[4].objectives[0]).conditions.conditions = new int[0];
			 ((ObjectiveOnAction)states[4].objectives[0]).success_actions = new ActionBaseType[1];
			 ((ObjectiveOnAction)states[4].objectives[0]).success_actions[0] = new ActionShowConversationType();
			((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
			((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).show = ActionShowType.big;
			((ActionShowConversationType)((ObjectiveOnAction)states[4].objectives[0]).success_actions[0]).conversation = "GOBLINBOSS_CONVO_MATT_END";
			((ObjectiveOnAction)states[4].objectives[0]).failed_actions = new ActionBaseType[0];
					
	}

}
