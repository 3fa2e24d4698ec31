/*
 * Builds one room graph of five nodes, id0000 to id0004. For each node, a fresh NodeType gets its
 * name, x and y position, waypoint and hidden flags and a condition set, plus a door or portal
 * where needed. It is then passed with this graph to LocationHelpers.construct_node. Two nodes
 * carry doors leading to other areas, one carries a portal with its own condition set, and two
 * have neither.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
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

public class R000 extends Graph
{
	/**
	 * The local variable is reused, but a new NodeType is created before each node, so no two
	 * construct_node calls receive the same object. Every field is set before the call that hands
	 * the node over.
	 */
	public R000()
	{

		NodeType location;

		// Door node at (156, 341). Its door leads to area R904, node id9044, and both the door
		// direction and exitFacingDir are sw.
		location = new NodeType();
		location.name = RoomID.id0000;
		location.x = 156;
		location.y = 341;
		location.waypoint = false;
		location.hidden = false;
		// Each node gets its own QuestConditionsType with operation all and an empty, non-null
		// condition list, so code reading these conditions can iterate without a null check.
		location.questPredicates = new QuestConditionsType();
			location.questPredicates.operation = ConditionsOperationType.all;
			location.questPredicates.conditions = new ArrayList<QuestConditionType>();
		location.door = new DoorType();
			location.door.dir = DoorDirectionType.sw;
			location.door.name = "[9000_DOORNAME]";
			location.door.dest = new DestinationType();
				location.door.dest.teleportArea = RoomID.R904;
				location.door.dest.teleportNode = RoomID.id9044;
				location.door.dest.name = "[0000_1_DESTNAME]";
				location.door.dest.exitFacingDir = DoorDirectionType.sw;
			location.door.iconOffsetX = 0;
			location.door.iconOffsetY = 0;
		LocationHelpers.construct_node(location, this);
		
		// id0001 and id0003 are the only nodes here with waypoint true. Neither gets a door or
		// portal assigned.
		location = new NodeType();
		location.name = RoomID.id0001;
		location.x = 219;
		location.y = 300;
		location.waypoint = true;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
			location.questPredicates.operation = ConditionsOperationType.all;
			location.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(location, this);
		
		location = new NodeType();
		location.name = RoomID.id0002;
		location.x = 313;
		location.y = 264;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
			location.questPredicates.operation = ConditionsOperationType.all;
			location.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The second door, at (313, 264), faces ne and leads to area R00A, node id00A0, with
		// exitFacingDir also ne.
		location.door = new DoorType();
			location.door.dir = DoorDirectionType.ne;
			location.door.name = "[0002_DOORNAME]";
			location.door.dest = new DestinationType();
				location.door.dest.teleportArea = RoomID.R00A;
				location.door.dest.teleportNode = RoomID.id00A0;
				location.door.dest.name = "[0002_1_DESTNAME]";
				location.door.dest.exitFacingDir = DoorDirectionType.ne;
			location.door.iconOffsetX = 0;
			location.door.iconOffsetY = 0;
		LocationHelpers.construct_node(location, this);
		
		location = new NodeType();
		location.name = RoomID.id0003;
		location.x = 312;
		location.y = 347;
		location.waypoint = true;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
			location.questPredicates.operation = ConditionsOperationType.all;
			location.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(location, this);
		
		location = new NodeType();
		location.name = RoomID.id0004;
		location.x = 397;
		location.y = 352;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
			location.questPredicates.operation = ConditionsOperationType.all;
			location.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The portal has a condition set separate from the node's. It uses operation any over
		// three conditions built with the completed predicate and first arguments 4, 9 and 8,
		// while the node's own set stays all with no conditions.
		location.portal = new PortalType();
			location.portal.questPredicates = new QuestConditionsType();
				location.portal.questPredicates.operation = ConditionsOperationType.any;
				location.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
					location.portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
					location.portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
					location.portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
			// Both doors use icon offsets of 0, but the portal's icon is offset by 1 on x and 0 on
			// y.
			location.portal.iconOffsetX = 1;
			location.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(location, this);
		
	}
}
