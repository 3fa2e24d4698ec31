/*
 * Builds the area graph for room R004 inside its constructor. It creates eight locations, id0040
 * through id0047. Each location is filled into a fresh NodeType and handed to
 * LocationHelpers.construct_node together with this graph, in the order written. Two locations
 * carry doors: id0040 leads to node id0034 in R003, and id0047 leads to node id0050 in R005.
 * id0042 holds a fixed polar bear encounter, and the rest are plain stops, three of them marked as
 * waypoints.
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

/**
 * Graph subclass that declares only a constructor, so everything the room holds comes from the
 * nodes registered there.
 */
public class R004 extends Graph{

    public R004() {
        // One variable serves every location. Each block ends with construct_node, which receives
        // the node only after all of its fields and sub-objects are set.
        NodeType location;
        
        // Before each location, location is pointed at a brand-new NodeType. Settings written for
        // one node therefore never land on the object passed to construct_node for the previous
        // one.
        location = new NodeType();
    	location.name = RoomID.id0040;
    	location.x = 632;
        location.y = 145;
        location.waypoint = false;
        location.hidden = false;
        // Every node in this file gets a predicate with operation all and a raw ArrayList of
        // conditions that nothing here adds to. The list is untyped, so the compiler does not
        // check what goes into it.
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// The door and its destination are built completely before construct_node runs. Its
        	// dir of ne matches the exitFacingDir set on the destination below.
        	location.door = new DoorType();
        	location.door.dir = DoorDirectionType.ne;
        	location.door.name = "[0034_DOORNAME]";
        	
        	{
        		location.door.dest = new DestinationType();
        		// The target is node id0034 in area R003. Area and node are given as two separate
        		// constants, so both must change together if the link is moved.
        		location.door.dest.teleportArea = RoomID.R003;
        		location.door.dest.teleportNode = RoomID.id0034;
        		location.door.dest.name = "[0040_1_DESTNAME]";
        		location.door.dest.exitFacingDir = DoorDirectionType.ne;
        	}
        	
        	// Both icon offsets are zero, as for each door in this file.
        	location.door.iconOffsetX = 0;
        	location.door.iconOffsetY = 0;
        }
        
        LocationHelpers.construct_node(location, this);
        
        // id0041 at (676, 200) sets only the shared fields and has no door, encounter, loot or
        // portal.
        location = new NodeType();
    	location.name = RoomID.id0041;
    	location.x = 676;
        location.y = 200;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0042;
    	location.x = 679;
        location.y = 253;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// Static encounter at id0042: a PolarBear on the Bear10x10 grid, with ambush off and
        	// automatic facing. Its defeatedSaveUID is 14 and its monsterNumber is 19. The R005
        	// bear uses 15 and 20 with the same monster, grid and name key. These are separate
        	// literals, so editing one encounter never alters the other.
        	location.staticEncounter = new StaticEncounterType();
        	location.staticEncounter.monster = "PolarBear";
        	// Offsets of -41 and 53 are nonzero, unlike the door icon offsets in this file.
        	location.staticEncounter.iconOffsetX = -41;
        	location.staticEncounter.iconOffsetY = 53;
        	location.staticEncounter.defeatedSaveUID = 14;
        	location.staticEncounter.grid = "Bear10x10";
        	location.staticEncounter.name = "[0042_ENCNAME]";
            
            location.staticEncounter.ambush = false;
            location.staticEncounter.monsterNumber = 19;
            location.staticEncounter.asset = "img_icon_loot";
            location.staticEncounter.facing = MonsterFacingDirection.automatic;
        }
        
        LocationHelpers.construct_node(location, this);
        
        // id0043 at (595, 354) is a plain stop between the encounter node and the waypoints.
        location = new NodeType();
    	location.name = RoomID.id0043;
    	location.x = 595;
        location.y = 354;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        // id0044, id0045 and id0046 are the only nodes in this file with waypoint true. Their x
        // falls 467, 358, 237, stepping toward the exit door at id0047, whose x is 170.
        location = new NodeType();
    	location.name = RoomID.id0044;
    	location.x = 467;
        location.y = 321;
        location.waypoint = true;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0045;
    	location.x = 358;
        location.y = 280;
        location.waypoint = true;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0046;
    	location.x = 237;
        location.y = 205;
        location.waypoint = true;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0047;
    	location.x = 170;
        location.y = 136;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// Exit door at id0047 points nw and targets id0050 in R005. R005 builds id0050 with a
        	// se door back to this node, so the two doors form a matched pair. Renaming either
        	// node means updating both files.
        	location.door = new DoorType();
        	location.door.dir = DoorDirectionType.nw;
        	location.door.name = "[0047_DOORNAME]";
        	
	       	{
	       		location.door.dest = new DestinationType();
	      		location.door.dest.teleportArea = RoomID.R005;
	      		location.door.dest.teleportNode = RoomID.id0050 	;
	      		location.door.dest.name = "[0025_1_DESTNAME]";
	        	location.door.dest.exitFacingDir = DoorDirectionType.nw;
	        }
        	
	       	location.door.iconOffsetX = 0;
	       	location.door.iconOffsetY = 0;
        }
        
        LocationHelpers.construct_node(location, this);        
    	// The graph holds all eight nodes once the last construct_node call returns. The explicit
    	// return adds nothing to this void constructor.
    	return;        	
    }
}
