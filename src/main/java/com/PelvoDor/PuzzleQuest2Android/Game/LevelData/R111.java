/*
 * Builds area R111's graph in its constructor from eight nodes, id1110 through id1117 in that
 * order. Each node is filled into a fresh NodeType and passed with this graph to
 * LocationHelpers.construct_node. Two nodes are doors: id1110 leads to R108, and id1113 leads to
 * R112, whose node id1120 holds the matching door back. Four nodes carry SkeletonWarrior static
 * encounters, while id1111 and id1114 carry only position, flags and empty quest predicates. No
 * barrier, loot or portal appears in this area.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R111 extends Graph {

    public R111() {        
        // Every block starts with a new NodeType, so settings for one node never leak into the
        // next one passed to construct_node.
        NodeType room; // Use this to avoid creating new vairables all the time

		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1110;
        room.x = 618;
        room.y = 145;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		room.door.dir = DoorDirectionType.ne;
		room.door.name = "[1084_DOORNAME]";		
		room.door.dest = new DestinationType();
		// The destination pair is R108 and node id1084, and the door's name key carries the same
		// number as that target node.
		room.door.dest.teleportArea = RoomID.R108;
		room.door.dest.teleportNode = RoomID.id1084;
		room.door.dest.name = "[0036_1_DESTNAME]";	
		room.door.dest.exitFacingDir = DoorDirectionType.ne;
		room.door.iconOffsetX = 0;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1111;
        room.x = 348;
        room.y = 283;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        // No door, encounter, barrier, loot or portal is attached, so the node is added with just
        // its name, position, flags and an empty condition list.
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1112;
        room.x = 276;
        room.y = 245;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		// This is the first of four SkeletonWarrior encounters (id1112, id1115, id1116, id1117).
		// They share the display key "[1112_ENCNAME]" but differ in grid, icon offsets, save UID
		// and monster number.
		room.staticEncounter.monster = "SkeletonWarrior";
		room.staticEncounter.iconOffsetX = -23;
		room.staticEncounter.iconOffsetY = -13;
		// Save UIDs do not follow node order: 114 here, then 60, 68 and 69 for the later skeleton
		// nodes.
		room.staticEncounter.defeatedSaveUID = 114;
		room.staticEncounter.grid = "ArrowHead";
		room.staticEncounter.name = "[1112_ENCNAME]";
		room.staticEncounter.ambush = false;
		room.staticEncounter.monsterNumber = 126;
		room.staticEncounter.asset = "img_icon_loot";
		// All four skeleton encounters face left, while the vampire encounter in R110 uses
		// automatic facing.
		room.staticEncounter.facing = MonsterFacingDirection.left;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1113;
        room.x = 244;
        room.y = 332;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		room.door.dir = DoorDirectionType.sw;
		room.door.name = "[1033_DOORNAME]";		
		room.door.dest = new DestinationType();
		// Cross-area link: R112's node id1120 has a door pointing back to id1113 with the same
		// name key "[1033_DOORNAME]". Renaming or moving either node means editing both files.
		room.door.dest.teleportArea = RoomID.R112;
		room.door.dest.teleportNode = RoomID.id1120;
		room.door.dest.name = "[0012_1_DESTNAME]";	
		room.door.dest.exitFacingDir = DoorDirectionType.sw;
		// This is the only door in these files with a nonzero icon offset, shifting its icon by 2
		// on x.
		room.door.iconOffsetX = 2;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1114;
        room.x = 482;
        room.y = 215;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
        // Like id1111, this node has no feature attached and serves only as a positioned point in
        // the graph.
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1115;
        room.x = 409;
        room.y = 177;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		room.staticEncounter.monster = "SkeletonWarrior";
		room.staticEncounter.iconOffsetX = -19;
		room.staticEncounter.iconOffsetY = -11;
		// Save UID 60 is out of numeric order with its neighbours 114, 68 and 69.
		room.staticEncounter.defeatedSaveUID = 60;
		room.staticEncounter.grid = "Circle";
		room.staticEncounter.name = "[1112_ENCNAME]";
		room.staticEncounter.ambush = false;
		// monsterNumber runs 126 to 129 over the four skeleton nodes, continuing from 125 in R110.
		room.staticEncounter.monsterNumber = 127;
		room.staticEncounter.asset = "img_icon_loot";
		room.staticEncounter.facing = MonsterFacingDirection.left;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1116;
        room.x = 561;
        room.y = 254;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		room.staticEncounter.monster = "SkeletonWarrior";
		room.staticEncounter.iconOffsetX = 31;
		room.staticEncounter.iconOffsetY = 15;
		room.staticEncounter.defeatedSaveUID = 68;
		// Grid "Cross" is also used by the vampire encounter in R110, while the four skeleton
		// grids in this area are all different.
		room.staticEncounter.grid = "Cross";
		room.staticEncounter.name = "[1112_ENCNAME]";
		room.staticEncounter.ambush = false;
		room.staticEncounter.monsterNumber = 128;
		room.staticEncounter.asset = "img_icon_loot";
		room.staticEncounter.facing = MonsterFacingDirection.left;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1117;
        room.x = 432;
        room.y = 330;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		room.staticEncounter.monster = "SkeletonWarrior";
		room.staticEncounter.iconOffsetX = 31;
		room.staticEncounter.iconOffsetY = 17;
		room.staticEncounter.defeatedSaveUID = 69;
		// This is the last node of the area; grid "BlackHole" and monster number 129 leave 130 for
		// the Lich in R112.
		room.staticEncounter.grid = "BlackHole";
		room.staticEncounter.name = "[1112_ENCNAME]";
		room.staticEncounter.ambush = false;
		room.staticEncounter.monsterNumber = 129;
		room.staticEncounter.asset = "img_icon_loot";
		room.staticEncounter.facing = MonsterFacingDirection.left;
        LocationHelpers.construct_node(room, this);        

		
    }    
    
}
