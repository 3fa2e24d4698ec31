/*
 * Builds the R260 area graph with ten nodes, each set up and registered with this graph through
 * LocationHelpers.construct_node. Entry from R259 arrives at id2600, whose se door returns to
 * id2592 there. Node id2605 has a nw door onward to id2610 in R261. Between the two doors are six
 * waypoint nodes, a static encounter at id2607 and a chest at id2609.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R260 extends Graph {
public R260() {
	NodeType node0 = new NodeType();

	node0.name = RoomID.id2600;
	node0.x = 560;
	node0.y = 342;
	node0.waypoint = false;
	node0.hidden = false;

	node0.questPredicates = new QuestConditionsType();
	node0.questPredicates.operation = ConditionsOperationType.all;
	node0.questPredicates.conditions = new ArrayList<>();

	// This door matches the nw door on R259 node id2592. Like the se doors in R258 and R259, it
	// uses [0023_1_DESTNAME] as its dest name.
	node0.door = new DoorType();
  node0.door.dir = DoorDirectionType.se;
	node0.door.name = "[1813_DOORNAME]";
	node0.door.dest = new DestinationType();
	node0.door.dest.teleportArea = RoomID.R259;
	node0.door.dest.teleportNode = RoomID.id2592;
	node0.door.dest.name = "[0023_1_DESTNAME]";
	node0.door.dest.exitFacingDir = DoorDirectionType.se;
  node0.door.iconOffsetX = 0;
  node0.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node0, this);

	// Six of the ten nodes are waypoints: id2601, id2602, id2603, id2604, id2606 and id2608. None
	// of them carries a feature object, only a position, flags and an empty condition list.
	NodeType node1 = new NodeType();

	node1.name = RoomID.id2601;
	node1.x = 488;
	node1.y = 301;
	node1.waypoint = true;
	node1.hidden = false;

	node1.questPredicates = new QuestConditionsType();
	node1.questPredicates.operation = ConditionsOperationType.all;
	node1.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node1, this);

	NodeType node2 = new NodeType();

	node2.name = RoomID.id2602;
	node2.x = 405;
	node2.y = 340;
	node2.waypoint = true;
	node2.hidden = false;

	node2.questPredicates = new QuestConditionsType();
	node2.questPredicates.operation = ConditionsOperationType.all;
	node2.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node2, this);

	NodeType node3 = new NodeType();

	node3.name = RoomID.id2603;
	node3.x = 213;
	node3.y = 244;
	node3.waypoint = true;
	node3.hidden = false;

	node3.questPredicates = new QuestConditionsType();
	node3.questPredicates.operation = ConditionsOperationType.all;
	node3.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node3, this);

	NodeType node4 = new NodeType();

	node4.name = RoomID.id2604;
	node4.x = 284;
	node4.y = 204;
	node4.waypoint = true;
	node4.hidden = false;

	node4.questPredicates = new QuestConditionsType();
	node4.questPredicates.operation = ConditionsOperationType.all;
	node4.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node4, this);

	NodeType node5 = new NodeType();

	node5.name = RoomID.id2605;
	node5.x = 241;
	node5.y = 183;
	node5.waypoint = false;
	node5.hidden = false;

	node5.questPredicates = new QuestConditionsType();
	node5.questPredicates.operation = ConditionsOperationType.all;
	node5.questPredicates.conditions = new ArrayList<>();

	// This exit leads toward node id2610 in R261. As at the entrance, its exit facing direction
	// equals the door direction, here nw.
	node5.door = new DoorType();
  node5.door.dir = DoorDirectionType.nw;
	node5.door.name = "[1813_DOORNAME]";
	node5.door.dest = new DestinationType();
	node5.door.dest.teleportArea = RoomID.R261;
	node5.door.dest.teleportNode = RoomID.id2610;
	node5.door.dest.name = "[0025_1_DESTNAME]";
	node5.door.dest.exitFacingDir = DoorDirectionType.nw;
  node5.door.iconOffsetX = 0;
  node5.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node5, this);

	NodeType node6 = new NodeType();

	node6.name = RoomID.id2606;
	node6.x = 561;
	node6.y = 258;
	node6.waypoint = true;
	node6.hidden = false;

	node6.questPredicates = new QuestConditionsType();
	node6.questPredicates.operation = ConditionsOperationType.all;
	node6.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node6, this);

	NodeType node7 = new NodeType();

	node7.name = RoomID.id2607;
	node7.x = 453;
	node7.y = 204;
	node7.waypoint = false;
	node7.hidden = false;

	node7.questPredicates = new QuestConditionsType();
	node7.questPredicates.operation = ConditionsOperationType.all;
	node7.questPredicates.conditions = new ArrayList<>();

	// Unlike the quest encounter in R257, this static encounter names a monster, the "Default8x8"
	// grid and a defeatedSaveUID of 178. That is a field the R257 encounter does not set.
	node7.staticEncounter = new StaticEncounterType();
	node7.staticEncounter.monster = "DarkElvenWarrior";
	node7.staticEncounter.iconOffsetX = 30;
	node7.staticEncounter.iconOffsetY = -13;
	node7.staticEncounter.defeatedSaveUID = 178;
	node7.staticEncounter.grid = "Default8x8";
	node7.staticEncounter.name = "[2531_ENCNAME]";
	node7.staticEncounter.ambush = false;
	node7.staticEncounter.monsterNumber = 264;
	node7.staticEncounter.asset = "img_icon_loot";
	node7.staticEncounter.facing = MonsterFacingDirection.automatic;

  LocationHelpers.construct_node(node7, this);

	NodeType node8 = new NodeType();

	node8.name = RoomID.id2608;
	node8.x = 369;
	node8.y = 163;
	node8.waypoint = true;
	node8.hidden = false;

	node8.questPredicates = new QuestConditionsType();
	node8.questPredicates.operation = ConditionsOperationType.all;
	node8.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node8, this);

	NodeType node9 = new NodeType();

	node9.name = RoomID.id2609;
	node9.x = 500;
	node9.y = 182;
	node9.waypoint = false;
	node9.hidden = false;

	node9.questPredicates = new QuestConditionsType();
	node9.questPredicates.operation = ConditionsOperationType.all;
	node9.questPredicates.conditions = new ArrayList<>();

	// This chest has the same name, asset and difficulty as R257 node id2575. Only its offsets and
	// its lootSaveUID (93 instead of 91) differ.
	node9.loot = new LootType();
	node9.loot.difficulty = 3;
	node9.loot.name = "[9123_LOOTNAME]";
	node9.loot.asset = "Chest1_SW";
	node9.loot.iconOffsetX = 24;
	node9.loot.iconOffsetY = -10;
	node9.loot.lootSaveUID = 93;

	node9.loot.questPredicates = new QuestConditionsType();
	node9.loot.questPredicates.operation = ConditionsOperationType.all;
	node9.loot.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node9, this);
}
}
