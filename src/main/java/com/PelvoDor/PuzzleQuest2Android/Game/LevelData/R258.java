/*
 * Builds the R258 area graph from three nodes, each filled in field by field and then registered
 * through LocationHelpers.construct_node with this graph. Node id2580 is the entrance, and its se
 * door returns to node id2573 in R257. Node id2581 is a plain waypoint. Node id2582 combines a
 * lock barrier with a nw door to node id2772 in R277.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R258 extends Graph {
public R258() {
	NodeType node0 = new NodeType();

	node0.name = RoomID.id2580;
	node0.x = 512;
	node0.y = 313;
	node0.waypoint = false;
	node0.hidden = false;

	node0.questPredicates = new QuestConditionsType();
	node0.questPredicates.operation = ConditionsOperationType.all;
	node0.questPredicates.conditions = new ArrayList<>();

	// This door pairs with the nw door on R257 node id2573, and each side names the other's node.
	// Its dest name token, [0023_1_DESTNAME], is the one every se door in these files uses.
	node0.door = new DoorType();
  node0.door.dir = DoorDirectionType.se;
	node0.door.name = "[2573_DOORNAME]";
	node0.door.dest = new DestinationType();
	node0.door.dest.teleportArea = RoomID.R257;
	node0.door.dest.teleportNode = RoomID.id2573;
	node0.door.dest.name = "[0023_1_DESTNAME]";
	node0.door.dest.exitFacingDir = DoorDirectionType.se;
  node0.door.iconOffsetX = 0;
  node0.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node0, this);

	NodeType node1 = new NodeType();

	node1.name = RoomID.id2581;
	node1.x = 462;
	node1.y = 289;
	node1.waypoint = true;
	node1.hidden = false;

	node1.questPredicates = new QuestConditionsType();
	node1.questPredicates.operation = ConditionsOperationType.all;
	node1.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node1, this);

	NodeType node2 = new NodeType();

	node2.name = RoomID.id2582;
	node2.x = 411;
	node2.y = 261;
	node2.waypoint = false;
	node2.hidden = false;

	node2.questPredicates = new QuestConditionsType();
	node2.questPredicates.operation = ConditionsOperationType.all;
	node2.questPredicates.conditions = new ArrayList<>();

	// Node id2582 is the only node in these files with both a barrier and a door. The barrier is
	// set before the door, and none of its picking, bashing or knocking options is turned off.
	node2.barrier = new BarrierType();
  node2.barrier.class_type = BarrierClassType.lock_;
	node2.barrier.noPicking = false;
	node2.barrier.noBashing = false;
	node2.barrier.noKnocking = false;
	node2.barrier.name = "[2582_LOCKNAME]";
	node2.barrier.ignoreStats = false;
	node2.barrier.lock_id = "L034";

  node2.door = new DoorType();
  node2.door.dir = DoorDirectionType.nw;
	node2.door.name = "[2582_DOORNAME]";
	node2.door.dest = new DestinationType();
	// This nw door uses [2582_1_DESTNAME] as its dest name, while the other nw doors here use
	// [0025_1_DESTNAME].
	node2.door.dest.teleportArea = RoomID.R277;
	node2.door.dest.teleportNode = RoomID.id2772;
	node2.door.dest.name = "[2582_1_DESTNAME]";
	node2.door.dest.exitFacingDir = DoorDirectionType.nw;
  node2.door.iconOffsetX = 0;
  node2.door.iconOffsetY = 2;

  LocationHelpers.construct_node(node2, this);
}
}
