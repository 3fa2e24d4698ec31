/*
 * Builds area R112's graph in its constructor from eight nodes, id1120 through id1127. Each node
 * is filled into a fresh NodeType and passed with this graph to LocationHelpers.construct_node.
 * Three doors lead outward: id1120 back to R111, id1124 to R115 on a node that also holds a lock
 * barrier, and id1126 to R113. Four nodes are flagged as waypoints and carry nothing else. The
 * last node combines a Lich encounter with a loot chest.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R112 extends Graph {

    public R112() {        
        // Reassigning this variable to a new NodeType in each block keeps the objects handed to
        // construct_node separate.
        NodeType room; // Use this to avoid creating new vairables all the time

		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1120;
        room.x = 615;
        room.y = 174;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		room.door.dir = DoorDirectionType.ne;
		room.door.name = "[1033_DOORNAME]";		
		room.door.dest = new DestinationType();
		// Mirrors the door at R111 node id1113, which targets id1120 here, so the two entries must
		// change together to keep the passage two-way.
		room.door.dest.teleportArea = RoomID.R111;
		room.door.dest.teleportNode = RoomID.id1113;
		room.door.dest.name = "[0036_1_DESTNAME]";	
		room.door.dest.exitFacingDir = DoorDirectionType.ne;
		room.door.iconOffsetX = 0;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1121;
        room.x = 544;
        room.y = 205;
        // id1121, id1122, id1123 and id1125 are the only nodes in these files with waypoint set to
        // true. None of them has a door, encounter, barrier, loot or portal.
        room.waypoint = true;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1122;
        room.x = 417;
        room.y = 152;
        room.waypoint = true;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1123;
        room.x = 286;
        room.y = 212;
        room.waypoint = true;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1124;
        room.x = 190;
        room.y = 164;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: Initialize barrier     
		room.barrier = new BarrierType();
		// Lock barrier: it is identified by lock_id "L022" rather than by a quest icon, text and
		// predicate set like the quest barrier in R110.
		room.barrier.class_type = BarrierClassType.lock_;
		room.barrier.noPicking = false;
		room.barrier.noBashing = false;
		room.barrier.noKnocking = false;
		room.barrier.name = "[0502_LOCKNAME]";
		room.barrier.ignoreStats = false;
		room.barrier.lock_id = "L022";
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		room.door.dir = DoorDirectionType.nw;
		room.door.name = "[1033_DOORNAME]";		
		room.door.dest = new DestinationType();
		room.door.dest.teleportArea = RoomID.R115;
		room.door.dest.teleportNode = RoomID.id1150;
		room.door.dest.name = "[0025_1_DESTNAME]";	
		room.door.dest.exitFacingDir = DoorDirectionType.nw;
		room.door.iconOffsetX = 0;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1125;
        room.x = 672;
        room.y = 267;
        room.waypoint = true;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1126;
        room.x = 553;
        room.y = 329;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		// Door to R113 node id1130; exitFacingDir se matches the door direction, as in every door
		// of these files.
		room.door.dir = DoorDirectionType.se;
		room.door.name = "[1126_DOORNAME]";		
		room.door.dest = new DestinationType();
		room.door.dest.teleportArea = RoomID.R113;
		room.door.dest.teleportNode = RoomID.id1130;
		room.door.dest.name = "[0023_1_DESTNAME]";	
		room.door.dest.exitFacingDir = DoorDirectionType.se;
		room.door.iconOffsetX = 0;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1127;
        room.x = 318;
        room.y = 298;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		// The Lich encounter and the loot chest below sit on the same node, each with its own save
		// UID (71 and 67).
		room.staticEncounter.monster = "Lich";
		room.staticEncounter.iconOffsetX = 44;
		room.staticEncounter.iconOffsetY = -23;
		room.staticEncounter.defeatedSaveUID = 71;
		room.staticEncounter.grid = "Twins";
		// The display key carries the number 1081, which matches no node id named in these files.
		room.staticEncounter.name = "[1081_ENCNAME]";
		room.staticEncounter.ambush = false;
		// monsterNumber 130 ends the run that begins at 125 in R110.
		room.staticEncounter.monsterNumber = 130;
		room.staticEncounter.asset = "img_icon_loot";
		room.staticEncounter.facing = MonsterFacingDirection.left;
	
		// Room Data: Initialize loot     
		room.loot = new LootType();
        // The loot has its own difficulty, name key, chest asset, icon offsets and save UID, set
        // independently of the encounter's fields.
        room.loot.difficulty = 2;
		room.loot.name = "[9123_LOOTNAME]";
		room.loot.asset = "Chest1_NE";
		room.loot.iconOffsetX = -17;
		room.loot.iconOffsetY = 19;
		room.loot.lootSaveUID = 67;
	
		// Room Data: Initialize quest_predicates
		room.loot.questPredicates = new QuestConditionsType();
		room.loot.questPredicates.operation = ConditionsOperationType.all;
		room.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(room, this);        

		
    }    
    
}
