/*
 * Builds the R280 room graph from five nodes: a door back to R279, two encounters, a door on to
 * R281 and a chest. Each node is created and given a position, flags and an all-type predicate set
 * with an empty condition list. It is then fitted with one feature and passed with this graph to
 * LocationHelpers.construct_node. The doors carry the room-to-room wiring. The south-west door
 * targets id2792 in R279 and the north-east door targets id2810 in R281; both of those nodes hold
 * doors pointing back into this room.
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

public class R280 extends Graph {
    public R280(){
        NodeType n2800 = new NodeType();
        // Same entry coordinates (310, 372) as the entry nodes of R278 and R279.
        n2800.name = RoomID.id2800; n2800.x = 310; n2800.y = 372; n2800.waypoint = false; n2800.hidden = false;
        n2800.questPredicates = new QuestConditionsType();
        n2800.questPredicates.operation = ConditionsOperationType.all;
        n2800.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2800.door = new DoorType();
        n2800.door.dir = DoorDirectionType.sw;
        n2800.door.name = "[2780_DOORNAME]";
        n2800.door.dest = new DestinationType();
        n2800.door.dest.teleportArea = RoomID.R279;
        // Back to id2792, the node in R279 whose door leads here to id2800.
        n2800.door.dest.teleportNode = RoomID.id2792;
        n2800.door.dest.name = "[0012_1_DESTNAME]";
        n2800.door.dest.exitFacingDir = DoorDirectionType.sw;
        n2800.door.iconOffsetX = 0;
        n2800.door.iconOffsetY = 0;
        LocationHelpers.construct_node( n2800, this );

        NodeType n2801 = new NodeType();
        n2801.name = RoomID.id2801; n2801.x = 477; n2801.y = 295; n2801.waypoint = false; n2801.hidden = false;
        n2801.questPredicates = new QuestConditionsType();
        n2801.questPredicates.operation = ConditionsOperationType.all;
        n2801.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Encounter
        n2801.staticEncounter = new StaticEncounterType();
        n2801.staticEncounter.monster = "GreaterDemon";
        n2801.staticEncounter.iconOffsetX = 25; n2801.staticEncounter.iconOffsetY = -49;
        // Save UID 301 is the largest defeat ID in these files and differs from the other
        // GreaterDemon encounter's 206 in R278.
        n2801.staticEncounter.defeatedSaveUID = 301;
        n2801.staticEncounter.grid = "Daemon10x10";
	    // The name is the literal None rather than a bracketed key; the quest encounter in R281
	    // uses the same literal.
	    n2801.staticEncounter.name = "None";
	    n2801.staticEncounter.ambush = false;
	    // monsterNumber 292 and 293 go to this room's two encounters in block order.
	    n2801.staticEncounter.monsterNumber = 292;
        n2801.staticEncounter.asset = "img_icon_loot";
        n2801.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node( n2801, this );

        NodeType n2802 = new NodeType();
        n2802.name = RoomID.id2802; n2802.x = 636; n2802.y = 191; n2802.waypoint = false; n2802.hidden = false;
        n2802.questPredicates = new QuestConditionsType();
        n2802.questPredicates.operation = ConditionsOperationType.all;
        n2802.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2802.door = new DoorType();
        n2802.door.dir = DoorDirectionType.ne;
        n2802.door.name = "[2763_DOORNAME]";
        n2802.door.dest = new DestinationType();
        n2802.door.dest.teleportArea = RoomID.R281;
        // Leads to id2810 in R281, whose south-west door returns to id2802 here.
        n2802.door.dest.teleportNode = RoomID.id2810;
        n2802.door.dest.name = "[0036_1_DESTNAME]";
        n2802.door.dest.exitFacingDir = DoorDirectionType.ne;
        n2802.door.iconOffsetX = 0;
        n2802.door.iconOffsetY = 2;
        LocationHelpers.construct_node( n2802, this );

        NodeType n2803 = new NodeType();
        n2803.name = RoomID.id2803; n2803.x = 529; n2803.y = 328; n2803.waypoint = false; n2803.hidden = false;
        n2803.questPredicates = new QuestConditionsType();
        n2803.questPredicates.operation = ConditionsOperationType.all;
        n2803.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Encounter
        n2803.staticEncounter = new StaticEncounterType();
        // Leprechaun is the only encounter in these files whose name key, [1765_ENCNAME], differs
        // from the shared [2774_ENCNAME] and from the literal None.
        n2803.staticEncounter.monster = "Leprechaun";
        n2803.staticEncounter.iconOffsetX = 28; n2803.staticEncounter.iconOffsetY = -11;
        n2803.staticEncounter.defeatedSaveUID = 209;
        n2803.staticEncounter.grid = "Default8x8";
	    n2803.staticEncounter.name = "[1765_ENCNAME]";
	    n2803.staticEncounter.ambush = false;
	    n2803.staticEncounter.monsterNumber = 293;
        n2803.staticEncounter.asset = "img_icon_loot";
        n2803.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node( n2803, this );

        NodeType n2804 = new NodeType();
        n2804.name = RoomID.id2804; n2804.x = 574; n2804.y = 351; n2804.waypoint = false; n2804.hidden = false;
        n2804.questPredicates = new QuestConditionsType();
        n2804.questPredicates.operation = ConditionsOperationType.all;
        n2804.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Loot
        n2804.loot = new LootType();
        // Same difficulty, asset and name key as the chest in R278. Only the icon offsets (45, -13
        // against 34, 19) and the save UID (101 against 100) differ.
        n2804.loot.difficulty = 4;
	    n2804.loot.name = "[9123_LOOTNAME]";
        n2804.loot.asset = "Chest1_NW";
        n2804.loot.iconOffsetX = 45; n2804.loot.iconOffsetY = -13;
        n2804.loot.lootSaveUID = 101;
        // The chest has its own predicate set, separate from the node's; both use the all
        // operation and have no conditions.
        n2804.loot.questPredicates = new QuestConditionsType();
        n2804.loot.questPredicates.operation = ConditionsOperationType.all;
        n2804.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Last node of the room; construct_node again runs only after every assignment for the
        // node and its chest.
        LocationHelpers.construct_node( n2804, this );
    } 
}
