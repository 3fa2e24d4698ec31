/*
 * Builds one area as a Graph of three map nodes by filling a fresh NodeType for each spot and
 * handing it to LocationHelpers.construct_node together with this graph. The constructor runs the
 * whole build, so a new R130 already holds its nodes. There is a door at (633,126) leading to node
 * id1294 of area R129, a waypoint at (502,202), and a lock-barred chest at (385,275). Each step
 * moves x down and y up. Every node, and the chest's loot, gets its own quest condition set with
 * operation all and an empty list.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R130
extends Graph
{
	public R130()
	{
		// Java runs the Graph constructor before this body, so the graph passed as this into
		// construct_node is already initialized when nodes are added.
		x130();
	}
	
	private void x130()
	{
		NodeType node;
		
		// The local is pointed at a new NodeType for each spot rather than reused, so every object
		// handed to construct_node is distinct and later assignments through node cannot reach an
		// earlier one.
		node = new NodeType();
		node.name = RoomID.id1300;
		node.x = 633;
		node.y = 126;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[1274_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R129;
		node.door.dest.teleportNode = RoomID.id1294;
		node.door.dest.name = "[0036_1_DESTNAME]";
		// The exit facing repeats the door direction, ne, as it does for every door in these
		// areas.
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id1301;
		node.x = 502;
		node.y = 202;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1302;
		node.x = 385;
		node.y = 275;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0502_LOCKNAME]";
		node.barrier.ignoreStats = false;
		// Lock L026 bars this chest; the three no- flags and ignoreStats are all false here, as on
		// every lock in these areas.
		node.barrier.lock_id = "L026";
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0255_LOOTNAME]";
		node.loot.asset = "Chest2_NE";
		node.loot.iconOffsetX = -27;
		node.loot.iconOffsetY = 18;
		// 20 is this chest's save UID; the other loot nodes here use 21, 22, 23 and 109, so no two
		// share one.
		node.loot.lootSaveUID = 20;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
