/*
 * Builds a three-node area graph. Each NodeType is filled in turn and passed with this graph to
 * LocationHelpers.construct_node in written order. The first node is a door to node id2814 of area
 * R281, and the second is a waypoint with no feature attached. The third holds a GreaterDemon
 * static encounter on the "Daemon10x10" grid, with a chest on the same node. Every node predicate
 * and the chest's predicate use the all operation with no conditions.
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

public class R283 extends Graph {

    public R283() {
       NodeType nodeData = new NodeType();
       DoorType doorTypePass20 = new DoorType();
	     {
	         doorTypePass20.dir = DoorDirectionType.nw;
	         doorTypePass20.name = "[2760_DOORNAME]";
	         doorTypePass20.dest = new DestinationType();
             doorTypePass20.dest.teleportArea = RoomID.R281;
             doorTypePass20.dest.teleportNode = RoomID.id2814;
             doorTypePass20.dest.name = "[0025_1_DESTNAME]";
             // The exit facing is set to nw, the same as the door's own direction. The door nodes
             // in R282, R284 and R899 likewise use one direction for both.
             doorTypePass20.dest.exitFacingDir = DoorDirectionType.nw;
	         doorTypePass20.iconOffsetX = 3;
	         doorTypePass20.iconOffsetY = 2;
	     }
        nodeData.name = RoomID.id2830;
        nodeData.x = 145;
        nodeData.y = 290;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.door = doorTypePass20;
        LocationHelpers.construct_node(nodeData, this);

        // Only position, flags and an empty predicate are set here, with waypoint true. No door,
        // encounter, loot or quest point is attached, and this is the one waypoint in this graph.
        nodeData = new NodeType();
        nodeData.name = RoomID.id2831;
        nodeData.x = 194;
        nodeData.y = 347;
        nodeData.waypoint = true;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        StaticEncounterType encounterE2 = new StaticEncounterType();
	     {
	         encounterE2.monster = "GreaterDemon";
	         encounterE2.iconOffsetX = 88;
	         encounterE2.iconOffsetY = -18;
	         encounterE2.defeatedSaveUID = 306;
	         // This encounter uses the "Daemon10x10" grid, unlike the "Default8x8" grid of both
	         // static encounters in R282.
	         encounterE2.grid = "Daemon10x10";
	         encounterE2.name = "None";
	         encounterE2.ambush = false;
	         encounterE2.monsterNumber = 297;
	         encounterE2.asset = "img_icon_loot";
	         encounterE2.facing = MonsterFacingDirection.automatic;
	     }
        LootType lootE2 = new LootType();
	     {
	         // Difficulty 4 and the loot name key match the chest in R282, but the asset
	         // ("Chest1_NW" against "Chest2_SE") and lootSaveUID (102 against 39) differ.
	         lootE2.difficulty = 4;
	         lootE2.name = "[9123_LOOTNAME]";
	         lootE2.asset = "Chest1_NW";
	         lootE2.iconOffsetX = 48;
	         lootE2.iconOffsetY = 24;
	         lootE2.lootSaveUID = 102;
	         lootE2.questPredicates = new QuestConditionsType();
	         lootE2.questPredicates.operation = ConditionsOperationType.all;
             lootE2.questPredicates.conditions = new ArrayList<QuestConditionType>();
	     }
        nodeData.name = RoomID.id2832;
        nodeData.x = 262;
        nodeData.y = 390;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The encounter and the chest are both attached before construct_node runs, as with node
        // id2822 in R282.
        nodeData.staticEncounter = encounterE2;
        nodeData.loot = lootE2;
        LocationHelpers.construct_node(nodeData, this);

	}

}
