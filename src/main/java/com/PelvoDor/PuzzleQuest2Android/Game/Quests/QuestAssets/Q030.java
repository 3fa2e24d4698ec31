/*
 * Builds the fixed data for side quest 30 as a three-stage state machine, all inside one
 * constructor. The first stage offers four room searches: searches at the first three locations
 * send the quest to the orc-fight stage, while the search at the fourth location moves it to the
 * return stage. Every orc fight in the second stage sends the quest back to the search stage, so
 * search and fight can alternate more than once. The return stage has one objective whose next
 * state marks completion, and complete_actions holds the experience and gold rewards. Each
 * objective records its own next state, so the quest's flow lives entirely in those numbers.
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveSearchRoom;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Q030 adds no fields or methods of its own and only fills inherited Quest fields, so what each
 * value means comes from how Quest and the objective and action classes read them.
 */
public class Q030 extends Quest
{

	/**
	 * Each new Q030 builds its own arrays, states, objectives and action objects here. Only the
	 * location values come from the static QUEST_NAMED_LOCATIONS table that all quests share.
	 */
	public Q030()
	{
		// super() runs before any assignment below, so any value the Quest constructor gives these
		// inherited fields is replaced by the ones set here.
		super();
		type = QuestTypeType.side;
		// index 30 matches the questID of 30 given to every objective below. Changing one without
		// the others leaves objectives reporting a quest id that differs from the quest that holds
		// them.
		index = 30;

		name_tag = "[Q030_NAME]";
		description_tag = "[Q030_DESC]";

		// These show values are plain strings, while actions use the ActionShowType enum. "big"
		// here and "objective"/"gain" on each stage are not checked by the compiler, so a
		// misspelling only shows up where they are read.
		start_show = "big";
		complete_show = "big";
		// The array length fixes the stage count at three. The stateIndex values 1 to 3 and the
		// final next_state of 4 all assume this count, so adding or removing a stage means
		// renumbering them all.
		states = new QuestState[3];
		{
			// First stage, numbered 1 in stateIndex: the player searches four named locations.
			states[0] = new QuestState();
			states[0].name = "find_gess";
			// Each stage's log key carries its stage number, here 1, in the same one-based
			// numbering as stateIndex.
			states[0].log = "[Q030_1_LOG]";
			// All three stages use the same pair: "objective" when the stage starts and "gain"
			// when it completes.
			states[0].start_show = "objective";
			states[0].complete_show = "gain";
			// The four search objectives share difficulty 1, battleground "Default8x8", no trigger
			// actions and an empty condition list. They differ only in objectiveIndex, location,
			// action and message keys, and next_state, which is 2 for the first three and 3 for
			// the fourth.
			states[0].objectives = new Objective[4];
			{
				// next_state 2 uses the same one-based numbering as stateIndex, so it points at
				// states[1], the orc fight, and not at states[2]. Every cast to
				// ObjectiveSearchRoom below is valid only because of the object created on this
				// line. Changing the type here without changing every cast throws
				// ClassCastException when the constructor runs.
				states[0].objectives[0] = new ObjectiveSearchRoom();
				((ObjectiveSearchRoom)states[0].objectives[0]).next_state = 2;
				((ObjectiveSearchRoom)states[0].objectives[0]).questID = 30;
				((ObjectiveSearchRoom)states[0].objectives[0]).stateIndex = 1;
				((ObjectiveSearchRoom)states[0].objectives[0]).objectiveIndex = 1;

				((ObjectiveSearchRoom)states[0].objectives[0]).action = "[Q030_1_1_ACTION]";
				((ObjectiveSearchRoom)states[0].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchLocation1);
				((ObjectiveSearchRoom)states[0].objectives[0]).difficulty = 1;
				((ObjectiveSearchRoom)states[0].objectives[0]).battleground = "Default8x8";
				((ObjectiveSearchRoom)states[0].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveSearchRoom)states[0].objectives[0]).conditions = new ConditionsArray();
				{
					((ObjectiveSearchRoom)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveSearchRoom)states[0].objectives[0]).conditions.conditions = new int[0];
				}
				((ObjectiveSearchRoom)states[0].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).success_actions[0])).text = "[30_1_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions[0])).text = "[30_1_1_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[0]).failed_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				// Second search, the same as the first except for objectiveIndex 2, the
				// GessSearchLocation2 key and its own action and message keys. It also leads to
				// state 2. The location lookup runs inside this constructor, so the objective
				// keeps whatever the shared table returns for that key at construction time.
				states[0].objectives[1] = new ObjectiveSearchRoom();
				((ObjectiveSearchRoom)states[0].objectives[1]).next_state = 2;
				((ObjectiveSearchRoom)states[0].objectives[1]).questID = 30;
				((ObjectiveSearchRoom)states[0].objectives[1]).stateIndex = 1;
				((ObjectiveSearchRoom)states[0].objectives[1]).objectiveIndex = 2;

				((ObjectiveSearchRoom)states[0].objectives[1]).action = "[Q030_1_2_ACTION]";
				((ObjectiveSearchRoom)states[0].objectives[1]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchLocation2);
				((ObjectiveSearchRoom)states[0].objectives[1]).difficulty = 1;
				((ObjectiveSearchRoom)states[0].objectives[1]).battleground = "Default8x8";
				((ObjectiveSearchRoom)states[0].objectives[1]).trigger_actions = new ActionBaseType[0];
				((ObjectiveSearchRoom)states[0].objectives[1]).conditions = new ConditionsArray();
				{
					((ObjectiveSearchRoom)states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveSearchRoom)states[0].objectives[1]).conditions.conditions = new int[0];
				}
				((ObjectiveSearchRoom)states[0].objectives[1]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[1]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).success_actions[0])).text = "[30_1_2_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions[0])).text = "[30_1_2_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[1]).failed_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				// Third search, again leading to state 2. Its message keys embed state 1 and
				// objective 3, matching stateIndex and objectiveIndex, so a copied block must
				// renumber the keys as well as both index fields.
				states[0].objectives[2] = new ObjectiveSearchRoom();
				((ObjectiveSearchRoom)states[0].objectives[2]).next_state = 2;
				((ObjectiveSearchRoom)states[0].objectives[2]).questID = 30;
				((ObjectiveSearchRoom)states[0].objectives[2]).stateIndex = 1;
				((ObjectiveSearchRoom)states[0].objectives[2]).objectiveIndex = 3;

				((ObjectiveSearchRoom)states[0].objectives[2]).action = "[Q030_1_3_ACTION]";
				((ObjectiveSearchRoom)states[0].objectives[2]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchLocation3);
				((ObjectiveSearchRoom)states[0].objectives[2]).difficulty = 1;
				((ObjectiveSearchRoom)states[0].objectives[2]).battleground = "Default8x8";
				((ObjectiveSearchRoom)states[0].objectives[2]).trigger_actions = new ActionBaseType[0];
				((ObjectiveSearchRoom)states[0].objectives[2]).conditions = new ConditionsArray();
				{
					((ObjectiveSearchRoom)states[0].objectives[2]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveSearchRoom)states[0].objectives[2]).conditions.conditions = new int[0];
				}
				((ObjectiveSearchRoom)states[0].objectives[2]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[2]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).success_actions[0])).text = "[30_1_3_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions[0])).text = "[30_1_3_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[2]).failed_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				// The fourth search is the only one whose next_state is 3, which means states[2],
				// the return stage. No other objective in the search or orc stage leads to 3, so
				// this search is the only path from the first stage toward completion.
				states[0].objectives[3] = new ObjectiveSearchRoom();
				((ObjectiveSearchRoom)states[0].objectives[3]).next_state = 3;
				((ObjectiveSearchRoom)states[0].objectives[3]).questID = 30;
				((ObjectiveSearchRoom)states[0].objectives[3]).stateIndex = 1;
				((ObjectiveSearchRoom)states[0].objectives[3]).objectiveIndex = 4;

				((ObjectiveSearchRoom)states[0].objectives[3]).action = "[Q030_1_4_ACTION]";
				((ObjectiveSearchRoom)states[0].objectives[3]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchLocation4);
				((ObjectiveSearchRoom)states[0].objectives[3]).difficulty = 1;
				((ObjectiveSearchRoom)states[0].objectives[3]).battleground = "Default8x8";
				((ObjectiveSearchRoom)states[0].objectives[3]).trigger_actions = new ActionBaseType[0];
				((ObjectiveSearchRoom)states[0].objectives[3]).conditions = new ConditionsArray();
				{
					((ObjectiveSearchRoom)states[0].objectives[3]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveSearchRoom)states[0].objectives[3]).conditions.conditions = new int[0];
				}
				((ObjectiveSearchRoom)states[0].objectives[3]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[3]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).success_actions[0])).text = "[30_1_4_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions[0])).text = "[30_1_4_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveSearchRoom)states[0].objectives[3]).failed_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
			}
			// Second stage, stateIndex 2: three orc fights, each at its own named location.
			states[1] = new QuestState();
			states[1].name = "defeat_the_orc";
			states[1].log = "[Q030_2_LOG]";
			states[1].start_show = "objective";
			states[1].complete_show = "gain";
			// All three fights set next_state 1, which returns the quest to states[0], the search
			// stage, instead of advancing it. This stage therefore never leads straight to the
			// return stage, and the search-then-fight cycle can repeat.
			states[1].objectives = new Objective[3];
			{

				// First fight: monster "Orc" at GessSearchMonster1 with challenge false. Its
				// success box uses the quest portrait, but its failure box uses
				// "portrait_Goddess_Battle_C". In the search stage, both boxes use the quest
				// portrait.
				states[1].objectives[0] = new ObjectiveKillMonster();
				((ObjectiveKillMonster)states[1].objectives[0]).next_state = 1;
				((ObjectiveKillMonster)states[1].objectives[0]).questID = 30;
				((ObjectiveKillMonster)states[1].objectives[0]).stateIndex = 2;
				((ObjectiveKillMonster)states[1].objectives[0]).objectiveIndex = 1;

				((ObjectiveKillMonster)states[1].objectives[0]).action = "[Q030_2_1_ACTION]";
				((ObjectiveKillMonster)states[1].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchMonster1);
				((ObjectiveKillMonster)states[1].objectives[0]).monster = "Orc";
				((ObjectiveKillMonster)states[1].objectives[0]).battleground = "Default8x8";
				((ObjectiveKillMonster)states[1].objectives[0]).challenge = false;
				((ObjectiveKillMonster)states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)states[1].objectives[0]).conditions = new ConditionsArray();
				{
					((ObjectiveKillMonster)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveKillMonster)states[1].objectives[0]).conditions.conditions = new int[0];
				}
				((ObjectiveKillMonster)states[1].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0])).text = "[30_2_1_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveKillMonster)states[1].objectives[0]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0])).text = "[30_2_1_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[0]).failed_actions[0])).icon = "portrait_Goddess_Battle_C";
				}

				// Second fight, the same as the first except for objectiveIndex 2, location key
				// GessSearchMonster2 and its own message keys. It keeps the battle portrait on
				// failure.
				states[1].objectives[1] = new ObjectiveKillMonster();
				((ObjectiveKillMonster)states[1].objectives[1]).next_state = 1;
				((ObjectiveKillMonster)states[1].objectives[1]).questID = 30;
				((ObjectiveKillMonster)states[1].objectives[1]).stateIndex = 2;
				((ObjectiveKillMonster)states[1].objectives[1]).objectiveIndex = 2;

				((ObjectiveKillMonster)states[1].objectives[1]).action = "[Q030_2_2_ACTION]";
				((ObjectiveKillMonster)states[1].objectives[1]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchMonster2);
				((ObjectiveKillMonster)states[1].objectives[1]).monster = "Orc";
				((ObjectiveKillMonster)states[1].objectives[1]).battleground = "Default8x8";
				((ObjectiveKillMonster)states[1].objectives[1]).challenge = false;
				((ObjectiveKillMonster)states[1].objectives[1]).trigger_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)states[1].objectives[1]).conditions = new ConditionsArray();
				{
					((ObjectiveKillMonster)states[1].objectives[1]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveKillMonster)states[1].objectives[1]).conditions.conditions = new int[0];
				}
				((ObjectiveKillMonster)states[1].objectives[1]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[1]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).success_actions[0])).text = "[30_2_2_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveKillMonster)states[1].objectives[1]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[1]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).failed_actions[0])).text = "[30_2_2_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[1]).failed_actions[0])).icon = "portrait_Goddess_Battle_C";
				}

				// Third fight, differing only by objectiveIndex 3, GessSearchMonster3 and its own
				// message keys. Like the other two, it sends the quest back to state 1.
				states[1].objectives[2] = new ObjectiveKillMonster();
				((ObjectiveKillMonster)states[1].objectives[2]).next_state = 1;
				((ObjectiveKillMonster)states[1].objectives[2]).questID = 30;
				((ObjectiveKillMonster)states[1].objectives[2]).stateIndex = 2;
				((ObjectiveKillMonster)states[1].objectives[2]).objectiveIndex = 3;

				((ObjectiveKillMonster)states[1].objectives[2]).action = "[Q030_2_3_ACTION]";
				((ObjectiveKillMonster)states[1].objectives[2]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessSearchMonster3);
				((ObjectiveKillMonster)states[1].objectives[2]).monster = "Orc";
				((ObjectiveKillMonster)states[1].objectives[2]).battleground = "Default8x8";
				((ObjectiveKillMonster)states[1].objectives[2]).challenge = false;
				((ObjectiveKillMonster)states[1].objectives[2]).trigger_actions = new ActionBaseType[0];
				((ObjectiveKillMonster)states[1].objectives[2]).conditions = new ConditionsArray();
				{
					((ObjectiveKillMonster)states[1].objectives[2]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveKillMonster)states[1].objectives[2]).conditions.conditions = new int[0];
				}
				((ObjectiveKillMonster)states[1].objectives[2]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[2]).success_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).success_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).success_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).success_actions[0])).text = "[30_2_3_1_S_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).success_actions[0])).icon = "portrait_Goddess_Quest_C";
				}
				((ObjectiveKillMonster)states[1].objectives[2]).failed_actions = new ActionBaseType[1];
				{
					((ObjectiveKillMonster)states[1].objectives[2]).failed_actions[0] = new ActionShowMessageBoxType();
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).failed_actions[0])).name = ActionType.ActionShowMessageBox;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).failed_actions[0])).show = ActionShowType.big;
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).failed_actions[0])).text = "[30_2_3_1_F_MESSAGEBOXTEXT_1]";
					((ActionShowMessageBoxType)(((ObjectiveKillMonster)states[1].objectives[2]).failed_actions[0])).icon = "portrait_Goddess_Battle_C";
				}
			}
			// Last stage, stateIndex 3, with a single ObjectiveOnAction at the GessOrcs location.
			states[2] = new QuestState();
			states[2].name = "return_to_gess";
			states[2].log = "[Q030_3_LOG]";
			states[2].start_show = "objective";
			states[2].complete_show = "gain";
			// This stage has only one objective, so it has no branches. Its next_state of 4 is one
			// past the last stage number, and the note beside it marks that value as quest
			// completion.
			states[2].objectives = new Objective[1];
			{
				// Unlike the other objectives, this one sets no difficulty, battleground, monster
				// or challenge. Its success action shows the "HIDE_N_SEEK_CONVO_END" conversation,
				// the end of the conversation opened in start_actions. Its failed_actions array is
				// empty, so no failure feedback is defined here.
				states[2].objectives[0] = new ObjectiveOnAction();
				((ObjectiveOnAction)states[2].objectives[0]).next_state = 4; // quest complete
				((ObjectiveOnAction)states[2].objectives[0]).questID = 30;
				((ObjectiveOnAction)states[2].objectives[0]).stateIndex = 3;
				((ObjectiveOnAction)states[2].objectives[0]).objectiveIndex = 1;

				((ObjectiveOnAction)states[2].objectives[0]).action = "[Q030_3_1_ACTION]";
				((ObjectiveOnAction)states[2].objectives[0]).location = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.GessOrcs);
				((ObjectiveOnAction)states[2].objectives[0]).trigger_actions = new ActionBaseType[0];
				((ObjectiveOnAction)states[2].objectives[0]).conditions = new ConditionsArray();
				{
					((ObjectiveOnAction)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
					((ObjectiveOnAction)states[2].objectives[0]).conditions.conditions = new int[0];
				}
				((ObjectiveOnAction)states[2].objectives[0]).success_actions = new ActionBaseType[1];
				{
					((ObjectiveOnAction)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
					((ActionShowConversationType)(((ObjectiveOnAction)states[2].objectives[0]).success_actions[0])).name = ActionType.ActionShowConversation;
					((ActionShowConversationType)(((ObjectiveOnAction)states[2].objectives[0]).success_actions[0])).show = ActionShowType.big;
					((ActionShowConversationType)(((ObjectiveOnAction)states[2].objectives[0]).success_actions[0])).conversation = "HIDE_N_SEEK_CONVO_END";
				}
				((ObjectiveOnAction)states[2].objectives[0]).failed_actions = new ActionBaseType[0];
			}
		}
		// This is the start gate for the whole quest: three integer entries combined under the all
		// operation. Every objective above has an empty list instead.
		start_conditions = new ConditionsArray();
		{
			start_conditions.operation = ConditionsOperationType.all;
			// The array length of 3 must match the three assignments below. A longer array would
			// leave trailing zero entries in the list. A shorter one makes an assignment below
			// throw ArrayIndexOutOfBoundsException while the quest is being built.
			start_conditions.conditions = new int[3];
			{
				start_conditions.conditions[0] = 50;
				start_conditions.conditions[1] = 9;
				start_conditions.conditions[2] = 17;
			}
		}
		// One start action: a big conversation, "HIDE_N_SEEK_CONVO_START", which pairs with the
		// end conversation on the return objective.
		start_actions = new ActionBaseType[1];
		{
			// The name field is set by hand to the ActionType matching the class created here.
			// Changing the class without changing name, or the reverse, leaves the two
			// disagreeing. The same holds for every action in this constructor.
			start_actions[0] = new ActionShowConversationType();
			((ActionShowConversationType)(start_actions[0])).name = ActionType.ActionShowConversation;
			((ActionShowConversationType)(start_actions[0])).show = ActionShowType.big;
			((ActionShowConversationType)(start_actions[0])).conversation = "HIDE_N_SEEK_CONVO_START";
		}

		// Two rewards, both shown with ActionShowType.gain. The array length of 2 must match the
		// two entries filled below, as with the start condition list.
		complete_actions = new ActionBaseType[2];
		{
			// The experience reward is 1100.
			complete_actions[0] = new ActionGiveExperienceType();
			((ActionGiveExperienceType)(complete_actions[0])).name = ActionType.ActionGiveExperience;
			((ActionGiveExperienceType)(complete_actions[0])).show = ActionShowType.gain;
			((ActionGiveExperienceType)(complete_actions[0])).experience = 1100;
			// The gold reward is 160. It sits second in the array, after the experience reward.
			complete_actions[1] = new ActionGiveGoldType();
			((ActionGiveGoldType)(complete_actions[1])).name = ActionType.ActionGiveGold;
			((ActionGiveGoldType)(complete_actions[1])).show = ActionShowType.gain;
			((ActionGiveGoldType)(complete_actions[1])).gold = 160;
		}
		// No conditional completion actions are defined. This array and the condition list below
		// are empty but not null, so code that reads them gets zero-length arrays rather than
		// null.
		conditional_complete_actions = new ActionBaseType[0];
		// The condition list is set up like the objectives' lists, with the all operation and no
		// entries, so it is an empty but non-null ConditionsArray.
		conditional_complete_actions_conditions = new ConditionsArray();
		{
			conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
			conditional_complete_actions_conditions.conditions = new int[0];
		}
	}
}
