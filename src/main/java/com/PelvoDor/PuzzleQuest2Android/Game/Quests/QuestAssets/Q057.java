/*
 * Defines quest 57 purely as data: the constructor fills fields inherited from Quest with three
 * ordered states, their objectives, and the actions tied to completion, and it contains no logic
 * of its own. States are linked by one-based numbers. Each objective's stateIndex names its own
 * state and next_state names the one after it, so arriving at either prison entry leads to the
 * monster fight, which leads to the objective at the prison location. Experience and a friend are
 * listed for completion with no condition attached. A separate action list, ending with the start
 * of quest 58, has its own condition set. Whatever evaluates conditions and runs actions reads
 * these values.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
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

/**
 * Fields such as type, states, start_conditions and QUEST_NAMED_LOCATIONS are inherited from
 * Quest, so this subclass only assigns values.
 */
public class Q057 extends Quest {
	/**
	 * Every objective is built as a concrete subtype and then cast back on each assignment,
	 * because the objectives arrays are typed as the base Objective.
	 */
	public Q057() {
		this.type = QuestTypeType.main;
		this.index = 57;
		this.name_tag = "[Q057_NAME]";
		this.description_tag = "[Q057_DESC]";
		this.start_show = "big";
		this.complete_show = "big";
		
		// Array positions run 0 to 2, while the stateIndex values written into objectives run 1 to
		// 3, so states[0] carries stateIndex 1 and states[1] carries stateIndex 2.
		this.states = new QuestState[3];
		
		// The start_show and complete_show strings are kept as plain text, while the actions use
		// ActionShowType values for the same idea.
		this.states[0] = new QuestState();
		this.states[0].name = "find_prisoners";
		this.states[0].log = "[Q057_1_LOG]";
		this.states[0].start_show = "objective";
		this.states[0].complete_show = "gain";
		{
			// The two objectives differ only in location and objectiveIndex. Both move to
			// next_state 2 (states[1]) and show the same opening conversation, so reaching either
			// entry has the same outcome as far as this data goes.
			this.states[0].objectives = new Objective[2];
			
			{
				// The trigger, condition and failure lists are set to non-null empty arrays rather
				// than left unset, so code reading them can iterate without a null check.
				this.states[0].objectives[0] = new ObjectiveOnArrive();
				
				((ObjectiveOnArrive)this.states[0].objectives[0]).next_state = 2;
				((ObjectiveOnArrive)this.states[0].objectives[0]).questID = 57;
				((ObjectiveOnArrive)this.states[0].objectives[0]).stateIndex = 1;
				((ObjectiveOnArrive)this.states[0].objectives[0]).objectiveIndex = 1;
				((ObjectiveOnArrive)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.PrisonEntry1);
					((ObjectiveOnArrive)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[0]).conditions.conditions = new int[0];
								((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[0]).success_actions[0]).conversation = "FREE_THE_PRISONERS_CONVO_START";
				}
				((ObjectiveOnArrive)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
			}
			
			{
				// Mirrors objective 1 but points at PrisonEntry2 and carries objectiveIndex 2, so
				// the two entries stay distinguishable inside state 1.
				this.states[0].objectives[1] = new ObjectiveOnArrive();
				
				((ObjectiveOnArrive)this.states[0].objectives[1]).next_state = 2;
				((ObjectiveOnArrive)this.states[0].objectives[1]).questID = 57;
				((ObjectiveOnArrive)this.states[0].objectives[1]).stateIndex = 1;
				((ObjectiveOnArrive)this.states[0].objectives[1]).objectiveIndex = 2;
				((ObjectiveOnArrive)this.states[0].objectives[1]).location = QUEST_NAMED_LOCATIONS.get(QuestID.PrisonEntry2);
					((ObjectiveOnArrive)this.states[0].objectives[1]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions = new ConditionsArray();
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnArrive)this.states[0].objectives[1]).conditions.conditions = new int[0];
								((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).show = ActionShowType.big;
					((ActionShowConversationType)((ObjectiveOnArrive)this.states[0].objectives[1]).success_actions[0]).conversation = "FREE_THE_PRISONERS_CONVO_START";
				}
				((ObjectiveOnArrive)this.states[0].objectives[1]).failed_actions = new ActionBaseType[0];
			}
			
		}
		
		// The second state has a single objective, whose stateIndex 2 identifies it as this state
		// in one-based numbering.
		this.states[1] = new QuestState();
		this.states[1].name = "defeat_the_dark_elf";
		this.states[1].log = "[Q057_2_LOG]";
		this.states[1].start_show = "objective";
		this.states[1].complete_show = "gain";
		{
			this.states[1].objectives = new Objective[1];
			
			{
				// This fight reverses the pattern used by the other objectives. success_actions is
				// empty, and failed_actions holds the FREE_THE_PRISONERS_CONVO_FAIL conversation,
				// so only a loss shows a conversation here. A win just advances to next_state 3
				// (states[2]).
				this.states[1].objectives[0] = new ObjectiveKillMonster();
				
				((ObjectiveKillMonster)this.states[1].objectives[0]).next_state = 3;
				((ObjectiveKillMonster)this.states[1].objectives[0]).questID = 57;
				((ObjectiveKillMonster)this.states[1].objectives[0]).stateIndex = 2;
				((ObjectiveKillMonster)this.states[1].objectives[0]).objectiveIndex = 1;
				((ObjectiveKillMonster)this.states[1].objectives[0]).action = "[Q057_2_1_ACTION]";
				((ObjectiveKillMonster)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.PrisonEnemySpawn);
				((ObjectiveKillMonster)this.states[1].objectives[0]).monster = "DarkElvenWarrior";
				((ObjectiveKillMonster)this.states[1].objectives[0]).battleground = "Default8x8";
				((ObjectiveKillMonster)this.states[1].objectives[0]).challenge = false;
					((ObjectiveKillMonster)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)this.states[1].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveKillMonster)this.states[1].objectives[0]).conditions.conditions = new int[0];
				((ObjectiveKillMonster)this.states[1].objectives[0]).success_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).show = ActionShowType.big;
					((ActionShowConversationType)((ObjectiveKillMonster)this.states[1].objectives[0]).failed_actions[0]).conversation = "FREE_THE_PRISONERS_CONVO_FAIL";
				}
			}
			
		}
		
		// The third state is entered from the fight's next_state 3 and holds one action objective
		// tied to the JarrumPrison location.
		this.states[2] = new QuestState();
		this.states[2].name = "speak_to_jarrum";
		this.states[2].log = "[Q057_3_LOG]";
		this.states[2].start_show = "objective";
		this.states[2].complete_show = "gain";
		{
			this.states[2].objectives = new Objective[1];
			
			{
				// next_state is 4, one past the highest stateIndex used in this quest (3). Its
				// success conversation, FREE_THE_PRISONERS_CONVO_END, is the last conversation in
				// the quest's data.
				this.states[2].objectives[0] = new ObjectiveOnAction();
				
				((ObjectiveOnAction)this.states[2].objectives[0]).next_state = 4;
				((ObjectiveOnAction)this.states[2].objectives[0]).questID = 57;
				((ObjectiveOnAction)this.states[2].objectives[0]).stateIndex = 3;
				((ObjectiveOnAction)this.states[2].objectives[0]).objectiveIndex = 1;
				((ObjectiveOnAction)this.states[2].objectives[0]).action = "[Q057_3_1_ACTION]";
				((ObjectiveOnAction)this.states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.JarrumPrison);
					((ObjectiveOnAction)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnAction)this.states[2].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnAction)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnAction)this.states[2].objectives[0]).conditions.conditions = new int[0];
								((ObjectiveOnAction)this.states[2].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).show = ActionShowType.big;
					((ActionShowConversationType)((ObjectiveOnAction)this.states[2].objectives[0]).success_actions[0]).conversation = "FREE_THE_PRISONERS_CONVO_END";
				}
				((ObjectiveOnAction)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];
			}
			
		}
		
		// The start condition list is empty under the all operation, and start_actions is an empty
		// array. Nothing in this class adds a gate or an effect at the moment the quest begins.
		this.start_conditions = new ConditionsArray();
		this.start_conditions.operation = ConditionsOperationType.all;
		this.start_conditions.conditions = new int[0];
		
		this.start_actions = new ActionBaseType[0];
		
		// These two actions have no condition set of their own, unlike
		// conditional_complete_actions below. They grant 14250 experience and the friend
		// JarrumBlackstone, both with the gain show style.
		this.complete_actions = new ActionBaseType[2];
		{
			// The brace blocks around each action declare no local variables, so they only group
			// the statements that configure one array slot.
			this.complete_actions[0] = new ActionGiveExperienceType();
			((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
			((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
			((ActionGiveExperienceType)this.complete_actions[0]).experience = 14250;
		}
		{
			// The friend is named by the string "JarrumBlackstone". That string has to match
			// whatever identifier the friend-granting code looks up.
			this.complete_actions[1] = new ActionGiveFriendType();
			((ActionGiveFriendType)this.complete_actions[1]).name = ActionType.ActionGiveFriend;
			((ActionGiveFriendType)this.complete_actions[1]).show = ActionShowType.gain;
			((ActionGiveFriendType)this.complete_actions[1]).friend = "JarrumBlackstone";
		}
		
		// The three actions are stored in a fixed order: a message box with a portrait icon, the
		// DarkElfCaptainKey quest item, then the start of quest 58. Array position is the only
		// ordering information given.
		this.conditional_complete_actions = new ActionBaseType[3];
		{
			this.conditional_complete_actions[0] = new ActionShowMessageBoxType();
			((ActionShowMessageBoxType)this.conditional_complete_actions[0]).name = ActionType.ActionShowMessageBox;
			((ActionShowMessageBoxType)this.conditional_complete_actions[0]).show = ActionShowType.big;
			((ActionShowMessageBoxType)this.conditional_complete_actions[0]).text = "[57_CONDITIONAL_COMPLETE_1_MESSAGEBOXTEXT_1]";
			((ActionShowMessageBoxType)this.conditional_complete_actions[0]).icon = "portrait_Goddess_Quest_C";
		}
		{
			this.conditional_complete_actions[1] = new ActionGiveQuestItemType();
			((ActionGiveQuestItemType)this.conditional_complete_actions[1]).name = ActionType.ActionGiveQuestItem;
			((ActionGiveQuestItemType)this.conditional_complete_actions[1]).show = ActionShowType.gain;
			((ActionGiveQuestItemType)this.conditional_complete_actions[1]).questItem = "DarkElfCaptainKey";
		}
		
		// This slot is filled without a surrounding brace block, which changes nothing, since the
		// other blocks hold no locals either. quest 58 is the index right after this quest's own
		// index of 57.
		this.conditional_complete_actions[2] = new ActionStartQuestType();
		((ActionStartQuestType)this.conditional_complete_actions[2]).name = ActionType.ActionStartQuest;
		((ActionStartQuestType)this.conditional_complete_actions[2]).show = ActionShowType.big;
		((ActionStartQuestType)this.conditional_complete_actions[2]).quest = 58;
		
		// This condition set belongs only to conditional_complete_actions and does not affect
		// complete_actions or start_conditions.
		this.conditional_complete_actions_conditions = new ConditionsArray();
		this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		// Two condition values are combined under the all operation. The second value, 57, equals
		// this quest's own index set in the constructor.
		this.conditional_complete_actions_conditions.conditions = new int[2];
		this.conditional_complete_actions_conditions.conditions[0] = 56;
		this.conditional_complete_actions_conditions.conditions[1] = 57;
	}
}
