/*
 * Builds a three-node area Graph, passing each node to LocationHelpers.construct_node with this
 * graph once its fields are set. id2050 is a door to R206 node id2060, whose door returns to
 * id2050. id2052 is a door to R203 node id2030, whose door returns to id2052. id2051 sits between
 * them with no door, no encounter and no waypoint flag.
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

public class R205 extends Graph {

	public R205() {
	
		NodeType n;

		{
			n = new NodeType();
			n.name = RoomID.id2050;
			n.x = 540;
			n.y = 398;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			n.door.dir = DoorDirectionType.se;
			n.door.name = "[1813_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R206;
			n.door.dest.teleportNode = RoomID.id2060;
			n.door.dest.name = "[0023_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.ne;
			// The icon is shifted -1 on X, the same as the R203 door at id2030.
			n.door.iconOffsetX = -1;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2051;
			n.x = 312;
			n.y = 294;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Only the shared fields are set on this node; its waypoint flag stays false, unlike
			// the bare waypoint nodes in R203, R204 and R206.
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2052;
			n.x = 160;
			n.y = 223;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			n.door.dir = DoorDirectionType.nw;
			// This door uses a different name key from the se door at id2050 in this room, and the
			// same key as both R206 doors.
			n.door.name = "[1760_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R203;
			n.door.dest.teleportNode = RoomID.id2030;
			n.door.dest.name = "[0025_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.nw;
			n.door.iconOffsetX = 0;
			// A Y offset of 2 is the only non-zero vertical icon offset among the doors in these
			// rooms.
			n.door.iconOffsetY = 2;
			LocationHelpers.construct_node(n, this);
		}
	}
}
