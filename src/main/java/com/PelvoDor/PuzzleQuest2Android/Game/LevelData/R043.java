/*
 * Builds a three-node room as a Graph, filling each NodeType in turn and passing it with this
 * graph to LocationHelpers.construct_node. Its first node is the far end of R042's locked passage,
 * and its last node holds a door on to R046.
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

public class R043 extends Graph
{		
	public R043() {
		
		  // BEGIN NODE
		  NodeType n0430 = new NodeType();
		  // id0430 is the teleportNode of R042's locked door, so this node is where that passage
		  // arrives.
		  n0430.name = RoomID.id0430;
		  n0430.x = 612;
		  n0430.y = 219;
		  n0430.waypoint = false;
		  n0430.hidden = false;
		  n0430.questPredicates = new QuestConditionsType();
		  n0430.questPredicates.operation = ConditionsOperationType.all;
		  n0430.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0430.barrier = new BarrierType();
		  n0430.barrier.class_type = BarrierClassType.lock_;
		  n0430.barrier.noPicking = false;
		  n0430.barrier.noBashing = false;	
		  n0430.barrier.noKnocking = false;
		  n0430.barrier.name = "[0423_LOCKNAME]";
		  n0430.barrier.ignoreStats = false;
		  // lock_id and barrier name match node id0423 in R042, so both ends of the passage carry
		  // lock L031.
		  n0430.barrier.lock_id = "L031";
		  n0430.door = new DoorType();
		  // Faces ne and leads back to id0423 in R042. The matching door in R042 faces sw, the
		  // opposite way.
		  n0430.door.dir = DoorDirectionType.ne;
		  n0430.door.name = "[0012_LOCKNAME]";
		  n0430.door.dest = new DestinationType();
		  n0430.door.dest.teleportArea = RoomID.R042;
		  n0430.door.dest.teleportNode = RoomID.id0423;
		  // The same destination name key is also used by R042's door to R041.
		  n0430.door.dest.name = "[0036_1_DESTNAME]";					
		  n0430.door.dest.exitFacingDir = DoorDirectionType.ne;
		  n0430.door.iconOffsetX = 0;
		  n0430.door.iconOffsetY = 0;		
 
	    LocationHelpers.construct_node(n0430, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0431 = new NodeType();
		  n0431.name = RoomID.id0431;
		  n0431.x = 445;
		  n0431.y = 286;
		  n0431.waypoint = false;
		  n0431.hidden = false;
		  n0431.questPredicates = new QuestConditionsType();
		  n0431.questPredicates.operation = ConditionsOperationType.all;
		  n0431.questPredicates.conditions = new ArrayList<QuestConditionType>();
		   
	    // A plain node: position, flags and empty predicates only.
	    LocationHelpers.construct_node(n0431, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0432 = new NodeType();
		  n0432.name = RoomID.id0432;
		  n0432.x = 284;
		  n0432.y = 380;
		  n0432.waypoint = false;
		  n0432.hidden = false;
		  n0432.questPredicates = new QuestConditionsType();
		  n0432.questPredicates.operation = ConditionsOperationType.all;
		  n0432.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0432.door = new DoorType();
		  // name is assigned before dir here, the reverse of the other doors. Both are independent
		  // field assignments, so the order has no effect.
		  n0432.door.name = "[0432_DOORNAME]";
		  n0432.door.dir = DoorDirectionType.sw;
		  n0432.door.dest = new DestinationType();
		  // Leads to area R046, node id0460. R044's door into R046 targets id0464 instead.
		  n0432.door.dest.teleportArea = RoomID.R046;
		  n0432.door.dest.teleportNode = RoomID.id0460;
		  n0432.door.dest.name = "[0012_1_DESTNAME]";	
		  n0432.door.dest.exitFacingDir = DoorDirectionType.sw;
		  n0432.door.iconOffsetX = 0;
		  n0432.door.iconOffsetY = 0;		
		   
	    LocationHelpers.construct_node(n0432, this);
		  // END NODE
	}
}
