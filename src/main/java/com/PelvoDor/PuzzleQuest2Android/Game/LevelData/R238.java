/*
 * Builds the R238 room graph in its constructor from five nodes, each completed and then passed
 * with this graph to LocationHelpers.construct_node. Three nodes are doors: to R237 (paired with
 * that room's id2372), to R239 and to R241. N2 and N5 carry no specialty, and N2 is the only node
 * in these rooms with waypoint set true. Every node has an empty conditions list under the all
 * operation.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R238 extends Graph{
	public R238()
	{
// ------------------------------------------------------------//
		NodeType N1 = new NodeType();
		N1.name = RoomID.id2380;
		N1.x = 572;
		N1.y = 186;
		N1.waypoint = false;
		N1.hidden = false;

		N1.questPredicates = new QuestConditionsType();
		N1.questPredicates.operation = ConditionsOperationType.all;
		N1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N1.door = new DoorType();
		N1.door.dir = DoorDirectionType.ne;
		N1.door.name = "[1691_DOORNAME]";
		N1.door.dest = new DestinationType();
		// This is the return half of R237's N3 door: this door targets id2372, and that door
		// targets id2380, this node.
		N1.door.dest.teleportArea = RoomID.R237;
		N1.door.dest.teleportNode = RoomID.id2372;
		N1.door.dest.name = "[0036_1_DESTNAME]";
		N1.door.dest.exitFacingDir = DoorDirectionType.ne;
		N1.door.iconOffsetX = -1;
		N1.door.iconOffsetY = 2;
		

		LocationHelpers.construct_node(N1, this);
// ------------------------------------------------------------//
		NodeType N2 = new NodeType();
		N2.name = RoomID.id2381;
		N2.x = 445;
		N2.y = 255;
		// Waypoint is true only here, among all nodes built in these rooms.
		N2.waypoint = true;
		N2.hidden = false;

		N2.questPredicates = new QuestConditionsType();
		N2.questPredicates.operation = ConditionsOperationType.all;
		N2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

		// N2 gets no door, encounter, trap, NPC or portal, only its position, flags and
		// conditions.
		LocationHelpers.construct_node(N2, this);
// ------------------------------------------------------------//
		NodeType N3 = new NodeType();
		N3.name = RoomID.id2382;
		N3.x = 555;
		N3.y = 399;
		N3.waypoint = false;
		N3.hidden = false;

		N3.questPredicates = new QuestConditionsType();
		N3.questPredicates.operation = ConditionsOperationType.all;
		N3.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N3.door = new DoorType();
		N3.door.dir = DoorDirectionType.se;
		// The door and destination names here use 2090 keys, not the 1691 door name shared by the
		// other doors, and N4 below uses 2100 keys.
		N3.door.name = "[2090_DOORNAME]";
		N3.door.dest = new DestinationType();
		N3.door.dest.teleportArea = RoomID.R239;
		N3.door.dest.teleportNode = RoomID.id2390;
		N3.door.dest.name = "[2090_1_DESTNAME]";
		N3.door.dest.exitFacingDir = DoorDirectionType.se;
		N3.door.iconOffsetX = 3;
		N3.door.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N3, this);
// ------------------------------------------------------------//
		NodeType N4 = new NodeType();
		N4.name = RoomID.id2383;
		N4.x = 239;
		N4.y = 203;
		N4.waypoint = false;
		N4.hidden = false;

		N4.questPredicates = new QuestConditionsType();
		N4.questPredicates.operation = ConditionsOperationType.all;
		N4.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N4.door = new DoorType();
		N4.door.dir = DoorDirectionType.sw;
		N4.door.name = "[2100_DOORNAME]";
		N4.door.dest = new DestinationType();
		// This door targets id2412 in R241, facing sw both on the door and on exit.
		N4.door.dest.teleportArea = RoomID.R241;
		N4.door.dest.teleportNode = RoomID.id2412;
		N4.door.dest.name = "[2100_1_DESTNAME]";
		N4.door.dest.exitFacingDir = DoorDirectionType.sw;
		N4.door.iconOffsetX = -1;
		N4.door.iconOffsetY = -1;
		

		LocationHelpers.construct_node(N4, this);
// ------------------------------------------------------------//
		NodeType N5 = new NodeType();
		N5.name = RoomID.id2384;
		N5.x = 297;
		N5.y = 193;
		N5.waypoint = false;
		N5.hidden = false;

		N5.questPredicates = new QuestConditionsType();
		N5.questPredicates.operation = ConditionsOperationType.all;
		N5.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

		// Like N2, N5 has no specialty, but its waypoint flag stays false.
		LocationHelpers.construct_node(N5, this);
	}
}
