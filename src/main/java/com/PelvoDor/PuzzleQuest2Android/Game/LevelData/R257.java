/*
 * Builds the R257 area graph in its constructor. Six nodes are created in turn, and each gets a
 * position, flags, an empty quest-condition list and at most one feature: a door, a quest
 * encounter, a portal or loot. Each finished node is then passed, with this graph, to
 * LocationHelpers.construct_node. The two doors link this area to R256 and to R258. R258's node
 * id2580 has a door that leads back to node id2573 here. Every NodeType is a new local object, so
 * no node shares state with another; only the graph itself is passed along with each one.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R257 extends Graph {
/**
 * Each node is fully filled in before construct_node receives it, so a new field for a node
 * belongs above that node's construct_node call and not after it.
 */
public R257() {
	NodeType node0 = new NodeType();

	node0.name = RoomID.id2570;
	node0.x = 150;
	node0.y = 333;
	node0.waypoint = false;
	node0.hidden = false;

	// Each node gets its own QuestConditionsType with operation all and a new, empty condition
	// list, so no two nodes share a list.
	node0.questPredicates = new QuestConditionsType();
	node0.questPredicates.operation = ConditionsOperationType.all;
	node0.questPredicates.conditions = new ArrayList<>();

	// This door leads to node id2562 in area R256. Its exit facing direction repeats the door's
	// own direction, sw.
	node0.door = new DoorType();
  node0.door.dir = DoorDirectionType.sw;
	node0.door.name = "[2562_DOORNAME]";
	node0.door.dest = new DestinationType();
	node0.door.dest.teleportArea = RoomID.R256;
	node0.door.dest.teleportNode = RoomID.id2562;
	node0.door.dest.name = "[0012_1_DESTNAME]";
	node0.door.dest.exitFacingDir = DoorDirectionType.sw;
  node0.door.iconOffsetX = 0;
  node0.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node0, this);

	NodeType node1 = new NodeType();

	node1.name = RoomID.id2571;
	node1.x = 297;
	node1.y = 260;
	// Node id2571 is the only node in this area with waypoint set to true.
	node1.waypoint = true;
	node1.hidden = false;

	node1.questPredicates = new QuestConditionsType();
	node1.questPredicates.operation = ConditionsOperationType.all;
	node1.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node1, this);

	NodeType node2 = new NodeType();

	node2.name = RoomID.id2572;
	node2.x = 381;
	node2.y = 215;
	node2.waypoint = false;
	node2.hidden = false;

	node2.questPredicates = new QuestConditionsType();
	node2.questPredicates.operation = ConditionsOperationType.all;
	node2.questPredicates.conditions = new ArrayList<>();

	// This quest encounter sets only its offsets, flags, name, monster number and the loot icon
	// asset. Its icon is offset by (30, -18) from the node position.
	node2.questEncounter = new EncounterType();
	node2.questEncounter.monster = "";
	node2.questEncounter.iconOffsetX = 30;
	node2.questEncounter.iconOffsetY = -18;
	node2.questEncounter.grid = "";
	node2.questEncounter.name = "None";
	node2.questEncounter.ambush = false;
	node2.questEncounter.monsterNumber = 263;
	node2.questEncounter.asset = "img_icon_loot";
	node2.questEncounter.facing = MonsterFacingDirection.automatic;

  LocationHelpers.construct_node(node2, this);

	NodeType node3 = new NodeType();

	node3.name = RoomID.id2573;
	node3.x = 288;
	node3.y = 171;
	node3.waypoint = false;
	node3.hidden = false;

	node3.questPredicates = new QuestConditionsType();
	node3.questPredicates.operation = ConditionsOperationType.all;
	node3.questPredicates.conditions = new ArrayList<>();

	// This door leads to node id2580 in R258, and that node has the matching se door back to
	// id2573. Renaming either node, or changing either direction, means editing both files.
	node3.door = new DoorType();
  node3.door.dir = DoorDirectionType.nw;
	node3.door.name = "[2573_DOORNAME]";
	node3.door.dest = new DestinationType();
	node3.door.dest.teleportArea = RoomID.R258;
	node3.door.dest.teleportNode = RoomID.id2580;
	node3.door.dest.name = "[0025_1_DESTNAME]";
	node3.door.dest.exitFacingDir = DoorDirectionType.nw;
  node3.door.iconOffsetX = -2;
  node3.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node3, this);

	NodeType node4 = new NodeType();

	node4.name = RoomID.id2574;
	node4.x = 412;
	node4.y = 155;
	node4.waypoint = false;
	node4.hidden = false;

	node4.questPredicates = new QuestConditionsType();
	node4.questPredicates.operation = ConditionsOperationType.all;
	node4.questPredicates.conditions = new ArrayList<>();

	// The portal has its own predicate object, separate from the node's. It holds one condition
	// under operation all: QuestPredicateType.completed for 58.
	node4.portal = new PortalType();
	node4.portal.questPredicates = new QuestConditionsType();
	node4.portal.questPredicates.operation = ConditionsOperationType.all;
	node4.portal.questPredicates.conditions = new ArrayList<>();
	node4.portal.questPredicates.conditions.add(new QuestConditionType(58,QuestPredicateType.completed,""));
	node4.portal.iconOffsetX = 0;
	node4.portal.iconOffsetY = 0;

  LocationHelpers.construct_node(node4, this);

	NodeType node5 = new NodeType();

	node5.name = RoomID.id2575;
	node5.x = 271;
	node5.y = 225;
	node5.waypoint = false;
	node5.hidden = false;

	node5.questPredicates = new QuestConditionsType();
	node5.questPredicates.operation = ConditionsOperationType.all;
	node5.questPredicates.conditions = new ArrayList<>();

	// This chest has difficulty 3 and lootSaveUID 91. R260's chest has the same name, asset and
	// difficulty but lootSaveUID 93, so the two save numbers differ.
	node5.loot = new LootType();
	node5.loot.difficulty = 3;
	node5.loot.name = "[9123_LOOTNAME]";
	node5.loot.asset = "Chest1_SW";
	node5.loot.iconOffsetX = -25;
	node5.loot.iconOffsetY = -15;
	node5.loot.lootSaveUID = 91;

	node5.loot.questPredicates = new QuestConditionsType();
	node5.loot.questPredicates.operation = ConditionsOperationType.all;
	node5.loot.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node5, this);
}
}
