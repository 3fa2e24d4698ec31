/*
 * Builds a three-node area graph in its constructor: two doors leading to other areas plus a trap
 * node, each node passed to LocationHelpers.construct_node with this graph as soon as it is filled
 * in. Every node gets an empty predicate list, so no quest conditions are set in this graph.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R218 extends Graph
{
	public R218()
	{
		NodeType node = new NodeType();
		node.name = RoomID.id2180;
		node.x = 541;
		node.y = 376;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The door leads to node id2195 in area R219, with dir and exitFacingDir both set to se.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R219;
		node.door.dest.teleportNode = RoomID.id2195;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 1;
		
		// The node must be registered here, before the next line replaces the reference held in
		// node.
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2183;
		node.x = 349;
		node.y = 313;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The trap has disarm and detect difficulty both 3, effect 30 and trapSaveUID 14, with
		// ignoreStats false.
		node.trap = new TrapType();
		node.trap.disarmDifficulty = 3;
		node.trap.detectDifficulty = 3;
		node.trap.name = "[0303_TRAPNAME]";
		node.trap.effect = 30;
		node.trap.iconOffsetX = -1;
		node.trap.iconOffsetY = -1;
		node.trap.trapSaveUID = 14;
		node.trap.ignoreStats = false;
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2184;
		node.x = 149;
		node.y = 218;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// This door leads to node id2140 in area R214, with both dir and exitFacingDir set to nw,
		// the compass opposite of the se door above.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R214;
		node.door.dest.teleportNode = RoomID.id2140;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		// This is the last registration; no nodes are added after it.
		LocationHelpers.construct_node(node, this);
	}
}
