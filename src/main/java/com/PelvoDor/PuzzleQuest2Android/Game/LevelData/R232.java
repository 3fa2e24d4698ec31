/*
 * Builds one area as a graph of nine nodes. Each node is a NodeType filled in field by field and
 * then passed, with this graph, to LocationHelpers.construct_node in the order declared. Node0 in
 * the north-east has a door to area R230, and node6 in the south-west has a door to R233, whose
 * first node leads back to node6. Node2 holds a static Cockatrice encounter. The six nodes marked
 * as waypoints carry no door, encounter or loot.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R232 extends Graph {
	/**
	 * All of the area's setup happens in this constructor. The RoomID values assigned here must
	 * match the ones other areas point at, such as id2326, which is the target of R233's door.
	 */
	public R232()
	{ 
		NodeType node0 = new NodeType();
		node0.name = RoomID.id2320;
		node0.x = 657;
		node0.y = 175;
		node0.waypoint = false;
		node0.hidden = false;
		// Every node gets its own QuestConditionsType with operation all and a fresh empty list,
		// so neither questPredicates nor its conditions is ever left null.
		node0.questPredicates = new QuestConditionsType();
		        node0.questPredicates.operation = ConditionsOperationType.all;
		        node0.questPredicates.conditions = new ArrayList<>();
		// The door's dest names the area and node where the player arrives. Here dir and
		// exitFacingDir are both ne, and every door in these files gives exitFacingDir the same
		// value as dir.
		node0.door = new DoorType();
		        node0.door.dir = DoorDirectionType.ne;
		        node0.door.name = "[1691_DOORNAME]";
		        node0.door.dest = new DestinationType();
		                node0.door.dest.teleportArea = RoomID.R230;
		                node0.door.dest.teleportNode = RoomID.id2303;
		                // Every ne door in these files uses [0036_1_DESTNAME] as its dest name and
		                // every sw door uses [0012_1_DESTNAME], while all doors share one door
		                // name.
		                node0.door.dest.name = "[0036_1_DESTNAME]";
		                node0.door.dest.exitFacingDir = DoorDirectionType.ne;
		        // Icon offsets are set per door, not per direction: the matching ne door in R233
		        // uses 0,0 where this one uses -1,-1.
		        node0.door.iconOffsetX = -1;
		        // construct_node is called only after the door and its destination are fully
		        // assigned, so the node it receives already carries them.
		        node0.door.iconOffsetY = -1;		LocationHelpers.construct_node(node0,this);
		NodeType node1 = new NodeType();
		node1.name = RoomID.id2321;
		node1.x = 589;
		node1.y = 210;
		// In this area, waypoint is true only on nodes that have no door, encounter or loot; each
		// of the three nodes with false holds one of those.
		node1.waypoint = true;
		node1.hidden = false;
		node1.questPredicates = new QuestConditionsType();
		        node1.questPredicates.operation = ConditionsOperationType.all;
		        node1.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node1,this);
		NodeType node2 = new NodeType();
		node2.name = RoomID.id2322;
		node2.x = 612;
		node2.y = 318;
		node2.waypoint = false;
		node2.hidden = false;
		node2.questPredicates = new QuestConditionsType();
		        node2.questPredicates.operation = ConditionsOperationType.all;
		        node2.questPredicates.conditions = new ArrayList<>();
		// Each static encounter in these files has its own defeatedSaveUID and monsterNumber.
		// monsterNumber runs from 229 here up to 233 in R234.
		node2.staticEncounter = new StaticEncounterType();
		        node2.staticEncounter.monster = "Cockatrice";
		        node2.staticEncounter.iconOffsetX = 33;
		        node2.staticEncounter.iconOffsetY = -15;
		        node2.staticEncounter.defeatedSaveUID = 236;
		        node2.staticEncounter.grid = "Default8x8";
		        // name is the literal string "None" rather than null. In these files, only R234's
		        // node3 gives an encounter a bracketed name token instead.
		        node2.staticEncounter.name = "None";
		        node2.staticEncounter.ambush = false;
		        node2.staticEncounter.monsterNumber = 229;
		        // Every encounter in these files uses the asset img_icon_loot. R233's loot node
		        // sets its own asset on a LootType instead.
		        node2.staticEncounter.asset = "img_icon_loot";
		        node2.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node2,this);
		NodeType node3 = new NodeType();
		node3.name = RoomID.id2323;
		node3.x = 418;
		node3.y = 344;
		node3.waypoint = true;
		node3.hidden = false;
		node3.questPredicates = new QuestConditionsType();
		        node3.questPredicates.operation = ConditionsOperationType.all;
		        node3.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node3,this);
		NodeType node4 = new NodeType();
		node4.name = RoomID.id2324;
		node4.x = 293;
		node4.y = 398;
		node4.waypoint = true;
		node4.hidden = false;
		node4.questPredicates = new QuestConditionsType();
		        node4.questPredicates.operation = ConditionsOperationType.all;
		        node4.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node4,this);
		NodeType node5 = new NodeType();
		node5.name = RoomID.id2325;
		node5.x = 244;
		node5.y = 365;
		node5.waypoint = true;
		node5.hidden = false;
		node5.questPredicates = new QuestConditionsType();
		        node5.questPredicates.operation = ConditionsOperationType.all;
		        node5.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node5,this);
		NodeType node6 = new NodeType();
		node6.name = RoomID.id2326;
		node6.x = 226;
		node6.y = 373;
		node6.waypoint = false;
		node6.hidden = false;
		node6.questPredicates = new QuestConditionsType();
		        node6.questPredicates.operation = ConditionsOperationType.all;
		        node6.questPredicates.conditions = new ArrayList<>();
		// node6's sw door pairs with R233's node0: it sends the player to id2330 there, and that
		// node's door returns to id2326 here. Changing either id on one side alone breaks the
		// round trip.
		node6.door = new DoorType();
		        node6.door.dir = DoorDirectionType.sw;
		        node6.door.name = "[1691_DOORNAME]";
		        node6.door.dest = new DestinationType();
		                node6.door.dest.teleportArea = RoomID.R233;
		                node6.door.dest.teleportNode = RoomID.id2330;
		                node6.door.dest.name = "[0012_1_DESTNAME]";
		                node6.door.dest.exitFacingDir = DoorDirectionType.sw;
		        node6.door.iconOffsetX = 1;
		        node6.door.iconOffsetY = 0;		LocationHelpers.construct_node(node6,this);
		NodeType node7 = new NodeType();
		node7.name = RoomID.id2327;
		node7.x = 534;
		node7.y = 271;
		node7.waypoint = true;
		node7.hidden = false;
		node7.questPredicates = new QuestConditionsType();
		        node7.questPredicates.operation = ConditionsOperationType.all;
		        node7.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node7,this);
		// Declaration order does not follow map position: node8 at (612,225) lies next to node0
		// and node1, yet it is built last.
		NodeType node8 = new NodeType();
		node8.name = RoomID.id2328;
		node8.x = 612;
		node8.y = 225;
		node8.waypoint = true;
		node8.hidden = false;
		node8.questPredicates = new QuestConditionsType();
		        node8.questPredicates.operation = ConditionsOperationType.all;
		        node8.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node8,this);
	}
}
