/*
 * Fills in the data for quest 38, of type main, entirely within its constructor; nothing here runs
 * game logic. The constructor builds three QuestState objects, each with one objective, then sets
 * the quest's start conditions, its start actions and two lists of completion actions. Each
 * objective carries its own trigger, success and failed action arrays plus a ConditionsArray.
 * Objectives link to one another only through their numeric next_state and stateIndex fields.
 * Every subclass object is stored in a base-typed array first and then configured through casts.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Holds no fields or methods of its own; every value is written into fields inherited from Quest.
 */
public class Q038 extends Quest
{
	/**
	 * Assignment order mostly does not matter, with one exception: each array must be allocated
	 * before its slots are filled, and each slot must be created before it is cast and configured.
	 * Reordering those steps would throw NullPointerException.
	 */
	public Q038()
	{
		// Marks the quest as QuestTypeType.main, one of the enum's values.
		type = QuestTypeType.main;

		// The value 38 recurs below as each objective's questID and as the first entry of the
		// conditional completion condition list, so changing it means updating those too.
		index = 38;

		// Both values are bracketed tags rather than display text, like every log, action and
		// message text in this constructor.
		name_tag = "[Q038_NAME]";
		description_tag = "[Q038_DESC]";

		// Quest-level display modes are plain strings here, while the actions below use the
		// ActionShowType enum, so a typo in these strings is not caught at compile time.
		start_show = "big";
		complete_show = "big";

		// Sized for exactly the three blocks below, filling array slots 0, 1 and 2; adding a state
		// means growing this array as well.
		states = new QuestState[3];

		// Quest State 0
		{
			// Each block declares its own final state_index, which Java allows because the braces
			// scope it; this keeps the statements inside identical from block to block.
			final int state_index = 0;

			states[state_index] = new QuestState();

			// The state's name is an internal string key, separate from the log tag on the next
			// line.
			states[state_index].name = "pick_the_lock";
			states[state_index].log = "[Q038_1_LOG]";

			// Each of the three states uses objective on start and gain on complete.
			states[state_index].start_show = "objective";
			states[state_index].complete_show = "gain";

			// One slot per state; each state here has a single objective at slot 0.
			states[state_index].objectives = new Objective[1];

			// Quest State Objective 0
			{
				final int objective_index = 0;

				// The slot is typed Objective, so every following line casts it back to
				// ObjectiveUnlockDoor to reach fields such as difficulty, minigame and
				// battleground. Its stateIndex and objectiveIndex are one-based: this objective
				// sits in array slot 0 but reports stateIndex 1 and objectiveIndex 1. Its
				// next_state of 2 matches the stateIndex of the objective in array slot 1, so the
				// numbers chain 1 to 2 to 3 across the states.
				states[state_index].objectives[objective_index] = new ObjectiveUnlockDoor();

				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).next_state = 2;
				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).questID = 38;
				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).stateIndex = 1;
				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).objectiveIndex = 1;
				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).action = "[Q038_1_1_ACTION]";
				((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LichRoomDoor);

				// Objective Data
				{
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).difficulty = 1;
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).minigame = UnlockDoorType.Pick;
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).battleground = "PickDefault8x6";
				}

				// Trigger Actions
				{
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).trigger_actions = new ActionBaseType[0];
				}

				// Trigger Actions Conditions
				{
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).conditions = new ConditionsArray();

					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).conditions.conditions = new int[0];
				}

				// Success Actions
				{
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions = new ActionBaseType[2];

					// Success Action 0
					{
						// The success list has two entries, run in index order: this message box
						// first, then the conversation in slot 1.
						final int success_action_index = 0;

						((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index] = new ActionShowMessageBoxType();

						((ActionShowMessageBoxType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).show = ActionShowType.big;
						((ActionShowMessageBoxType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).text = "[38_1_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).icon = "portrait_Goddess_Quest_C";
					}

					// Success Action 1
					{
						// This conversation key and the one in the failed list share a prefix and
						// differ only in their SUCCESS and FAIL suffixes.
						final int success_action_index = 1;

						((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index] = new ActionShowConversationType();

						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).show = ActionShowType.big;
						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).success_actions[success_action_index]).conversation = "DEFEAT_THE_LICH_CONVO_SUCCESS";
					}
				}

				// Failed Actions
				{
					((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).failed_actions = new ActionBaseType[1];

					// Failed Action 0
					{
						// The failed path has only a conversation, unlike the success path, which
						// also shows a message box.
						final int failed_action_index = 0;

						((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).failed_actions[failed_action_index] = new ActionShowConversationType();

						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).name = ActionType.ActionShowConversation;
						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).show = ActionShowType.big;
						((ActionShowConversationType) ((ObjectiveUnlockDoor) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).conversation = "DEFEAT_THE_LICH_CONVO_FAIL";
					}
				}
			}
		}

		// Quest State 1
		{
			// Array slot 1, whose objective reports stateIndex 2 and next_state 3, continuing the
			// one-based numbering from slot 0.
			final int state_index = 1;

			states[state_index] = new QuestState();

			// This state sets no action tag on its objective, unlike states 0 and 2.
			states[state_index].name = "enter_the_door";
			states[state_index].log = "[Q038_2_LOG]";

			states[state_index].start_show = "objective";
			states[state_index].complete_show = "gain";

			states[state_index].objectives = new Objective[1];

			// Quest State Objective 0
			{
				final int objective_index = 0;

				// ObjectiveOnArrive gets only the common fields and a location, with no Objective
				// Data block, because no extra fields are set for it here. Its location comes from
				// a different QUEST_NAMED_LOCATIONS key than the other two objectives.
				states[state_index].objectives[objective_index] = new ObjectiveOnArrive();

				((ObjectiveOnArrive) states[state_index].objectives[objective_index]).next_state = 3;
				((ObjectiveOnArrive) states[state_index].objectives[objective_index]).questID = 38;
				((ObjectiveOnArrive) states[state_index].objectives[objective_index]).stateIndex = 2;
				((ObjectiveOnArrive) states[state_index].objectives[objective_index]).objectiveIndex = 1;
				((ObjectiveOnArrive) states[state_index].objectives[objective_index]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LichHammerHeadEntry);

				// Trigger Actions
				{
					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).trigger_actions = new ActionBaseType[0];
				}

				// Trigger Actions Conditions
				{
					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).conditions = new ConditionsArray();

					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).conditions.conditions = new int[0];
				}

				// Success Actions
				{
					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions = new ActionBaseType[1];

					// Success Action 0
					{
						// The only success action of this state, with the same portrait icon as
						// the other success message boxes.
						final int success_action_index = 0;

						((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions[success_action_index] = new ActionShowMessageBoxType();

						((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions[success_action_index]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions[success_action_index]).show = ActionShowType.big;
						((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions[success_action_index]).text = "[38_2_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType) ((ObjectiveOnArrive) states[state_index].objectives[objective_index]).success_actions[success_action_index]).icon = "portrait_Goddess_Quest_C";
					}
				}

				// Failed Actions
				{
					((ObjectiveOnArrive) states[state_index].objectives[objective_index]).failed_actions = new ActionBaseType[0];
				}
			}
		}

		// Quest State 2
		{
			// Last array slot; its objective's stateIndex of 3 is the highest value in the chain.
			final int state_index = 2;

			states[state_index] = new QuestState();

			// The quest's final state, holding the objective whose monster field is Lich.
			states[state_index].name = "defeat_the_lich";
			states[state_index].log = "[Q038_3_LOG]";

			states[state_index].start_show = "objective";
			states[state_index].complete_show = "gain";

			states[state_index].objectives = new Objective[1];

			// Quest State Objective 0
			{
				final int objective_index = 0;

				// Its next_state is 4, one past the highest stateIndex (3) used by the three
				// objectives in this file. Its battleground is ArrowHead, and challenge is set to
				// false explicitly rather than left at Java's default.
				states[state_index].objectives[objective_index] = new ObjectiveKillMonster();

				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).next_state = 4;
				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).questID = 38;
				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).stateIndex = 3;
				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).objectiveIndex = 1;
				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).action = "[Q038_3_1_ACTION]";
				((ObjectiveKillMonster) states[state_index].objectives[objective_index]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LichSpawnHammerHead);

				// Objective Data
				{
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).monster = "Lich";
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).battleground = "ArrowHead";
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).challenge = false;
				}

				// Trigger Actions
				{
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).trigger_actions = new ActionBaseType[0];
				}

				// Trigger Actions Conditions
				{
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).conditions = new ConditionsArray();

					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).conditions.conditions = new int[0];
				}

				// Success Actions
				{
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions = new ActionBaseType[2];

					// Success Action 0
					{
						// This success list pairs a message box with a quest-item grant, both run
						// in index order on success.
						final int success_action_index = 0;

						((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index] = new ActionShowMessageBoxType();

						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).show = ActionShowType.big;
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).text = "[38_3_1_1_S_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).icon = "portrait_Goddess_Quest_C";
					}

					// Success Action 1
					{
						// Gives the quest item HeadOfTheHammer with show mode gain rather than
						// big.
						final int success_action_index = 1;

						((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index] = new ActionGiveQuestItemType();

						((ActionGiveQuestItemType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).name = ActionType.ActionGiveQuestItem;
						((ActionGiveQuestItemType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).show = ActionShowType.gain;
						((ActionGiveQuestItemType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).success_actions[success_action_index]).questItem = "HeadOfTheHammer";
					}
				}

				// Failed Actions
				{
					((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions = new ActionBaseType[1];

					// Failed Action 0
					{
						// On failure only a message box appears, and it uses
						// portrait_Goddess_Battle_C, unlike the _Quest_C portrait used by every
						// success message box in this file.
						final int failed_action_index = 0;

						((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions[failed_action_index] = new ActionShowMessageBoxType();

						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).name = ActionType.ActionShowMessageBox;
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).show = ActionShowType.big;
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).text = "[38_3_1_1_F_MESSAGEBOXTEXT_1]";
						((ActionShowMessageBoxType) ((ObjectiveKillMonster) states[state_index].objectives[objective_index]).failed_actions[failed_action_index]).icon = "portrait_Goddess_Battle_C";
					}
				}
			}
		}

		// Start conditions use the same shape as each objective's conditions: operation all and a
		// zero-length int array, allocated rather than left null.
		start_conditions = new ConditionsArray();

		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		// Zero-length start action list, again allocated as an empty array rather than null.
		start_actions = new ActionBaseType[0];

		// Two unconditional completion actions, slot 0 gold and slot 1 an item choice.
		complete_actions = new ActionBaseType[2];

		// Complete Action 0
		{
			final int complete_action_index = 0;

			// Grants 500 gold with show mode gain.
			complete_actions[complete_action_index] = new ActionGiveGoldType();

			((ActionGiveGoldType) complete_actions[complete_action_index]).name = ActionType.ActionGiveGold;
			((ActionGiveGoldType) complete_actions[complete_action_index]).show = ActionShowType.gain;
			((ActionGiveGoldType) complete_actions[complete_action_index]).gold = 500;
		}

		// Complete Action 1
		{
			final int complete_action_index = 1;

			// Uses show mode small. The item choice holds four EquippableItemChoiceType entries,
			// each built from three strings. Slots 0 to 2 share the middle string DarkElven, and
			// slot 3 uses Dwarven; all four use Master as the last string.
			complete_actions[complete_action_index] = new ActionGiveItemChoiceType();

			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).name = ActionType.ActionGiveItemChoice;
			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).show = ActionShowType.small;

			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).items = new EquippableItemChoiceType[4];

			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).items[0] = new EquippableItemChoiceType("BlackManaPotion", "DarkElven", "Master");
			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).items[1] = new EquippableItemChoiceType("BlueManaPotion", "DarkElven", "Master");
			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).items[2] = new EquippableItemChoiceType("SpellStaff", "DarkElven", "Master");
			((ActionGiveItemChoiceType) complete_actions[complete_action_index]).items[3] = new EquippableItemChoiceType("ArcaneNecklace", "Dwarven", "Master");
		}

		// A second completion list, kept apart from complete_actions and paired with its own
		// ConditionsArray set below.
		conditional_complete_actions = new ActionBaseType[2];

		// Conditional Complete Action 0
		{
			final int complete_action_index = 0;

			conditional_complete_actions[complete_action_index] = new ActionShowConversationType();

			((ActionShowConversationType) conditional_complete_actions[complete_action_index]).name = ActionType.ActionShowConversation;
			((ActionShowConversationType) conditional_complete_actions[complete_action_index]).show = ActionShowType.big;
			((ActionShowConversationType) conditional_complete_actions[complete_action_index]).conversation = "FORGING_THE_HAMMER_CONVO_START";
		}

		// Conditional Complete Action 1
		{
			final int complete_action_index = 1;

			// Starts quest number 32 with show mode big, after the conversation in slot 0.
			conditional_complete_actions[complete_action_index] = new ActionStartQuestType();

			((ActionStartQuestType) conditional_complete_actions[complete_action_index]).name = ActionType.ActionStartQuest;
			((ActionStartQuestType) conditional_complete_actions[complete_action_index]).show = ActionShowType.big;
			((ActionStartQuestType) conditional_complete_actions[complete_action_index]).quest = 32;
		}

		// The only non-empty condition list in this quest, paired with
		// conditional_complete_actions.
		conditional_complete_actions_conditions = new ConditionsArray();

		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// Its operation is all, and its first entry equals this quest's index, 38; the trailing
		// comma in the array literal is legal Java and adds no element.
		conditional_complete_actions_conditions.conditions = new int[]
		{ 38, 31, };
	}
}
