/*
 * Builds side quest 36 as pure data in the constructor: two states, the first holding two
 * ObjectiveUnlockDoor objectives and the second a single ObjectiveOnAction, plus start, completion
 * and conditional-completion settings. Conversation ids tie the parts together.
 * SHADY_DEALINGS_CONVO_START is the only start action, and SHADY_DEALINGS_CONVO_FAIL is the
 * failure action of both first-state objectives. SHADY_DEALINGS_CONVO_END is the success action of
 * the second state. Objectives use 1-based stateIndex and next_state values: both first-state
 * objectives give next_state 2, and the last gives 3, past the two states defined. Completion
 * grants experience and gold.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Has no fields or methods of its own; each new Q036 allocates fresh state, objective and action
 * objects in the constructor.
 */
public class Q036 extends Quest{
	
	//~--- constructors ---------------------------------------------------------

    public Q036()
    {
		// Type side, unlike main in quest 35; index 36 equals the questID written into all three
		// objectives below, so renumbering must change both.
		type = QuestTypeType.side;
		index = 36;
		name_tag = "[Q036_NAME]";
		description_tag = "[Q036_DESC]";
		// These show values are plain Strings, not ActionShowType constants, so the compiler does
		// not check their spelling; "big" and "gain" match constant names the actions use.
		start_show = "big";
		complete_show = "big";

		//--- states ---
		states = new QuestState[2];
		{
			//--- state ---
			states[0] = new QuestState();
			// The objectives in states[0] record stateIndex 1 and are numbered objectiveIndex 1
			// and 2. Both use CryeChestCatacombs, difficulty 3, next_state 2 and the same failure
			// conversation. They differ only in action tag, minigame and battleground (Bash on
			// Default8x8 versus Pick on PickDefault8x6), and success message tag. Changing a
			// shared value in only one of them makes the two entries disagree.
			states[0].name = "open_chest";
			states[0].log = "[Q036_1_LOG]";
			states[0].start_show = "objective";
			states[0].complete_show = "gain";

			//--- objectives ---
			states[0].objectives = new Objective[2];
			{
				//--- objective ---
				states[0].objectives[0] = new ObjectiveUnlockDoor();
				((ObjectiveUnlockDoor)states[0].objectives[0]).next_state = 2;
				((ObjectiveUnlockDoor)states[0].objectives[0]).questID = 36;
				((ObjectiveUnlockDoor)states[0].objectives[0]).stateIndex = 1;
				((ObjectiveUnlockDoor)states[0].objectives[0]).objectiveIndex = 1;
				((ObjectiveUnlockDoor)states[0].objectives[0]).action = "[Q036_1_1_ACTION]";
				((ObjectiveUnlockDoor)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CryeChestCatacombs);
				((ObjectiveUnlockDoor)states[0].objectives[0]).difficulty = 3;
				((ObjectiveUnlockDoor)states[0].objectives[0]).minigame = UnlockDoorType.Bash;
				((ObjectiveUnlockDoor)states[0].objectives[0]).battleground = "Default8x8";

				//--- trigger actions ---
				((ObjectiveUnlockDoor)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];

				// -- objective conditions --
				((ObjectiveUnlockDoor)states[0].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveUnlockDoor)states[0].objectives[0]).conditions.conditions = new int[0];

				//--- success actions ---
				((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType(); 
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).text = "[36_1_1_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				//--- failed actions ---
				((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
				((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0] = new ActionShowConversationType(); 
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[0]).failed_actions[0]).conversation = "SHADY_DEALINGS_CONVO_FAIL";
			}
			{
				//--- objective ---
				states[0].objectives[1] = new ObjectiveUnlockDoor();
				((ObjectiveUnlockDoor)states[0].objectives[1]).next_state = 2;
				((ObjectiveUnlockDoor)states[0].objectives[1]).questID = 36;
				((ObjectiveUnlockDoor)states[0].objectives[1]).stateIndex = 1;
				((ObjectiveUnlockDoor)states[0].objectives[1]).objectiveIndex = 2;
				((ObjectiveUnlockDoor)states[0].objectives[1]).action = "[Q036_1_2_ACTION]";
				((ObjectiveUnlockDoor)states[0].objectives[1]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CryeChestCatacombs);
				((ObjectiveUnlockDoor)states[0].objectives[1]).difficulty = 3;
				((ObjectiveUnlockDoor)states[0].objectives[1]).minigame = UnlockDoorType.Pick;
				((ObjectiveUnlockDoor)states[0].objectives[1]).battleground = "PickDefault8x6";

				//--- trigger actions ---
				((ObjectiveUnlockDoor)states[0].objectives[1]).trigger_actions = new ActionBaseType[0];

				// -- objective conditions --
				((ObjectiveUnlockDoor)states[0].objectives[1]).conditions = new ConditionsArray();
				((ObjectiveUnlockDoor)states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveUnlockDoor)states[0].objectives[1]).conditions.conditions = new int[0];

				//--- success actions ---
				((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions = new ActionBaseType[1];
				((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions[0] = new ActionShowMessageBoxType(); 
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions[0]).name = ActionType.ActionShowMessageBox;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions[0]).show = ActionShowType.big;
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions[0]).text = "[36_1_2_1_S_MESSAGEBOXTEXT_1]";
				((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[0].objectives[1]).success_actions[0]).icon = "portrait_Goddess_Quest_C";

				//--- failed actions ---
				((ObjectiveUnlockDoor)states[0].objectives[1]).failed_actions = new ActionBaseType[1];
				((ObjectiveUnlockDoor)states[0].objectives[1]).failed_actions[0] = new ActionShowConversationType(); 
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[1]).failed_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[1]).failed_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveUnlockDoor)states[0].objectives[1]).failed_actions[0]).conversation = "SHADY_DEALINGS_CONVO_FAIL";
			}
		}
		{
			//--- state ---
			states[1] = new QuestState();
			// The objective in states[1] records stateIndex 2. It is an ObjectiveOnAction at
			// CryeCatacombs, a different QuestID entry from the chest location used by the first
			// state. Its next_state 3 is past the two states here. Success plays the END
			// conversation, and unlike the first state there are no failure actions.
			states[1].name = "return_to_crye";
			states[1].log = "[Q036_2_LOG]";
			states[1].start_show = "objective";
			states[1].complete_show = "gain";

			//--- objectives ---
			states[1].objectives = new Objective[1];
			{
				//--- objective ---
				states[1].objectives[0] = new ObjectiveOnAction();
				((ObjectiveOnAction)states[1].objectives[0]).next_state = 3;
				((ObjectiveOnAction)states[1].objectives[0]).questID = 36;
				((ObjectiveOnAction)states[1].objectives[0]).stateIndex = 2;
				((ObjectiveOnAction)states[1].objectives[0]).objectiveIndex = 1;
				((ObjectiveOnAction)states[1].objectives[0]).action = "[Q036_2_1_ACTION]";
				((ObjectiveOnAction)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.CryeCatacombs);

				//--- trigger actions ---
				((ObjectiveOnAction)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];

				// -- objective conditions --
				((ObjectiveOnAction)states[1].objectives[0]).conditions = new ConditionsArray();
				((ObjectiveOnAction)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
				((ObjectiveOnAction)states[1].objectives[0]).conditions.conditions = new int[0];

				//--- success actions ---
				((ObjectiveOnAction)states[1].objectives[0]).success_actions = new ActionBaseType[1];
				((ObjectiveOnAction)states[1].objectives[0]).success_actions[0] = new ActionShowConversationType(); 
				((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
				((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
				((ActionShowConversationType)((ObjectiveOnAction)states[1].objectives[0]).success_actions[0]).conversation = "SHADY_DEALINGS_CONVO_END";

				//--- failed actions ---
				((ObjectiveOnAction)states[1].objectives[0]).failed_actions = new ActionBaseType[0];
			}
		}

		//--- start conditions ---
		start_conditions = new ConditionsArray();
		// Start conditions use operation all over an empty id list, the same shape given to every
		// objective's conditions here.
		start_conditions.operation = ConditionsOperationType.all;
		start_conditions.conditions = new int[0];

		//--- start_actions ---
		start_actions = new ActionBaseType[1]; 
		// The single start action plays the START conversation with the big display; in quest 35
		// start_actions is an empty array instead.
		start_actions[0] = new ActionShowConversationType();
		((ActionShowConversationType)start_actions[0]).name = ActionType.ActionShowConversation;
		((ActionShowConversationType)start_actions[0]).show = ActionShowType.big;
		((ActionShowConversationType)start_actions[0]).conversation = "SHADY_DEALINGS_CONVO_START"; 

		//--- complete_actions ---
		complete_actions = new ActionBaseType[2]; 
		// Completion action at index 0 grants 2750 experience with the gain display.
		complete_actions[0] = new ActionGiveExperienceType();
		((ActionGiveExperienceType)complete_actions[0]).name = ActionType.ActionGiveExperience;
		((ActionGiveExperienceType)complete_actions[0]).show = ActionShowType.gain;
		((ActionGiveExperienceType)complete_actions[0]).experience = 2750; 
		// Completion action at index 1 grants 400 gold, also with the gain display; unlike quest
		// 35, no ActionStartQuestType follows.
		complete_actions[1] = new ActionGiveGoldType();
		((ActionGiveGoldType)complete_actions[1]).name = ActionType.ActionGiveGold;
		((ActionGiveGoldType)complete_actions[1]).show = ActionShowType.gain;
		((ActionGiveGoldType)complete_actions[1]).gold = 400; 

		//--- conditional_complete_actions ---
		conditional_complete_actions = new ActionBaseType[0];
		// No conditional completion actions exist, but the conditions object still gets operation
		// all and an empty id list. As with the empty trigger arrays, every list field holds an
		// array rather than null.
		conditional_complete_actions_conditions = new ConditionsArray();
		conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
		conditional_complete_actions_conditions.conditions = new int[0];
    }

}
