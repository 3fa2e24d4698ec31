/*
 * Builds the node graph for room R219 in its constructor. Seven nodes are each given a map
 * position, visibility and waypoint flags, and an empty quest condition set. Some also get a door,
 * a lock barrier or a static encounter. Each node is then passed with this graph to
 * LocationHelpers.construct_node, in declaration order. Four doors lead out, to R222, R220, R223
 * (behind a lock) and R218. R222 and R220 each hold a door whose destination points back at id2190
 * and id2192 respectively.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R219 extends Graph{
    public R219(){
    
        NodeType n;
        
	// Reusing n works only because each block starts with new NodeType(). Setting the next node's
	// fields on the old object would change the node already handed to construct_node.
	n =new NodeType();
        n.name = RoomID.id2190;
        n.x = 571;
        n.y = 333;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        // Each node gets its own ArrayList, so adding a condition to one node's list leaves every
        // other node's list empty. In this room every node's list stays empty under the all
        // operation.
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.se;
        n.door.name = "[2090_DOORNAME]";
        n.door.dest = new DestinationType();
        // The return path is declared in R222, whose node id2220 has a door targeting R219 and
        // id2190. Renaming either id therefore needs both rooms changed.
        n.door.dest.teleportArea = RoomID.R222;
        n.door.dest.teleportNode = RoomID.id2220;
        n.door.dest.name = "[2090_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.se;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2191;
        n.x = 465;
        n.y = 241;
	// id2191 and id2193 are the only nodes in this room flagged as waypoints, and neither carries
	// a door, barrier or encounter.
	n.waypoint = true;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2192;
        n.x = 626;
        n.y = 150;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.ne;
        n.door.name = "[2084_DOORNAME]";
        n.door.dest = new DestinationType();
        // This door pairs with R220 node id2203, whose door targets R219 and id2192. This side
        // uses ne and that side uses sw.
        n.door.dest.teleportArea = RoomID.R220;
        n.door.dest.teleportNode = RoomID.id2203;
        n.door.dest.name = "[2084_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.ne;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2193;
        n.x = 384;
        n.y = 290;
	n.waypoint = true;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2194;
        n.x = 241;
        n.y = 360;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        // id2194 is the only node in these rooms with both a barrier and a door. All four
        // restriction flags are false, and the lock is identified by the string in lock_id.
        n.barrier = new BarrierType();
        n.barrier.class_type = BarrierClassType.lock_;
        n.barrier.noPicking = false;
        n.barrier.noBashing = false;
        n.barrier.noKnocking = false;
        n.barrier.name = "[2194_LOCKNAME]";
        n.barrier.ignoreStats = false;
        n.barrier.lock_id = "L033";

        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        n.door.name = "[2194_DOORNAME]";
        n.door.dest = new DestinationType();
        // This is the room's only exit that sits behind a barrier.
        n.door.dest.teleportArea = RoomID.R223;
        n.door.dest.teleportNode = RoomID.id2230;
        n.door.dest.name = "[0012_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 1;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2195;
        n.x = 335;
        n.y = 143;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[1813_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R218;
        n.door.dest.teleportNode = RoomID.id2180;
        n.door.dest.name = "[0025_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        // This is the only door in this room whose icon is nudged on x rather than y, at (-1, 0).
        n.door.iconOffsetX = -1;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2196;
        n.x = 467;
        n.y = 175;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "Leprechaun";
        n.staticEncounter.iconOffsetX = 15;
        n.staticEncounter.iconOffsetY = -33;
        // defeatedSaveUID 314 and monsterNumber 215 differ from the values used by the encounters
        // in R220 to R222 (129, 317, 318 and 216 to 219).
        n.staticEncounter.defeatedSaveUID = 314;
        n.staticEncounter.grid = "Default8x8";
        n.staticEncounter.name = "[1765_ENCNAME]";
        n.staticEncounter.ambush = false;
        n.staticEncounter.monsterNumber = 215;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
       
        LocationHelpers.construct_node(n, this);
	}
}
