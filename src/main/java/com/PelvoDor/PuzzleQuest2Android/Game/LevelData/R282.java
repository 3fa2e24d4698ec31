/*
 * Builds one area graph of three nodes. Each node is filled into a fresh NodeType and passed,
 * together with this graph, to LocationHelpers.construct_node in the order the nodes are written.
 * The first node holds a door to node id2811 of area R281. The second holds a static Hellhound
 * encounter, and the third holds a Rakshasa encounter with a chest on the same node. Every node
 * has an all-operation quest predicate with an empty condition list, and none is a waypoint or
 * hidden.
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

public class R282 extends Graph {

    /**
     * All nodes are created inside the constructor, so each construct_node call receives this
     * before the R282 constructor has returned.
     */
    public R282() {
       NodeType nodeData = new NodeType();
       DoorType doorTypePass20 = new DoorType();
	     {
	         doorTypePass20.dir = DoorDirectionType.se;
	         doorTypePass20.name = "[2752_DOORNAME]";
	         doorTypePass20.dest = new DestinationType();
             doorTypePass20.dest.teleportArea = RoomID.R281;
             doorTypePass20.dest.teleportNode = RoomID.id2811;
             doorTypePass20.dest.name = "[0023_1_DESTNAME]";
             doorTypePass20.dest.exitFacingDir = DoorDirectionType.se;
	         doorTypePass20.iconOffsetX = 1;
	         doorTypePass20.iconOffsetY = 0;
	     }
        nodeData.name = RoomID.id2820;
        nodeData.x = 490;
        nodeData.y = 415;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        // Each node gets its own QuestConditionsType and its own list rather than sharing one, so
        // adding a condition to one node's list cannot change another node's.
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.door = doorTypePass20;
        LocationHelpers.construct_node(nodeData, this);

        // A new NodeType is made before each node so that the door, encounter or loot fields set
        // for the previous node do not remain on the object passed for this one.
        nodeData = new NodeType();
        StaticEncounterType encounterE2 = new StaticEncounterType();
	     {
	         encounterE2.monster = "Hellhound";
	         encounterE2.iconOffsetX = -26;
	         encounterE2.iconOffsetY = -13;
	         // defeatedSaveUID and monsterNumber differ for each encounter: this Hellhound uses
	         // 304 and 295, and the Rakshasa in the next node uses 214 and 296.
	         encounterE2.defeatedSaveUID = 304;
	         encounterE2.grid = "Default8x8";
	         // This encounter's name is the literal text "None", while the next node's encounter
	         // carries the bracketed key "[2774_ENCNAME]".
	         encounterE2.name = "None";
	         encounterE2.ambush = false;
	         encounterE2.monsterNumber = 295;
	         encounterE2.asset = "img_icon_loot";
	         encounterE2.facing = MonsterFacingDirection.automatic;
	     }
        nodeData.name = RoomID.id2821;
        nodeData.x = 375;
        nodeData.y = 358;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.staticEncounter = encounterE2;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        StaticEncounterType encounterE3 = new StaticEncounterType();
	     {
	         encounterE3.monster = "Rakshasa";
	         encounterE3.iconOffsetX = -19;
	         encounterE3.iconOffsetY = -8;
	         encounterE3.defeatedSaveUID = 214;
	         encounterE3.grid = "Default8x8";
	         encounterE3.name = "[2774_ENCNAME]";
	         encounterE3.ambush = false;
	         encounterE3.monsterNumber = 296;
	         encounterE3.asset = "img_icon_loot";
	         encounterE3.facing = MonsterFacingDirection.automatic;
	     }
        // The chest is built as a separate LootType with its own empty all-operation predicate,
        // then attached to the same node as the Rakshasa encounter.
        LootType lootE3 = new LootType();
	     {
	         lootE3.difficulty = 4;
	         lootE3.name = "[9123_LOOTNAME]";
	         lootE3.asset = "Chest2_SE";
	         lootE3.iconOffsetX = -50;
	         lootE3.iconOffsetY = -23;
	         lootE3.lootSaveUID = 39;
	         lootE3.questPredicates = new QuestConditionsType();
	         lootE3.questPredicates.operation = ConditionsOperationType.all;
             lootE3.questPredicates.conditions = new ArrayList<QuestConditionType>();
	     }
        nodeData.name = RoomID.id2822;
        nodeData.x = 266;
        nodeData.y = 297;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.staticEncounter = encounterE3;
        // Both staticEncounter and loot are set before construct_node is called, so id2822 reaches
        // the helper with two features in a single call.
        nodeData.loot = lootE3;
        LocationHelpers.construct_node(nodeData, this);

	}

}
