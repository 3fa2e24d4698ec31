/*
 * Defines side quest 66 as pure data, all set in one constructor. The constructor fills fields
 * inherited from Quest: four states with one objective each, the start conditions and start
 * action, and the completion rewards. Each objective carries questID 66 and a one-based
 * stateIndex, and its next_state is stateIndex plus one. That chains speak_to_drayle,
 * train_recruits, fight_recruits and speak_to_rhan in order. No logic runs here; the strings, tags
 * and enum values are handed as-is to whatever code reads these fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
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
 * Declares no fields or methods of its own; every assignment below targets a member it inherits
 * from Quest, so a change to those member types breaks this class at compile time.
 */
public class Q066  extends Quest {
	
	/**
	 * Each array is allocated with a fixed length before its slots are filled, and each slot is
	 * created with new before the casts write its fields. Reordering those steps would give an
	 * out-of-bounds index, a null slot or a ClassCastException.
	 */
	public Q066() {
		
		type = QuestTypeType.side;
		// Every objective below repeats this quest number in its questID field, so changing it
		// here means changing all four objectives too.
		index = 66;
		name_tag = "[Q066_NAME]";
		description_tag = "[Q066_DESC]";
		// Quest-level show values are plain strings, while the actions further down use
		// ActionShowType constants for the same kind of setting.
		start_show = "big";
		complete_show = "big";
		
		// The four states are addressed by objectives through one-based numbers, so array slot 0
		// is state 1 and slot 3 is state 4.
		states = new QuestState[4];
		// State 1: a single action-triggered objective at the location mapped to
		// QuestID.DrayleBarracksExterior.
		states[0] = new QuestState();
		states[0].name = "speak_to_drayle";
		states[0].log = "[Q066_1_LOG]";
		states[0].start_show = "objective";
		states[0].complete_show = "gain";
		// Each state holds exactly one objective, which is why every objectiveIndex below is 1.
		states[0].objectives = new Objective[1];
		// The objective is created as an ObjectiveOnAction and cast on every following line. Its
		// conditions use operation all with an empty int array, and both trigger_actions and
		// failed_actions are empty arrays rather than null.
		states[0].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction) states[0].objectives[0]).next_state = 2;
		((ObjectiveOnAction) states[0].objectives[0]).questID = 66;
		((ObjectiveOnAction) states[0].objectives[0]).stateIndex = 1;
		((ObjectiveOnAction) states[0].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction) states[0].objectives[0]).action = "[Q066_1_1_ACTION]";
		((ObjectiveOnAction) states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.DrayleBarracksExterior);
		((ObjectiveOnAction) states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction) states[0].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction) states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction) states[0].objectives[0]).conditions.conditions = new int [0];
		((ObjectiveOnAction) states[0].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction) states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) ((ObjectiveOnAction) states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) ((ObjectiveOnAction) states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) ((ObjectiveOnAction) states[0].objectives[0]).success_actions[0]).conversation = "AN_ABLE_REPLACEMENT_CONVO_DRAYLE";
		((ObjectiveOnAction) states[0].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// State 2, reached from state 1 because that objective's next_state is 2 (one-based),
		// which lands on this slot 1.
		states[1] = new QuestState();
		states[1].name = "train_recruits";
		states[1].log = "[Q066_2_LOG]";
		states[1].start_show = "objective";
		states[1].complete_show = "gain";
		states[1].objectives = new Objective[1];
		// Here next_state is 3, pointing at slot 2. On success the objective shows a big message
		// box with a portrait icon instead of a conversation.
		states[1].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction) states[1].objectives[0]).next_state = 3;
		((ObjectiveOnAction) states[1].objectives[0]).questID = 66;
		((ObjectiveOnAction) states[1].objectives[0]).stateIndex = 2;
		((ObjectiveOnAction) states[1].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction) states[1].objectives[0]).action = "[Q066_2_1_ACTION]";
		((ObjectiveOnAction) states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ZombieBarracks);
		((ObjectiveOnAction) states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction) states[1].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction) states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction) states[1].objectives[0]).conditions.conditions = new int [0];
		((ObjectiveOnAction) states[1].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction) states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[1].objectives[0]).success_actions[0]).text = "[66_2_1_1_S_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveOnAction) states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Battle_C";
		((ObjectiveOnAction) states[1].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// State 3 is the only battle objective and the only one whose failed_actions array is
		// non-empty. A failure shows a message box with the same portrait icon used in state 2.
		states[2] = new QuestState();
		states[2].name = "fight_recruits";
		states[2].log = "[Q066_3_LOG]";
		states[2].start_show = "objective";
		states[2].complete_show = "gain";
		states[2].objectives = new Objective[1];
		// ObjectiveKillMonster adds monster, battleground and challenge on top of the shared
		// objective fields. Here the monster is "Zombie" on the "Circle" battleground, with
		// challenge set to false.
		states[2].objectives[0] = new ObjectiveKillMonster();
		((ObjectiveKillMonster) states[2].objectives[0]).next_state = 4;
		((ObjectiveKillMonster) states[2].objectives[0]).questID = 66;
		((ObjectiveKillMonster) states[2].objectives[0]).stateIndex = 3;
		((ObjectiveKillMonster) states[2].objectives[0]).objectiveIndex = 1;
		((ObjectiveKillMonster) states[2].objectives[0]).action = "[Q066_3_1_ACTION]";
		((ObjectiveKillMonster) states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.ZombieSpawnBarracks);
		((ObjectiveKillMonster) states[2].objectives[0]).monster = "Zombie";
		((ObjectiveKillMonster) states[2].objectives[0]).battleground = "Circle";;
		((ObjectiveKillMonster) states[2].objectives[0]).challenge = false;
		((ObjectiveKillMonster) states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveKillMonster) states[2].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveKillMonster) states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveKillMonster) states[2].objectives[0]).conditions.conditions = new int [0];
		((ObjectiveKillMonster) states[2].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveKillMonster) states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) ((ObjectiveKillMonster) states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) ((ObjectiveKillMonster) states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) ((ObjectiveKillMonster) states[2].objectives[0]).success_actions[0]).conversation = "AN_ABLE_REPLACEMENT_CONVO_SUCCESS";
		((ObjectiveKillMonster) states[2].objectives[0]).failed_actions = new ActionBaseType[1];
		((ObjectiveKillMonster) states[2].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[2].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[2].objectives[0]).failed_actions[0]).show = ActionShowType.big;
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[2].objectives[0]).failed_actions[0]).text = "[66_3_1_1_F_MESSAGEBOXTEXT_1]";
		((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[2].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";


		
		// State 4 is the last one. Its objective's next_state is 5, one past the four states in
		// the array, while stateIndex 4 matches this slot 3 plus one.
		states[3] = new QuestState();
		states[3].name = "speak_to_rhan";
		states[3].log = "[Q066_4_LOG]";
		states[3].start_show = "objective";
		states[3].complete_show = "gain";
		states[3].objectives = new Objective[1];
		// Success plays the closing conversation, the fourth of the quest's conversations after
		// the start, Drayle and success ones.
		states[3].objectives[0] = new ObjectiveOnAction();
		((ObjectiveOnAction) states[3].objectives[0]).next_state = 5;
		((ObjectiveOnAction) states[3].objectives[0]).questID = 66;
		((ObjectiveOnAction) states[3].objectives[0]).stateIndex = 4;
		((ObjectiveOnAction) states[3].objectives[0]).objectiveIndex = 1;
		((ObjectiveOnAction) states[3].objectives[0]).action = "[Q066_4_1_ACTION]";
		((ObjectiveOnAction) states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.RhanSouthGate);
		((ObjectiveOnAction) states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
		((ObjectiveOnAction) states[3].objectives[0]).conditions = new ConditionsArray();
		((ObjectiveOnAction) states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
		((ObjectiveOnAction) states[3].objectives[0]).conditions.conditions = new int [0];
		((ObjectiveOnAction) states[3].objectives[0]).success_actions = new ActionBaseType[1];
		((ObjectiveOnAction) states[3].objectives[0]).success_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) ((ObjectiveOnAction) states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) ((ObjectiveOnAction) states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) ((ObjectiveOnAction) states[3].objectives[0]).success_actions[0]).conversation = "AN_ABLE_REPLACEMENT_CONVO_END";
		((ObjectiveOnAction) states[3].objectives[0]).failed_actions = new ActionBaseType[0];
		
		// Start conditions combine three integer condition identifiers with the all operation.
		// Their meaning is held by whatever resolves these numbers, not by this class.
		start_conditions = new ConditionsArray();
		start_conditions.operation = ConditionsOperationType.all;
		// The array length must equal the number of identifiers written next; a fourth entry would
		// need this changed to 4.
		start_conditions.conditions = new int[3];
		start_conditions.conditions[0] = 9;
		start_conditions.conditions[1] = 50;
		start_conditions.conditions[2] = 13;
		// A single start action plays the opening conversation with big display.
		start_actions = new ActionBaseType[1];
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType) start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType) start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType) start_actions[0]).conversation = "AN_ABLE_REPLACEMENT_CONVO_START";
		
		// Four completion actions are stored in this order: experience, an item choice, a friend
		// and an achievement. Anything that runs them in array order will present them that way.
		complete_actions = new ActionBaseType[4];
		// Grants 1200 experience with the gain display style.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType) complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType) complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType) complete_actions[0]).experience = 1200;
		// Offers four equippable items. Each is built with the same second and third constructor
		// arguments, "Orcish" and "Magical", and differs only in its first argument.
		complete_actions[1] = new ActionGiveItemChoiceType();
		((ActionGiveItemChoiceType) complete_actions[1]).name = ActionType.ActionGiveItemChoice;
		((ActionGiveItemChoiceType) complete_actions[1]).show = ActionShowType.big;
		((ActionGiveItemChoiceType) complete_actions[1]).items = new EquippableItemChoiceType[4];
		((ActionGiveItemChoiceType) complete_actions[1]).items[0] = new EquippableItemChoiceType("Claymore", "Orcish", "Magical");
		((ActionGiveItemChoiceType) complete_actions[1]).items[1] = new EquippableItemChoiceType("Zweihander", "Orcish", "Magical");
		((ActionGiveItemChoiceType) complete_actions[1]).items[2] = new EquippableItemChoiceType("ArachnaPoison", "Orcish", "Magical");
		((ActionGiveItemChoiceType) complete_actions[1]).items[3] = new EquippableItemChoiceType("LuminousNecklace", "Orcish", "Magical");
		// Adds "Rhan" as a friend, displayed with the gain style.
		complete_actions[2] = new ActionGiveFriendType();
		((ActionGiveFriendType) complete_actions[2]).name = ActionType.ActionGiveFriend;
		((ActionGiveFriendType) complete_actions[2]).show = ActionShowType.gain;
		((ActionGiveFriendType) complete_actions[2]).friend = "Rhan";
		// Awards the "LEFT4UNDEAD" achievement with show set to none and count set to -1, values
		// passed through unchanged.
		complete_actions[3] = new ActionAwardAchievementType();
		((ActionAwardAchievementType) complete_actions[3]).name = ActionType.ActionAwardAchievement;
		((ActionAwardAchievementType) complete_actions[3]).show = ActionShowType.none;
		((ActionAwardAchievementType) complete_actions[3]).achievement = "LEFT4UNDEAD";
		((ActionAwardAchievementType) complete_actions[3]).count = -1;
		
		// The quest has no conditional completion actions, but the field is still an empty array
		// rather than null.
		conditional_complete_actions = new ActionBaseType[0];
		// The matching conditions object is built anyway, with operation all and no identifiers,
		// so both conditional fields are always set.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
		
		
	}

}
