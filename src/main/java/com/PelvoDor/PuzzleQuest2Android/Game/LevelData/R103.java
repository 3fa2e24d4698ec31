/*
 * Builds room R103 as five nodes on this graph. They are a se door back to R102, a node that holds
 * both a Wraith encounter and a loot chest, and three exit doors: ne to R104, nw to R163 and sw to
 * R107. Each block fills a new NodeType and hands it with this graph to
 * LocationHelpers.construct_node. Node id1031 is the only node in these rooms that sets both
 * staticEncounter and loot. Its loot carries its own quest predicates, separate from the node's
 * predicates.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R103 extends Graph
{
    public R103()
    {
        super();

        // The local is reassigned for each block. Fields a block leaves unset, such as loot on the
        // door nodes, stay at NodeType's defaults because every block allocates a new object.
        NodeType nodet = null;

        nodet = new NodeType();
        nodet.name = RoomID.id1030;
        nodet.x = 579;
        nodet.y = 340;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.se;
        nodet.door.name = "[0452_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // The se return door targets R102's id1022, the node whose nw door leads here to id1030.
        nodet.door.dest.teleportArea = RoomID.R102;
        nodet.door.dest.teleportNode = RoomID.id1022;
        nodet.door.dest.name = "[0023_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.se;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1031;
        nodet.x = 401;
        nodet.y = 258;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.staticEncounter = new StaticEncounterType();
        nodet.staticEncounter.monster = "Wraith";
        nodet.staticEncounter.iconOffsetX = -15;
        nodet.staticEncounter.iconOffsetY = -11;
        // defeatedSaveUID 47 falls outside the 109 to 111 run used by the other encounters shown.
        // monsterNumber 119 still continues the 117 to 120 sequence.
        nodet.staticEncounter.defeatedSaveUID = 47;
        nodet.staticEncounter.grid = "Circle";
        nodet.staticEncounter.name = "[1031_ENCNAME]";
        nodet.staticEncounter.ambush = false;
        nodet.staticEncounter.monsterNumber = 119;
        nodet.staticEncounter.asset = "img_icon_loot";
        nodet.staticEncounter.facing = MonsterFacingDirection.automatic;
        // The loot shares node id1031 with the encounter. It has difficulty 2, lootSaveUID 60 and
        // asset "Chest1_SE". Its icon offset (-47, 1) differs from the encounter's (-15, -11), so
        // the two icons get separate offsets.
        nodet.loot = new LootType();
        nodet.loot.difficulty = 2;
        nodet.loot.name = "[9123_LOOTNAME]";
        nodet.loot.asset = "Chest1_SE";
        nodet.loot.iconOffsetX = -47;
        nodet.loot.iconOffsetY = 1;
        nodet.loot.lootSaveUID = 60;
        // This QuestConditionsType is a separate object from the node's own predicates, though it
        // is built the same way with all and no conditions. A condition added here goes into the
        // loot's list, not the node's.
        nodet.loot.questPredicates = new QuestConditionsType();
        nodet.loot.questPredicates.operation = ConditionsOperationType.all;
        nodet.loot.questPredicates.conditions = new ArrayList();
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1032;
        nodet.x = 565;
        nodet.y = 179;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        // The ne door targets R104's id1040, whose sw door returns to id1032. exitFacingDir again
        // equals dir.
        nodet.door.dir = DoorDirectionType.ne;
        nodet.door.name = "[1032_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R104;
        nodet.door.dest.teleportNode = RoomID.id1040;
        nodet.door.dest.name = "[0036_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.ne;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1033;
        nodet.x = 183;
        nodet.y = 158;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.nw;
        // id1033 and id1034 share the door name [1033_DOORNAME] but lead to different areas.
        // id1033 goes to R163 node id1630 with destination name [0025_1_DESTNAME]. id1034 goes to
        // R107 node id1070 with destination name [0012_1_DESTNAME].
        nodet.door.name = "[1033_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R163;
        nodet.door.dest.teleportNode = RoomID.id1630;
        nodet.door.dest.name = "[0025_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.nw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1034;
        nodet.x = 239;
        nodet.y = 340;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.sw;
        nodet.door.name = "[1033_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R107;
        nodet.door.dest.teleportNode = RoomID.id1070;
        nodet.door.dest.name = "[0012_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.sw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);


    }
}
