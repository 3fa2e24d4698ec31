/*
 * Builds a room graph of seven nodes, each a NodeType filled in and then passed with this graph to
 * LocationHelpers.construct_node. Four nodes carry doors, to R218, R216, R215 and R213; one
 * carries a loot chest and one a static encounter; 2141 has none of these. Only nodes 2140 and
 * 2146 have a non-empty node predicate, each holding one condition built from 45 and
 * QuestPredicateType.completed under the all operation. The doors on 2142, 2143 and 2146 each
 * point at a node whose own door points straight back here.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Unlike R213 and R215, this room has no node flagged as a waypoint.
 */
public class R214 extends Graph
{
    public R214()
    {
        
        
        NodeType _node_2140 = new NodeType();
        _node_2140.name = RoomID.id2140;
        _node_2140.x = 573;
        _node_2140.y = 334;
        _node_2140.waypoint = false;
        _node_2140.hidden = false;
        _node_2140.questPredicates = new QuestConditionsType();
        _node_2140.questPredicates.operation = ConditionsOperationType.all;
        _node_2140.questPredicates.conditions = new ArrayList<QuestConditionType>();
        {
            // The third argument is an empty string. This is the only entry in the list, so it is
            // the sole condition the all operation combines for this node.
            QuestConditionType c = new QuestConditionType(45,QuestPredicateType.completed,"");
            _node_2140.questPredicates.conditions.add(c);
        }
        _node_2140.door = new DoorType();
        _node_2140.door.dir = DoorDirectionType.se;
        _node_2140.door.name = "[1813_DOORNAME]";
        _node_2140.door.dest = new DestinationType();
        // Leads to R218, node id2184.
        _node_2140.door.dest.teleportArea = RoomID.R218;
        _node_2140.door.dest.teleportNode = RoomID.id2184;
        _node_2140.door.dest.name = "[0023_1_DESTNAME]";
        _node_2140.door.dest.exitFacingDir = DoorDirectionType.se;
        _node_2140.door.iconOffsetX = 0;
        _node_2140.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2140,this);
        
        NodeType _node_2141 = new NodeType();
        _node_2141.name = RoomID.id2141;
        _node_2141.x = 443;
        _node_2141.y = 249;
        _node_2141.waypoint = false;
        _node_2141.hidden = false;
        _node_2141.questPredicates = new QuestConditionsType();
        _node_2141.questPredicates.operation = ConditionsOperationType.all;
        _node_2141.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node 2141 has only a position and an empty predicate: no door, loot or encounter, and it
        // is not a waypoint.
        LocationHelpers.construct_node(_node_2141,this);
        
        NodeType _node_2142 = new NodeType();
        _node_2142.name = RoomID.id2142;
        _node_2142.x = 572;
        _node_2142.y = 193;
        _node_2142.waypoint = false;
        _node_2142.hidden = false;
        _node_2142.questPredicates = new QuestConditionsType();
        _node_2142.questPredicates.operation = ConditionsOperationType.all;
        _node_2142.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2142.door = new DoorType();
        _node_2142.door.dir = DoorDirectionType.ne;
        _node_2142.door.name = "[1760_DOORNAME]";
        _node_2142.door.dest = new DestinationType();
        // Paired with R216's node id2162, whose door targets R214/id2142, so the link works in
        // both directions.
        _node_2142.door.dest.teleportArea = RoomID.R216;
        _node_2142.door.dest.teleportNode = RoomID.id2162;
        _node_2142.door.dest.name = "[0036_1_DESTNAME]";
        _node_2142.door.dest.exitFacingDir = DoorDirectionType.ne;
        _node_2142.door.iconOffsetX = 0;
        _node_2142.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2142,this);
        
        NodeType _node_2143 = new NodeType();
        _node_2143.name = RoomID.id2143;
        _node_2143.x = 233;
        _node_2143.y = 341;
        _node_2143.waypoint = false;
        _node_2143.hidden = false;
        _node_2143.questPredicates = new QuestConditionsType();
        _node_2143.questPredicates.operation = ConditionsOperationType.all;
        _node_2143.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2143.door = new DoorType();
        _node_2143.door.dir = DoorDirectionType.sw;
        _node_2143.door.name = "[1813_DOORNAME]";
        _node_2143.door.dest = new DestinationType();
        // Paired with R215's node id2150, whose door returns to R214/id2143.
        _node_2143.door.dest.teleportArea = RoomID.R215;
        _node_2143.door.dest.teleportNode = RoomID.id2150;
        _node_2143.door.dest.name = "[0012_1_DESTNAME]";
        _node_2143.door.dest.exitFacingDir = DoorDirectionType.sw;
        _node_2143.door.iconOffsetX = 0;
        _node_2143.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2143,this);
        
        NodeType _node_2144 = new NodeType();
        _node_2144.name = RoomID.id2144;
        _node_2144.x = 463;
        _node_2144.y = 200;
        _node_2144.waypoint = false;
        _node_2144.hidden = false;
        _node_2144.questPredicates = new QuestConditionsType();
        _node_2144.questPredicates.operation = ConditionsOperationType.all;
        _node_2144.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The chest gets its own predicate object, separate from the node's, and its condition
        // list is left empty.
        _node_2144.loot = new LootType();
        _node_2144.loot.difficulty = 2;
        _node_2144.loot.name = "[9123_LOOTNAME]";
        _node_2144.loot.asset = "Chest1_SE";
        _node_2144.loot.iconOffsetX = 39;
        _node_2144.loot.iconOffsetY = -16;
        // lootSaveUID is a different field from an encounter's defeatedSaveUID, so a chest and an
        // encounter carry independent save values.
        _node_2144.loot.lootSaveUID = 74;
        _node_2144.loot.questPredicates = new QuestConditionsType();
        _node_2144.loot.questPredicates.operation = ConditionsOperationType.all;
        _node_2144.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2144,this);
        
        NodeType _node_2145 = new NodeType();
        _node_2145.name = RoomID.id2145;
        _node_2145.x = 382;
        _node_2145.y = 277;
        _node_2145.waypoint = false;
        _node_2145.hidden = false;
        _node_2145.questPredicates = new QuestConditionsType();
        _node_2145.questPredicates.operation = ConditionsOperationType.all;
        _node_2145.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This encounter has a bracketed key as its name and facing set to automatic, unlike
        // R213's encounter. Both encounters use the img_icon_loot asset and the Default8x8 grid.
        _node_2145.staticEncounter = new StaticEncounterType();
        _node_2145.staticEncounter.monster = "Cockatrice"; 
        _node_2145.staticEncounter.iconOffsetX = 37;
        _node_2145.staticEncounter.iconOffsetY = -18;
        _node_2145.staticEncounter.defeatedSaveUID = 155;
        _node_2145.staticEncounter.grid = "Default8x8";
        _node_2145.staticEncounter.name = "[2145_ENCNAME]";
        _node_2145.staticEncounter.ambush = false;
        // monsterNumber 212 follows the 211 used by R213's Leprechaun, and defeatedSaveUID 155
        // comes just before that encounter's 156.
        _node_2145.staticEncounter.monsterNumber = 212;
        _node_2145.staticEncounter.asset = "img_icon_loot";
        _node_2145.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(_node_2145,this);
        
        NodeType _node_2146 = new NodeType();
        _node_2146.name = RoomID.id2146;
        _node_2146.x = 219;
        _node_2146.y = 198;
        _node_2146.waypoint = false;
        _node_2146.hidden = false;
        _node_2146.questPredicates = new QuestConditionsType();
        _node_2146.questPredicates.operation = ConditionsOperationType.all;
        _node_2146.questPredicates.conditions = new ArrayList<QuestConditionType>();
        {
            // This is the same single condition as on node 2140, so the doors on 2140 and 2146 sit
            // on nodes with identical predicates.
            QuestConditionType c = new QuestConditionType(45,QuestPredicateType.completed,"");
            _node_2146.questPredicates.conditions.add(c);
        }
        _node_2146.door = new DoorType();
        _node_2146.door.dir = DoorDirectionType.nw;
        _node_2146.door.name = "[1760_DOORNAME]";
        _node_2146.door.dest = new DestinationType();
        // Returns to R213/id2130, the node whose door leads here.
        _node_2146.door.dest.teleportArea = RoomID.R213;
        _node_2146.door.dest.teleportNode = RoomID.id2130;
        _node_2146.door.dest.name = "[0025_1_DESTNAME]";
        _node_2146.door.dest.exitFacingDir = DoorDirectionType.nw;
        // This is the only door in this room with a non-zero icon offset, (1, -1); the other doors
        // keep 0, 0.
        _node_2146.door.iconOffsetX = 1;
        _node_2146.door.iconOffsetY = -1;
        LocationHelpers.construct_node(_node_2146,this);
        
    }
}
