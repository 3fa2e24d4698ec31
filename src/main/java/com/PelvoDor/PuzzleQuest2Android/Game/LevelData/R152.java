/*
 * Builds one room graph by creating six nodes in turn. Each node is a fresh NodeType filled in
 * field by field and then handed to LocationHelpers.construct_node together with this graph. Four
 * of the nodes are doors, and each door's destination names a room and a node inside that room.
 * One node holds a single encounter, and another holds an encounter plus a chest. Every node gets
 * its own quest predicate set with operation all and an empty condition list, and the only local
 * state carried between steps is the newNode variable.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R152 extends Graph {
	public R152() {
		NodeType newNode;

		// A new NodeType is allocated for every node, so reassigning newNode never changes a node
		// that was already passed to construct_node.
		newNode = new NodeType();
		newNode.name = RoomID.id1520;
		newNode.x = 233;
		newNode.y = 357;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		// The condition list is allocated empty rather than left null, so anything reading this
		// node's conditions gets a list with no entries.
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.sw;
		newNode.door.name = "[1033_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// teleportArea and teleportNode are set as a pair: here room R151 and its node id1512.
		newNode.door.dest.teleportArea = RoomID.R151;
		newNode.door.dest.teleportNode = RoomID.id1512;
		newNode.door.dest.name = "[0012_1_DESTNAME]";
		// exitFacingDir repeats the door's own direction, sw here, and every door in these rooms
		// follows the same rule.
		newNode.door.dest.exitFacingDir = DoorDirectionType.sw;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		// All fields, including the nested door and destination objects, are set before this call,
		// so construct_node receives the finished node.
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1521;
		newNode.x = 382;
		newNode.y = 281;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.staticEncounter = new StaticEncounterType();
		newNode.staticEncounter.monster = "Ghost";
		newNode.staticEncounter.iconOffsetX = 64;
		newNode.staticEncounter.iconOffsetY = -5;
		// Each encounter in these rooms has a different defeatedSaveUID, and their monsterNumber
		// values run 166 to 169; this one takes 143 and 166.
		newNode.staticEncounter.defeatedSaveUID = 143;
		newNode.staticEncounter.grid = "Default8x8";
		newNode.staticEncounter.name = "None";
		newNode.staticEncounter.ambush = false;
		newNode.staticEncounter.monsterNumber = 166;
		newNode.staticEncounter.asset = "img_icon_loot";
		newNode.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1522;
		newNode.x = 185;
		newNode.y = 185;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.nw;
		newNode.door.name = "[1033_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// This door leads to R153 node id1530, which R153 builds as a door leading back to this
		// node id1522; the directions are opposite, nw here and se there.
		newNode.door.dest.teleportArea = RoomID.R153;
		newNode.door.dest.teleportNode = RoomID.id1530;
		newNode.door.dest.name = "[0025_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.nw;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1523;
		newNode.x = 398;
		newNode.y = 173;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.staticEncounter = new StaticEncounterType();
		newNode.staticEncounter.monster = "SkeletonWarrior";
		newNode.staticEncounter.iconOffsetX = 28;
		newNode.staticEncounter.iconOffsetY = -13;
		newNode.staticEncounter.defeatedSaveUID = 144;
		newNode.staticEncounter.grid = "ArrowHead";
		newNode.staticEncounter.name = "[1112_ENCNAME]";
		newNode.staticEncounter.ambush = false;
		newNode.staticEncounter.monsterNumber = 167;
		newNode.staticEncounter.asset = "img_icon_loot";
		newNode.staticEncounter.facing = MonsterFacingDirection.automatic;
		// This node carries both an encounter and a loot chest, and the loot gets its own
		// predicate set, separate from the node's.
		newNode.loot = new LootType();
		newNode.loot.difficulty = 3;
		newNode.loot.name = "[9123_LOOTNAME]";
		newNode.loot.asset = "Chest1_SE";
		// The chest icon mirrors the encounter icon: the X offsets are -28 and 28 with the same Y
		// of -13, so the two differ only in the sign of X.
		newNode.loot.iconOffsetX = -28;
		newNode.loot.iconOffsetY = -13;
		// lootSaveUID and defeatedSaveUID are set independently on the same node, 64 and 144 here.
		newNode.loot.lootSaveUID = 64;
		newNode.loot.questPredicates = new QuestConditionsType();
		newNode.loot.questPredicates.operation = ConditionsOperationType.all;
		newNode.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1524;
		newNode.x = 548;
		newNode.y = 174;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.ne;
		newNode.door.name = "[0452_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// This door leads to R155 node id1550, which R155 builds as the return door to id1524; the
		// directions are ne here and sw there.
		newNode.door.dest.teleportArea = RoomID.R155;
		newNode.door.dest.teleportNode = RoomID.id1550;
		newNode.door.dest.name = "[0036_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.ne;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1525;
		newNode.x = 557;
		newNode.y = 353;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.se;
		newNode.door.name = "[1033_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// This door leads to R158 node id1580, and unlike the other three doors in this room its
		// icon X offset is -1 rather than 0.
		newNode.door.dest.teleportArea = RoomID.R158;
		newNode.door.dest.teleportNode = RoomID.id1580;
		newNode.door.dest.name = "[0023_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.se;
		newNode.door.iconOffsetX = -1;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);
	}
}
