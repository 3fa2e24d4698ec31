/*
 * Builds, entirely in its constructor, the data for main quest 54: three ordered states whose
 * objectives move the player from one state to the next, plus the quest's start and completion
 * settings. The constructor only fills fields inherited from Quest, so the class carries no logic
 * of its own and only describes what the quest engine checks and shows. States point at each other
 * through the one-based numbers in stateIndex and next_state, not through array positions.
 * Completion hands out experience, gold and an item choice, and starts two follow-up quests.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestAssets;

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
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestID;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;

/**
 * Quest subclass that declares no members of its own; all of its content is inherited fields set
 * in the constructor.
 */
public class Q054 extends Quest
{
  /**
   * Every field is assigned here, so each new instance builds its own state, objective, condition
   * and action objects, and the three-state structure is complete as soon as construction returns.
   */
  public Q054()
  {
    // Marked as a main quest; the index 54 set next is repeated as questID in each of the six
    // objectives below, so changing one means changing all of them.
    type           = QuestTypeType.main;
    index          = 54;
    // Name and description are bracketed tag strings rather than display text; the state logs,
    // action tags and message box texts below use the same bracketed form.
    name_tag       = "[Q054_NAME]";
    description_tag= "[Q054_DESC]";
  
    // Quest-level and state-level presentation is chosen by plain strings such as big, objective
    // and gain, while the actions further down use the ActionShowType enum instead.
    start_show     = "big";
    complete_show  = "big";


    //**********
    //STATE 0
    //**********

    //state
    states = new QuestState[3];
    // The states array was sized to exactly three, matching states[0] to states[2]; adding a state
    // means raising that size, or the assignment throws ArrayIndexOutOfBoundsException.
    states[0] =new QuestState();
    // The state name is a plain identifier kept separate from the bracketed log tag on the next
    // line.
    states[0].name               = "find_door";
    // Log tags count from one, so Q054_1_LOG belongs to states[0], which matches the stateIndex of
    // 1 carried by its objectives.
    states[0].log                = "[Q054_1_LOG]";
    // Like every state in this quest, it starts with the objective style and completes with the
    // gain style.
    states[0].start_show         = "objective";
    states[0].complete_show      = "gain";

    // Holds three ObjectiveOnArrive entries that differ only in location (ArenaDoorEntry1 to
    // ArenaDoorEntry3) and objectiveIndex (1 to 3). All three show the same
    // ESCAPE_THE_ARENA_CONVO_START conversation on success and set next_state to 2, which is the
    // stateIndex of the objectives in states[1]. Because the array is typed Objective, each field
    // write casts back to ObjectiveOnArrive. If the stored object were a different subclass,
    // construction would fail with a ClassCastException.
    states[0].objectives = new Objective[3];

    //objective
    states[0].objectives[0] = new ObjectiveOnArrive();
    ((ObjectiveOnArrive)states[0].objectives[0]).next_state         = 2;
    ((ObjectiveOnArrive)states[0].objectives[0]).questID            = 54;
    ((ObjectiveOnArrive)states[0].objectives[0]).stateIndex         = 1;
    ((ObjectiveOnArrive)states[0].objectives[0]).objectiveIndex     = 1;
    ((ObjectiveOnArrive)states[0].objectives[0]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ArenaDoorEntry1);
    ((ObjectiveOnArrive)states[0].objectives[0]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveOnArrive)states[0].objectives[0]).conditions         = new ConditionsArray();
    ((ObjectiveOnArrive)states[0].objectives[0]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveOnArrive)states[0].objectives[0]).conditions.conditions = new int[0];

    ((ObjectiveOnArrive)states[0].objectives[0]).success_actions    = new ActionBaseType[1];
    ((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[0]).success_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_START";

    ((ObjectiveOnArrive)states[0].objectives[0]).failed_actions      = new ActionBaseType[0];


    //objective
    states[0].objectives[1] = new ObjectiveOnArrive();
    ((ObjectiveOnArrive)states[0].objectives[1]).next_state         = 2;
    ((ObjectiveOnArrive)states[0].objectives[1]).questID            = 54;
    ((ObjectiveOnArrive)states[0].objectives[1]).stateIndex         = 1;
    ((ObjectiveOnArrive)states[0].objectives[1]).objectiveIndex     = 2;
    ((ObjectiveOnArrive)states[0].objectives[1]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ArenaDoorEntry2);
    ((ObjectiveOnArrive)states[0].objectives[1]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveOnArrive)states[0].objectives[1]).conditions         = new ConditionsArray();
    ((ObjectiveOnArrive)states[0].objectives[1]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveOnArrive)states[0].objectives[1]).conditions.conditions = new int[0];

    ((ObjectiveOnArrive)states[0].objectives[1]).success_actions    = new ActionBaseType[1];
    ((ObjectiveOnArrive)states[0].objectives[1]).success_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[1]).success_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[1]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[1]).success_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_START";

    ((ObjectiveOnArrive)states[0].objectives[1]).failed_actions      = new ActionBaseType[0];


    //objective
    states[0].objectives[2] = new ObjectiveOnArrive();
    ((ObjectiveOnArrive)states[0].objectives[2]).next_state         = 2;
    ((ObjectiveOnArrive)states[0].objectives[2]).questID            = 54;
    ((ObjectiveOnArrive)states[0].objectives[2]).stateIndex         = 1;
    ((ObjectiveOnArrive)states[0].objectives[2]).objectiveIndex     = 3;
    ((ObjectiveOnArrive)states[0].objectives[2]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ArenaDoorEntry3);
    ((ObjectiveOnArrive)states[0].objectives[2]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveOnArrive)states[0].objectives[2]).conditions         = new ConditionsArray();
    ((ObjectiveOnArrive)states[0].objectives[2]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveOnArrive)states[0].objectives[2]).conditions.conditions = new int[0];

    ((ObjectiveOnArrive)states[0].objectives[2]).success_actions    = new ActionBaseType[1];
    ((ObjectiveOnArrive)states[0].objectives[2]).success_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[2]).success_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[2]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[0].objectives[2]).success_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_START";

    ((ObjectiveOnArrive)states[0].objectives[2]).failed_actions      = new ActionBaseType[0];

    
    //**********
    //STATE 1
    //**********

    //state
    states[1] =new QuestState();
    // Second state, stateIndex 2; its log tag Q054_2_LOG follows the same one-based numbering.
    states[1].name               = "open_door";
    states[1].log                = "[Q054_2_LOG]";
    // Uses the same objective and gain styles as the other two states.
    states[1].start_show         = "objective";
    states[1].complete_show      = "gain";

    // Two ObjectiveUnlockDoor entries share the ArenaExit location, difficulty 2 and next_state 3,
    // the stateIndex of the objective in states[2]. They differ in action tag and minigame: Bash
    // on the Default8x8 battleground versus Pick on PickDefault8x6. They also differ in the
    // conversations used on success and failure. Each success_actions array holds two entries, a
    // message box with the portrait_Goddess_Quest_C icon followed by a conversation. Each
    // failed_actions array holds one conversation. Both array sizes must match the number of
    // entries filled in.
    states[1].objectives = new Objective[2];

    //objective
    states[1].objectives[0] = new ObjectiveUnlockDoor();
    ((ObjectiveUnlockDoor)states[1].objectives[0]).next_state         = 3;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).questID            = 54;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).stateIndex         = 2;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).objectiveIndex     = 1;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).action             = "[Q054_2_1_ACTION]";
    ((ObjectiveUnlockDoor)states[1].objectives[0]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ArenaExit);
    ((ObjectiveUnlockDoor)states[1].objectives[0]).difficulty         = 2;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).minigame           = UnlockDoorType.Bash;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).battleground       = "Default8x8";
    ((ObjectiveUnlockDoor)states[1].objectives[0]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveUnlockDoor)states[1].objectives[0]).conditions         = new ConditionsArray();
    ((ObjectiveUnlockDoor)states[1].objectives[0]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveUnlockDoor)states[1].objectives[0]).conditions.conditions = new int[0];

    ((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions    = new ActionBaseType[2];
    ((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[0] = new ActionShowMessageBoxType();
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[0]).name         = ActionType.ActionShowMessageBox;
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[0]).text         = "[54_2_1_1_S_MESSAGEBOXTEXT_1]";
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[0]).icon         = "portrait_Goddess_Quest_C";

    ((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[1] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[1]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[1]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).success_actions[1]).conversation = "ESCAPE_THE_ARENA_CONVO_BASH_SUCCESS";

    ((ObjectiveUnlockDoor)states[1].objectives[0]).failed_actions    = new ActionBaseType[1];
    ((ObjectiveUnlockDoor)states[1].objectives[0]).failed_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).failed_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).failed_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[0]).failed_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_BASH_FAIL";


    //objective
    states[1].objectives[1] = new ObjectiveUnlockDoor();
    ((ObjectiveUnlockDoor)states[1].objectives[1]).next_state         = 3;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).questID            = 54;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).stateIndex         = 2;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).objectiveIndex     = 2;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).action             = "[Q054_2_2_ACTION]";
    ((ObjectiveUnlockDoor)states[1].objectives[1]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.ArenaExit);
    ((ObjectiveUnlockDoor)states[1].objectives[1]).difficulty         = 2;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).minigame           = UnlockDoorType.Pick;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).battleground       = "PickDefault8x6";
    ((ObjectiveUnlockDoor)states[1].objectives[1]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveUnlockDoor)states[1].objectives[1]).conditions         = new ConditionsArray();
    ((ObjectiveUnlockDoor)states[1].objectives[1]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveUnlockDoor)states[1].objectives[1]).conditions.conditions = new int[0];

    ((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions    = new ActionBaseType[2];
    ((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[0] = new ActionShowMessageBoxType();
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[0]).name         = ActionType.ActionShowMessageBox;
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[0]).text         = "[54_2_2_1_S_MESSAGEBOXTEXT_1]";
    ((ActionShowMessageBoxType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[0]).icon         = "portrait_Goddess_Quest_C";

    ((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[1] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[1]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[1]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).success_actions[1]).conversation = "ESCAPE_THE_ARENA_CONVO_PICK_SUCCESS";

    ((ObjectiveUnlockDoor)states[1].objectives[1]).failed_actions    = new ActionBaseType[1];
    ((ObjectiveUnlockDoor)states[1].objectives[1]).failed_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).failed_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).failed_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveUnlockDoor)states[1].objectives[1]).failed_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_PICK_FAIL";


    //**********
    //STATE 2
    //**********

    //state
    states[2] =new QuestState();
    // Third and last state, stateIndex 3, entered through next_state 3 from either unlock-door
    // objective.
    states[2].name               = "enter_the_door";
    // Q054_3_LOG continues the one-based log numbering, here for states[2].
    states[2].log                = "[Q054_3_LOG]";
    states[2].start_show         = "objective";
    // Completion of this state uses the gain style, as in the two states before it.
    states[2].complete_show      = "gain";

    // Holds one arrival objective at DarkElvesEntry, which shows ESCAPE_THE_ARENA_CONVO_END on
    // success. Its next_state of 4 is one past 3, the highest stateIndex used by any objective in
    // this quest. Its trigger and failure action arrays are empty, the same as in every arrival
    // objective here.
    states[2].objectives = new Objective[1];

    //objective
    states[2].objectives[0] = new ObjectiveOnArrive();
    ((ObjectiveOnArrive)states[2].objectives[0]).next_state         = 4;
    ((ObjectiveOnArrive)states[2].objectives[0]).questID            = 54;
    ((ObjectiveOnArrive)states[2].objectives[0]).stateIndex         = 3;
    ((ObjectiveOnArrive)states[2].objectives[0]).objectiveIndex     = 1;
    ((ObjectiveOnArrive)states[2].objectives[0]).location           = Quest.QUEST_NAMED_LOCATIONS.get(QuestID.DarkElvesEntry);
    ((ObjectiveOnArrive)states[2].objectives[0]).trigger_actions    = new ActionBaseType[0];

    ((ObjectiveOnArrive)states[2].objectives[0]).conditions         = new ConditionsArray();
    ((ObjectiveOnArrive)states[2].objectives[0]).conditions.operation = ConditionsOperationType.all;
    ((ObjectiveOnArrive)states[2].objectives[0]).conditions.conditions = new int[0];

    ((ObjectiveOnArrive)states[2].objectives[0]).success_actions    = new ActionBaseType[1];
    ((ObjectiveOnArrive)states[2].objectives[0]).success_actions[0] = new ActionShowConversationType();
    ((ActionShowConversationType)((ObjectiveOnArrive)states[2].objectives[0]).success_actions[0]).name         = ActionType.ActionShowConversation;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[2].objectives[0]).success_actions[0]).show         = ActionShowType.big;
    ((ActionShowConversationType)((ObjectiveOnArrive)states[2].objectives[0]).success_actions[0]).conversation = "ESCAPE_THE_ARENA_CONVO_END";

    ((ObjectiveOnArrive)states[2].objectives[0]).failed_actions      = new ActionBaseType[0];


    //Start Conditions
    this.start_conditions = new ConditionsArray();
    // The start conditions use the same form as every objective's conditions: operation all with a
    // zero-length id array. These arrays and the empty action arrays are allocated rather than
    // left null, so code that iterates them or reads .length simply finds no entries instead of
    // hitting a NullPointerException.
    this.start_conditions.operation = ConditionsOperationType.all;
    // Condition entries are plain int ids; none are listed at quest start.
    this.start_conditions.conditions = new int[0];

    //Starting Actions
    this.start_actions = new ActionBaseType[0];

    //Completion Actions
    this.complete_actions = new ActionBaseType[5];

    // complete_actions has five slots, filled in this order: experience, gold, an item choice,
    // then two quest starts. The array size has to grow with any action added to the list. This
    // first slot grants 13500 experience with the gain style.
    this.complete_actions[0] = new ActionGiveExperienceType();
    ((ActionGiveExperienceType)this.complete_actions[0]).name       = ActionType.ActionGiveExperience;
    ((ActionGiveExperienceType)this.complete_actions[0]).show       = ActionShowType.gain;
    ((ActionGiveExperienceType)this.complete_actions[0]).experience = 13500;

    // Grants 2000 gold, also shown with the gain style like the experience reward before it.
    this.complete_actions[1] = new ActionGiveGoldType();
    ((ActionGiveGoldType)this.complete_actions[1]).name       = ActionType.ActionGiveGold;
    ((ActionGiveGoldType)this.complete_actions[1]).show       = ActionShowType.gain;
    ((ActionGiveGoldType)this.complete_actions[1]).gold       = 2000;

    // Offers a choice among four items, each built from three strings passed in the same order:
    // three Elven Renowned chainmail pieces (armour, boots, helmet) and a Demonic Renowned
    // StatRing. This is the only completion action that uses the small show style.
    this.complete_actions[2] = new ActionGiveItemChoiceType();
    ((ActionGiveItemChoiceType)this.complete_actions[2]).name  = ActionType.ActionGiveItemChoice;
    ((ActionGiveItemChoiceType)this.complete_actions[2]).show  = ActionShowType.small;
    ((ActionGiveItemChoiceType)this.complete_actions[2]).items = new EquippableItemChoiceType[4];
    ((ActionGiveItemChoiceType)this.complete_actions[2]).items[0] = new EquippableItemChoiceType("ChainmailArmour", "Elven", "Renowned");
    ((ActionGiveItemChoiceType)this.complete_actions[2]).items[1] = new EquippableItemChoiceType("ChainmailBoots", "Elven", "Renowned");
    ((ActionGiveItemChoiceType)this.complete_actions[2]).items[2] = new EquippableItemChoiceType("ChainmailHelmet", "Elven", "Renowned");
    ((ActionGiveItemChoiceType)this.complete_actions[2]).items[3] = new EquippableItemChoiceType("StatRing", "Demonic", "Renowned");

    // The first of two quest starts on completion opens quest 56, shown in the big style.
    this.complete_actions[3] = new ActionStartQuestType();
    ((ActionStartQuestType)this.complete_actions[3]).name  = ActionType.ActionStartQuest;
    ((ActionStartQuestType)this.complete_actions[3]).show  = ActionShowType.big;
    ((ActionStartQuestType)this.complete_actions[3]).quest = 56;

    // The second quest start opens quest 57, also in the big style. It is stored after quest 56 in
    // the array.
    this.complete_actions[4] = new ActionStartQuestType();
    ((ActionStartQuestType)this.complete_actions[4]).name  = ActionType.ActionStartQuest;
    ((ActionStartQuestType)this.complete_actions[4]).show  = ActionShowType.big;
    ((ActionStartQuestType)this.complete_actions[4]).quest = 57;

    //Conditional Completion Actions
    this.conditional_complete_actions            = new ActionBaseType[0];
    // No conditional completion actions are defined, yet the matching conditions object is still
    // built in full. It gets operation all and an empty id array, keeping the field non-null like
    // every other ConditionsArray in this quest.
    this.conditional_complete_actions_conditions = new ConditionsArray();
    // Uses the same all operation as the start conditions and each objective's conditions.
    this.conditional_complete_actions_conditions.operation  = ConditionsOperationType.all;
    // The zero-length id array closes the constructor; it adds no gating of its own.
    this.conditional_complete_actions_conditions.conditions = new int[0];
  }
}
