/*
 * Builds a nine-node area graph, id0870 through id0878, each in its own brace block handed with
 * this graph to LocationHelpers.construct_node after all its fields are set. Three nodes are
 * doors, leading to R088's id0883, R086's id0860 and R090's id0900. Two nodes hold static
 * encounters, one holds a random encounter with a map of three goblin monster names, one is marked
 * as a waypoint, and two carry only a position. No quest conditions are added, so every predicate
 * set here stays an empty all-of list.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R087 extends Graph
{

/**
 * Nodes are built in id order, 0870 to 0878. Each block is independent of the others apart from
 * the shared graph passed as this.
 */
public R087()
{
    //================== ID0870 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0870;
        node.x = 582;
        node.y = 348;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // Leads to node id0883 of area R088, with the exit facing se like the door itself.
        node.door.dest.teleportArea = RoomID.R088;
        node.door.dest.teleportNode = RoomID.id0883;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0871 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0871;
        node.x = 396;
        node.y = 255;

        //Mark as way-point
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0872 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0872;
        node.x = 438;
        node.y = 230;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Static Encounter.
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "OrcChieftan";
        node.staticEncounter.iconOffsetX = 22;
        node.staticEncounter.iconOffsetY = -8;
        // defeatedSaveUID 67 marks this encounter, while the GoblinWizard at id0875 uses 95.
        node.staticEncounter.defeatedSaveUID = 67;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0872_ENCNAME]";
        node.staticEncounter.ambush = false;
        // monsterNumber runs 98 in R085, then 99, 100 and 101 across this area's three encounters,
        // so each encounter here has its own number.
        node.staticEncounter.monsterNumber = 99;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0873 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0873;
        node.x = 260;
        node.y = 186;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // This is the return side of R086's id0860 door, which leads to this id0873. Both doors
        // use the name key "[0012_LOCKNAME]".
        node.door.dest.teleportArea = RoomID.R086;
        node.door.dest.teleportNode = RoomID.id0860;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0874 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0874;
        node.x = 221;
        node.y = 358;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // Leads to node id0900 of area R090 with a sw exit. It is the third way out of this area,
        // after R088 and R086.
        node.door.dest.teleportArea = RoomID.R090;
        node.door.dest.teleportNode = RoomID.id0900;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0875 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0875;
        node.x = 376;
        node.y = 358;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Static Encounter.
        node.staticEncounter = new StaticEncounterType();
        // The same "GoblinWizard" name also appears as a key in id0878's monsterPool, with value
        // 3.
        node.staticEncounter.monster = "GoblinWizard";
        node.staticEncounter.iconOffsetX = -1;
        node.staticEncounter.iconOffsetY = -21;
        node.staticEncounter.defeatedSaveUID = 95;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0875_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 100;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0876 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0876;
        node.x = 294;
        node.y = 314;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        // id0876 gets only a position and the default flags, with nothing placed between the
        // markers.
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0877 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0877;
        node.x = 482;
        node.y = 295;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        // As with id0876, no feature is attached between the markers.
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0878 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0878;
        node.x = 229;
        node.y = 278;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Random encounter.
        node.randomEncounter = new RandomEncounterType();
        // monster is set to "GoblinWitch", which is also one of the three keys put into
        // monsterPool below.
        node.randomEncounter.monster = "GoblinWitch";
        node.randomEncounter.spawnProbability = 1.0f;
        // Each node gets a fresh HashMap. put with an existing key replaces its value, so each
        // monster name holds exactly one entry.
        node.randomEncounter.monsterPool =
          new HashMap<String, Integer>();

        // Three entries, with values 3, 3 and 1, summing to 7.
        node.randomEncounter.monsterPool.put("GoblinWitch", 3);
        node.randomEncounter.monsterPool.put("GoblinWizard", 3);
        node.randomEncounter.monsterPool.put("Goblin", 1);
        node.randomEncounter.iconOffsetX = -23;
        node.randomEncounter.iconOffsetY = -12;
        node.randomEncounter.grid = "Default8x8";
        node.randomEncounter.name = "[9121_ENCNAME]";
        node.randomEncounter.ambush = false;
        // monsterNumber 101 follows 100 on the GoblinWizard at id0875.
        node.randomEncounter.monsterNumber = 101;
        node.randomEncounter.asset = "img_icon_loot";
        node.randomEncounter.facing = MonsterFacingDirection.automatic;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

}
}
