/*
 * Builds the map for room R101 in its constructor as four nodes on this graph. Each block fills a
 * new NodeType with a RoomID name, x/y coordinates, flags and empty quest predicates, may attach a
 * door or a static encounter, and then passes the node and this graph to
 * LocationHelpers.construct_node. Node id1010's door leads to node id1003 of R100. Node id1013's
 * door leads to node id1020 of R102, and that node's door points back at id1013. Blocks run in
 * source order, and each node is fully set before its construct_node call.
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

public class R101 extends Graph
{
    public R101()
    {
        super();

        // The one local is reused for every node. Each block starts with new NodeType(), so a door
        // or encounter set on one node never carries into the next. Any field a block leaves unset
        // stays at the type's default.
        NodeType nodet = null;

        nodet = new NodeType();
        nodet.name = RoomID.id1010;
        nodet.x = 491;
        nodet.y = 341;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        // Every node in this room gets operation all with an empty conditions list, so no node
        // here lists any condition.
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.se;
        nodet.door.name = "[0980_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R100;
        nodet.door.dest.teleportNode = RoomID.id1003;
        nodet.door.dest.name = "[0023_1_DESTNAME]";
        // exitFacingDir is set equal to the door's dir, se here and nw on id1013.
        nodet.door.dest.exitFacingDir = DoorDirectionType.se;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1011;
        nodet.x = 352;
        nodet.y = 281;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.staticEncounter = new StaticEncounterType();
        // The Ghoul encounter uses defeatedSaveUID 109 and monsterNumber 117. The encounters in
        // R102, R103 and R104 continue monsterNumber with 118, 119 and 120. Facing is left
        // automatic, and the grid and asset strings are kept as given.
        nodet.staticEncounter.monster = "Ghoul";
        nodet.staticEncounter.iconOffsetX = 33;
        nodet.staticEncounter.iconOffsetY = -25;
        nodet.staticEncounter.defeatedSaveUID = 109;
        nodet.staticEncounter.grid = "Cross";
        nodet.staticEncounter.name = "[1002_ENCNAME]";
        nodet.staticEncounter.ambush = false;
        nodet.staticEncounter.monsterNumber = 117;
        nodet.staticEncounter.asset = "img_icon_loot";
        nodet.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1012;
        nodet.x = 314;
        nodet.y = 211;
        // id1012 is this room's only waypoint. It carries no door, encounter or loot, only a
        // position and flags.
        nodet.waypoint = true;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1013;
        nodet.x = 252;
        nodet.y = 177;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.nw;
        nodet.door.name = "[0452_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // This links forward to R102's node id1020, whose door targets id1013 with the opposite
        // direction, se. Changing either end of this pair means updating the other end to match.
        nodet.door.dest.teleportArea = RoomID.R102;
        nodet.door.dest.teleportNode = RoomID.id1020;
        nodet.door.dest.name = "[0025_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.nw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

    }
}
