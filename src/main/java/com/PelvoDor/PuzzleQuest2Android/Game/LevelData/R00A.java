/*
 * Builds a four-location room graph by filling a reused NodeType and handing it, with this Graph,
 * to LocationHelpers.construct_node. The two end nodes are doors, one to R000 and one to R00B. The
 * two middle nodes have no door, encounter or loot, but they are the only nodes in these rooms
 * with waypoint set to true.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R00A extends Graph{
	public R00A()
{

	NodeType node;

	node = new NodeType();
	node.name = RoomID.id00A0;
	node.x = 139;
	node.y = 305;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.sw;
	node.door.name = "[9000_DOORNAME]";
	node.door.dest = new DestinationType();
	// This door leads to id0002 in room R000, and no node in these rooms points back at id00A0.
	node.door.dest.teleportArea = RoomID.R000;
	node.door.dest.teleportNode = RoomID.id0002;
	node.door.dest.name = "[00A0_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.sw;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00A1;
	node.x = 308;
	node.y = 244;
	// Only id00A1 and id00A2 set waypoint to true. The door nodes at either end keep it false.
	node.waypoint = true;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00A2;
	node.x = 403;
	node.y = 196;
	node.waypoint = true;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	// The middle nodes pass through construct_node between the two doors, so call order follows
	// the ids 00A0 to 00A3.
	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00A3;
	node.x = 459;
	node.y = 221;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.se;
	node.door.name = "[00A3_DOORNAME]";
	node.door.dest = new DestinationType();
	// This door pairs with R00B's id00B0 door, which points back at id00A3 here. Keep the ids in
	// step across the two rooms.
	node.door.dest.teleportArea = RoomID.R00B;
	node.door.dest.teleportNode = RoomID.id00B0;
	node.door.dest.name = "[00A3_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.se;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

}
}
