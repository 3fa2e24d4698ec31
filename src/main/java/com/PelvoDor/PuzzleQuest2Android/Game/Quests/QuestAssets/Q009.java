/*
 * Builds, entirely in its constructor, the fixed description of side quest 9 as a chain of five
 * QuestState entries. Each entry holds objectives whose trigger, success and failure action arrays
 * are filled in place. Each objective names its successor by next_state and its own place by
 * one-based stateIndex and objectiveIndex, so array slot 0 of states is numbered 1. The quest item
 * RakshasaBraid is granted when the monster objective in states[3] succeeds and taken back by the
 * action objective in states[4], so those two states share that item by its string name.
 * Quest-wide start and completion data is set after all states.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Declares no members of its own; it only assigns fields inherited from Quest, and nothing in this
 * class reads them back.
 */
public class Q009 extends Quest{

	/**
	 * Each objective and action is created as its concrete subtype but stored in an Objective or
	 * ActionBaseType array, so every later field write casts the slot back to that subtype. If the
	 * constructed class is changed without changing the casts on the following lines, construction
	 * fails with ClassCastException.
	 */
	public Q009()
	{
		this.type = QuestTypeType.side;
		// The same number is written as questID into every objective below, and it is the leading
		// 9 in the Q009 and 9_ text keys.
		this.index = 9;
		
		// Name and description are bracketed tag strings, not display text; the state logs and
		// objective action fields use the same Q009 prefix.
		this.name_tag = "[Q009_NAME]";
		this.description_tag = "[Q009_DESC]";
		// The quest-level and state-level show fields are plain strings, while actions use the
		// ActionShowType enum. The quest uses big at both ends, and every state below uses
		// objective at start and gain at completion.
		this.start_show = "big";
		this.complete_show = "big";

		// Exactly five states are filled in order below. In every objective, next_state is one
		// more than its own stateIndex, which gives a straight chain 1 to 5. The last objective
		// names 6, one past the highest stateIndex in this quest.
		this.states = new QuestState[5];
		{//STATE 0
			// The first state holds two arrival objectives, at IceDoorEntry and IceDoorEntry2.
			// Both carry stateIndex 1 and next_state 2, and they differ only in location,
			// objectiveIndex and message key.
			this.states[0] = new QuestState();
			this.states[0].name = "find_rakshasa";
			this.states[0].log = "[Q009_1_LOG]";
			this.states[0].start_show = "objective";
			this.states[0].complete_show = "gain";

			// The array length has to match the objective blocks filled below, because any slot
			// left unfilled stays null.
			this.states[0].objectives = new Objective[2];

			{//OBJECTIVE 0
				// The location is looked up in the shared static Quest.QUEST_NAMED_LOCATIONS by
				// QuestID while this constructor runs, so it reflects that collection as it stands
				// when Q009 is instantiated. The conditions object uses operation all with an
				// empty id array, so no condition ids are listed. The same empty pattern, along
				// with empty trigger_actions, recurs in every objective of this quest.
				this.states[0].objectives[0] = new ObjectiveOnArrive();
			
				((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
				((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 9;
				((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
				((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
		
				((ObjectiveOnArrive)this.states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.IceDoorEntry);
				((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];

				((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).text = "[9_1_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
			}
			{//OBJECTIVE 1
				// Mirrors objective 0 for the second entry point. It has the same next_state and
				// stateIndex, objectiveIndex 2, and its own message key. Message keys follow
				// quest, stateIndex, objectiveIndex, action position, then S for a success_actions
				// entry or F for a failed_actions entry. For example, 9_1_2_1_S is the first
				// success action of objective 2 in state 1.
				this.states[0].objectives[1] = new ObjectiveOnArrive();
			
				((ObjectiveOnArrive)this.states[0].objectives[1]).next_state = 2;
				((ObjectiveOnArrive)this.states[0].objectives[1]).questID = 9;
				((ObjectiveOnArrive)this.states[0].objectives[1]).stateIndex = 1;
				((ObjectiveOnArrive)this.states[0].objectives[1]).objectiveIndex = 2;
		
				((ObjectiveOnArrive)this.states[0].objectives[1]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.IceDoorEntry2);
				((ObjectiveOnArrive)this.states[0].objectives[1]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.conditions = new int[0];
				((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions = new ActionBaseType[1];

				((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).text = "[9_1_2_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				((ObjectiveOnArrive)this.states[0].objectives[1]).failed_actions = new ActionBaseType[0];
			}
		}
		{//STATE 1
			// The second state carries stateIndex 2, the value both first-state objectives name as
			// next_state. It names 3 as its own next_state.
			this.states[1] = new QuestState();
			this.states[1].name = "reveal_doorway";
			this.states[1].log = "[Q009_2_LOG]";
			this.states[1].start_show = "objective";
			// Every state shares these show strings, so any change here affects only this state's
			// display style, not its place in the chain.
			this.states[1].complete_show = "gain";

			this.states[1].objectives = new Objective[1];

			{//OBJECTIVE 0
				// Unlike the arrival objectives, this one has an action key, a difficulty and a
				// door minigame. It is one of only two objectives in the quest with a non-empty
				// failed_actions list. Its F-keyed failure message uses the Battle portrait, while
				// every success message in the quest uses the Quest portrait.
				this.states[1].objectives[0] = new ObjectiveUnlockDoor();
			
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).next_state = 3;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).questID = 9;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).stateIndex = 2;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).objectiveIndex = 1;
		
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).action = "[Q009_2_1_ACTION]";
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.IceDoor);
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).difficulty = 1;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).minigame = UnlockDoorType.Bash;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).battleground = "Default8x8";
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];

				((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions[0]).text = "[9_2_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];

				((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions[0]).text = "[9_2_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)this.states[1].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
			}
		}
		{//STATE 2
			// The third state, stateIndex 3, is a single arrival objective at RakshasaEntry with
			// next_state 4. Like the first state, it has no failure actions.
			this.states[2] = new QuestState();
			this.states[2].name = "find_rakshasa2";
			this.states[2].log = "[Q009_3_LOG]";
			this.states[2].start_show = "objective";
			this.states[2].complete_show = "gain";

			this.states[2].objectives = new Objective[1];

			{//OBJECTIVE 0
				this.states[2].objectives[0] = new ObjectiveOnArrive();
			
				((ObjectiveOnArrive)this.states[2].objectives[0]).next_state = 4;
				((ObjectiveOnArrive)this.states[2].objectives[0]).questID = 9;
				((ObjectiveOnArrive)this.states[2].objectives[0]).stateIndex = 3;
				((ObjectiveOnArrive)this.states[2].objectives[0]).objectiveIndex = 1;
		
				((ObjectiveOnArrive)this.states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.RakshasaEntry);
				((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnArrive)this.states[2].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[2].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];

				((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions[0]).text = "[9_3_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				((ObjectiveOnArrive)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];
			}
		}
		{//STATE 3
			// The fourth state, stateIndex 4, is the fight with the monster named Rakshasa at
			// RakshasaSpawn, on the same Default8x8 battleground as the door minigame, with
			// challenge set to false.
			this.states[3] = new QuestState();
			this.states[3].name = "kill_rakshasa";
			this.states[3].log = "[Q009_4_LOG]";
			this.states[3].start_show = "objective";
			this.states[3].complete_show = "gain";

			this.states[3].objectives = new Objective[1];

			{//OBJECTIVE 0
				// The success list has two entries that run in array order: the message box at
				// index 0, then the RakshasaBraid quest item, shown as gain, at index 1. The item
				// is linked to the take action in the last state only by this string, so both
				// spellings have to stay identical. The failure list holds a single F-keyed
				// message with the Battle portrait, like the door objective.
				this.states[3].objectives[0] = new ObjectiveKillMonster();
			
				((ObjectiveKillMonster)this.states[3].objectives[0]).next_state = 5;
				((ObjectiveKillMonster)this.states[3].objectives[0]).questID = 9;
				((ObjectiveKillMonster)this.states[3].objectives[0]).stateIndex = 4;
				((ObjectiveKillMonster)this.states[3].objectives[0]).objectiveIndex = 1;
		
				((ObjectiveKillMonster)this.states[3].objectives[0]).action = "[Q009_4_1_ACTION]";
				((ObjectiveKillMonster)this.states[3].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.RakshasaSpawn);
				((ObjectiveKillMonster)this.states[3].objectives[0]).monster = "Rakshasa";
				((ObjectiveKillMonster)this.states[3].objectives[0]).battleground = "Default8x8";
				((ObjectiveKillMonster)this.states[3].objectives[0]).challenge = false;
				((ObjectiveKillMonster)this.states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)this.states[3].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions = new ActionBaseType[2];

				((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).text = "[9_4_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1] = new ActionGiveQuestItemType();
				((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).name = ActionType.ActionGiveQuestItem;
				((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).show = ActionShowType.gain;
				((ActionGiveQuestItemType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).questItem = "RakshasaBraid";

				((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions = new ActionBaseType[1];

				((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).text = "[9_4_1_1_F_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
			}
		}
		{//STATE 4
			// The last state, stateIndex 5, is completed by an action at GessSouthGate. Its
			// objective names next_state 6, which no state in this quest carries as its
			// stateIndex.
			this.states[4] = new QuestState();
			this.states[4].name = "return_to_gess";
			this.states[4].log = "[Q009_5_LOG]";
			this.states[4].start_show = "objective";
			this.states[4].complete_show = "gain";

			this.states[4].objectives = new Objective[1];

			{//OBJECTIVE 0
				// The success actions run in array order: the closing conversation at index 0,
				// then removal of the RakshasaBraid granted in states[3] at index 1. The removal
				// uses show none, whereas the grant used gain. Its conversation key pairs with the
				// _START conversation used as the quest's start action below.
				this.states[4].objectives[0] = new ObjectiveOnAction();
			
				((ObjectiveOnAction)this.states[4].objectives[0]).next_state = 6;
				((ObjectiveOnAction)this.states[4].objectives[0]).questID = 9;
				((ObjectiveOnAction)this.states[4].objectives[0]).stateIndex = 5;
				((ObjectiveOnAction)this.states[4].objectives[0]).objectiveIndex = 1;
		
				((ObjectiveOnAction)this.states[4].objectives[0]).action = "[Q009_5_1_ACTION]";
				((ObjectiveOnAction)this.states[4].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSouthGate);
				((ObjectiveOnAction)this.states[4].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnAction)this.states[4].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnAction)this.states[4].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnAction)this.states[4].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveOnAction)this.states[4].objectives[0]).success_actions = new ActionBaseType[2];

				((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0] = new ActionShowConversationType();
				((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[0]).conversation = "STUFF_OF_NIGHTMARES_CONVO_END";

				((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1] = new ActionTakeQuestItemType();
				((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).name = ActionType.ActionTakeQuestItem;
				((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).show = ActionShowType.none;
				((ActionTakeQuestItemType)((ObjectiveOnAction)this.states[4].objectives[0]).success_actions[1]).questItem = "RakshasaBraid";

				((ObjectiveOnAction)this.states[4].objectives[0]).failed_actions = new ActionBaseType[0];
			}
		}
		{
			// The quest-level start gate holds one condition id, 50, combined with all, so that
			// single id is the entire start requirement. This is the only non-empty condition list
			// in the quest.
			this.start_conditions = new ConditionsArray();
			this.start_conditions.operation = ConditionsOperationType.all;
			this.start_conditions.conditions = new int[1];
			this.start_conditions.conditions[0] = 50;
			// A single start action is used, the opening conversation.
			this.start_actions = new ActionBaseType[1];
		
			this.start_actions[0] = new ActionShowConversationType();
			((ActionShowConversationType)this.start_actions[0]).name = ActionType.ActionShowConversation;
			((ActionShowConversationType)this.start_actions[0]).show =ActionShowType.big;
			((ActionShowConversationType)this.start_actions[0]).conversation = "STUFF_OF_NIGHTMARES_CONVO_START";
		
			// Three completion rewards are listed in array order: 900 experience and 40 gold, both
			// shown as gain, then an achievement entry shown as none.
			this.complete_actions = new ActionBaseType[3];
			this.complete_actions[0] = new ActionGiveExperienceType();
			((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
			((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
			((ActionGiveExperienceType)this.complete_actions[0]).experience = 900;
		
			this.complete_actions[1] = new ActionGiveGoldType();
			((ActionGiveGoldType)this.complete_actions[1]).name = ActionType.ActionGiveGold;
			((ActionGiveGoldType)this.complete_actions[1]).show = ActionShowType.gain;
			((ActionGiveGoldType)this.complete_actions[1]).gold = 40;
			
			// The achievement entry carries both a key and a count, and this quest sets the count
			// to -1.
			this.complete_actions[2] = new ActionAwardAchievementType();
			((ActionAwardAchievementType)this.complete_actions[2]).name = ActionType.ActionAwardAchievement;
			((ActionAwardAchievementType)this.complete_actions[2]).show = ActionShowType.none;
			((ActionAwardAchievementType)this.complete_actions[2]).achievement = "SWEETDREAMS";
			((ActionAwardAchievementType)this.complete_actions[2]).count = -1;
	
			// The quest has no conditional completion actions. The conditions object that goes
			// with them is still built, with operation all and an empty id array, rather than left
			// null, matching the pattern used for every objective.
			this.conditional_complete_actions = new ActionBaseType[0];
		
			this.conditional_complete_actions_conditions = new ConditionsArray();
			this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
			this.conditional_complete_actions_conditions.conditions = new int[0];
		}
	}
}
