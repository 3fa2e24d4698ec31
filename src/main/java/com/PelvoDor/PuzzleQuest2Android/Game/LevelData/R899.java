/*
 * Builds a five-node area graph. A new NodeType is filled for each node and passed with this graph
 * to LocationHelpers.construct_node in written order. In turn, the nodes hold a door to node
 * id0703 of area R070, a quest encounter, a chest, a node with no feature, and a portal. Only the
 * portal has a condition, a completed test with the number 25. Every other predicate, on nodes or
 * loot, has an empty list under the all operation. No node is a waypoint or hidden.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R899 extends Graph {

    public R899() {
       NodeType nodeData = new NodeType();
       DoorType doorTypePass20 = new DoorType();
	     {
	         doorTypePass20.dir = DoorDirectionType.sw;
	         doorTypePass20.name = "[8990_DOORNAME]";
	         doorTypePass20.dest = new DestinationType();
             // The door nodes in R282, R283 and R284 all lead into area R281, but this door leads
             // to area R070.
             doorTypePass20.dest.teleportArea = RoomID.R070;
             doorTypePass20.dest.teleportNode = RoomID.id0703;
             doorTypePass20.dest.name = "[8990_1_DESTNAME]";
             doorTypePass20.dest.exitFacingDir = DoorDirectionType.sw;
	         doorTypePass20.iconOffsetX = 0;
	         doorTypePass20.iconOffsetY = 0;
	     }
        nodeData.name = RoomID.id8990;
        nodeData.x = 146;
        nodeData.y = 315;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.door = doorTypePass20;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        EncounterType encounterE2 = new EncounterType();
	     {
	         encounterE2.monster = "";
	         encounterE2.iconOffsetX = 61;
	         encounterE2.iconOffsetY = -30;
	         encounterE2.grid = "";
	         encounterE2.name = "None";
	         encounterE2.ambush = false;
	         // This quest encounter uses monsterNumber 177, whereas the quest encounters in R284
	         // and R285 use 298 and 299. Its monster and grid are empty strings, as in those
	         // files.
	         encounterE2.monsterNumber = 177;
	         encounterE2.asset = "img_icon_loot";
	         encounterE2.facing = MonsterFacingDirection.automatic;
	     }
        nodeData.name = RoomID.id8991;
        nodeData.x = 290;
        nodeData.y = 243;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.questEncounter = encounterE2;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        // The chest stands alone on node id8992 with no encounter beside it. Its difficulty of 3
        // is one lower than the value 4 on the chests in R282 and R283.
        LootType lootE2 = new LootType();
	     {
	         lootE2.difficulty = 3;
	         lootE2.name = "[0255_LOOTNAME]";
	         lootE2.asset = "Chest2_SW";
	         lootE2.iconOffsetX = 29;
	         lootE2.iconOffsetY = -28;
	         // lootSaveUID 33 differs from the chests' values in R282 (39) and R283 (102).
	         lootE2.lootSaveUID = 33;
	         lootE2.questPredicates = new QuestConditionsType();
	         lootE2.questPredicates.operation = ConditionsOperationType.all;
             lootE2.questPredicates.conditions = new ArrayList<QuestConditionType>();
	     }
        nodeData.name = RoomID.id8992;
        nodeData.x = 568;
        nodeData.y = 209;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.loot = lootE2;
        LocationHelpers.construct_node(nodeData, this);

        // Node id8993 sets only name, position, flags and an empty predicate. No door, encounter,
        // loot or portal is attached, and its waypoint flag is false, unlike the featureless
        // waypoint nodes in R283 and R285.
        nodeData = new NodeType();
        nodeData.name = RoomID.id8993;
        nodeData.x = 462;
        nodeData.y = 156;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        // The portal's predicate is built in its own block before being attached, so its condition
        // list is complete when nodeData.portal is assigned.
        PortalType portalTypeE2 = new PortalType();
	     {
	         portalTypeE2.questPredicates = new QuestConditionsType();
	         portalTypeE2.questPredicates.operation = ConditionsOperationType.all;
             portalTypeE2.questPredicates.conditions = new ArrayList<QuestConditionType>();
	         // This completed condition with 25 is the portal's only condition. Its empty third
	         // argument matches the started and not_completed conditions in R285, which also pass
	         // "".
	         portalTypeE2.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.completed, ""));
	         portalTypeE2.iconOffsetX = -1;
	         portalTypeE2.iconOffsetY = 0;
	     }
        nodeData.name = RoomID.id8994;
        nodeData.x = 465;
        nodeData.y = 246;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The portal is the only feature on node id8994, and this construct_node call adds the
        // last node of the graph.
        nodeData.portal = portalTypeE2;
        LocationHelpers.construct_node(nodeData, this);

	}

}
