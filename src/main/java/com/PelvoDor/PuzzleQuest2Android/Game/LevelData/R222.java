/*
 * Builds room R222's graph in its constructor from five nodes. Each is given a position, flags and
 * an empty all-condition set, then passed with this graph to LocationHelpers.construct_node in
 * declaration order. id2220 has a door to R219 node id2190, which in turn has a door back to
 * id2220 here. Likewise, id2224 has a door to R221 node id2210, which leads back to id2224.
 * Between these two doors sit a static CorruptedOrc encounter, a loot pile and a plain node with
 * nothing attached.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R222 extends Graph{
    public R222(){
    
        NodeType n;
        
	// n is reassigned to a new object for each node, so the fields set below never touch a node
	// already passed to construct_node.
	n =new NodeType();
        n.name = RoomID.id2220;
        n.x = 174;
        n.y = 170;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[2089_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R219;
        n.door.dest.teleportNode = RoomID.id2190;
        n.door.dest.name = "[2089_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        n.door.iconOffsetX = -2;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2221;
        n.x = 352;
        n.y = 244;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "CorruptedOrc";
        n.staticEncounter.iconOffsetX = 20;
        n.staticEncounter.iconOffsetY = -20;
        // defeatedSaveUID 318 follows the 317 used in R221, and monsterNumber 219 continues the
        // run 215 to 218 from the other rooms.
        n.staticEncounter.defeatedSaveUID = 318;
        n.staticEncounter.grid = "Default8x8";
        // The encounter name key is the same one used for the Orc in R220's id2201, although the
        // monster string differs.
        n.staticEncounter.name = "[2201_ENCNAME]";
        n.staticEncounter.ambush = false;
        n.staticEncounter.monsterNumber = 219;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2222;
        n.x = 254;
        n.y = 304;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.loot = new LootType();
        n.loot.difficulty = 3;
        n.loot.name = "[9123_LOOTNAME]";
        // Unlike R220's chest, this loot uses the LootPile1 asset and a small icon offset of (0,
        // -1) instead of (-59, -43). The difficulty of 3 and the name key match.
        n.loot.asset = "LootPile1";
        n.loot.iconOffsetX = 0;
        n.loot.iconOffsetY = -1;
        n.loot.lootSaveUID = 36;
        n.loot.questPredicates = new QuestConditionsType();
        n.loot.questPredicates.operation = ConditionsOperationType.all;
        n.loot.questPredicates.conditions = new ArrayList<>();
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2223;
        n.x = 482;
        n.y = 251;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
       
        // id2223 sets only its position and flags, with no door, encounter or loot.
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2224;
        n.x = 619;
        n.y = 182;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.ne;
        n.door.name = "[2084_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R221;
        // The destination node id2210 in R221 has a door naming R222 and id2224, so each door
        // leads to the other.
        n.door.dest.teleportNode = RoomID.id2210;
        n.door.dest.name = "[2084_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 2;
       
        LocationHelpers.construct_node(n, this);
	}
}
