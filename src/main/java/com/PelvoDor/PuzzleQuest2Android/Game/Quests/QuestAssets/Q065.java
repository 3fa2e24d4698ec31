/*
 * Builds the fixed data for side quest 65 as a chain of five steps held in the inherited Quest
 * fields. Each QuestState holds objective objects, and their next_state numbers link one step to
 * the next. The chain runs from reaching either of two library entries, through a room search and
 * an action that gives a quest item, to a monster fight, and ends with an action that shows a
 * conversation and takes the item back. Start conditions, a start conversation, the completion
 * rewards and an empty set of conditional rewards are filled in last. The quest reads the shared
 * QUEST_NAMED_LOCATIONS table through the Quest class and otherwise writes only its own inherited
 * fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveSearchRoom;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no fields or methods of its own, only a constructor, so every piece of quest content is
 * an inherited field that the constructor assigns once.
 */
public class Q065 extends Quest {
	
	/**
	 * One ordering rule matters here: index is assigned before any objective copies it into
	 * questID. Moving the index line below the objectives would leave every questID holding
	 * whatever value index had before this constructor set it.
	 */
	public Q065()
	{
		// Marks this quest as a side quest through the QuestTypeType enum rather than a string,
		// unlike the show fields a few lines below.
		this.type = QuestTypeType.side;
		// The number 65 is also typed by hand into every text tag in this file, such as
		// [Q065_NAME] and [65_4_1_1_F_MESSAGEBOXTEXT_1]. Nothing derives those tags from this
		// field, so renumbering the quest leaves them unchanged unless each one is edited.
		this.index = 65;
		
		// The bracketed tags are stored exactly as written, and this class does no lookup on them.
		// Their inner pattern follows quest, state, objective and action numbers, with S for a
		// success message and F for a failure message.
		this.name_tag = "[Q065_NAME]";
		this.description_tag = "[Q065_DESC]";
		
		// The quest-level and state-level show values are plain strings, while every action uses
		// the ActionShowType enum. A misspelled string here therefore compiles without complaint,
		// whereas a misspelled enum value would not.
		this.start_show = "big";
		this.complete_show = "big";
		
		// Five states in total. Array positions start at 0, but each objective's stateIndex starts
		// at 1, so objectives in states[1] carry stateIndex 2. next_state uses the same 1-based
		// numbering: the objectives in states[0] name 2, which is the stateIndex given to the
		// objective in states[1].
		this.states = new QuestState[5];
		
		//Setting up state 1
		this.states[0] = new QuestState();
		// The state name is a short identifier kept apart from the bracketed log tag. Each of the
		// five states here has a different name.
		this.states[0].name = "find_room";
		this.states[0].log = "[Q065_1_LOG]";
		// Every state opens with "objective" and closes with "gain". These strings match the names
		// of ActionShowType values used elsewhere in this file, but here they are not checked by
		// the compiler.
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		// This state is the only one with two objectives. Both are ObjectiveOnArrive and both set
		// next_state to 2, and they differ only in location (LibraryEntry1 or LibraryEntry2),
		// objectiveIndex (1 or 2) and message tag. Like every objective in this file, each gets an
		// empty trigger_actions array and an empty conditions list under operation all, never
		// null. Neither has a failure action.
		this.states[0].objectives = new Objective[2];
		
		//Setting up objective 1
			this.states[0].objectives[0] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
			((ObjectiveOnArrive)this.states[0].objectives[0]).questID = index;
			((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
			((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnArrive)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LibraryEntry1);
			((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).text = "[65_1_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
			
		//Setting up objective 2
			this.states[0].objectives[1] = new ObjectiveOnArrive();
			((ObjectiveOnArrive)this.states[0].objectives[1]).next_state = 2;
			((ObjectiveOnArrive)this.states[0].objectives[1]).questID = index;
			((ObjectiveOnArrive)this.states[0].objectives[1]).stateIndex = 1;
			((ObjectiveOnArrive)this.states[0].objectives[1]).objectiveIndex = 2;
			((ObjectiveOnArrive)this.states[0].objectives[1]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LibraryEntry2);
			((ObjectiveOnArrive)this.states[0].objectives[1]).trigger_actions = new ActionBaseType[0];
			((ObjectiveOnArrive)this.states[0].objectives[1]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.conditions = new int[0];
			((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions = new ActionBaseType[1];
				((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).text = "[65_1_2_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveOnArrive)this.states[0].objectives[1]).failed_actions = new ActionBaseType[0];
			
			
		//Setting up state 2
		this.states[1] = new QuestState();
		// The search step uses ObjectiveSearchRoom, which adds difficulty 4 and the Default8x8
		// battleground to the common objective fields. Unlike the arrival step, it fills
		// failed_actions with a message box, so it has a failure tag (F) as well as a success tag
		// (S).
		this.states[1].name = "search_room";
		this.states[1].log = "[Q065_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		// Only one objective, which points on to state 3, the tonic step.
		this.states[1].objectives = new Objective[1];
		
		//Setting up objective 1
		this.states[1].objectives[0] = new ObjectiveSearchRoom();
			((ObjectiveSearchRoom)this.states[1].objectives[0]).next_state = 3;
			((ObjectiveSearchRoom)this.states[1].objectives[0]).questID = index;
			((ObjectiveSearchRoom)this.states[1].objectives[0]).stateIndex = 2;
			((ObjectiveSearchRoom)this.states[1].objectives[0]).objectiveIndex = 1;
			((ObjectiveSearchRoom)this.states[1].objectives[0]).action = "[Q065_2_1_ACTION]";
			((ObjectiveSearchRoom)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LibrarySearchLocation);
			((ObjectiveSearchRoom)this.states[1].objectives[0]).difficulty = 4;
			((ObjectiveSearchRoom)this.states[1].objectives[0]).battleground = "Default8x8";
			((ObjectiveSearchRoom)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveSearchRoom)this.states[1].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).text = "[65_2_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).text = "[65_2_1_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveSearchRoom)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Quest_C";
		
		//Setting up state 3
		this.states[2] = new QuestState();
		// The tonic step reuses LibrarySearchLocation, the location of the search step, so two
		// consecutive states are tied to the same place. Its success list has two entries in array
		// order: a message box at position 0, then the grant of the HangoverTonic quest item at
		// position 1, which is shown as a gain.
		this.states[2].name = "prepare_tonic";
		this.states[2].log = "[Q065_3_LOG]";
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";
		// A single ObjectiveOnAction with no failure actions, so this step has nothing to show on
		// failure.
		this.states[2].objectives = new Objective[1];
		
		//Setting up objective 1
		this.states[2].objectives[0] = new ObjectiveOnAction();
			((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
			((ObjectiveOnAction)this.states[2].objectives[0]).questID = index;
			((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
			((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q065_3_1_ACTION]";
			((ObjectiveOnAction)this.states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.LibrarySearchLocation);
			((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[2];
				((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).text = "[65_3_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
				((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
					((ActionGiveQuestItemType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
					((ActionGiveQuestItemType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[1]).show = ActionShowType.gain;
					((ActionGiveQuestItemType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[1]).questItem = "HangoverTonic";
			((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];
		
		//Setting up state 4
		this.states[3] = new QuestState();
		// The ghost fight uses ObjectiveKillMonster with monster "Ghost", the same Default8x8
		// battleground as the search step, and challenge set to false. Its failure message is the
		// only action in this quest whose portrait is portrait_Goddess_Battle_C rather than
		// portrait_Goddess_Quest_C.
		this.states[3].name = "defeat_ghost";
		this.states[3].log = "[Q065_4_LOG]";
		this.states[3].start_show = "objective";
		this.states[3].complete_show = "gain";
		// One objective, which sets next_state to 5 and so leads to the final state, numbered 5
		// and stored at states[4].
		this.states[3].objectives = new Objective[1];
		
		//Setting up objective 1
		this.states[3].objectives[0] = new ObjectiveKillMonster();
			((ObjectiveKillMonster)this.states[3].objectives[0]).next_state = 5;
			((ObjectiveKillMonster)this.states[3].objectives[0]).questID = index;
			((ObjectiveKillMonster)this.states[3].objectives[0]).stateIndex = 4;
			((ObjectiveKillMonster)this.states[3].objectives[0]).objectiveIndex = 1;
			((ObjectiveKillMonster)this.states[3].objectives[0]).action = "[Q065_4_1_ACTION]";
			((ObjectiveKillMonster)this.states[3].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GhostSpawnLibrary);
			((ObjectiveKillMonster)this.states[3].objectives[0]).monster = "Ghost";
			((ObjectiveKillMonster)this.states[3].objectives[0]).battleground = "Default8x8";
			((ObjectiveKillMonster)this.states[3].objectives[0]).challenge = false;
			((ObjectiveKillMonster)this.states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveKillMonster)this.states[3].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).text = "[65_4_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
			((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions = new ActionBaseType[1];
				((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).show = ActionShowType.big;
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).text = "[65_4_1_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
		
		//Setting up state 5
		this.states[4] = new QuestState();
		// In the last state, next_state is 6, yet only five states are built here, so the number
		// names no position in the states array. On success, the conversation at position 0 plays
		// before the take action at position 1. The take uses show none, so no notice is set for
		// it, while the earlier give used gain.
		this.states[4].name = "speak_to_samuel";
		this.states[4].log = "[Q065_5_LOG]";
		this.states[4].start_show = "objective";
		this.states[4].complete_show = "gain";
		// A single objective at the SamuelAyre1 location. The HangoverTonic string it takes must
		// stay identical to the one given in prepare_tonic, so renaming the item means editing
		// both strings.
		this.states[4].objectives = new Objective[1];
		
		//Setting up objective 1
		this.states[4].objectives[0] = new ObjectiveOnAction();
			((ObjectiveOnAction)this.states[4].objectives[0]).next_state = 6;
			((ObjectiveOnAction)this.states[4].objectives[0]).questID = index;
			((ObjectiveOnAction)this.states[4].objectives[0]).stateIndex = 5;
			((ObjectiveOnAction)this.states[4].objectives[0]).objectiveIndex = 1;
			((ObjectiveOnAction)this.states[4].objectives[0]).action = "[Q065_5_1_ACTION]";
			((ObjectiveOnAction)this.states[4].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.SamuelAyre1);
			((ObjectiveOnAction)this.states[4].objectives[0]).trigger_actions = new ActionBaseType[0];
			((ObjectiveOnAction)this.states[4].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnAction)this.states[4].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnAction)this.states[4].objectives[0]).conditions.conditions = new int[0];
			((ObjectiveOnAction)this.states[4].objectives[0]).success_actions = new ActionBaseType[2];
				((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).conversation = "HANGOVER_TONIC_CONVO_END";
				((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
					((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
					((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).show = ActionShowType.none;
					((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).questItem = "HangoverTonic";
			((ObjectiveOnAction)this.states[4].objectives[0]).failed_actions = new ActionBaseType[0];
			
		// The quest's own start gate, separate from the empty per-objective condition lists.
		this.start_conditions = new ConditionsArray();
			this.start_conditions.operation = ConditionsOperationType.all;
			// Two condition identifiers combined under operation all. This class does not define
			// what either number refers to, so their meaning has to be found where condition ids
			// are defined.
			this.start_conditions.conditions = new int[]{50,44};
		
		// Exactly one start action, and it is a conversation whose key ends in _START. It pairs
		// with the _END conversation shown on success of the final state.
		this.start_actions = new ActionBaseType[1];
			this.start_actions[0] = new ActionShowConversationType();
				((ActionShowConversationType)this.start_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)this.start_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)this.start_actions[0]).conversation = "HANGOVER_TONIC_CONVO_START";
			
		// Two completion actions in array order: the experience grant at position 0, then the item
		// choice at position 1.
		this.complete_actions = new ActionBaseType[2];
			// Grants 3000 experience, shown as a gain rather than with the big presentation used
			// for the item choice after it.
			this.complete_actions[0] = new ActionGiveExperienceType();
				((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
				((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
				((ActionGiveExperienceType)this.complete_actions[0]).experience = 3000;
				
			// Offers a choice among five mana potions of different colours. All five calls pass
			// the same "Dwarven" and "Master" arguments, so only the first argument varies. The
			// array length of 5 matches the five assignments, so adding a sixth choice means
			// raising that length too.
			this.complete_actions[1] = new ActionGiveItemChoiceType();
				((ActionGiveItemChoiceType)this.complete_actions[1]).name = ActionType.ActionGiveItemChoice;
				((ActionGiveItemChoiceType)this.complete_actions[1]).show = ActionShowType.big;
				((ActionGiveItemChoiceType)this.complete_actions[1]).items = new EquippableItemChoiceType[5];
					((ActionGiveItemChoiceType)this.complete_actions[1]).items[0] = new EquippableItemChoiceType("BlackManaPotion","Dwarven","Master");
					((ActionGiveItemChoiceType)this.complete_actions[1]).items[1] = new EquippableItemChoiceType("GreenManaPotion","Dwarven","Master");
					((ActionGiveItemChoiceType)this.complete_actions[1]).items[2] = new EquippableItemChoiceType("RedManaPotion","Dwarven","Master");
					((ActionGiveItemChoiceType)this.complete_actions[1]).items[3] = new EquippableItemChoiceType("YellowManaPotion","Dwarven","Master");
					((ActionGiveItemChoiceType)this.complete_actions[1]).items[4] = new EquippableItemChoiceType("BlueManaPotion","Dwarven","Master");
							
		// There are no conditional completion actions, but the array is still set to length zero
		// rather than left null.
		this.conditional_complete_actions = new ActionBaseType[0];
		// The conditions object for those actions is built anyway, so both related fields are
		// always set even though nothing is conditional.
		this.conditional_complete_actions_conditions = new ConditionsArray();
			this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
			// The empty id list under operation all mirrors the empty condition lists given to
			// every objective above.
			this.conditional_complete_actions_conditions.conditions = new int[0];
	}

}
