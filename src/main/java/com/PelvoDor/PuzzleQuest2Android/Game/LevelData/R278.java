/*
 * Builds one room graph from four nodes: an exit back to room R276, a GreaterDemon encounter, an
 * exit on to R279 and a chest. Each block creates a NodeType and fills in its position and flags.
 * It gives the node an all-type predicate set whose condition list stays empty and attaches one
 * feature object. Only then does it pass the node, with this graph, to
 * LocationHelpers.construct_node. The only references to other rooms are door destinations, each
 * naming a room ID and a node ID inside that room.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R278 extends Graph {
    public R278(){
        NodeType n2780 = new NodeType();
        // Entry node at (310, 372); the south-west entry doors of R279 and R280 use the same
        // coordinates.
        n2780.name = RoomID.id2780; n2780.x = 310; n2780.y = 372; n2780.waypoint = false; n2780.hidden = false;
        n2780.questPredicates = new QuestConditionsType();
        n2780.questPredicates.operation = ConditionsOperationType.all;
        n2780.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2780.door = new DoorType();
        n2780.door.dir = DoorDirectionType.sw;
        n2780.door.name = "[2780_DOORNAME]";
        n2780.door.dest = new DestinationType();
        // Leads to node id2763 in R276. The door name key and destination name key here are
        // repeated on every south-west door in R279 to R281.
        n2780.door.dest.teleportArea = RoomID.R276;
        n2780.door.dest.teleportNode = RoomID.id2763;
        n2780.door.dest.name = "[0012_1_DESTNAME]";
        // Exit facing matches the door direction (sw with sw), the same pairing every door in
        // these files uses.
        n2780.door.dest.exitFacingDir = DoorDirectionType.sw;
        n2780.door.iconOffsetX = 0;
        n2780.door.iconOffsetY = 0;
        // construct_node comes last in each block, so the node and its feature are fully filled in
        // before they are handed over.
        LocationHelpers.construct_node( n2780, this );

        NodeType n2781 = new NodeType();
        n2781.name = RoomID.id2781; n2781.x = 473; n2781.y = 295; n2781.waypoint = false; n2781.hidden = false;
        n2781.questPredicates = new QuestConditionsType();
        n2781.questPredicates.operation = ConditionsOperationType.all;
        n2781.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Encounter
        n2781.staticEncounter = new StaticEncounterType();
        n2781.staticEncounter.monster = "GreaterDemon";
        n2781.staticEncounter.iconOffsetX = 30; n2781.staticEncounter.iconOffsetY = -51;
        // The defeatedSaveUID values differ across all four static encounters in these files (206,
        // 163, 301, 209).
        n2781.staticEncounter.defeatedSaveUID = 206;
        // Both GreaterDemon encounters use the Daemon10x10 grid; every other encounter in these
        // files uses Default8x8.
        n2781.staticEncounter.grid = "Daemon10x10";
	    n2781.staticEncounter.name = "[2774_ENCNAME]";
	    n2781.staticEncounter.ambush = false;
	    // monsterNumber runs from 290 to 294 across the encounters of R278 to R281 in file order,
	    // one step per encounter.
	    n2781.staticEncounter.monsterNumber = 290;
        n2781.staticEncounter.asset = "img_icon_loot";
        n2781.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node( n2781, this );

        NodeType n2782 = new NodeType();
        n2782.name = RoomID.id2782; n2782.x = 639; n2782.y = 216; n2782.waypoint = false; n2782.hidden = false;
        n2782.questPredicates = new QuestConditionsType();
        n2782.questPredicates.operation = ConditionsOperationType.all;
        n2782.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2782.door = new DoorType();
        n2782.door.dir = DoorDirectionType.ne;
        n2782.door.name = "[2763_DOORNAME]";
        n2782.door.dest = new DestinationType();
        // Two-way link: this door goes to id2790 in R279, and that node's door targets id2782
        // here.
        n2782.door.dest.teleportArea = RoomID.R279;
        n2782.door.dest.teleportNode = RoomID.id2790;
        n2782.door.dest.name = "[0036_1_DESTNAME]";
        n2782.door.dest.exitFacingDir = DoorDirectionType.ne;
        n2782.door.iconOffsetX = 0;
        n2782.door.iconOffsetY = 0;
        LocationHelpers.construct_node( n2782, this );

        NodeType n2783 = new NodeType();
        n2783.name = RoomID.id2783; n2783.x = 545; n2783.y = 325; n2783.waypoint = false; n2783.hidden = false;
        n2783.questPredicates = new QuestConditionsType();
        n2783.questPredicates.operation = ConditionsOperationType.all;
        n2783.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Loot
        n2783.loot = new LootType();
        n2783.loot.difficulty = 4;
	    n2783.loot.name = "[9123_LOOTNAME]";
        n2783.loot.asset = "Chest1_NW";
        n2783.loot.iconOffsetX = 34; n2783.loot.iconOffsetY = 19;
        // lootSaveUID 100 here and 101 in R280 are the only loot IDs in these files.
        n2783.loot.lootSaveUID = 100;
        n2783.loot.questPredicates = new QuestConditionsType();
        n2783.loot.questPredicates.operation = ConditionsOperationType.all;
        n2783.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node( n2783, this );
    } 
}
