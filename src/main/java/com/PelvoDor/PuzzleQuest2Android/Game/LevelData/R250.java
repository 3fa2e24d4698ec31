/*
 * Builds one map area as a Graph subclass whose constructor fills three NodeType objects in
 * sequence and hands each, together with this graph, to LocationHelpers.construct_node. Each node
 * sits in its own brace block, so the local n can be redeclared without clashing. Every node gets
 * a new, empty quest predicate list combined with all. The first and last nodes are doors into
 * R245 and R251, and the middle one holds a fixed encounter.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R250 extends Graph
{
    public R250( )
    {
        // #2500
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2500;
            n.x = 267;
            n.y = 365;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// The door direction and the exit facing in its destination are both sw here; in every door across
// these area files the two values are the same.
n.door = new DoorType();
n.door.dir = DoorDirectionType.sw;
n.door.name = "[2500_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    // The arrival point is chosen by the pair teleportArea and teleportNode, here node id2453 in
    // area R245, so both must change together.
    n.door.dest.teleportArea = RoomID.R245;
    n.door.dest.teleportNode = RoomID.id2453;
    n.door.dest.name = "[2500_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.sw;
    // END - destination
n.door.iconOffsetX = 0;
n.door.iconOffsetY = 1;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2501
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2501;
            n.x = 433;
            n.y = 283;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.staticEncounter = new StaticEncounterType();
// monsterNumber 254 starts a run that continues in R251 (255 to 257) and R252 (258);
// defeatedSaveUID 378 is numbered separately from that run.
n.staticEncounter.monster = "DarkElvenWarrior";
n.staticEncounter.iconOffsetX = 24;
n.staticEncounter.iconOffsetY = -10;
n.staticEncounter.defeatedSaveUID = 378;
n.staticEncounter.grid = "Default8x8";
n.staticEncounter.name = "[2501_ENCNAME]";
n.staticEncounter.ambush = false;
n.staticEncounter.monsterNumber = 254;
n.staticEncounter.asset = "img_icon_loot";
n.staticEncounter.facing = MonsterFacingDirection.automatic;
// END - staticEncounter

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2502
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2502;
            n.x = 615;
            n.y = 202;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// This door and the door at node id2510 in R251 target each other: ne out of here, sw out of
// there. Renaming either id without changing the other file leaves one side pointing at the wrong
// node.
n.door = new DoorType();
n.door.dir = DoorDirectionType.ne;
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    n.door.dest.teleportArea = RoomID.R251;
    n.door.dest.teleportNode = RoomID.id2510;
    n.door.dest.name = "[0036_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.ne;
    // END - destination
n.door.iconOffsetX = 1;
n.door.iconOffsetY = 0;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
    }
}
