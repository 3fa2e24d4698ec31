/*
 * Builds a four-step main quest as plain data in its constructor; the base class's inherited
 * fields are filled in and no game logic runs here. The four states are linked through each
 * objective's next_state, with numbers one higher than the array slots: reach the level exit, beat
 * a warrior, beat a war mage, then act at the level exit again. Each objective has its own success
 * and failure action lists, and the quest as a whole has start and completion action lists.
 * Display text is given as bracketed tags, and locations are looked up by name in the shared
 * Quest.QUEST_NAMED_LOCATIONS map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTeleportHeroType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;

/**
 * Has no methods or fields of its own, so everything it defines lives in the Quest fields the
 * constructor assigns.
 */
public class Q049 extends Quest
{
	/**
	 * Each array is created with a fixed length and then filled slot by slot, so a length and the
	 * slots filled must stay in step. Raising a length without adding an element leaves a null
	 * slot. Using a slot past the length throws ArrayIndexOutOfBoundsException while the quest is
	 * being built.
	 */
	public Q049()
	{		
		// general
		type = QuestTypeType.main;
		// The same number 49 is written again as questID on every objective below, so changing the
		// quest number means editing all four objectives as well.
		index = 49;
		// These are tag strings in brackets, not display text; the Q049 prefix is shared with the
		// state logs and objective actions below.
		this.name_tag = "[Q049_NAME]";
		this.description_tag = "[Q049_DESC]";
		// These show values are plain strings, unlike the ActionShowType enum used by actions, so
		// a misspelling is not caught at compile time.
		this.start_show = "big";
		this.complete_show = "big";
		
		// states
		states = new QuestState[4];

		// state: find_lever
		states[0] = new QuestState();
		// Array slot 0 is numbered state 1: its objective has stateIndex 1, and its next_state 2
		// names the state in slot 1. The objective is an ObjectiveOnArrive at the
		// LevelFiveExitEntry named location, with no trigger actions and no extra conditions. On
		// success, a message box with a quest portrait is listed first, then a conversation.
		// Nothing is listed for failure.
		states[0].name = "find_lever";
		states[0].log = "[Q049_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";

		// objectives
		states[0].objectives = new Objective[1];
		
		// objective: ObjectiveOnArrive
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)states[0].objectives[0]).questID = 49;
		((ObjectiveOnArrive)states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get (QuestID.LevelFiveExitEntry);
		((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];
		
		// success actions
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions = new ActionBaseType[2];
		
		// ShowMessageBox action
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType ();
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).text = "[49_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

		// ShowConversation action
		((ObjectiveOnArrive)states[0].objectives[0]).success_actions[1] = new ActionShowConversationType ();
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[1]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[1]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[1]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_BATTLE";

		// failed actions
		((ObjectiveOnArrive)states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// state: defeat_the_warrior
		states[1] = new QuestState();
		// State 2 (slot 1) asks for a win over DarkElvenWarrior on the Default8x8 battleground
		// with challenge false, and next_state 3 leads to slot 2. Unlike the arrival step, it has
		// one failed action: a message box with the battle portrait. Its success action is a
		// conversation.
		states[1].name = "defeat_the_warrior";
		states[1].log = "[Q049_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";

		// objectives
		states[1].objectives = new Objective[1];
		
		// objective: ObjectiveKillMonster
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)states[1].objectives[0]).questID = 49;
		((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q049_2_1_ACTION]";
		((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get (QuestID.DarkElvenWarriorSpawn);
		((ObjectiveKillMonster)states[1].objectives[0]).monster = "DarkElvenWarrior";
		((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
		
		// success actions
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		
		// ShowConversation action
		((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType ();
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_SUCCESS_WARRIOR";

		// failed actions
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		
		// ShowMessageBox action
		((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType ();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).text = "[49_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		// state: defeat_the_warmage
		states[2] = new QuestState();
		// State 3 (slot 2) repeats the warrior step's layout for DarkElvenWarMage, with its own
		// conversation and failure message. Its next_state is 4, the final state in slot 3.
		states[2].name = "defeat_the_warmage";
		states[2].log = "[Q049_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";

		// objectives
		states[2].objectives = new Objective[1];
		
		// objective: ObjectiveKillMonster
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster)states[2].objectives[0]).questID = 49;
		((ObjectiveKillMonster)states[2].objectives[0]).stateIndex = 3;
		((ObjectiveKillMonster)states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)states[2].objectives[0]).action = "[Q049_3_1_ACTION]";
		((ObjectiveKillMonster)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get (QuestID.DarkElvenWarMageSpawn);
		((ObjectiveKillMonster)states[2].objectives[0]).monster = "DarkElvenWarMage";
		((ObjectiveKillMonster)states[2].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)states[2].objectives[0]).challenge = false;
		((ObjectiveKillMonster)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[2].objectives[0]).conditions.conditions = new int[0];

		// success actions
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions = new ActionBaseType[1];
		
		// ShowConversation action
		((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType ();
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[2].objectives[0]).success_actions[0]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_SUCCESS_WARMAGE";

		// failed actions
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions = new ActionBaseType[1];
		
		// ShowMessageBox action
		((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType ();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).text = "[49_3_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		// state: escape
		states[3] = new QuestState();
		// The last state (slot 3) uses an ObjectiveOnAction with the same LevelFiveExitEntry
		// lookup as the first state. Its next_state is 5, one past the four numbered states 1 to
		// 4. Its only success action is the closing conversation, and it has no failure actions.
		states[3].name = "escape";
		states[3].log = "[Q049_4_LOG]";
		states[3].start_show = "objective";
		states[3].complete_show = "gain";

		// objectives
		states[3].objectives = new Objective[1];
		
		// objective: ObjectiveOnAction
		states[3].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[3].objectives[0]).next_state = 5;
		((ObjectiveOnAction)states[3].objectives[0]).questID = 49;
		((ObjectiveOnAction)states[3].objectives[0]).stateIndex = 4;
		((ObjectiveOnAction)states[3].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction)states[3].objectives[0]).action = "[Q049_4_1_ACTION]";
		((ObjectiveOnAction)states[3].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get (QuestID.LevelFiveExitEntry);
		((ObjectiveOnAction)states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[3].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[3].objectives[0]).conditions.conditions = new int[0];

		// success actions
		((ObjectiveOnAction)states[3].objectives[0]).success_actions = new ActionBaseType[1];
		
		// ShowConversation action
		((ObjectiveOnAction)states[3].objectives[0]).success_actions[0] = new ActionShowConversationType ();
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[3].objectives[0]).success_actions[0]).conversation = "ESCAPE_THE_WIZARDS_LAB_CONVO_END";

		// failed actions
		((ObjectiveOnAction)states[3].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// start conditions
		this.start_conditions = new ConditionsArray(); 
		// Operation all with an empty conditions array is how every ConditionsArray in this quest
		// is built, including those on each objective.
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		
		// start actions
		this.start_actions = new ActionBaseType[0];
		
		// complete actions
		this.complete_actions = new ActionBaseType[4];
		
		// ShowCutscene action
		this.complete_actions[0] = new ActionShowCutsceneType ();
		((ActionShowCutsceneType)this.complete_actions[0]).name = ActionType.ActionShowCutscene;
		((ActionShowCutsceneType)this.complete_actions[0]).show = ActionShowType.big;
		((ActionShowCutsceneType)this.complete_actions[0]).cutscene = "N0GA";
		
		// GiveExperience action
		this.complete_actions[1] = new ActionGiveExperienceType ();
		((ActionGiveExperienceType)this.complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[1]).experience = 5620;
		
		// GiveGold action
		this.complete_actions[2] = new ActionGiveGoldType ();
		((ActionGiveGoldType)this.complete_actions[2]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)this.complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveGoldType)this.complete_actions[2]).gold = 1000;
		
		// TeleportHero action
		this.complete_actions[3] = new ActionTeleportHeroType ();
		((ActionTeleportHeroType)this.complete_actions[3]).name = ActionType.ActionTeleportHero;
		((ActionTeleportHeroType)this.complete_actions[3]).show = ActionShowType.none;
		((ActionTeleportHeroType)this.complete_actions[3]).room = RoomID.R999;
		((ActionTeleportHeroType)this.complete_actions[3]).node = RoomID.id9990;
		((ActionTeleportHeroType)this.complete_actions[3]).exitFacingDirection = DoorDirectionType.nw;
		
		// conditional complete actions
		this.conditional_complete_actions = new ActionBaseType[0];

		// conditional complete actions conditions
		this.conditional_complete_actions_conditions = new ConditionsArray ();
		// The four complete actions above sit in array order: a cutscene, 5620 experience, 1000
		// gold, and a teleport to room R999, node id9990, facing nw. The teleport is the only one
		// of them with show set to none. The conditional complete action list is empty.
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// This condition set goes with the empty conditional complete action list.
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}
}
