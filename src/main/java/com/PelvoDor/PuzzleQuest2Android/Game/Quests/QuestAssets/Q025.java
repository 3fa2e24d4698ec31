/*
 * Defines one main-line quest as data: the constructor fills the inherited Quest fields with
 * literal values and builds no logic of its own. The quest has two states in order. The first
 * waits for arrival at a location taken from QUEST_NAMED_LOCATIONS. The second requires beating a
 * named monster at another looked-up location. Each objective carries its own trigger, success and
 * failure action arrays, and the quest itself holds start conditions, start actions and six
 * completion actions that end by starting another quest. Text fields hold bracketed tag strings
 * rather than display text.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * All configuration happens in the constructor, so every new instance carries a fresh copy of the
 * same quest graph and its action objects.
 */
public class Q025 extends Quest {
	public Q025() {
		type = QuestTypeType.main;
		// The value 25 must match the questID written into each objective below, which ties the
		// objectives back to this quest.
		index = 25;
		name_tag = "[Q025_NAME]";
		description_tag = "[Q025_DESC]";
		start_show = "big";
		complete_show = "big";
		// Two slots, both filled below. A larger size would leave null states, and a smaller one
		// would throw when states[1] is assigned.
		states = new QuestState[2];
		// The first state, which the objective below numbers as stateIndex 1.
		states[0] = new QuestState(); // enter_lair
		states[0].name = "enter_lair";
		states[0].log = "[Q025_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// One objective per state. Because the array is typed as Objective, each subclass field
		// below is set through a cast.
		states[0].objectives = new Objective[1];
		// Objective and state numbering is 1-based while the arrays are 0-based. So stateIndex 1
		// is states[0], and next_state 2 points at states[1]. This state has an empty
		// failed_actions array and a success message box only.
		states[0].objectives[0] = new ObjectiveOnArrive();
		((ObjectiveOnArrive) states[0].objectives[0]).next_state = 2;
		((ObjectiveOnArrive) states[0].objectives[0]).questID = 25;
		((ObjectiveOnArrive) states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnArrive) states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnArrive) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ShadowbringerEntry);
		((ObjectiveOnArrive) states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnArrive) states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnArrive) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnArrive) states[0].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveOnArrive) states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnArrive) states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).text = "[25_1_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveOnArrive) states[0].objectives[0]).failed_actions = new ActionBaseType[0];

		// The state that next_state 2 above refers to, since 1-based state 2 sits at index 1. Its
		// objective has stateIndex 2 and next_state 3, one past the highest state number this
		// quest defines.
		states[1] = new QuestState(); // defeat_the_shadowbringer
		states[1].name = "defeat_the_shadowbringer";
		states[1].log = "[Q025_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// The fight uses the "Default8x8" battleground with challenge set to false. Unlike the
		// arrival objective, this one fills failed_actions with a message box that uses a
		// different portrait from the success message.
		states[1].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster) states[1].objectives[0]).next_state = 3;
		((ObjectiveKillMonster) states[1].objectives[0]).questID = 25;
		((ObjectiveKillMonster) states[1].objectives[0]).stateIndex = 2;
		((ObjectiveKillMonster) states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster) states[1].objectives[0]).action = "[Q025_2_1_ACTION]";
		((ObjectiveKillMonster) states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ShadowbringerSpawn);
		((ObjectiveKillMonster) states[1].objectives[0]).monster = "Shadowbringer";
		((ObjectiveKillMonster) states[1].objectives[0]).battleground = "Default8x8";
		((ObjectiveKillMonster) states[1].objectives[0]).challenge = false;
		((ObjectiveKillMonster) states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster) states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster) states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster) states[1].objectives[0]).conditions.conditions = new int[0];
		((ObjectiveKillMonster) states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).text = "[25_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
		((ObjectiveKillMonster) states[1].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).text = "[25_2_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";

		// The start conditions use the "all" operation over an empty list of condition ids. Adding
		// ids to this array is how prerequisites would be expressed.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		// No actions run when the quest starts. Only completion carries actions.
		start_actions = new ActionBaseType[0];
		// Six slots, each filled by a cast assignment below. The array order places the rewards
		// first, then the closing conversation, then the hand-off to the next quest.
		complete_actions = new ActionBaseType[6];
		// Awards the achievement with show set to none, so it is the only completion action
		// configured without a visible presentation.
		complete_actions[0] = new ActionAwardAchievementType();
		((ActionAwardAchievementType) complete_actions[0]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType) complete_actions[0]).show = ActionShowType.none;
		((ActionAwardAchievementType) complete_actions[0]).achievement = "SHADOWBRINGER";
		((ActionAwardAchievementType) complete_actions[0]).count = -1;
		// Grants 2700 experience, presented with the "gain" style that the states also use for
		// their complete_show.
		complete_actions[1] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[1]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[1]).experience = 2700;
		// Grants 500 gold, also shown with the "gain" style.
		complete_actions[2] = new ActionGiveGoldType();
		((ActionGiveGoldType) complete_actions[2]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType) complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveGoldType) complete_actions[2]).gold = 500;
		// Offers a choice of four equippable items sharing the same "BlackIron" and "Master"
		// arguments, differing only in base item. The array size of 4 must match the number of
		// entries filled.
		complete_actions[3] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType) complete_actions[3]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType) complete_actions[3]).show = ActionShowType.big;
		((ActionGiveItemChoiceType) complete_actions[3]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType) complete_actions[3]).items[0] = new EquippableItemChoiceType("CompositeBow", "BlackIron", "Master");
		((ActionGiveItemChoiceType) complete_actions[3]).items[1] = new EquippableItemChoiceType("Morningstar", "BlackIron", "Master");
		((ActionGiveItemChoiceType) complete_actions[3]).items[2] = new EquippableItemChoiceType("Scimitar", "BlackIron", "Master");
		((ActionGiveItemChoiceType) complete_actions[3]).items[3] = new EquippableItemChoiceType("BattleAxe", "BlackIron", "Master");
		// Shows the closing conversation before the start-quest action that follows it in the
		// array.
		complete_actions[4] = new ActionShowConversationType();
		((ActionShowConversationType) complete_actions[4]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) complete_actions[4]).show = ActionShowType.big;
		((ActionShowConversationType) complete_actions[4]).conversation = "THE_SHADOWBRINGER_CONVO_END";
		// Starts quest number 26, one above this quest's index of 25, which chains the main line
		// onward.
		complete_actions[5] = new ActionStartQuestType();
		((ActionStartQuestType) complete_actions[5]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType) complete_actions[5]).show = ActionShowType.big;
		((ActionStartQuestType) complete_actions[5]).quest = 26;
		// No conditional completion actions are defined. Their condition list is likewise empty
		// under the "all" operation, mirroring the start conditions.
		conditional_complete_actions = new ActionBaseType[0];
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
	}
}
