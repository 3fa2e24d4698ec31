/*
 * Builds the node set of area R142 as a Graph subclass, all inside the constructor. Three nodes
 * are created in turn. Each is a fresh NodeType given map coordinates and its own empty condition
 * list under the all operation, then its features: a locked door to id1411 of R141, a trap, and a
 * door to id1430 of R143. Each node is passed with this graph to LocationHelpers.construct_node
 * once all its fields are set.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;

import java.util.ArrayList;

public class R142 extends com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph
{
	/**
	 * The one local variable is reused, but each block assigns a new NodeType, so a node already
	 * handed to construct_node is not changed by later blocks.
	 */
	public R142()
	{
		NodeType node;	
		// construct nodes
		node = new NodeType(); node.name = RoomID.id1420; node.x = 574; node.y = 393; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// This node holds both a barrier and a door; the barrier is of the lock class with lock_id
		// "L023", and noPicking, noBashing and noKnocking are all false.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_; node.barrier.noPicking = false; node.barrier.noBashing = false; node.barrier.noKnocking = false; node.barrier.name = "[0502_LOCKNAME]"; node.barrier.ignoreStats = false; node.barrier.lock_id = "L023";
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se; node.door.name = "[1411_DOORNAME]"; 
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R141; node.door.dest.teleportNode = RoomID.id1411; node.door.dest.name = "[0023_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.se; 
		node.door.iconOffsetX = 0; node.door.iconOffsetY = 2; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1421; node.x = 367; node.y = 302; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// Holds only a trap, with disarm and detect difficulty both 1.
		node.trap = new TrapType();
		node.trap.disarmDifficulty = 1; node.trap.detectDifficulty = 1; node.trap.name = "[0303_TRAPNAME]"; node.trap.effect = 10; node.trap.iconOffsetX = 0; node.trap.iconOffsetY = 0; node.trap.trapSaveUID = 9; node.trap.ignoreStats = false; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1422; node.x = 169; node.y = 216; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw; node.door.name = "[1032_DOORNAME]"; 
		node.door.dest = new DestinationType();
		// Leads to id1430 of R143, whose door points back to id1422 under the same
		// "[1032_DOORNAME]" key; as at id1420, exitFacingDir repeats the door direction.
		node.door.dest.teleportArea = RoomID.R143; node.door.dest.teleportNode = RoomID.id1430; node.door.dest.name = "[0025_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.nw; 
		node.door.iconOffsetX = 0; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
	}
}
