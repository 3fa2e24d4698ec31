/*
 * Builds quest 16 as plain data: a main quest with two steps that the game's quest engine walks
 * through, first reaching the KingGoddEntry location and then defeating the monster KingGodd at
 * KingGoddSpawn. The constructor fills every inherited Quest field and hangs objectives and
 * actions off the two QuestState entries, each action being a typed object whose name field
 * repeats its class as an ActionType value. Finishing the quest runs seven actions in order, among
 * them handing over the LevelTwoKey quest item that quest 17 later takes back, and ends by
 * starting quest 17.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

public class Q016 extends Quest 
{

	/**
	 * All configuration happens in this one constructor, so an instance is fully set up as soon as
	 * it is created and needs no further calls.
	 */
	public Q016() 
	{
		// Quest's own constructor runs first, so any defaults it sets are replaced by the
		// assignments that follow.
		super();

		this.type = QuestTypeType.main;
		// The index 16 matches the questID written into both objectives below and is the number
		// quest 15 or other code would use to refer to this quest; keep them in step if it
		// changes.
		this.index = 16;
		this.name_tag = "[Q016_NAME]";
		this.description_tag = "[Q016_DESC]";
		// Quest-level show values are plain strings here, while actions use the ActionShowType
		// enum.
		this.start_show = "big";
		this.complete_show = "big";

		// Two states, held in a zero-based array, while the objectives number states and
		// objectives from 1 through stateIndex and objectiveIndex.
		this.states = new QuestState[2];
		// State: climb_ladder	States List Index: 0
		this.states[0] = new QuestState();
		// Each state gets a name, a log text tag and show strings for when it starts and
		// completes.
		this.states[0].name = "climb_ladder";
		this.states[0].log = "[Q016_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		this.states[0].objectives = new Objective[1];
		// The objective is created as ObjectiveOnArrive and stored as an Objective, so each
		// following line casts it back to reach the subclass fields; the cast always matches the
		// type built here. Its next_state of 2 points at states[1] in the one-based numbering, its
		// location comes from the static QUEST_NAMED_LOCATIONS lookup, and its single trigger
		// action shows a big message box with a portrait icon, while success and failure get
		// zero-length action arrays.
		this.states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 16;
		((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.KingGoddEntry);
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
		((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType(); 
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).text = "[16_1_1_1_T_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// State: defeat_king_godd	States List Index: 1
		this.states[1] = new QuestState();
		// Second step, recorded by its objective as stateIndex 2.
		this.states[1].name = "defeat_king_godd";
		this.states[1].log = "[Q016_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		this.states[1].objectives = new Objective[1];
		// A kill objective against the monster KingGodd on the Default8x8 battleground with
		// challenge off and the conversation tag KING_GODD_CONVO_BATTLE. Its next_state of 3 is
		// one past the two states this quest has. Unlike the first step it has no trigger actions;
		// success carries one conversation action and failure one message box.
		this.states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 16;
		((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q016_2_1_ACTION]";
		((ObjectiveKillMonster)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.KingGoddSpawn);
		((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "KingGodd";
		((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conversation = "KING_GODD_CONVO_BATTLE";
		((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions[0]).conversation = "KING_GODD_CONVO_BATTLE_SUCCESS";
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).text = "[16_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		// The start conditions hold an empty int list under the all operation, and start_actions
		// is a zero-length array, so nothing is checked or run at quest start from this data.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		this.start_actions = new ActionBaseType[0];
		// Seven completion actions, run in array order: achievement, experience, gold, item
		// choice, quest item, message box, then the start of quest 17 last.
		this.complete_actions = new ActionBaseType[7];
		// Shown with ActionShowType.none, unlike the other completion actions.
		this.complete_actions[0] = new ActionAwardAchievementType();
		((ActionAwardAchievementType)this.complete_actions[0]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType)this.complete_actions[0]).show = ActionShowType.none;
		((ActionAwardAchievementType)this.complete_actions[0]).achievement = "KINGGODD";
		((ActionAwardAchievementType)this.complete_actions[0]).count = -1;
		// Grants 2250 experience, shown as a gain.
		this.complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)this.complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)this.complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)this.complete_actions[1]).experience = 2250;
		// Grants 100 gold, shown as a gain.
		this.complete_actions[2] = new ActionGiveGoldType();
		((ActionGiveGoldType)this.complete_actions[2]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)this.complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveGoldType)this.complete_actions[2]).gold = 100;
		// Four equippable entries, each built from an item name followed by two further strings,
		// offered through one big-shown choice action.
		this.complete_actions[3] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)this.complete_actions[3]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)this.complete_actions[3]).show = ActionShowType.big;
		((ActionGiveItemChoiceType)this.complete_actions[3]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)this.complete_actions[3]).items[0] = new EquippableItemChoiceType("LuminousNecklace", "Orcish", "Magical");
		((ActionGiveItemChoiceType)this.complete_actions[3]).items[1] = new EquippableItemChoiceType("ArcaneNecklace", "Orcish", "Magical");
		((ActionGiveItemChoiceType)this.complete_actions[3]).items[2] = new EquippableItemChoiceType("BlackManaPotion", "Orcish", "Magical");
		((ActionGiveItemChoiceType)this.complete_actions[3]).items[3] = new EquippableItemChoiceType("RoundShield", "BlackIron", "Magical");
		// Gives the LevelTwoKey quest item; Q017's enter_level_2 objective takes this same item
		// name away when the player arrives at Level2Entry, so the two strings must stay
		// identical.
		this.complete_actions[4] = new ActionGiveQuestItemType();
		((ActionGiveQuestItemType)this.complete_actions[4]).name = ActionType.ActionGiveQuestItem;
		((ActionGiveQuestItemType)this.complete_actions[4]).show = ActionShowType.gain;
		((ActionGiveQuestItemType)this.complete_actions[4]).questItem = "LevelTwoKey";
		// A big message box with the same portrait icon used in the first state.
		this.complete_actions[5] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType)this.complete_actions[5]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType)this.complete_actions[5]).show = ActionShowType.big;
		((ActionShowMessageBoxType)this.complete_actions[5]).text = "[16_COMPLETE_6_MESSAGEBOXTEXT_6]";
		((ActionShowMessageBoxType)this.complete_actions[5]).icon = "portrait_Goddess_Quest_C";
		// Starts quest 17, the index Q017 sets for itself; being the final element, it runs after
		// all rewards.
		this.complete_actions[6] = new ActionStartQuestType();
		((ActionStartQuestType)this.complete_actions[6]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.complete_actions[6]).show = ActionShowType.big;
		((ActionStartQuestType)this.complete_actions[6]).quest = 17;
		
		// No conditional completion actions, but the array and its conditions are still allocated
		// as zero-length rather than left unset.
		this.conditional_complete_actions = new ActionBaseType[0];
		
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		this.conditional_complete_actions_conditions.conditions = new int[0];
	}

}
