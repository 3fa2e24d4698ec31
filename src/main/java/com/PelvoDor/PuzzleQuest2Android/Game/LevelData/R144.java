/*
 * Builds area R144 as twelve nodes created in turn in the constructor, each passed with this graph
 * to LocationHelpers.construct_node. Quest 39 gates much of it. The node after the entrance holds
 * a quest-class barrier and a quest encounter, and the barrier's condition is that quest being
 * started. Three onward doors, to R145, R146 and R147, and a portal each list quest 39 completed
 * as a condition. Six nodes are plain waypoints with waypoint set to true and no feature, and the
 * entrance door links back to id1433 of R143.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;

import java.util.ArrayList;

public class R144 extends com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph
{
	/**
	 * Conditions are attached at three levels: on the node itself (node.questPredicates), on the
	 * barrier, and on the portal. Each of these gets its own QuestConditionsType with operation
	 * all.
	 */
	public R144()
	{
		NodeType node;	
		// construct nodes
		node = new NodeType(); node.name = RoomID.id1440; node.x = 580; node.y = 360; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se; node.door.name = "[1033_DOORNAME]"; 
		node.door.dest = new DestinationType();
		// Return door for R143's id1433; like every other door in this area, exitFacingDir equals
		// the door direction.
		node.door.dest.teleportArea = RoomID.R143; node.door.dest.teleportNode = RoomID.id1433; node.door.dest.name = "[0023_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.se; 
		node.door.iconOffsetX = -1; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1441; node.x = 502; node.y = 321; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// This node carries two features together: a quest encounter with monsterNumber 159 and
		// name key "[1441_ENCNAME]", and a barrier of class quest_ rather than lock_. The barrier
		// therefore sets questIcon and questText in place of a lock_id.
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = ""; node.questEncounter.iconOffsetX = 0; node.questEncounter.iconOffsetY = 0; node.questEncounter.grid = ""; node.questEncounter.name = "[1441_ENCNAME]"; node.questEncounter.ambush = false; node.questEncounter.monsterNumber = 159; node.questEncounter.asset = "img_icon_loot"; node.questEncounter.facing = MonsterFacingDirection.automatic; 
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_; node.barrier.noPicking = false; node.barrier.noBashing = false; node.barrier.noKnocking = false; node.barrier.name = "[1441_LOCKNAME]"; node.barrier.ignoreStats = false; node.barrier.questIcon = ""; node.barrier.questText = "[1441_QUESTTEXT]";
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.all;
		node.barrier.questPredicates.conditions = new ArrayList <QuestConditionType> ();
		// The barrier's one condition is quest 39 in the started state, built with the
		// three-argument constructor; the door nodes below use the two-argument form for their
		// completed checks.
		node.barrier.questPredicates.conditions.add(new QuestConditionType(39,QuestPredicateType.started,""));
		LocationHelpers.construct_node(node, this); 
		// Waypoint nodes set waypoint to true and get only coordinates and an empty condition
		// list; id1443, id1445, id1446, id1449 and id144B repeat this shape.
		node = new NodeType(); node.name = RoomID.id1442; node.x = 412; node.y = 366; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1443; node.x = 307; node.y = 319; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1444; node.x = 229; node.y = 353; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// Unlike the barrier's condition, this one sits on the node's own questPredicates. Quest
		// 39 completed is the only entry under operation all, so it is the single condition listed
		// for the door to R145.
		node.questPredicates.conditions.add(new QuestConditionType(39,QuestPredicateType.completed));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw; node.door.name = "[1033_DOORNAME]"; 
		node.door.dest = new DestinationType();
		// Leads to id1450 of R145 with destination key "[0012_1_DESTNAME]". The door fields of the
		// doors to R146 and R147 below differ only in direction, target and destination key.
		node.door.dest.teleportArea = RoomID.R145; node.door.dest.teleportNode = RoomID.id1450; node.door.dest.name = "[0012_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.sw; 
		node.door.iconOffsetX = 0; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1445; node.x = 212; node.y = 269; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1446; node.x = 305; node.y = 223; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1447; node.x = 227; node.y = 182; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// Same completed condition on quest 39 as id1444, again placed on the node itself rather
		// than on the door.
		node.questPredicates.conditions.add(new QuestConditionType(39,QuestPredicateType.completed));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw; node.door.name = "[1033_DOORNAME]"; 
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R146; node.door.dest.teleportNode = RoomID.id1460; node.door.dest.name = "[0025_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.nw; 
		node.door.iconOffsetX = 0; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1448; node.x = 399; node.y = 178; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// The portal holds its own condition set, quest 39 completed in the three-argument form,
		// separate from this node's empty questPredicates list.
		node.portal = new PortalType();
		node.portal.questPredicates = new QuestConditionsType();
		node.portal.questPredicates.operation = ConditionsOperationType.all;
		node.portal.questPredicates.conditions = new ArrayList <QuestConditionType> ();
		node.portal.questPredicates.conditions.add(new QuestConditionType(39,QuestPredicateType.completed,""));
		node.portal.iconOffsetX = 3; node.portal.iconOffsetY = 3; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1449; node.x = 501; node.y = 227; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id144A; node.x = 581; node.y = 189; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// Third door gated by quest 39 completed; it leads to id1470 of R147 facing ne.
		node.questPredicates.conditions.add(new QuestConditionType(39,QuestPredicateType.completed));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne; node.door.name = "[1033_DOORNAME]"; 
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R147; node.door.dest.teleportNode = RoomID.id1470; node.door.dest.name = "[0036_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.ne; 
		node.door.iconOffsetX = 0; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
		// Final waypoint, id144B, at (591, 275); like every node here, it is added by the
		// construct_node call that ends its block.
		node = new NodeType(); node.name = RoomID.id144B; node.x = 591; node.y = 275; node.waypoint = true; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		LocationHelpers.construct_node(node, this); 
	}
}
