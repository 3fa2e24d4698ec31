/*
 * Builds a room graph of eight nodes in separate blocks, each filled in full and then passed with
 * this graph to LocationHelpers.construct_node. Besides a door, a quest encounter and an NPC with
 * alerts, it adds two loot chests, two waypoint nodes that carry no feature, and a portal. Every
 * condition added here is a completed check built from 16: on both NPC alerts, on the NPC itself
 * and on the portal. The node-level and loot condition lists stay empty throughout.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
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
 * As in R039, the constructor does all the work, so a new R040 already holds its nodes once
 * construction returns.
 */
public class R040 extends Graph {
	public R040() {
		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0400;
			newNode.x = 297;
			newNode.y = 306;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.door = new DoorType();
			newNode.door.dir = DoorDirectionType.sw;
			// The door leads to node id0146 in graph R014. Its destination name is the same string
			// that R039's door uses.
			newNode.door.name = "[0146_DOORNAME]";
			newNode.door.dest = new DestinationType();
			newNode.door.dest.teleportArea = RoomID.R014;
			newNode.door.dest.teleportNode = RoomID.id0146;
			newNode.door.dest.name = "[0380_1_DESTNAME]";
			// Unlike R039's door, the arrival facing here matches the door's own direction, sw.
			newNode.door.dest.exitFacingDir = DoorDirectionType.sw;

			newNode.door.iconOffsetX = 0;

			newNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0401;
			newNode.x = 367;
			newNode.y = 266;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// The quest encounter is set up like R039's, with its own icon offsets and
			// monsterNumber 50.
			newNode.questEncounter = new EncounterType();
			newNode.questEncounter.monster = "";

			newNode.questEncounter.iconOffsetX = 43;

			newNode.questEncounter.iconOffsetY = -23;

			newNode.questEncounter.grid = "";

			newNode.questEncounter.name = "None";

			newNode.questEncounter.ambush = false;

			newNode.questEncounter.monsterNumber = 50;

			newNode.questEncounter.asset = "img_icon_loot";

			newNode.questEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0402;
			newNode.x = 374;
			newNode.y = 170;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// This chest and the one at id0403 set the same difficulty, loot name, asset and icon
			// offsets. They differ only in node name, position and lootSaveUID, which is 5 here
			// and 6 there.
			newNode.loot = new LootType();
			newNode.loot.difficulty = 3;

			newNode.loot.name = "[0402_LOOTNAME]";
			newNode.loot.asset = "Chest2_SW";

			newNode.loot.iconOffsetX = 29;

			newNode.loot.iconOffsetY = -25;

			// lootSaveUID is the one loot field that tells the two chests apart, so copying this
			// block for a new chest leaves both at 5 unless the value is changed.
			newNode.loot.lootSaveUID = 5;
			// The loot condition list is empty and combined with all, like the node-level list.
			newNode.loot.questPredicates = new QuestConditionsType();
			newNode.loot.questPredicates.operation = ConditionsOperationType.all;
			newNode.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0403;
			newNode.x = 438;
			newNode.y = 301;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.loot = new LootType();
			newNode.loot.difficulty = 3;

			newNode.loot.name = "[0402_LOOTNAME]";
			newNode.loot.asset = "Chest2_SW";

			newNode.loot.iconOffsetX = 29;

			newNode.loot.iconOffsetY = -25;

			newNode.loot.lootSaveUID = 6;
			newNode.loot.questPredicates = new QuestConditionsType();
			newNode.loot.questPredicates.operation = ConditionsOperationType.all;
			newNode.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0404;
			newNode.x = 276;
			newNode.y = 225;
			// In this waypoint node waypoint is true and none of the door, encounter, NPC, loot or
			// portal fields are set. construct_node therefore receives only a name, a position,
			// the flags and an empty condition list.
			newNode.waypoint = true;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0405;
			newNode.x = 484;
			newNode.y = 327;
			// A second waypoint, built the same way at another position.
			newNode.waypoint = true;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0406;
			newNode.x = 386;
			newNode.y = 257;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// This NPC has the same service flags as R039's NPC, all false, but it is gated on
			// completed for 16 rather than on not_completed.
			newNode.npc = new NPCType();
			newNode.npc.avatar = "KingGodd";

			newNode.npc.iconOffsetX = 22;

			newNode.npc.iconOffsetY = -13;

			newNode.npc.name = "[0406_NPC_NAME]";

			newNode.npc.mercenary = false;

			newNode.npc.crafting = false;

			newNode.npc.gambling = false;

			newNode.npc.healing = false;

			newNode.npc.rebuilding = false;
			newNode.npc.quests = new ArrayList<>();
			// no quests
			newNode.npc.alerts = new ArrayList<NPCAlertType>();
			{
				// Two alerts with the same condition and loopDelay 10000. As in R039, the delays
				// 3000 and 8000 are what separate them besides the text.
				NPCAlertType alert = new NPCAlertType();

				alert.text = "[0406_1A_TEXT]";

				alert.delay = 3000;

				alert.loopDelay = 10000;

				alert.questPredicates = new QuestConditionsType();
				alert.questPredicates.operation = ConditionsOperationType.all;
				alert.questPredicates.conditions = new ArrayList<QuestConditionType>();

				alert.questPredicates.conditions.add(new QuestConditionType(16,
						QuestPredicateType.completed,
						""));

				newNode.npc.alerts.add(alert);
			}
			{
				NPCAlertType alert = new NPCAlertType();

				alert.text = "[0406_2A_TEXT]";

				alert.delay = 8000;

				alert.loopDelay = 10000;

				alert.questPredicates = new QuestConditionsType();
				alert.questPredicates.operation = ConditionsOperationType.all;
				alert.questPredicates.conditions = new ArrayList<QuestConditionType>();

				alert.questPredicates.conditions.add(new QuestConditionType(16,
						QuestPredicateType.completed,
						""));

				newNode.npc.alerts.add(alert);
			}
			newNode.npc.facing = NPCFacingDirection.left;
			newNode.npc.questPredicates = new QuestConditionsType();
			newNode.npc.questPredicates.operation = ConditionsOperationType.all;
			newNode.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// The NPC's own condition is the same completed-on-16 check that each of its alerts
			// carries.
			newNode.npc.questPredicates.conditions.add(new QuestConditionType(16,
					QuestPredicateType.completed,
					""));

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0407;
			newNode.x = 565;
			newNode.y = 284;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.portal = new PortalType();
			newNode.portal.questPredicates = new QuestConditionsType();
			newNode.portal.questPredicates.operation = ConditionsOperationType.all;
			newNode.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// The portal uses that same check and, unlike R039's portal, sets nonzero icon offsets
			// (39, -18).
			newNode.portal.questPredicates.conditions.add(new QuestConditionType(16,
					QuestPredicateType.completed,
					""));

			newNode.portal.iconOffsetX = 39;

			newNode.portal.iconOffsetY = -18;

			LocationHelpers.construct_node(newNode, this);
		}

	}
}
