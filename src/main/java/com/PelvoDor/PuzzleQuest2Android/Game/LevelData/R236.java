/*
 * Builds the R236 room graph in its constructor from three nodes, each filled in completely and
 * then passed with this graph to LocationHelpers.construct_node. N1 is the door back to R235, N2
 * carries a trap, and N3 is a door on to R230. Like R235, the class keeps no fields, and every
 * node has an empty conditions list under the all operation.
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

public class R236 extends Graph{
	public R236()
	{
// ------------------------------------------------------------//
		NodeType N1 = new NodeType();
		N1.name = RoomID.id2360;
		N1.x = 534;
		N1.y = 393;
		N1.waypoint = false;
		N1.hidden = false;

		N1.questPredicates = new QuestConditionsType();
		N1.questPredicates.operation = ConditionsOperationType.all;
		N1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N1.door = new DoorType();
		N1.door.dir = DoorDirectionType.se;
		N1.door.name = "[1691_DOORNAME]";
		N1.door.dest = new DestinationType();
		// This is the reverse of R235's N3 door: this door targets id2352 there, and that door
		// targets id2360 here, so changing either id needs the matching change on the other side.
		N1.door.dest.teleportArea = RoomID.R235;
		N1.door.dest.teleportNode = RoomID.id2352;
		N1.door.dest.name = "[0023_1_DESTNAME]";
		N1.door.dest.exitFacingDir = DoorDirectionType.se;
		N1.door.iconOffsetX = 1;
		N1.door.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N1, this);
// ------------------------------------------------------------//
		NodeType N2 = new NodeType();
		N2.name = RoomID.id2361;
		N2.x = 335;
		N2.y = 297;
		N2.waypoint = false;
		N2.hidden = false;

		N2.questPredicates = new QuestConditionsType();
		N2.questPredicates.operation = ConditionsOperationType.all;
		N2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//trap specialty
		N2.trap = new TrapType();
		// The trap values are set as given with no range check here; detection and disarming both
		// use 3.
		N2.trap.disarmDifficulty = 3;
		N2.trap.detectDifficulty = 3;
		N2.trap.name = "[0303_TRAPNAME]";
		N2.trap.effect = 30;
		N2.trap.iconOffsetX = 0;
		N2.trap.iconOffsetY = -1;
		// trapSaveUID is the only save id in this room; the encounter ids in R235 use a separate
		// field, defeatedSaveUID.
		N2.trap.trapSaveUID = 15;
		N2.trap.ignoreStats = false;
		

		LocationHelpers.construct_node(N2, this);
// ------------------------------------------------------------//
		NodeType N3 = new NodeType();
		N3.name = RoomID.id2362;
		N3.x = 149;
		N3.y = 205;
		N3.waypoint = false;
		N3.hidden = false;

		N3.questPredicates = new QuestConditionsType();
		N3.questPredicates.operation = ConditionsOperationType.all;
		N3.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N3.door = new DoorType();
		N3.door.dir = DoorDirectionType.nw;
		N3.door.name = "[1691_DOORNAME]";
		N3.door.dest = new DestinationType();
		// This leads to node id2304 in R230, and the exit facing (nw) again matches the door
		// direction.
		N3.door.dest.teleportArea = RoomID.R230;
		N3.door.dest.teleportNode = RoomID.id2304;
		N3.door.dest.name = "[0025_1_DESTNAME]";
		N3.door.dest.exitFacingDir = DoorDirectionType.nw;
		N3.door.iconOffsetX = 0;
		N3.door.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N3, this);
// ------------------------------------------------------------//
	}
}
