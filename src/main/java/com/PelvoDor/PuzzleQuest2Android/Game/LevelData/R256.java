/*
 * Builds a three-node room graph. The nodes are a door at (260, 328) leading to RoomID.R251, a
 * trap node in the middle, and a door at (574, 172) leading to RoomID.R257. Each node gets a
 * position, waypoint and hidden set false, and an empty predicate set with operation all. It is
 * then passed, with this graph, to LocationHelpers.construct_node. The same newNode variable is
 * reassigned to a fresh NodeType before each block.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R256 extends Graph {

	public R256() {
		NodeType newNode;

		newNode = new NodeType();
		newNode.name = RoomID.id2560;
		newNode.x = 260;
		newNode.y = 328;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<>();
		// The door faces sw, and so does the exit facing on arrival. It targets node id2513 in
		// area R251, with no icon offset.
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.sw;
		newNode.door.name = "[2513_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R251;
		newNode.door.dest.teleportNode = RoomID.id2513;
		newNode.door.dest.name = "[0012_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.sw;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id2561;
		newNode.x = 408;
		newNode.y = 250;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<>();
		// Trap with disarm and detect difficulty both 3, effect 40 and ignoreStats false. It has
		// trapSaveUID 17, a number no other node in this room uses.
		newNode.trap = new TrapType();
		newNode.trap.disarmDifficulty = 3;
		newNode.trap.detectDifficulty = 3;
		newNode.trap.name = "[0303_TRAPNAME]";
		newNode.trap.effect = 40;
		newNode.trap.iconOffsetX = 0;
		newNode.trap.iconOffsetY = 0;
		newNode.trap.trapSaveUID = 17;
		newNode.trap.ignoreStats = false;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id2562;
		newNode.x = 574;
		newNode.y = 172;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<>();
		// Door facing ne that leads to node id2570 in area R257. The exit facing on arrival is
		// also ne, and there is no icon offset.
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.ne;
		newNode.door.name = "[2562_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R257;
		newNode.door.dest.teleportNode = RoomID.id2570;
		newNode.door.dest.name = "[0036_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.ne;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);
	}
}
