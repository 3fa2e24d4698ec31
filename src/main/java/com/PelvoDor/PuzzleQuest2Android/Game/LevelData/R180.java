/*
 * Builds room R180's graph from three node blocks in its constructor: a door onward to R181, a
 * static encounter, and a door back to R179. Each block fills a fresh NodeType with an id,
 * position, flags and an empty node-level condition list under operation all. It attaches one
 * feature object, then calls LocationHelpers.construct_node with the node and this graph, so the
 * order of nodes follows the order of the blocks.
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

public class R180 extends Graph
{       
    public R180()
    {
        //1800: door to R181
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1800;
            n.x = 630;
            n.y = 213;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
            n.door.dir = DoorDirectionType.ne;
            n.door.name = "[1752_DOORNAME]";
            n.door.dest = new DestinationType();
            // This door leads to node 1810 of R181, using ne for dir and exitFacingDir; its
            // iconOffsetY of 1 is the only non-zero offset on this door.
            n.door.dest.teleportArea = RoomID.R181;
            n.door.dest.teleportNode = RoomID.id1810;
            n.door.dest.name = "[1800_1_DESTNAME]";
            n.door.dest.exitFacingDir = DoorDirectionType.ne;
            n.door.iconOffsetX = 0;
            n.door.iconOffsetY = 1;
            LocationHelpers.construct_node(n, this);
        }

        //1801: static encounter
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1801;
            n.x = 425;
            n.y = 314;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            // This encounter uses name None and facing automatic, like the quest encounter in R178
            // and unlike the named, fixed-facing encounters in R179.
            n.staticEncounter = new StaticEncounterType();
                n.staticEncounter.monster = "ShadowTundraWolf";
                n.staticEncounter.iconOffsetX = -33;
                n.staticEncounter.iconOffsetY = -21;
                // defeatedSaveUID 207 differs from the 101 and 105 on R179's encounters and from
                // the loot's 79.
                n.staticEncounter.defeatedSaveUID = 207;
                n.staticEncounter.grid = "Default8x8";
                n.staticEncounter.name = "None";
                n.staticEncounter.ambush = false;
                n.staticEncounter.monsterNumber = 189;
                n.staticEncounter.asset = "img_icon_loot";
                n.staticEncounter.facing = MonsterFacingDirection.automatic;
            LocationHelpers.construct_node(n, this);
        }

        //1802: door to R179
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1802;
            n.x = 278;
            n.y = 385;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
            n.door.dir = DoorDirectionType.sw;
            n.door.name = "[1760_DOORNAME]";
            n.door.dest = new DestinationType();
            // This door returns to node 1791 in R179, whose door targets 1802 here. Its
            // destination key [1772_1_DESTNAME] is also used by R178's door into R179, since both
            // doors land in R179.
            n.door.dest.teleportArea = RoomID.R179;
            n.door.dest.teleportNode = RoomID.id1791;
            n.door.dest.name = "[1772_1_DESTNAME]";
            n.door.dest.exitFacingDir = DoorDirectionType.sw;
            n.door.iconOffsetX = 0;
            n.door.iconOffsetY = 0;
            LocationHelpers.construct_node(n, this);
        }
    }
}
