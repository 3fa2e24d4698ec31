/*
 * Builds a room graph of four nodes. Each node gets its own block: a NodeType is created, its
 * position and node-level conditions are set, and one feature is attached (a door, a quest
 * encounter, an NPC or a portal). The finished node is then handed to
 * LocationHelpers.construct_node together with this graph. Every field is filled before that call,
 * so the node is complete when it leaves its block. The NPC's alerts and the portal are gated by
 * conditions that share the first argument 14: the alerts test state strings with state_at, and
 * the portal tests completed.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Extends Graph and does all its work in the constructor, so creating an R039 yields a graph that
 * already holds its nodes.
 */
public class R039 extends Graph {
	public R039() {
		{
			// Each node lives in its own brace block, so the local name newNode can be reused
			// without clashing across blocks.
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0390;
			newNode.x = 239;
			newNode.y = 286;
			newNode.waypoint = false;
			newNode.hidden = false;
			// Node-level conditions start as an empty list combined with all. No entries are added
			// to this list for any node in this graph; conditions are added only for the NPC, its
			// alerts and the portal below.
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.door = new DoorType();
			newNode.door.dir = DoorDirectionType.sw;
			newNode.door.name = "[0387_DOORNAME]";
			newNode.door.dest = new DestinationType();
			// The destination names another graph, R038, and a node in it, id0387; the door's name
			// string carries the same 0387 number.
			newNode.door.dest.teleportArea = RoomID.R038;
			newNode.door.dest.teleportNode = RoomID.id0387;
			newNode.door.dest.name = "[0380_1_DESTNAME]";
			// The door faces sw while the arrival facing is se; the two directions are set
			// independently.
			newNode.door.dest.exitFacingDir = DoorDirectionType.se;

			newNode.door.iconOffsetX = 0;

			newNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0391;
			newNode.x = 360;
			newNode.y = 270;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// Unlike the static encounter in R041, this quest encounter sets no defeatedSaveUID
			// and leaves monster and grid empty.
			newNode.questEncounter = new EncounterType();
			newNode.questEncounter.monster = "";

			newNode.questEncounter.iconOffsetX = 29;

			newNode.questEncounter.iconOffsetY = -28;

			newNode.questEncounter.grid = "";

			newNode.questEncounter.name = "None";

			newNode.questEncounter.ambush = false;

			// monsterNumber is 49 here, 50 in R040's encounter and 51 in R041's static encounter.
			newNode.questEncounter.monsterNumber = 49;

			newNode.questEncounter.asset = "img_icon_loot";

			newNode.questEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0392;
			newNode.x = 416;
			newNode.y = 276;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.npc = new NPCType();
			newNode.npc.avatar = "Gibbins";

			newNode.npc.iconOffsetX = 33;

			newNode.npc.iconOffsetY = -22;

			newNode.npc.name = "[0392_NPC_NAME]";

			newNode.npc.mercenary = false;

			newNode.npc.crafting = false;

			newNode.npc.gambling = false;

			newNode.npc.healing = false;

			newNode.npc.rebuilding = false;
			newNode.npc.quests = new ArrayList<>();
			// no quests
			newNode.npc.alerts = new ArrayList<NPCAlertType>();
			{
				// Three alerts are added in order. The first two share the same condition and
				// loopDelay and differ only in text and delay, 3000 against 8000. The third is
				// tied to a different state string.
				NPCAlertType alert = new NPCAlertType();

				alert.text = "[0392_1A_TEXT]";

				alert.delay = 3000;

				alert.loopDelay = 10000;

				alert.questPredicates = new QuestConditionsType();
				alert.questPredicates.operation = ConditionsOperationType.all;
				alert.questPredicates.conditions = new ArrayList<QuestConditionType>();

				alert.questPredicates.conditions.add(new QuestConditionType(14,
						QuestPredicateType.state_at,
						"goblinses_start"));

				newNode.npc.alerts.add(alert);
			}
			{
				NPCAlertType alert = new NPCAlertType();

				alert.text = "[0392_2A_TEXT]";

				alert.delay = 8000;

				alert.loopDelay = 10000;

				alert.questPredicates = new QuestConditionsType();
				alert.questPredicates.operation = ConditionsOperationType.all;
				alert.questPredicates.conditions = new ArrayList<QuestConditionType>();

				alert.questPredicates.conditions.add(new QuestConditionType(14,
						QuestPredicateType.state_at,
						"goblinses_start"));

				newNode.npc.alerts.add(alert);
			}
			{
				NPCAlertType alert = new NPCAlertType();

				alert.text = "[0392_3A_TEXT]";

				alert.delay = 2000;

				alert.loopDelay = 10000;

				alert.questPredicates = new QuestConditionsType();
				alert.questPredicates.operation = ConditionsOperationType.all;
				alert.questPredicates.conditions = new ArrayList<QuestConditionType>();

				// This alert alone checks state_at against "speak_to_gibbins", so it and the first
				// two alerts are selected by different state strings.
				alert.questPredicates.conditions.add(new QuestConditionType(14,
						QuestPredicateType.state_at,
						"speak_to_gibbins"));

				newNode.npc.alerts.add(alert);
			}
			newNode.npc.facing = NPCFacingDirection.left;
			newNode.npc.questPredicates = new QuestConditionsType();
			newNode.npc.questPredicates.operation = ConditionsOperationType.all;
			newNode.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// The NPC itself is gated by a not_completed check on 77, separate from the 14-based
			// checks on its alerts. Both the NPC's list and each alert's list combine their
			// entries with all.
			newNode.npc.questPredicates.conditions.add(new QuestConditionType(77,
					QuestPredicateType.not_completed,
					""));

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0393;
			newNode.x = 368;
			newNode.y = 226;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.portal = new PortalType();
			newNode.portal.questPredicates = new QuestConditionsType();
			newNode.portal.questPredicates.operation = ConditionsOperationType.all;
			newNode.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// The portal condition uses completed with the same first argument, 14, that the
			// alerts test with state_at.
			newNode.portal.questPredicates.conditions.add(new QuestConditionType(14,
					QuestPredicateType.completed,
					""));

			newNode.portal.iconOffsetX = 0;

			newNode.portal.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode, this);
		}
	}
}
