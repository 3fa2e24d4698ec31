/*
 * Builds a room graph of three nodes: a locked door out to R165, a waypoint, and a door back to
 * id1624 in R162. Each node is passed, with this graph, to LocationHelpers.construct_node. The
 * first node is the only one in these rooms that carries both a barrier and a door, so the lock
 * and the exit share one node and its single condition set.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R164 extends Graph
{
	public R164()
	{
		super();

		NodeType node = new NodeType();
		
		node.name = RoomID.id1640;
		node.x = 243;
		node.y = 341;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier is of class lock_ with lock_id L017. All three no-flags are false, so this
		// data switches off none of picking, bashing or knocking.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0502_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L017";
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		// This door has its own name string instead of the one shared by most doors in these
		// rooms.
		node.door.name = "[1640_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R165;
		node.door.dest.teleportNode = RoomID.id1652;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1641;
		node.x = 423;
		node.y = 259;
		// This is the second waypoint of the group, alongside id1621 in R162.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1642;
		node.x = 613;
		node.y = 162;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the return end of the link from id1624 in R162. It faces ne on exit, where that
		// door faces sw.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R162;
		node.door.dest.teleportNode = RoomID.id1624;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
	}
}
