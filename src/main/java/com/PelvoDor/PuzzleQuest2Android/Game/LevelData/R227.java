/*
 * Builds the map graph for room R227: six nodes, each filled in and passed with this graph to
 * LocationHelpers.construct_node. A door on the first node links back to R226 and a door on the
 * last node leads on to R228. Between them sit one Troll encounter and three nodes marked as
 * waypoints.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R227 extends Graph {
    public R227() {

        NodeType StartNode = new NodeType();
        StartNode.name = RoomID.id2270;
        StartNode.x = 169;
        StartNode.y = 132;
        StartNode.waypoint = false;
        StartNode.hidden = false;
        StartNode.questPredicates = new QuestConditionsType();
        StartNode.questPredicates.operation = ConditionsOperationType.all;
        StartNode.questPredicates.conditions = new ArrayList<>();
        StartNode.door = new DoorType();
        StartNode.door.dir = DoorDirectionType.nw;
        StartNode.door.name = "[1691_DOORNAME]";
        StartNode.door.dest = new DestinationType();
        // This door points back to R226 node id2263, the node whose door in R226 targets this
        // node, id2270. The two rooms must keep these ids matched.
        StartNode.door.dest.teleportArea = RoomID.R226;
        StartNode.door.dest.teleportNode = RoomID.id2263;
        StartNode.door.dest.name = "[0025_1_DESTNAME]";
        StartNode.door.dest.exitFacingDir = DoorDirectionType.nw;
        StartNode.door.iconOffsetX = 0;
        // The icon offset here is (0, 3), while the end door's offset is (0, 0).
        StartNode.door.iconOffsetY = 3;
        LocationHelpers.construct_node(StartNode, this);


        NodeType Encounter1 = new NodeType();
        Encounter1.name = RoomID.id2271;
        Encounter1.x = 371;
        Encounter1.y = 223;
        Encounter1.waypoint = false;
        Encounter1.hidden = false;
        Encounter1.questPredicates = new QuestConditionsType();
        Encounter1.questPredicates.operation = ConditionsOperationType.all;
        Encounter1.questPredicates.conditions = new ArrayList<>();
        Encounter1.staticEncounter = new StaticEncounterType();
        Encounter1.staticEncounter.monster = "Troll";
        Encounter1.staticEncounter.iconOffsetX = 14;
        Encounter1.staticEncounter.iconOffsetY = -27;
        // monsterNumber 226 continues the sequence after R226's 222 to 225. The defeatedSaveUID of
        // 233 differs from every UID used in R226.
        Encounter1.staticEncounter.defeatedSaveUID = 233;
        Encounter1.staticEncounter.grid = "Default8x8";
        Encounter1.staticEncounter.name = "None";
        Encounter1.staticEncounter.ambush = false;
        Encounter1.staticEncounter.monsterNumber = 226;
        Encounter1.staticEncounter.asset = "img_icon_loot";
        Encounter1.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(Encounter1, this);


        // Only InmediateWaypoint, Waypoint and Waypoint2 set waypoint to true, and none of them
        // holds a door or encounter. Their x values 430, 481 and 533 step toward the end door at x
        // 563.
        NodeType InmediateWaypoint = new NodeType();
        InmediateWaypoint.name = RoomID.id2272;
        InmediateWaypoint.x = 430;
        InmediateWaypoint.y = 340;
        InmediateWaypoint.waypoint = true;
        InmediateWaypoint.hidden = false;
        InmediateWaypoint.questPredicates = new QuestConditionsType();
        InmediateWaypoint.questPredicates.operation = ConditionsOperationType.all;
        InmediateWaypoint.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(InmediateWaypoint, this);


        NodeType Waypoint = new NodeType();
        Waypoint.name = RoomID.id2273;
        Waypoint.x = 481;
        Waypoint.y = 365;
        Waypoint.waypoint = true;
        Waypoint.hidden = false;
        Waypoint.questPredicates = new QuestConditionsType();
        Waypoint.questPredicates.operation = ConditionsOperationType.all;
        Waypoint.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Waypoint, this);


        NodeType Waypoint2 = new NodeType();
        Waypoint2.name = RoomID.id2274;
        Waypoint2.x = 533;
        Waypoint2.y = 338;
        Waypoint2.waypoint = true;
        Waypoint2.hidden = false;
        Waypoint2.questPredicates = new QuestConditionsType();
        Waypoint2.questPredicates.operation = ConditionsOperationType.all;
        Waypoint2.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Waypoint2, this);


        NodeType EndNode = new NodeType();
        EndNode.name = RoomID.id2275;
        EndNode.x = 563;
        EndNode.y = 355;
        EndNode.waypoint = false;
        EndNode.hidden = false;
        EndNode.questPredicates = new QuestConditionsType();
        EndNode.questPredicates.operation = ConditionsOperationType.all;
        EndNode.questPredicates.conditions = new ArrayList<>();
        EndNode.door = new DoorType();
        EndNode.door.dir = DoorDirectionType.se;
        EndNode.door.name = "[1691_DOORNAME]";
        EndNode.door.dest = new DestinationType();
        // This door leads to R228 node id2280, and R228's StartNode sends the player back to
        // id2275, this node. This mirrors the pairing at the other end of the room.
        EndNode.door.dest.teleportArea = RoomID.R228;
        EndNode.door.dest.teleportNode = RoomID.id2280;
        EndNode.door.dest.name = "[0023_1_DESTNAME]";
        EndNode.door.dest.exitFacingDir = DoorDirectionType.se;
        EndNode.door.iconOffsetX = 0;
        EndNode.door.iconOffsetY = 0;
        LocationHelpers.construct_node(EndNode, this);


    }

}
