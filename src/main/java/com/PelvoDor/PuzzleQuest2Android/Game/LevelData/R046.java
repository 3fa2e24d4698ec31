/*
 * Builds a room graph of five nodes: four doors and one static encounter. Each node is filled in
 * its own block and passed with this graph to LocationHelpers.construct_node in source order. The
 * doors lead to rooms R043, R045, R048 and R044. The doors to R045 and R048 target doors there
 * whose destinations come back to id0462 and id0463 here.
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

public class R046 extends Graph
{
    public R046()
    {
        // ==== DOOR ====
        {
            // Each node lives in its own brace block, so the local name node is reused without
            // clashing.
            NodeType node = new NodeType();
            node.name = RoomID.id0460;
            node.x = 648;
            node.y = 190;
            node.waypoint = false;
            node.hidden = false;

            // As in every node of this room, this is a fresh, empty condition list under all; no
            // node here adds a condition.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    // dir and exitFacingDir share the value ne, the same pairing every door in
                    // this room keeps.
                    node.door.dir = DoorDirectionType.ne;
                    node.door.name = "[0432_DOORNAME]";
                    // The target is id0432 in R043. On every door here, the node ID begins with
                    // the digits of its room, as in R045 with id0450 and R048 with id0480.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R043;
                    node.door.dest.teleportNode = RoomID.id0432;
                    node.door.dest.name = "[0036_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.ne;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            // The door is fully set before this call, and the same holds for every node below.
            LocationHelpers.construct_node(node,this);
        }

        // ==== ENCOUNTER ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0461;
            node.x = 487;
            node.y = 290;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();

              // ==== STATIC ENCOUNTER ====
            {
                // This is a fixed encounter with one named monster. It has no spawn probability or
                // monster pool, unlike the random encounter in R048.
                node.staticEncounter = new StaticEncounterType();

                node.staticEncounter.monster = "Skeleton";
                node.staticEncounter.iconOffsetX = -15;node.staticEncounter.iconOffsetY = -18;
                // defeatedSaveUID is set only on this static encounter; the random encounter in
                // R048 sets none.
                node.staticEncounter.defeatedSaveUID = 28;
                 node.staticEncounter.grid = "ArrowHead";
                 node.staticEncounter.name = "[0461_ENCNAME]";
                 node.staticEncounter.ambush = false;
                 // monsterNumber is 56 here and 57 on the R048 random encounter.
                 node.staticEncounter.monsterNumber = 56;
                 node.staticEncounter.asset = "img_icon_loot";
                 node.staticEncounter.facing = MonsterFacingDirection.right;



             }

            LocationHelpers.construct_node(node,this);
        }

        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0462;
            node.x = 510;
            node.y = 335;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.se;
                    node.door.name = "[0412_DOORNAME]";
                    // This is the return door for id0450 in R045, which targets this node, id0462.
                    // It uses se here against nw on that side.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R045;
                    node.door.dest.teleportNode = RoomID.id0450;
                    node.door.dest.name = "[0023_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.se;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            LocationHelpers.construct_node(node,this);
        }

        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0463;
            node.x = 263;
            node.y = 338;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.sw;
                    node.door.name = "[0432_DOORNAME]";
                    // This door leads to id0480 in R048, whose door targets this node, id0463,
                    // back again. It uses sw here and ne there.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R048;
                    node.door.dest.teleportNode = RoomID.id0480;
                    node.door.dest.name = "[0012_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.sw;

                    // This is the only door in these rooms with a nonzero icon offset: x is
                    // shifted by -2 while y stays 0.
                    node.door.iconOffsetX = -2;node.door.iconOffsetY = 0;
                 }
            LocationHelpers.construct_node(node,this);
        }

        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0464;
            node.x = 426;
            node.y = 236;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.nw;
                    node.door.name = "[0440_DOORNAME]";
                    // The last of the five nodes leads to id0440 in R044, with nw for both
                    // facings.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R044;
                    node.door.dest.teleportNode = RoomID.id0440;
                    node.door.dest.name = "[0464_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.nw;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            // The final node reaches construct_node only after its door fields are complete.
            LocationHelpers.construct_node(node,this);
        }

    }
}
