/*
 * Builds room R102 as three nodes on this graph: a door back to R101, a Zombie encounter, and a
 * door on to R103. Each node is filled before it is passed with this graph to
 * LocationHelpers.construct_node. Entry node id1020 mirrors R101's id1013. It targets that node
 * and faces se where the other faces nw. In the same way, id1022 pairs with R103's entry node
 * id1030.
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

public class R102 extends Graph
{
    public R102()
    {
        super();

        // A fresh NodeType is allocated per block. Fields set for one node, such as door or
        // staticEncounter, do not survive into the next.
        NodeType nodet = null;

        nodet = new NodeType();
        nodet.name = RoomID.id1020;
        nodet.x = 458;
        nodet.y = 345;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.se;
        nodet.door.name = "[0452_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // The return link names area R101 and node id1013. The door name string matches the one on
        // id1013, so both ends of the pair carry the same door name.
        nodet.door.dest.teleportArea = RoomID.R101;
        nodet.door.dest.teleportNode = RoomID.id1013;
        nodet.door.dest.name = "[0023_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.se;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1021;
        nodet.x = 367;
        nodet.y = 302;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        // This encounter keeps its numbers distinct from R101's Ghoul: defeatedSaveUID is 110
        // against 109, and monsterNumber is 118 against 117. The grid "ArrowHead", the name and
        // the asset strings are passed through as given.
        nodet.staticEncounter = new StaticEncounterType();
        nodet.staticEncounter.monster = "Zombie";
        nodet.staticEncounter.iconOffsetX = 22;
        nodet.staticEncounter.iconOffsetY = -20;
        nodet.staticEncounter.defeatedSaveUID = 110;
        nodet.staticEncounter.grid = "ArrowHead";
        nodet.staticEncounter.name = "[9096_NPC_NAME]";
        nodet.staticEncounter.ambush = false;
        nodet.staticEncounter.monsterNumber = 118;
        nodet.staticEncounter.asset = "img_icon_loot";
        nodet.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1022;
        nodet.x = 169;
        nodet.y = 216;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.nw;
        nodet.door.name = "[0452_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // This nw door uses destination name [0025_1_DESTNAME], the same as R101's nw door. The se
        // return doors in these rooms use [0023_1_DESTNAME] instead.
        nodet.door.dest.teleportArea = RoomID.R103;
        nodet.door.dest.teleportNode = RoomID.id1030;
        nodet.door.dest.name = "[0025_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.nw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

    }
}
