/*
 * Builds a four-node area graph: two doors leading to other areas, a plain waypoint node and a
 * portal. Each NodeType is filled in full, then handed with this graph to
 * LocationHelpers.construct_node. No node here has node-level quest conditions. The only
 * condition, quest 26 completed, sits on the portal's own predicate set.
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

public class R099 extends Graph{
	public R099()
	{
		NodeType node0990  = new NodeType();
		node0990.name  = RoomID.id0990;
		node0990.x  = 425;
		node0990.y  = 256;
		node0990.waypoint  = false;
		node0990.hidden  = false;
		node0990.questPredicates = new QuestConditionsType();
		node0990.questPredicates.operation  = ConditionsOperationType.all;
		node0990.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0990.door = new DoorType();
		node0990.door.dir  = DoorDirectionType.nw;
		node0990.door.name  = "[0990_DOORNAME]";
		node0990.door.dest = new DestinationType();
		// The destination is node id0471 in area R047, with an exit facing of nw that matches the
		// door's own direction.
		node0990.door.dest.teleportArea  = RoomID.R047;
		node0990.door.dest.teleportNode  = RoomID.id0471;
		node0990.door.dest.name  = "[0990_1_DESTNAME]";
		node0990.door.dest.exitFacingDir  = DoorDirectionType.nw;
		node0990.door.iconOffsetX  = 1;
		node0990.door.iconOffsetY  = 1;
		LocationHelpers.construct_node(node0990, this);

		NodeType node0991  = new NodeType();
		node0991.name  = RoomID.id0991;
		node0991.x  = 347;
		node0991.y  = 298;
		// node0991 is the only node of the four with waypoint set to true, and it has no door,
		// portal or other feature attached.
		node0991.waypoint  = true;
		node0991.hidden  = false;
		node0991.questPredicates = new QuestConditionsType();
		node0991.questPredicates.operation  = ConditionsOperationType.all;
		node0991.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node0991, this);

		NodeType node0992  = new NodeType();
		node0992.name  = RoomID.id0992;
		node0992.x  = 234;
		node0992.y  = 353;
		node0992.waypoint  = false;
		node0992.hidden  = false;
		node0992.questPredicates = new QuestConditionsType();
		node0992.questPredicates.operation  = ConditionsOperationType.all;
		node0992.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0992.door = new DoorType();
		node0992.door.dir  = DoorDirectionType.sw;
		// The door reuses the "[0980_DOORNAME]" name key. Its destination, id1000 in R100, is
		// itself a door whose destination is this node id0992. If one side is retargeted and the
		// other is not, the other still points at the old spot, so both must be edited together.
		node0992.door.name  = "[0980_DOORNAME]";
		node0992.door.dest = new DestinationType();
		node0992.door.dest.teleportArea  = RoomID.R100;
		node0992.door.dest.teleportNode  = RoomID.id1000;
		node0992.door.dest.name  = "[0012_1_DESTNAME]";
		node0992.door.dest.exitFacingDir  = DoorDirectionType.sw;
		node0992.door.iconOffsetX  = 0;
		node0992.door.iconOffsetY  = 0;
		LocationHelpers.construct_node(node0992, this);

		NodeType node0993  = new NodeType();
		node0993.name  = RoomID.id0993;
		node0993.x  = 512;
		node0993.y  = 303;
		node0993.waypoint  = false;
		node0993.hidden  = false;
		node0993.questPredicates = new QuestConditionsType();
		node0993.questPredicates.operation  = ConditionsOperationType.all;
		node0993.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0993.portal = new PortalType();
		node0993.portal.questPredicates = new QuestConditionsType();
		node0993.portal.questPredicates.operation  = ConditionsOperationType.all;
		node0993.portal.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// The portal predicates use operation all with a single condition, quest 26 completed, and
		// sit on the portal object rather than on the node.
		node0993.portal.questPredicates.conditions.add(new QuestConditionType( 26,   QuestPredicateType.completed,   ""));
		node0993.portal.iconOffsetX  = 0;
		node0993.portal.iconOffsetY  = 0;
		LocationHelpers.construct_node(node0993, this);

	}
}
