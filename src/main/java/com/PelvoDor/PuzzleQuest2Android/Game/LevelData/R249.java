/*
 * Builds the R249 room graph in its constructor from nine NodeType records: four doors, one trap
 * and four GiantSkeleton static encounters. Each record is passed to
 * LocationHelpers.construct_node with this graph once its fields are set. The se door id2493 is
 * the other end of R247's nw door. The ne door, like R247's ne door, lists quest 55 completed as
 * its only condition, while every other node here has an empty list. The four skeleton nodes share
 * monster, grid and name, and differ in position, icon offset, defeatedSaveUID and monsterNumber.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R249 extends Graph
{
	/**
	 * Locals are numbered out of order (newNode5 is built first and holds id2490), while node ids
	 * run id2490 to id2498 in build order.
	 */
	public R249()
    {
		// Doors
			NodeType newNode5 = new NodeType();
			newNode5.name = RoomID.id2490;
			newNode5.x = 623;
			newNode5.y = 131;
			newNode5.waypoint = false;
			newNode5.hidden = false;
			
			newNode5.questPredicates = new QuestConditionsType();
			newNode5.questPredicates.operation = ConditionsOperationType.all;
			newNode5.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Same single condition as R247's ne door: quest 55 completed, under "all".
			newNode5.questPredicates.conditions.add(new QuestConditionType(55, QuestPredicateType.completed));
	
			newNode5.door = new DoorType();
			newNode5.door.dir = DoorDirectionType.ne;
			newNode5.door.name = "[2084_DOORNAME]";
	    	newNode5.door.dest = new DestinationType();
	    	// Leads to R245 node id2455, arriving facing ne, the same as this door's dir.
	    	newNode5.door.dest.teleportArea = RoomID.R245;
	    	newNode5.door.dest.teleportNode = RoomID.id2455;
	    	newNode5.door.dest.name = "[0036_1_DESTNAME]";
	    	newNode5.door.dest.exitFacingDir = DoorDirectionType.ne;
			newNode5.door.iconOffsetX = -1;
			newNode5.door.iconOffsetY = -1;		
			
			LocationHelpers.construct_node(newNode5, this);
	
		// Traps
			NodeType newNode1 = new NodeType();
			newNode1.name = RoomID.id2491;
			newNode1.x = 406;
			newNode1.y = 240;
			newNode1.waypoint = false;
			newNode1.hidden = false;
			
			newNode1.questPredicates = new QuestConditionsType();
			newNode1.questPredicates.operation = ConditionsOperationType.all;
			newNode1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			newNode1.trap = new TrapType();
			// Detect and disarm difficulty are both 3. trapSaveUID 16 is the only trap save id set
			// in these rooms.
			newNode1.trap.disarmDifficulty = 3;
			newNode1.trap.detectDifficulty = 3;
			newNode1.trap.name = "[0303_TRAPNAME]";
			newNode1.trap.effect = 40;
			newNode1.trap.iconOffsetX = 0;
			newNode1.trap.iconOffsetY = 0;
			newNode1.trap.trapSaveUID = 16;
			newNode1.trap.ignoreStats = false;
			
			LocationHelpers.construct_node(newNode1, this);	
	
	
		// Doors
			NodeType newNode2 = new NodeType();
			newNode2.name = RoomID.id2492;
			newNode2.x = 156;
			newNode2.y = 115;
			newNode2.waypoint = false;
			newNode2.hidden = false;
			
			newNode2.questPredicates = new QuestConditionsType();
			newNode2.questPredicates.operation = ConditionsOperationType.all;
			newNode2.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode2.door = new DoorType();
			newNode2.door.dir = DoorDirectionType.nw;
			newNode2.door.name = "[2089_DOORNAME]";
	    	newNode2.door.dest = new DestinationType();
	    	// Leads to R243 node id2433, arriving facing nw.
	    	newNode2.door.dest.teleportArea = RoomID.R243;
	    	newNode2.door.dest.teleportNode = RoomID.id2433;
	    	newNode2.door.dest.name = "[0025_1_DESTNAME]";
	    	newNode2.door.dest.exitFacingDir = DoorDirectionType.nw;
			newNode2.door.iconOffsetX = 0;
			newNode2.door.iconOffsetY = 0;
		
			LocationHelpers.construct_node(newNode2, this);
	
					
		// Next Zone
			NodeType newNode3 = new NodeType();
			newNode3.name = RoomID.id2493;
			newNode3.x = 612;
			newNode3.y = 334;
			newNode3.waypoint = false;
			newNode3.hidden = false;
			
			newNode3.questPredicates = new QuestConditionsType();
			newNode3.questPredicates.operation = ConditionsOperationType.all;
			newNode3.questPredicates.conditions = new ArrayList<QuestConditionType>();
	  
		 	newNode3.door = new DoorType();
		 	newNode3.door.dir = DoorDirectionType.se;
		 	newNode3.door.name = "[2090_DOORNAME]";
		    newNode3.door.dest = new DestinationType();
		    // Other end of R247's door id2472, which targets id2493 here; renaming either id
		    // breaks the pair.
		    newNode3.door.dest.teleportArea = RoomID.R247;
		    newNode3.door.dest.teleportNode = RoomID.id2472;
		    newNode3.door.dest.name = "[0023_1_DESTNAME]";
		    newNode3.door.dest.exitFacingDir = DoorDirectionType.se;
		 	newNode3.door.iconOffsetX = 1;
		 	newNode3.door.iconOffsetY = 1;
			
			LocationHelpers.construct_node(newNode3, this);
			
			

			// Next Zone
			NodeType newNode4 = new NodeType();
			newNode4.name = RoomID.id2494;
			newNode4.x = 213;
			newNode4.y = 347;
			newNode4.waypoint = false;
			newNode4.hidden = false;
			
			newNode4.questPredicates = new QuestConditionsType();
			newNode4.questPredicates.operation = ConditionsOperationType.all;
			newNode4.questPredicates.conditions = new ArrayList<QuestConditionType>();
	  
		 	newNode4.door = new DoorType();
		 	newNode4.door.dir = DoorDirectionType.sw;
		 	newNode4.door.name = "[2100_DOORNAME]";
		    newNode4.door.dest = new DestinationType();
		    // Goes to R999 at id9993, a different arrival node from the id9991 used by R248's nw
		    // door into the same area.
		    newNode4.door.dest.teleportArea = RoomID.R999;
		    newNode4.door.dest.teleportNode = RoomID.id9993;
		    newNode4.door.dest.name = "[0012_1_DESTNAME]";
		    newNode4.door.dest.exitFacingDir = DoorDirectionType.sw;
		 	newNode4.door.iconOffsetX = 1;
		 	newNode4.door.iconOffsetY = 1;
			// As in the other blocks, construct_node is reached only after every field of this
			// node is assigned.
			LocationHelpers.construct_node(newNode4,this);
	
		// Undead 1
			NodeType newNode6 = new NodeType();
			newNode6.name = RoomID.id2495;
			newNode6.x = 396;
			newNode6.y = 342;
			newNode6.waypoint = false;
			newNode6.hidden = false;
			
			newNode6.questPredicates = new QuestConditionsType();
			newNode6.questPredicates.operation = ConditionsOperationType.all;
			newNode6.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
			// Each skeleton uses grid "Undead10x10", unlike the "Default8x8" grid of R248's Troll
			// and R247's loot-icon node.
			newNode6.staticEncounter = new StaticEncounterType();
			newNode6.staticEncounter.monster = "GiantSkeleton";
			newNode6.staticEncounter.iconOffsetX = 20;
			newNode6.staticEncounter.iconOffsetY = -20;
			// The four skeletons' defeatedSaveUID values are 168, 167, 166 and 169 in build order.
			// All are distinct from each other and from the Troll's 172; a duplicate would make
			// two nodes share one save key.
			newNode6.staticEncounter.defeatedSaveUID = 168;
			newNode6.staticEncounter.grid = "Undead10x10";
			newNode6.staticEncounter.name = "[1041_ENCNAME]";
			newNode6.staticEncounter.ambush = false;
			// monsterNumber runs 250 to 253 across the four skeletons, continuing from 248 in R247
			// and 249 in R248.
			newNode6.staticEncounter.monsterNumber = 250;
			newNode6.staticEncounter.asset = "img_icon_loot";
			newNode6.staticEncounter.facing = MonsterFacingDirection.automatic;
	
			LocationHelpers.construct_node(newNode6, this);
					
				// Undead 2
			NodeType newNode7 = new NodeType();
			newNode7.name = RoomID.id2496;
			newNode7.x = 230;
			newNode7.y = 250;
			newNode7.waypoint = false;
			newNode7.hidden = false;
			
			newNode7.questPredicates = new QuestConditionsType();
			newNode7.questPredicates.operation = ConditionsOperationType.all;
			newNode7.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
			newNode7.staticEncounter = new StaticEncounterType();
			newNode7.staticEncounter.monster = "GiantSkeleton";
			// The other three skeletons use icon offsets (20, -20); this one uses (0, -29).
			newNode7.staticEncounter.iconOffsetX = 0;
			newNode7.staticEncounter.iconOffsetY = -29;
			newNode7.staticEncounter.defeatedSaveUID = 167;
			newNode7.staticEncounter.grid = "Undead10x10";
			newNode7.staticEncounter.name = "[1041_ENCNAME]";
			newNode7.staticEncounter.ambush = false;
			newNode7.staticEncounter.monsterNumber = 251;
			newNode7.staticEncounter.asset = "img_icon_loot";
			newNode7.staticEncounter.facing = MonsterFacingDirection.automatic;
	
			LocationHelpers.construct_node(newNode7, this);
			
			// Undead 3				
			NodeType newNode8 = new NodeType();
			newNode8.name = RoomID.id2497;
			newNode8.x = 399;
			newNode8.y = 165;
			newNode8.waypoint = false;
			newNode8.hidden = false;
			
			newNode8.questPredicates = new QuestConditionsType();
			newNode8.questPredicates.operation = ConditionsOperationType.all;
			newNode8.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
			newNode8.staticEncounter = new StaticEncounterType();
			newNode8.staticEncounter.monster = "GiantSkeleton";
			newNode8.staticEncounter.iconOffsetX = 20;
			newNode8.staticEncounter.iconOffsetY = -20;
			newNode8.staticEncounter.defeatedSaveUID = 166;
			newNode8.staticEncounter.grid = "Undead10x10";
			newNode8.staticEncounter.name = "[1041_ENCNAME]";
			newNode8.staticEncounter.ambush = false;
			newNode8.staticEncounter.monsterNumber = 252;
			newNode8.staticEncounter.asset = "img_icon_loot";
			newNode8.staticEncounter.facing = MonsterFacingDirection.automatic;
	
			LocationHelpers.construct_node(newNode8, this);
					
			// Undead 4
			NodeType newNode9 = new NodeType();
			newNode9.name = RoomID.id2498;
			newNode9.x = 538;
			newNode9.y = 240;
			newNode9.waypoint = false;
			newNode9.hidden = false;
				
			newNode9.questPredicates = new QuestConditionsType();
			newNode9.questPredicates.operation = ConditionsOperationType.all;
			newNode9.questPredicates.conditions = new ArrayList<QuestConditionType>();
	  
			newNode9.staticEncounter = new StaticEncounterType();
			newNode9.staticEncounter.monster = "GiantSkeleton";
			newNode9.staticEncounter.iconOffsetX = 20;
			newNode9.staticEncounter.iconOffsetY = -20;
			newNode9.staticEncounter.defeatedSaveUID = 169;
			newNode9.staticEncounter.grid = "Undead10x10";
			newNode9.staticEncounter.name = "[1041_ENCNAME]";
			newNode9.staticEncounter.ambush = false;
			newNode9.staticEncounter.monsterNumber = 253;
			newNode9.staticEncounter.asset = "img_icon_loot";
			newNode9.staticEncounter.facing = MonsterFacingDirection.automatic;
	
			// No edges between nodes of this room are set in this constructor; each block fills
			// only one node's own fields before construct_node.
			LocationHelpers.construct_node(newNode9, this);	
				
    }
}
