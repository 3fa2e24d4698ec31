/*
 * Builds room R005's graph from three locations. Each is set up in a new NodeType and passed to
 * LocationHelpers.construct_node with this graph, in the order written. id0050 holds the door back
 * to id0047 in R004, and id0052 holds the door onward to id0060 in R006, so the room links its two
 * neighbouring areas through its first and last nodes. id0051 in between holds a fixed polar bear
 * encounter.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R005 extends Graph
{
	public R005() {
    	// Reassigned to a new NodeType for each node, so one location's fields are never written
    	// onto the previous one.
    	NodeType location;
    	
        // id0050 at (527, 350) is where the R004 door at id0047 arrives. Its own door faces se and
        // returns to that same node, mirroring the nw door on the other side.
        location = new NodeType();
    	location.name = RoomID.id0050;
    	location.x = 527;
        location.y = 350;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        {
        	location.door = new DoorType();
        	location.door.dir = DoorDirectionType.se;
        	// Both doors in this file use the [0047_DOORNAME] key, as do the door at R004 id0047
        	// and the door in R006.
        	location.door.name = "[0047_DOORNAME]";
        	
        	{
        		location.door.dest = new DestinationType();
        		location.door.dest.teleportArea = RoomID.R004;
        		location.door.dest.teleportNode = RoomID.id0047;
        		location.door.dest.name = "[0023_1_DESTNAME]";
        		location.door.dest.exitFacingDir = DoorDirectionType.se;
        	}
        	
        	location.door.iconOffsetX = 0;
        	location.door.iconOffsetY = 0;
        }
        LocationHelpers.construct_node(location, this);
        
        // id0051 at (405, 283) lies between the two doors.
        location = new NodeType();
    	location.name = RoomID.id0051;
    	location.x = 405;
        location.y = 283;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();

        {
        	
        	// Uses the same monster, grid and name key as the bear at R004 id0042. Its
        	// defeatedSaveUID is 15 and its monsterNumber is 20, against 14 and 19 there, and its
        	// icon offsets of -75 and -40 are set for this node alone.
        	location.staticEncounter = new StaticEncounterType();
        	location.staticEncounter.monster = "PolarBear";
        	location.staticEncounter.iconOffsetX = -75;
        	location.staticEncounter.iconOffsetY = -40;
        	location.staticEncounter.defeatedSaveUID = 15;
        	location.staticEncounter.grid = "Bear10x10";
        	location.staticEncounter.name = "[0042_ENCNAME]";
            
            location.staticEncounter.ambush = false;
            location.staticEncounter.monsterNumber = 20;
            location.staticEncounter.asset = "img_icon_loot";
            location.staticEncounter.facing = MonsterFacingDirection.automatic;
        }
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0052;
    	location.x = 179;
        location.y = 163;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// Onward door at id0052 faces nw toward id0060 in R006. That node carries a se door
        	// back here, so the pair has to stay consistent.
        	location.door = new DoorType();
        	location.door.dir = DoorDirectionType.nw;
        	location.door.name = "[0047_DOORNAME]";
        	
	       	{
	       		location.door.dest = new DestinationType();
	      		location.door.dest.teleportArea = RoomID.R006;
	      		location.door.dest.teleportNode = RoomID.id0060 	;
	      		location.door.dest.name = "[0052_1_DESTNAME]";
	        	location.door.dest.exitFacingDir = DoorDirectionType.nw;
	        }
        	
	       	location.door.iconOffsetX = 0;
	       	location.door.iconOffsetY = 0;
        }
        
        LocationHelpers.construct_node(location, this);
            	
    	// All three nodes are registered by this point. The return adds nothing to this void
    	// constructor.
    	return;        	
    }
}
