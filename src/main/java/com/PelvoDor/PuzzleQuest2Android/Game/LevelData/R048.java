/*
 * Builds a room graph of three nodes: a door back to id0463 in R046, a random encounter, and a
 * door on to id0490 in R049. Each node is set up in its own block and passed with this graph to
 * LocationHelpers.construct_node in source order. HashMap is used only for the encounter's monster
 * pool.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R048 extends Graph
{
    public R048()
    {
        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0480;
            node.x = 640;
            node.y = 209;
            node.waypoint = false;
            node.hidden = false;

            // Every node in this room gets a fresh, empty condition list under all, and none adds
            // a condition.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.ne;
                    node.door.name = "[0432_DOORNAME]";
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R046;
                    // This is the return door for id0463 in R046, which targets this node, id0480.
                    // It uses ne here and sw on that side.
                    node.door.dest.teleportNode = RoomID.id0463;
                    node.door.dest.name = "[0036_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.ne;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            LocationHelpers.construct_node(node,this);
        }

        // ==== RANDOM_ENCOUNTER ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0481;
            node.x = 441;
            node.y = 305;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();

              // ==== RANDOM ENCOUNTER DATA ====
            {
                // Unlike the static encounter in R046, this encounter sets a spawnProbability and
                // a monsterPool and has no defeatedSaveUID.
                node.randomEncounter = new RandomEncounterType();

                node.randomEncounter.monster = "SkeletonWarrior";
                node.randomEncounter.spawnProbability = 0.75f;
                // The pool is a new HashMap holding one key, the same name as monster, mapped to
                // 1. With a single entry, it can supply no name other than that monster.
                node.randomEncounter.monsterPool = new HashMap<String, Integer>();
                node.randomEncounter.monsterPool.put("SkeletonWarrior",1);
                node.randomEncounter.iconOffsetX = -17;node.randomEncounter.iconOffsetY = -16;
                node.randomEncounter.grid = "Circle";
                 node.randomEncounter.name = "[0481_ENCNAME]";
                 node.randomEncounter.ambush = false;
                 // monsterNumber is 57 here, one above the 56 used by the static encounter in
                 // R046.
                 node.randomEncounter.monsterNumber = 57;
                 node.randomEncounter.asset = "img_icon_loot";
                 node.randomEncounter.facing = MonsterFacingDirection.right;



             }

            // The encounter is fully set, including its pool, before the node is passed on.
            LocationHelpers.construct_node(node,this);
        }

        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0482;
            node.x = 280;
            node.y = 375;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.sw;
                    node.door.name = "[0412_DOORNAME]";
                    // This door leads to id0490 in R049 with sw for both facings. Its name key
                    // matches the one on the door pair between R045 and R046.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R049;
                    node.door.dest.teleportNode = RoomID.id0490;
                    node.door.dest.name = "[0012_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.sw;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            // This is the last of the three nodes, and as everywhere else, construct_node runs
            // only after the door is fully assigned.
            LocationHelpers.construct_node(node,this);
        }

    }
}
