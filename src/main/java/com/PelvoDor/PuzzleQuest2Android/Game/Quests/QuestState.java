/*
 * Tracks one quest's progress for a hero and turns game events into quest steps, rewards and
 * achievements. The quest's static data is loaded by name through Global.require. Its states array
 * holds further QuestState objects, one per step, and each one's objectives field lists that
 * step's goals. The state field selects the step: 0 before Start, 1 to n while running, and 255
 * once complete. Start and SetState move through the steps and fire the data's action lists at the
 * hero via SendAction, while the OnQuest and IsValid methods forward events only to the objectives
 * of the current step.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionSetActiveQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartDisarmGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartLootGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartSearchGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartTrainingGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartUnlockGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTeleportHeroType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.UnlockDoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveCollectLoot;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveDisarmTrap;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveOnArrive;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveSearchRoom;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveTrainSpell;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveUnlockDoor;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////
// QuestState
//////////////////////////////////////////////////////////////
public class QuestState extends GameObject implements EventReceiver
{
	public static void Register()
	{
	}

	/**
	 * Suffix of the asset key read by GetQuestData; SetQuest fills it, and while it is null
	 * GetQuestData and GetCurrentState both return null.
	 */
	public String name;
	public String log;
	public String start_show;
	public String complete_show;
	/**
	 * Goals of one step; read on the step objects returned by GetCurrentState, not on the instance
	 * that tracks progress.
	 */
	public Objective[] objectives;

	/**
	 * Quest number passed to every hero action callback and matched against the achievement quest
	 * lists in SetState.
	 */
	public int index;
	/**
	 * 0 means not started, a 1-based step number while running, and 255 means complete;
	 * IsQuestStarted, IsQuestCompleted and GetCurrentState all read this encoding.
	 */
	public int state;

	public QuestState()
	{
		// Tags the object with the QSTS class id; name stays null and state stays 0 until SetQuest
		// and Start are called.
		super(new ClassID(GameObjectType.QSTS));
	}

	public QuestState(String name, String log, String start_show, String complete_show, ArrayList<Objective> objectives)
	{
	}

	@Override
	public void HandleEvent(GameEvent event)
	{
	}

	@Override
	public void MutateEvent(GameEvent event)
	{
	}

	/**
	 * Looks the data up again on every call, so methods that call this several times repeat the
	 * lookup each time. A null name returns null without any lookup.
	 */
	public Quest GetQuestData()
	{
		if (name == null)
			return null;
		else
			return (Quest) Global.require("Quests.QuestAssets." + name);
	}

	/**
	 * Builds the asset name as Q plus the index padded to three digits, e.g. 7 gives Q007 and 123
	 * gives Q123; state is left unchanged.
	 */
	public void SetQuest(int index)
	{
		name    = String.format("Q%03d", index);
		this.index = index;
	}

	/**
	 * Needs quest data, since start_conditions is read from it directly. The conditions are
	 * checked even when the quest has already started, and an empty condition list counts as met.
	 */
	public boolean IsQuestStartable(Hero hero)
	{
		boolean started = IsQuestStarted();
		boolean conditions_met = CheckConditionList(hero, GetQuestData().start_conditions);

		return !started && conditions_met;
	}

	/**
	 * Runs only from state 0, so a second call does nothing. Start actions are sent and the hero
	 * is told before SetState(hero, 1) reports the first objective; if the data has no first step,
	 * SetState completes the quest at once.
	 */
	public void Start(Hero hero)
	{
		if (state == 0)
		{
			SendActionList(hero, GetQuestData().start_actions);
			hero.OnQuestEventStartQuest(this);

			SetState(hero, 1);
		}
	}

	public boolean IsQuestStarted()
	{
		return state > 0;
	}

	/**
	 * True for any state from 1 through 254.
	 */
	public boolean IsQuestRunning()
	{
		return IsQuestStarted() && !IsQuestCompleted();
	}
	
	public boolean IsQuestCompleted()
	{
		return state == 255;
	}

	/**
	 * Moves to the given 1-based step, or completes the quest when that step is past the end of
	 * the states array or empty there. Example: with three states, SetState(hero, 4) completes,
	 * while SetState(hero, 2) sets state 2 and reports objective 2 to the hero. The argument must
	 * be at least 1 because it indexes the array as state - 1. Both paths end with a UI update
	 * event.
	 */
	public void SetState(Hero hero, int state)
	{
		// Past the last state (or an empty one) means the quest is complete
		if (state > GetQuestData().states.length ||
			GetQuestData().states[state - 1] == null)
		{
			// Set before the hero callback, the action lists and the achievement count run, so all
			// of them see this quest as complete.
			this.state = 255;

			hero.OnQuestEventCompleteQuest(this);

			// Send the complete actions
			for (ActionBaseType action : GetQuestData().complete_actions)
				SendAction(hero, action);

			// Check for and send the conditional complete actions
			if (CheckConditionList(hero, GetQuestData().conditional_complete_actions_conditions) == true)
			{
				// Sent only when the extra condition list holds; an empty list counts as met, so
				// in that case these actions always follow the plain complete actions.
				for (ActionBaseType action : GetQuestData().conditional_complete_actions)
					SendAction(hero, action);
			}

			// Check for the learning to write spells achievements
			{
				// Finishing any of these twelve quests recounts how many of them the hero has
				// completed and reports that count as progress on LRN2SPELL; finishing any other
				// quest leaves this achievement alone.
				int[] spell_quests = { 67, 68, 69, 74, 75, 80, 81, 87, 88, 89, 90, 91 };

				boolean set_achievement = false;
				for (int i = 0; i < spell_quests.length; i++)
				{
					if (index == spell_quests[i])
					{
						set_achievement = true;
						break;
					}
				}

				if (set_achievement)
				{
					short num_quests = 0;
					for (int i = 0; i < spell_quests.length; i++)
					{
						if (hero.IsQuestComplete(spell_quests[i]))
							num_quests++;
					}

					// Progress is the full count recomputed each time, e.g. 5 of the 12 finished
					// reports 5 rather than adding one.
					Achievement.SetAchievementProgress("LRN2SPELL", 0, num_quests);
				}
			}

			// Class Completion achievements
			if (index == QuestHandlers.index_complete)
			{
				// Only the quest whose index equals QuestHandlers.index_complete awards these,
				// chosen by the hero's class string; a class other than the four listed gets none.
				// Inquisitor maps to TEMPLARCOMP.
				if ("Assassin".equals(hero.class_) == true)
					Achievement.AwardAchievement("ASSASSINCOMP");
				else if ("Barbarian".equals(hero.class_) == true)
					Achievement.AwardAchievement("BARBARIANCOMP");
				else if ("Inquisitor".equals(hero.class_) == true)
					Achievement.AwardAchievement("TEMPLARCOMP");
				else if ("WarMage".equals(hero.class_) == true)
					Achievement.AwardAchievement("WARMAGECOMP");
			}
		}
		else
		{
			this.state = state;
			hero.OnEventQuestNewObjective(this, this.state);
		}
		SendUpdateUIEvent(hero);
	}

	/**
	 * Treats each entry as a quest index and asks Quest.IsQuestCompleted about it. With conditions
	 * {3, 5} and only quest 3 done, all gives false and any gives true. An unknown operation
	 * raises the engine assertion and, if execution continues, returns true.
	 */
	public boolean CheckConditionList(Hero hero, ConditionsArray condition)
	{
		// An empty list is satisfied whatever the operation.
		if (condition.conditions.length == 0)
			return true;

		if (condition.operation == ConditionsOperationType.all)
		{
			// Generally between quests
			for (int quest_index : condition.conditions)
				if (Quest.IsQuestCompleted(hero, quest_index) == false)
					return false;
			return true;
		}
		else if (condition.operation == ConditionsOperationType.any)
		{
			// Generally between quests
			for (int quest_index : condition.conditions)
				if (Quest.IsQuestCompleted(hero, quest_index) == true)
					return true;
			return false;
		}
		else
		{
			Global.SAGE_ASSERT(false, String.format("Condition list operation %s is unknown", condition.operation.toString()));
		}
		return true;
	}

	/**
	 * Hands the event to every objective of the current step whose class matches the event type,
	 * so two matching objectives both receive it. The params array must hold values in the order
	 * the casts expect: for example, KillMonster takes room, two strings and a flag, and
	 * UnlockDoor takes room, door type, int, string and a flag. A value of the wrong type throws
	 * ClassCastException. A current step must exist here, and the method returns false in every
	 * case.
	 */
	public boolean OnQuestEvent(Hero hero, Quest.QuestObjective type, Object[] params)
	{
		for (Objective objective : GetCurrentState().objectives)
		{
			switch (type)
			{
			case CollectLoot:
				if (objective instanceof ObjectiveCollectLoot)
					((ObjectiveCollectLoot)objective).OnQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2], (boolean) params[3]);
				break;
			case DisarmTrap:
				if (objective instanceof ObjectiveDisarmTrap)
					((ObjectiveDisarmTrap)objective).OnQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2], (boolean) params[3]);
				break;
			case KillMonster:
				if (objective instanceof ObjectiveKillMonster)
					((ObjectiveKillMonster)objective).OnQuestEvent(hero, this, (RoomID) params[0], (String) params[1], (String) params[2], (boolean) params[3]);
				break;
			case OnArrive:
				if (objective instanceof ObjectiveOnArrive)
				{
					((ObjectiveOnArrive)objective).OnQuestEvent(hero, this, (RoomID) params[0]);
				}
				break;
			case SearchRoom:
				if (objective instanceof ObjectiveSearchRoom)
					((ObjectiveSearchRoom)objective).OnQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2], (boolean) params[3]);
				break;
			case TrainSpell:
				if (objective instanceof ObjectiveTrainSpell)
					((ObjectiveTrainSpell)objective).OnQuestEvent(hero, this, (RoomID) params[0], (String) params[1], (boolean) params[2]);
				break;
			case UnlockDoor:
				if (objective instanceof ObjectiveUnlockDoor)
					((ObjectiveUnlockDoor)objective).OnQuestEvent(hero, this, (RoomID) params[0], (UnlockDoorType) params[1], (int) params[2], (String) params[3], (boolean) params[4]);
				break;
			default:
				break;
			}
		}

		return false;
	}

	/**
	 * Returns true as soon as one objective of the matching class accepts the event. The params
	 * follow the OnQuestEvent layout without its trailing boolean. No current step, or no
	 * accepting objective, gives false.
	 */
	public boolean IsValidQuestEvent(Hero hero, Quest.QuestObjective type, Object[] params)
	{
		if (GetCurrentState() == null)
			return false;

		for (Objective objective : GetCurrentState().objectives)
		{
			switch (type)
			{
			case CollectLoot:
				if (objective instanceof ObjectiveCollectLoot)
				{
					boolean is_valid = ((ObjectiveCollectLoot)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2]);
					if (is_valid == true)
						return true;
				}
				break;
			case DisarmTrap:
				if (objective instanceof ObjectiveDisarmTrap)
				{
					boolean is_valid = ((ObjectiveDisarmTrap)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2]);
					if (is_valid == true)
						return true;
				}
				break;
			case KillMonster:
				if (objective instanceof ObjectiveKillMonster)
				{
					boolean is_valid = ((ObjectiveKillMonster)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (String) params[1], (String) params[2]);
					if (is_valid == true)
						return true;
				}
				break;
			case OnArrive:
				if (objective instanceof ObjectiveOnArrive)
				{ 
					boolean is_valid = ((ObjectiveOnArrive)objective).IsValidQuestEvent(hero, this, (RoomID) params[0]);
					if (is_valid == true)
						return true;
				}
				break;
			case SearchRoom:
				if (objective instanceof ObjectiveSearchRoom)
				{ 
					boolean is_valid = ((ObjectiveSearchRoom)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (int) params[1], (String) params[2]);
					if (is_valid == true)
						return true;
				}
				break;
			case TrainSpell:
				if (objective instanceof ObjectiveTrainSpell)
				{ 
					boolean is_valid = ((ObjectiveTrainSpell)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (String) params[1]);
					if (is_valid == true)
						return true;
				}
				break;
			case UnlockDoor:
				if (objective instanceof ObjectiveUnlockDoor)
				{ 
					boolean is_valid = ((ObjectiveUnlockDoor)objective).IsValidQuestEvent(hero, this, (RoomID) params[0], (UnlockDoorType) params[1], (int) params[2], (String) params[3]);
					if (is_valid == true)
						return true;
				}
				break;
			default:
				break;
			}
		}

		// If we're here, no objective accepted the event
		return false;
	}

	/**
	 * Unlike OnQuestEvent, the action name goes to every objective of the current step whatever
	 * its class; with no current step nothing happens.
	 */
	public void OnQuestAction(Hero hero, String action_name)
	{
		if (GetCurrentState() == null)
			return;

		for (Objective objective : GetCurrentState().objectives)
		{
			objective.OnQuestAction(hero, this, action_name);
		}
	}

	/**
	 * True when any objective of the current step accepts the action name, checked in array order.
	 */
	public boolean IsValidQuestAction(Hero hero, String action_name)
	{
		if (GetCurrentState() == null)
			return false;

		for (Objective objective : GetCurrentState().objectives)
		{
			if (objective.IsValidQuestAction(hero, this, action_name) == true)
				return true;
		}

		// If we're here, no objective accepted the action
		return false;
	}

	/**
	 * Returns the first objective of the current step at the room, or null when none is there or
	 * no step is running.
	 */
	public Objective IsObjectiveAtLocation(RoomID location)
	{
		if (GetCurrentState() == null)
			return null;

		for (Objective objective : GetCurrentState().objectives)
		{
			if (objective.IsAtLocation(location) == true)
				return objective;
		}

		// If we're here, no objective is at this location
		return null;
	}

	/**
	 * Appends to the caller's list without clearing it, so repeated calls or several quests can
	 * add the same action name more than once.
	 */
	public void AddQuestActionAtLocation(Hero hero, RoomID location, ArrayList<String> pickups)
	{
		if (GetCurrentState() == null)
			return;

		for (Objective objective : GetCurrentState().objectives)
		{
			// Uses the objective's own location collection and action string directly; objectives
			// lacking either are passed over.
			if (objective.location != null &&
				objective.location.contains(location) == true &&
				objective.action != null)
				pickups.add(objective.action);
		}
	}

	/**
	 * Collects kill-monster objectives of the current step that are at the room and name a
	 * monster, appending them to the caller's list.
	 */
	public void AddQuestEncounterAtLocation(Hero hero, RoomID location, ArrayList<ObjectiveKillMonster> encounters)
	{
		if (GetCurrentState() == null)
			return;

		for (Objective objective : GetCurrentState().objectives)
		{
			if (objective instanceof ObjectiveKillMonster == false)
				continue;

			if (objective.IsAtLocation(location) == true &&
				((ObjectiveKillMonster)objective).monster != null)
				encounters.add((ObjectiveKillMonster)objective);
		}
	}

	/**
	 * Maps the 1-based state onto the states array, e.g. state 2 gives states[1]. State 0, and any
	 * state past the array such as 255 for a quest with fewer steps, gives null, which the other
	 * methods treat as no running step.
	 */
	public QuestState GetCurrentState()
	{
		if (GetQuestData() == null)
			return null;
		else
		{
			// Don't forget the -1
			int index = state - 1;
			if (index < 0 || index >= GetQuestData().states.length)
				return null;
			else
				return GetQuestData().states[index];
		}
	}

	/**
	 * Sends the actions in array order.
	 */
	public void SendActionList(Hero hero, ActionBaseType[] action_list)
	{
		for (ActionBaseType action : action_list)
		{
			SendAction(hero, action);
		}
	}

	/**
	 * Dispatches on the action's name and casts the action to the matching action class, so a name
	 * paired with a different class throws ClassCastException. Each hero callback also receives
	 * this quest's index.
	 */
	public void SendAction(Hero hero, ActionBaseType action)
	{
		switch (action.name)
		{
		case ActionShowMessageBox:
			hero.OnQuestActionShowMessageBox((ActionShowMessageBoxType) action, index);
			break;
		case ActionShowConversation:
			hero.OnQuestActionShowConversation((ActionShowConversationType) action, index);
			break;
		case ActionShowCutscene:
			hero.OnQuestActionShowCutscene((ActionShowCutsceneType) action, index);
			break;
		case ActionGiveExperience:
			hero.OnQuestActionGiveExperience((ActionGiveExperienceType) action, index);
			break;
		case ActionGiveGold:
			hero.OnQuestActionGiveGold((ActionGiveGoldType) action, index);
			break;
		case ActionStartQuest:
			hero.OnQuestActionStartQuest((ActionStartQuestType) action, index);
			break;
		case ActionGiveQuestItem:
			hero.OnQuestActionGiveQuestItem((ActionGiveQuestItemType) action, index);
			break;
		case ActionTakeQuestItem:
			hero.OnQuestActionTakeQuestItem((ActionTakeQuestItemType) action, index);
			break;
		case ActionGiveFriend:
			hero.OnQuestActionGiveFriend((ActionGiveFriendType) action, index);
			break;
		case ActionGiveItemChoice:
			hero.OnQuestActionGiveItemChoice((ActionGiveItemChoiceType) action, index);
			break;
		case ActionSetActiveQuest:
			hero.OnQuestActionSetActiveQuest((ActionSetActiveQuestType) action, index);
			break;
		case ActionTeleportHero:
			hero.OnQuestActionTeleportHero((ActionTeleportHeroType) action, index);
			break;
		case ActionAwardAchievement:
			hero.OnQuestActionAwardAchievement((ActionAwardAchievementType) action, index);
			break;
		case ActionStartLootGame:
			hero.OnQuestActionStartLootGame((ActionStartLootGameType) action, index);
			break;
		case ActionStartTrainingGame:
			hero.OnQuestActionStartTrainingGame((ActionStartTrainingGameType) action, index);
			break;
		case ActionStartSearchGame:
			hero.OnQuestActionStartSearchGame((ActionStartSearchGameType) action, index);
			break;
		case ActionStartDisarmGame:
			hero.OnQuestActionStartDisarmGame((ActionStartDisarmGameType) action, index);
			break;
		case ActionStartUnlockGame:
			hero.OnQuestActionStartUnlockGame((ActionStartUnlockGameType) action, index);
			break;
		case ActionStartEncounter:
			hero.OnQuestActionStartEncounter((ActionStartEncounterType) action, index);
			break;
		// Names without a case here are ignored.
		default:
			break;
		}
	}

	/**
	 * Builds an UpdateQuestUI event and sends it to the hero.
	 */
	public void SendUpdateUIEvent(Hero hero)
	{
		GameEvent game_event = EventManager.Construct(EventManager.EventType.UpdateQuestUI);
		EventManager.Send(game_event, hero);
	}

	@Override
	public String toString()
	{
		// Prints the class id inherited from GameObject, followed by index and state.
		return String.format("%s: index=%s, state=%s", Class_ID, index, state);
	}
}
