/*
 * Builds a two-node room: node0 is the door back to R140, and node1 is a door on to R142 guarded
 * by a lock barrier. Each node is filled into a fresh NodeType and passed to
 * LocationHelpers.construct_node with this Graph, node0 first.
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

public class R141  extends Graph
{
	public R141()
	{
		// Nodes
		NodeType nt;
		
		// node0
		nt = new NodeType();
		nt.name = RoomID.id1410;
		nt.x = 501;
		nt.y = 343;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.se;
		nt.door.name = "[1032_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R140;
		// The door returns to id1402, the R140 node whose nw door leads to id1410 here, and the se
		// direction here is that door's opposite.
		nt.door.dest.teleportNode = RoomID.id1402;
		nt.door.dest.name = "[0023_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node1
		nt = new NodeType();
		nt.name = RoomID.id1411;
		nt.x = 371;
		nt.y = 276;
		nt.waypoint = false;
		nt.hidden = false;
		// No quest condition is added here; the barrier is the only guard this node declares.
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier and the door sit on the same node, so the way to id1420 in R142 is set up
		// together with lock L023; unlike R138's quest_ barrier, this lock_ barrier carries a
		// lock_id and no quest predicates.
		nt.barrier = new BarrierType();
		nt.barrier.class_type = BarrierClassType.lock_;
		nt.barrier.noPicking = false;
		nt.barrier.noBashing = false;
		nt.barrier.noKnocking = false;
		nt.barrier.name = "[0502_LOCKNAME]";
		nt.barrier.ignoreStats = false;
		nt.barrier.lock_id = "L023";
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name = "[1411_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R142;
		nt.door.dest.teleportNode = RoomID.id1420;
		nt.door.dest.name = "[0025_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.nw;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

	}
}
