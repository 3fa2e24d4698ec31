/*
 * Defines main quest 14 as data in its constructor, through two chained states each with one
 * objective. First a Goblin battle at a spawn location, then an action at a tower location.
 * Objectives number states from 1, so states[0] is state 1 and its next_state 2 leads to
 * states[1]. There are no start conditions or start actions. Completion grants gold and
 * experience, offers a choice among four items and then starts quest 15.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * All fields assigned here are inherited from Quest, and the class adds nothing but the
 * constructor.
 */
public class Q014 extends Quest
{
	/**
	 * Each value is set in order here, so the quest is complete once construction returns; every
	 * array is filled to the length it is sized with.
	 */
	public Q014()
	{
		// Main type, unlike the side quest Q013.
		type = QuestTypeType.main;
		index = 14;
		name_tag = "[Q014_NAME]";
		description_tag = "[Q014_DESC]";
		start_show = "big";
		complete_show = "big";
		// Two states, stateIndex 1 and 2, in states[0] and states[1].
		states = new QuestState[2];
		states[0] = new QuestState();
		states[0].name = "goblinses_start";
		states[0].log = "[Q014_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		states[0].objectives = new Objective[1];
		// Casts back to ObjectiveKillMonster are needed because objectives is typed Objective[].
		// This battle has an empty success_actions array, so only the fail path plays a
		// conversation, and next_state 2 points to states[1].
		states[0].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster)states[0].objectives[0]).next_state = 2;
		((ObjectiveKillMonster)states[0].objectives[0]).questID = 14;
			//Quest ID.
		((ObjectiveKillMonster)states[0].objectives[0]).stateIndex = 1;
			//State Index
		((ObjectiveKillMonster)states[0].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveKillMonster)states[0].objectives[0]).action = "[Q014_1_1_ACTION]";
			//Display This When the Objective is Started.
		((ObjectiveKillMonster)states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.goblin_spawn );
			//The Location that spawns the monster.
		((ObjectiveKillMonster)states[0].objectives[0]).monster = "Goblin";
			//The Monster to spawn.
		((ObjectiveKillMonster)states[0].objectives[0]).battleground = "Default8x8";
			//The Battleground to use while in the quest.
		((ObjectiveKillMonster)states[0].objectives[0]).challenge = false;
			//Whether or not the battle is a challenge.
		((ObjectiveKillMonster)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster)states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster)states[0].objectives[0]).success_actions = new ActionBaseType[0];
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveKillMonster)states[0].objectives[0]).failed_actions[0]).conversation = "GOBLINSES_CONVO_FAIL";


		// Second and last state, stateIndex 2.
		states[1] = new QuestState();
		states[1].name = "speak_to_gibbins";
		states[1].log = "[Q014_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// next_state 3 is one more than the two states held here; success plays the closing
		// conversation and failure has no actions.
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
		((ObjectiveOnAction)states[1].objectives[0]).questID = 14;
			//Quest ID.
		((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2;
			//State Index
		((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
			//Objective Index
		((ObjectiveOnAction)states[1].objectives[0]).action = "[Q014_2_1_ACTION]";
			//The Action that triggers the objective.
		((ObjectiveOnAction)states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get( QuestID.GibbinsTower );
			//The Location where the action takes place.
		((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).conversation = "GOBLINSES_CONVO_END";
		((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];

		// Empty all-condition list and no start actions, unlike Q013, which gates on one condition
		// and opens with a conversation.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];
		start_actions = new ActionBaseType[0];

		// Four completion actions, filled as slots 0 to 3 in the order listed below.
		complete_actions = new ActionBaseType[4];
		// 100 gold, shown in gain mode.
		complete_actions[0] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[0]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[0]).gold = 100;

		// 1310 experience, shown in gain mode.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[1]).experience = 1310;

		// Item choice shown in big mode over four entries, each given as three strings: a base
		// name, then Orcish and Magical for all four.
		complete_actions[2] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType)complete_actions[2]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType)complete_actions[2]).show = ActionShowType.big;
		((ActionGiveItemChoiceType)complete_actions[2]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType)complete_actions[2]).items[0] = new EquippableItemChoiceType(
				"SpellStaff", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[1] = new EquippableItemChoiceType(
				"Daikatana", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[2] = new EquippableItemChoiceType(
				"GreatClub", "Orcish", "Magical");
		((ActionGiveItemChoiceType)complete_actions[2]).items[3] = new EquippableItemChoiceType(
				"LongSword", "Orcish", "Magical");

		// Last completion action starts quest 15, by number, in big mode.
		complete_actions[3] = new ActionStartQuestType();
		((ActionStartQuestType)complete_actions[3]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)complete_actions[3]).show = ActionShowType.big;
		((ActionStartQuestType)complete_actions[3]).quest = 15;

		// No conditional rewards: an empty action array with an empty all-condition list, set
		// explicitly rather than left null.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];

	}

}
