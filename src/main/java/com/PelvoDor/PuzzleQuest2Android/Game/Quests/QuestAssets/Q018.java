/*
 * Builds the fixed data for main quest 18 as a four-step chain: an action at the GibbinsLevel2
 * location, an action at GrummsThroneDoor, arriving at GrummsThroneEntry, then a battle against
 * the monster "Brek". The constructor only assigns values. It sets members inherited from Quest:
 * the state array, one objective per state with its trigger, success and failure actions, the
 * quest's start conditions and actions, and its completion actions. Objectives count states from 1
 * through stateIndex, while the states array is indexed from 0. Each objective's next_state holds
 * the stateIndex of the step after it. Locations come from the inherited QUEST_NAMED_LOCATIONS
 * lookup, keyed by QuestID constants.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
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
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * A Quest subclass that declares no fields or methods of its own, so every value written in the
 * constructor goes into members inherited from Quest.
 */
public class Q018 extends Quest {
   /**
    * Each construction creates new states, objectives, condition sets and action objects, so two
    * Q018 instances share none of the arrays built here. Only the location values come from the
    * shared QUEST_NAMED_LOCATIONS lookup.
    */
   public Q018() {
      // Marks this as a main quest. The index 18 set next equals the questID stored in every
      // objective below, so keep the two in step when renumbering.
      this.type = QuestTypeType.main;
      this.index = 18;
      // The name, description, log and objective action values are bracketed tag strings rather
      // than literal text, and the message box texts use the same bracket form.
      this.name_tag = "[Q018_NAME]";
      this.description_tag = "[Q018_DESC]";
      // At quest level, start_show and complete_show are plain strings ("big"), whereas each
      // action sets its show field from the ActionShowType enum.
      this.start_show = "big";
      this.complete_show = "big";
      // Exactly four states are created and filled in order at indices 0 to 3. An unfilled slot
      // would stay null, so adding a step means growing this length as well.
      this.states = new QuestState[4];
      // First step, stateIndex 1: one ObjectiveOnAction at GibbinsLevel2. Its single trigger
      // action opens the conversation FIND_THE_ORC_KING_CONVO_START, and its success and failure
      // lists are empty.
      this.states[0] = new QuestState();
      this.states[0].name = "speak_to_gibbins";
      this.states[0].log = "[Q018_1_LOG]";
      // Every state uses the same pair: "objective" when the step starts and "gain" when it
      // completes.
      this.states[0].start_show = "objective";
      this.states[0].complete_show = "gain";
      // Each state holds exactly one objective, which is why objectiveIndex is 1 in all four
      // steps.
      this.states[0].objectives = new Objective[1];
      // The objectives array is typed Objective, so every field that belongs to ObjectiveOnAction
      // is reached through a cast on each following line. The cast matches because the element was
      // just created as that subclass.
      this.states[0].objectives[0] = new ObjectiveOnAction();
      ((ObjectiveOnAction)this.states[0].objectives[0]).next_state = 2;
      ((ObjectiveOnAction)this.states[0].objectives[0]).questID = 18;
      ((ObjectiveOnAction)this.states[0].objectives[0]).stateIndex = 1;
      ((ObjectiveOnAction)this.states[0].objectives[0]).objectiveIndex = 1;
      ((ObjectiveOnAction)this.states[0].objectives[0]).action = "[Q018_1_1_ACTION]";
      ((ObjectiveOnAction)this.states[0].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GibbinsLevel2);
      ((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions = new ActionBaseType[1];
      ((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions[0] = new ActionShowConversationType();
      ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowConversation;
      ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
      ((ActionShowConversationType)((ObjectiveOnAction)this.states[0].objectives[0]).trigger_actions[0]).conversation = "FIND_THE_ORC_KING_CONVO_START";
      ((ObjectiveOnAction)this.states[0].objectives[0]).conditions = new ConditionsArray();
      ((ObjectiveOnAction)this.states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
      ((ObjectiveOnAction)this.states[0].objectives[0]).conditions.conditions = new int[0];
      ((ObjectiveOnAction)this.states[0].objectives[0]).success_actions = new ActionBaseType[0];
      ((ObjectiveOnAction)this.states[0].objectives[0]).failed_actions = new ActionBaseType[0];
      // Second step. Its objective carries stateIndex 2 and next_state 3, following the pattern
      // stateIndex = array index + 1 and next_state = stateIndex + 1. For states[1] that gives 1 +
      // 1 = 2 and 2 + 1 = 3, and 3 is the stateIndex of states[2].
      this.states[1] = new QuestState();
      this.states[1].name = "find_grumms_chamber";
      this.states[1].log = "[Q018_2_LOG]";
      this.states[1].start_show = "objective";
      this.states[1].complete_show = "gain";
      // This step again has a single objective. Unlike the first step, it has no trigger actions
      // and instead places its only action in the success list.
      this.states[1].objectives = new Objective[1];
      // ObjectiveOnAction at GrummsThroneDoor. On success it shows one big message box with the
      // tag [18_2_1_1_S_MESSAGEBOXTEXT_1] and the portrait_Goddess_Quest_C icon. Its failure list
      // is empty.
      this.states[1].objectives[0] = new ObjectiveOnAction();
      ((ObjectiveOnAction)this.states[1].objectives[0]).next_state = 3;
      ((ObjectiveOnAction)this.states[1].objectives[0]).questID = 18;
      ((ObjectiveOnAction)this.states[1].objectives[0]).stateIndex = 2;
      ((ObjectiveOnAction)this.states[1].objectives[0]).objectiveIndex = 1;
      ((ObjectiveOnAction)this.states[1].objectives[0]).action = "[Q018_2_1_ACTION]";
      ((ObjectiveOnAction)this.states[1].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GrummsThroneDoor);
      ((ObjectiveOnAction)this.states[1].objectives[0]).trigger_actions = new ActionBaseType[0];
      ((ObjectiveOnAction)this.states[1].objectives[0]).conditions = new ConditionsArray();
      ((ObjectiveOnAction)this.states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
      ((ObjectiveOnAction)this.states[1].objectives[0]).conditions.conditions = new int[0];
      ((ObjectiveOnAction)this.states[1].objectives[0]).success_actions = new ActionBaseType[1];
      ((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
      ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).name = ActionType.ActionShowMessageBox;
      ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).show = ActionShowType.big;
      ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).text = "[18_2_1_1_S_MESSAGEBOXTEXT_1]";
      ((ActionShowMessageBoxType)((ObjectiveOnAction)this.states[1].objectives[0]).success_actions[0]).icon = "portrait_Goddess_Quest_C";
      ((ObjectiveOnAction)this.states[1].objectives[0]).failed_actions = new ActionBaseType[0];
      // Third step, stateIndex 3, next_state 4. It switches to ObjectiveOnArrive, which is given a
      // location and trigger actions but no action tag, unlike the two ObjectiveOnAction steps
      // before it.
      this.states[2] = new QuestState();
      this.states[2].name = "enter_chamber";
      this.states[2].log = "[Q018_3_LOG]";
      this.states[2].start_show = "objective";
      this.states[2].complete_show = "gain";
      // Still one objective, so objectiveIndex stays 1 even though the objective type changes.
      this.states[2].objectives = new Objective[1];
      // Arriving at GrummsThroneEntry carries two trigger actions, listed in this order: a message
      // box with the same portrait icon as the second step, then the conversation
      // BREK_CONVO_ENTRY. Its success and failure lists are both empty.
      this.states[2].objectives[0] = new ObjectiveOnArrive();
      ((ObjectiveOnArrive)this.states[2].objectives[0]).next_state = 4;
      ((ObjectiveOnArrive)this.states[2].objectives[0]).questID = 18;
      ((ObjectiveOnArrive)this.states[2].objectives[0]).stateIndex = 3;
      ((ObjectiveOnArrive)this.states[2].objectives[0]).objectiveIndex = 1;
      ((ObjectiveOnArrive)this.states[2].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.GrummsThroneEntry);
      ((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions = new ActionBaseType[2];
      ((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[0] = new ActionShowMessageBoxType();
      ((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[0]).name = ActionType.ActionShowMessageBox;
      ((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[0]).show = ActionShowType.big;
      ((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[0]).text = "[18_3_1_1_T_MESSAGEBOXTEXT_1]";
      ((ActionShowMessageBoxType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[0]).icon = "portrait_Goddess_Quest_C";
      ((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[1] = new ActionShowConversationType();
      ((ActionShowConversationType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[1]).name = ActionType.ActionShowConversation;
      ((ActionShowConversationType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[1]).show = ActionShowType.big;
      ((ActionShowConversationType)((ObjectiveOnArrive)this.states[2].objectives[0]).trigger_actions[1]).conversation = "BREK_CONVO_ENTRY";
      ((ObjectiveOnArrive)this.states[2].objectives[0]).conditions = new ConditionsArray();
      ((ObjectiveOnArrive)this.states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
      ((ObjectiveOnArrive)this.states[2].objectives[0]).conditions.conditions = new int[0];
      ((ObjectiveOnArrive)this.states[2].objectives[0]).success_actions = new ActionBaseType[0];
      ((ObjectiveOnArrive)this.states[2].objectives[0]).failed_actions = new ActionBaseType[0];
      // Fourth and last step, stateIndex 4. Its objective's next_state is 5, one past the four
      // states defined here, whereas each of the first three steps points to a stateIndex that
      // exists in this array.
      this.states[3] = new QuestState();
      this.states[3].name = "defeat_brek";
      this.states[3].log = "[Q018_4_LOG]";
      this.states[3].start_show = "objective";
      this.states[3].complete_show = "gain";
      // A single objective again, this time the battle step.
      this.states[3].objectives = new Objective[1];
      // ObjectiveKillMonster adds battle fields: monster "Brek", battleground "Default8x8",
      // challenge false, and a pre-battle conversation. Its three success actions are listed as
      // conversation, cutscene, conversation. It is the only objective here with a non-empty
      // failure list, holding one message box with the portrait_Goddess_Battle_C icon.
      this.states[3].objectives[0] = new ObjectiveKillMonster();
      ((ObjectiveKillMonster)this.states[3].objectives[0]).next_state = 5;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).questID = 18;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).stateIndex = 4;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).objectiveIndex = 1;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).action = "[Q018_4_1_ACTION]";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).location = QUEST_NAMED_LOCATIONS.get(QuestID.BrekSpawnThroneRoom);
      ((ObjectiveKillMonster)this.states[3].objectives[0]).monster = "Brek";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).battleground = "Default8x8";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).challenge = false;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).conversation = "BREK_CONVO_BATTLE";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).trigger_actions = new ActionBaseType[0];
      ((ObjectiveKillMonster)this.states[3].objectives[0]).conditions = new ConditionsArray();
      ((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.operation = ConditionsOperationType.all;
      ((ObjectiveKillMonster)this.states[3].objectives[0]).conditions.conditions = new int[0];
      ((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions = new ActionBaseType[3];
      ((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0] = new ActionShowConversationType();
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).name = ActionType.ActionShowConversation;
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).show = ActionShowType.big;
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[0]).conversation = "BREK_CONVO_BATTLE_SUCCESS";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1] = new ActionShowCutsceneType();
      ((ActionShowCutsceneType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).name = ActionType.ActionShowCutscene;
      ((ActionShowCutsceneType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).show = ActionShowType.big;
      ((ActionShowCutsceneType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[1]).cutscene = "N0DA";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[2] = new ActionShowConversationType();
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[2]).name = ActionType.ActionShowConversation;
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[2]).show = ActionShowType.big;
      ((ActionShowConversationType)((ObjectiveKillMonster)this.states[3].objectives[0]).success_actions[2]).conversation = "BREK_CONVO_END";
      ((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions = new ActionBaseType[1];
      ((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0] = new ActionShowMessageBoxType();
      ((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).name = ActionType.ActionShowMessageBox;
      ((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).show = ActionShowType.big;
      ((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).text = "[18_4_1_1_F_MESSAGEBOXTEXT_1]";
      ((ActionShowMessageBoxType)((ObjectiveKillMonster)this.states[3].objectives[0]).failed_actions[0]).icon = "portrait_Goddess_Battle_C";
      // The start conditions use operation all with an empty id list. The same pairing of all with
      // an empty list appears in every objective's conditions and in the conditional completion
      // conditions.
      this.start_conditions = new ConditionsArray();
      this.start_conditions.operation = ConditionsOperationType.all;
      this.start_conditions.conditions = new int[0];
      // There are no start actions. Every list field in this class is given an array, empty where
      // nothing applies, rather than left null.
      this.start_actions = new ActionBaseType[0];
      // Eight completion actions. The array length must match the assigned slots 0 to 7, since a
      // missing assignment would leave a null element.
      this.complete_actions = new ActionBaseType[8];
      // The rewards come first: 2060 experience here and 200 gold in the next slot, both with show
      // set to gain.
      this.complete_actions[0] = new ActionGiveExperienceType();
      ((ActionGiveExperienceType)this.complete_actions[0]).name = ActionType.ActionGiveExperience;
      ((ActionGiveExperienceType)this.complete_actions[0]).show = ActionShowType.gain;
      ((ActionGiveExperienceType)this.complete_actions[0]).experience = 2060;
      // Like the experience action, this action sets its name field to the ActionType value that
      // matches its class.
      this.complete_actions[1] = new ActionGiveGoldType();
      ((ActionGiveGoldType)this.complete_actions[1]).name = ActionType.ActionGiveGold;
      ((ActionGiveGoldType)this.complete_actions[1]).show = ActionShowType.gain;
      ((ActionGiveGoldType)this.complete_actions[1]).gold = 200;
      // An item choice with four entries, shown big. Every entry passes "BlackIron" and "Magical"
      // as its second and third arguments and differs only in the first.
      this.complete_actions[2] = new ActionGiveItemChoiceType();
      ((ActionGiveItemChoiceType)this.complete_actions[2]).name = ActionType.ActionGiveItemChoice;
      ((ActionGiveItemChoiceType)this.complete_actions[2]).show = ActionShowType.big;
      ((ActionGiveItemChoiceType)this.complete_actions[2]).items = new EquippableItemChoiceType[4];
      ((ActionGiveItemChoiceType)this.complete_actions[2]).items[0] = new EquippableItemChoiceType("Scimitar", "BlackIron", "Magical");
      ((ActionGiveItemChoiceType)this.complete_actions[2]).items[1] = new EquippableItemChoiceType("BattleAxe", "BlackIron", "Magical");
      ((ActionGiveItemChoiceType)this.complete_actions[2]).items[2] = new EquippableItemChoiceType("Ninjato", "BlackIron", "Magical");
      ((ActionGiveItemChoiceType)this.complete_actions[2]).items[3] = new EquippableItemChoiceType("LuminousNecklace", "BlackIron", "Magical");
      // Slots 3 to 7 each hold an ActionStartQuestType, naming quests 19, 20, 21, 22 and 23 in
      // ascending order, all shown big.
      this.complete_actions[3] = new ActionStartQuestType();
      ((ActionStartQuestType)this.complete_actions[3]).name = ActionType.ActionStartQuest;
      ((ActionStartQuestType)this.complete_actions[3]).show = ActionShowType.big;
      ((ActionStartQuestType)this.complete_actions[3]).quest = 19;
      // Second follow-up: quest 20, built the same way as the slot before it.
      this.complete_actions[4] = new ActionStartQuestType();
      ((ActionStartQuestType)this.complete_actions[4]).name = ActionType.ActionStartQuest;
      ((ActionStartQuestType)this.complete_actions[4]).show = ActionShowType.big;
      ((ActionStartQuestType)this.complete_actions[4]).quest = 20;
      // Third follow-up: quest 21.
      this.complete_actions[5] = new ActionStartQuestType();
      ((ActionStartQuestType)this.complete_actions[5]).name = ActionType.ActionStartQuest;
      ((ActionStartQuestType)this.complete_actions[5]).show = ActionShowType.big;
      ((ActionStartQuestType)this.complete_actions[5]).quest = 21;
      // Fourth follow-up: quest 22.
      this.complete_actions[6] = new ActionStartQuestType();
      ((ActionStartQuestType)this.complete_actions[6]).name = ActionType.ActionStartQuest;
      ((ActionStartQuestType)this.complete_actions[6]).show = ActionShowType.big;
      ((ActionStartQuestType)this.complete_actions[6]).quest = 22;
      // Last follow-up, quest 23, filling index 7, the final slot of the eight-element array.
      this.complete_actions[7] = new ActionStartQuestType();
      ((ActionStartQuestType)this.complete_actions[7]).name = ActionType.ActionStartQuest;
      ((ActionStartQuestType)this.complete_actions[7]).show = ActionShowType.big;
      ((ActionStartQuestType)this.complete_actions[7]).quest = 23;
      // There are no conditional completion actions. Their condition set is still created, with
      // operation all and an empty list, so this field is non-null like the others.
      this.conditional_complete_actions = new ActionBaseType[0];
      this.conditional_complete_actions_conditions = new ConditionsArray();
      this.conditional_complete_actions_conditions.operation = ConditionsOperationType.all;
      this.conditional_complete_actions_conditions.conditions = new int[0];
   }
}
