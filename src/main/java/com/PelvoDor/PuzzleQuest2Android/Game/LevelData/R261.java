/*
 * Builds the map for room R261 in its constructor as three nodes. Each node is filled in field by
 * field on a fresh NodeType and then passed, together with this graph, to
 * LocationHelpers.construct_node. The first and last nodes are doors: one leads to node id2605 in
 * R260 and the other to node id2620 in R262. The middle node, id2611, holds a trap. Every field of
 * a node is set before construct_node is called, and the three calls run in listing order.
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

public class R261 extends Graph
{
    public R261() 
	{
		super();
		// One variable is reused for all three nodes, but each node gets a new NodeType. Setting
		// fields for a later node therefore never changes a node that has already been handed to
		// construct_node.
		NodeType node = null;

		node = new NodeType();
		node.name=RoomID.id2610;
		node.x=542;
		node.y=376;
		node.waypoint=false;
		node.hidden=false;
		// Every node here gets a QuestConditionsType with the all operation and an empty
		// conditions list. Any predicate for this node would be added to that list.
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.se;
		node.door.name="[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R260;
		node.door.dest.teleportNode=RoomID.id2605;
		node.door.dest.name="[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.se;
		node.door.iconOffsetX=0;
		node.door.iconOffsetY=0;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2611;
		node.x=386;
		node.y=302;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.trap = new TrapType();
		node.trap.disarmDifficulty=3;
		node.trap.detectDifficulty=3;
		// The trap's save UID of 18 is counted apart from the defeatedSaveUID and lootSaveUID
		// values used in R262 and R263.
		node.trap.name="[0303_TRAPNAME]";
		node.trap.effect=40;
		node.trap.iconOffsetX=0;
		node.trap.iconOffsetY=-1;
		node.trap.trapSaveUID=18;
		node.trap.ignoreStats=false;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2612;
		node.x=192;
		node.y=207;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.nw;
		node.door.name="[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R262;
		// The target, id2620 in R262, has its own door pointing back to id2612 here, so the two
		// doors form a matching pair. Changing one end of the pair means changing the other.
		node.door.dest.teleportNode=RoomID.id2620;
		node.door.dest.name="[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.nw;
		node.door.iconOffsetX=0;
		node.door.iconOffsetY=0;
		LocationHelpers.construct_node(node, this);
	}
}
