/*
 * Builds a second area graph the same way. A fresh NodeType is made per location, given
 * coordinates and flags, optionally given a door or portal, then handed to
 * LocationHelpers.construct_node with this graph. Three door nodes lead out to areas R908, R901
 * and R903, and the west door mirrors the north entrance of R901. Only the portal node carries
 * quest conditions; every node's own condition list is an empty all list.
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

public class R902 extends Graph
{
	public R902()
	{
		// n is replaced by a new NodeType per node, and each node is passed to construct_node only
		// after all its fields are set.
		NodeType n;
		
		//south entrance
		n = new NodeType();
		// Node names run in RoomID order from id9020 through id902D.
		n.name = RoomID.id9020;
		n.x = 599;
		n.y = 335;
		// waypoint is false on the three door nodes, the portal node and id9024, and true on every
		// other node.
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.se;
		n.door.name = "[9004_DOORNAME]";
		n.door.dest = new DestinationType();
		// Leads to node id9082 of area R908. Unlike the other doors, this icon is offset by 1 on x
		// rather than on y.
		n.door.dest.teleportArea = RoomID.R908;
		n.door.dest.teleportNode = RoomID.id9082;
		n.door.dest.name = "[9003_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		n.door.iconOffsetX = 1;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);
		
		//west entrance
		n = new NodeType();
		n.name = RoomID.id9021;
		n.x = 129;
		n.y = 331;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		// The west door faces sw and exits sw, matching the pattern of the se south door and the
		// ne north door.
		n.door.dir = DoorDirectionType.sw;
		n.door.name = "[9000_DOORNAME]";
		n.door.dest = new DestinationType();
		// Returns to id9016 in R901, the north entrance whose door targets id9021 here. That R901
		// node requires one of six quest conditions, while this node's list is empty.
		n.door.dest.teleportArea = RoomID.R901;
		n.door.dest.teleportNode = RoomID.id9016;
		n.door.dest.name = "[9002_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);
		
		// id9022 through id902B are plain nodes with only coordinates, flags and an empty all
		// condition list.
		n = new NodeType();
		n.name = RoomID.id9022;
		n.x = 182;
		n.y = 319;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9023;
		n.x = 264;
		n.y = 286;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9024;
		n.x = 310;
		n.y = 214;
		// id9024 is not a waypoint, even though it carries no door, barrier, NPC or portal.
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9025;
		n.x = 295;
		n.y = 373;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9026;
		n.x = 441;
		n.y = 379;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9027;
		n.x = 467;
		n.y = 286;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9028;
		n.x = 645;
		n.y = 250;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id9029;
		n.x = 610;
		n.y = 200;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id902A;
		n.x = 438;
		n.y = 203;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id902B;
		n.x = 563;
		n.y = 168;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		//north entrance
		n = new NodeType();
		n.name = RoomID.id902C;
		n.x = 637;
		n.y = 126;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[9003_DOORNAME]";
		n.door.dest = new DestinationType();
		// Leads to node id9031 of area R903. dir and exitFacingDir are both ne, as each door here
		// keeps the two equal.
		n.door.dest.teleportArea = RoomID.R903;
		n.door.dest.teleportNode = RoomID.id9031;
		n.door.dest.name = "[9042_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);
		
		n = new NodeType();
		n.name = RoomID.id902D;
		n.x = 279;
		n.y = 195;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The portal's condition set is separate from the node's empty list and matches the R901
		// north entrance: any of quests 4, 9 or 8, either completed or at its return_to_ state.
		// For example, quest 4 at return_to_matt alone satisfies it, whatever the state of quests
		// 9 and 8.
		n.portal = new PortalType();
		n.portal.questPredicates = new QuestConditionsType();
		n.portal.questPredicates.operation = ConditionsOperationType.any;
		n.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				4,
				QuestPredicateType.completed,
				""));
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				4,
				QuestPredicateType.state_at,
				"return_to_matt"));
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				9,
				QuestPredicateType.completed,
				""));
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				9,
				QuestPredicateType.state_at,
				"return_to_gess"));
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				8,
				QuestPredicateType.completed,
				""));
		n.portal.questPredicates.conditions.add(
			new QuestConditionType(
				8,
				QuestPredicateType.state_at,
				"return_to_heraldt"));
		// Only the condition set and icon offsets are set on the portal in this constructor; no
		// destination is given here, unlike the doors.
		n.portal.iconOffsetX = 0;
		n.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);
		
	}
}
