/*
 * Builds room R221's graph in its constructor from four nodes, each filled in and then passed with
 * this graph to LocationHelpers.construct_node in order. Its two doors connect it to neighbouring
 * rooms. id2210 leads to R222 node id2224, and id2213 leads to R220 node id2200, and each of those
 * nodes has a door back to this room. id2211 is the room's only waypoint, and id2212 holds a
 * static Leprechaun encounter.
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

public class R221 extends Graph{
    public R221(){
    
        NodeType n;
        
	// A new NodeType per block keeps each node passed to construct_node independent of the fields
	// set later on n.
	n =new NodeType();
        n.name = RoomID.id2210;
        n.x = 186;
        n.y = 350;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        // Each node gets a fresh empty list under the all operation, and no node in this room adds
        // a condition to it.
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        n.door.name = "[2100_DOORNAME]";
        n.door.dest = new DestinationType();
        // R222's id2224 door names R221 and id2210 as its destination, which forms the return
        // path.
        n.door.dest.teleportArea = RoomID.R222;
        n.door.dest.teleportNode = RoomID.id2224;
        n.door.dest.name = "[2100_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 1;
       
        LocationHelpers.construct_node(n, this);
    
	n =new NodeType();
        n.name = RoomID.id2211;
        n.x = 414;
        n.y = 229;
	// This is the only node here marked as a waypoint, and it carries no door or encounter.
	n.waypoint = true;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2212;
        n.x = 448;
        n.y = 265;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "Leprechaun";
        n.staticEncounter.iconOffsetX = 28;
        n.staticEncounter.iconOffsetY = -16;
        n.staticEncounter.defeatedSaveUID = 317;
        n.staticEncounter.grid = "Default8x8";
        // The encounter name key matches the Leprechaun in R219. However, defeatedSaveUID 317 and
        // monsterNumber 218 differ from that encounter's 314 and 215.
        n.staticEncounter.name = "[1765_ENCNAME]";
        n.staticEncounter.ambush = false;
        n.staticEncounter.monsterNumber = 218;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2213;
        n.x = 243;
        n.y = 141;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[2089_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R220;
        n.door.dest.teleportNode = RoomID.id2200;
        n.door.dest.name = "[2089_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        // At (-4, -1), this is the largest door icon offset in these rooms.
        n.door.iconOffsetX = -4;
        n.door.iconOffsetY = -1;
       
        LocationHelpers.construct_node(n, this);
	}
}
