/*
 * Builds one room's node graph: the constructor fills four NodeType records with a name, map
 * coordinates, flags and optional door, barrier or portal data, then hands each one to
 * LocationHelpers.construct_node together with this Graph. The local nt is replaced by a new
 * NodeType before each node, so settings made for one node never land on an earlier one. Node0
 * holds a door leading to node id1372 of room R137. Node2 and node3 carry quest conditions, and
 * both the node2 barrier and the node3 portal test quest 72 as completed.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R138  extends Graph
{
	/**
	 * All nodes are registered inside the constructor, in order node0 to node3, so the graph is
	 * fully populated as soon as new R138() returns.
	 */
	public R138()
	{
		// Nodes
		NodeType nt;
		
		// node0
		nt = new NodeType();
		nt.name = RoomID.id1380;
		nt.x = 568;
		nt.y = 176;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		// Each node gets an empty condition list rather than null, which lets later lines such as
		// node2's add conditions to it directly.
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// The destination pairs a room ID with a node ID inside that room, here id1372 in R137.
		nt.door.dest.teleportArea = RoomID.R137;
		nt.door.dest.teleportNode = RoomID.id1372;
		nt.door.dest.name = "[0036_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node1
		nt = new NodeType();
		nt.name = RoomID.id1381;
		nt.x = 411;
		nt.y = 260;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt,this);
		
		// node2
		nt = new NodeType();
		nt.name = RoomID.id1382;
		nt.x = 314;
		nt.y = 310;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// This node-level predicate on quest 28 is combined under the all operation set above, and
		// it is kept apart from the barrier's own predicate list below.
		nt.questPredicates.conditions.add(new QuestConditionType(28,QuestPredicateType.completed));
		nt.barrier = new BarrierType();
		nt.barrier.class_type = BarrierClassType.quest_;
		nt.barrier.noPicking = false;
		nt.barrier.noBashing = false;
		nt.barrier.noKnocking = false;
		nt.barrier.name = "[1102_LOCKNAME]";
		nt.barrier.ignoreStats = false;
		nt.barrier.questIcon = "Rhan";
		nt.barrier.questText = "[1102_QUESTTEXT]";
		nt.barrier.questPredicates = new QuestConditionsType();
		nt.barrier.questPredicates.operation = ConditionsOperationType.all;
		nt.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Quest 72 here matches the condition on node3's portal, so the barrier and the portal are
		// tied to the same quest; changing one ID without the other splits them.
		nt.barrier.questPredicates.conditions.add(new QuestConditionType(72,QuestPredicateType.completed,""));

		LocationHelpers.construct_node(nt,this);

		// node3
		nt = new NodeType();
		nt.name = RoomID.id1383;
		nt.x = 345;
		nt.y = 228;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node3 has no door; the portal is its only feature, and its list starts empty so the
		// quest 72 condition can be added to it.
		nt.portal = new PortalType();
		nt.portal.questPredicates = new QuestConditionsType();
		nt.portal.questPredicates.operation = ConditionsOperationType.all;
		nt.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		nt.portal.questPredicates.conditions.add(new QuestConditionType(72,QuestPredicateType.completed,""));
		
		nt.portal.iconOffsetX = 0;
		nt.portal.iconOffsetY = 0;

		LocationHelpers.construct_node(nt,this);

	}
}
