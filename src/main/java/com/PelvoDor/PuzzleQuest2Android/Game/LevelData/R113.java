/*
 * Builds the graph for room R113 in its constructor by creating three nodes in turn. Each node is
 * filled in field by field and then handed, with this graph, to LocationHelpers.construct_node.
 * The first and last nodes hold doors whose destinations point at a node in another room graph,
 * R112 and R114. The middle node holds a static encounter. Each node is assembled completely,
 * including its nested door or encounter object, before construct_node is called, so any new
 * property must be set above that call.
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

/**
 * Room graph whose contents come entirely from the constructor; it declares no fields or methods
 * of its own beyond what Graph supplies.
 */
public class R113 extends Graph
{
	public R113()
    {
        {
            // Each node sits in its own block so the local name node can be reused for the next
            // one without clashing.
            NodeType node = new NodeType();

            node.name = RoomID.id1130;
            node.x = 169;
            node.y = 210;
            node.waypoint = false;
            node.hidden = false;
            // Every node gets a fresh QuestConditionsType with operation all and a new conditions
            // list; none of these three nodes adds a condition to it.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // The door object is attached to the node first and then filled through the local
                // alias door, so the fields written below land on node.door itself.
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    door.dir = DoorDirectionType.nw;
                    door.name = "[0452_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        // The target is node id1126 in room R112; exitFacingDir repeats the door's
                        // own nw direction, a pairing kept by every door in these room graphs.
                        dest.teleportArea = RoomID.R112;
                        dest.teleportNode = RoomID.id1126;
                        dest.name = "[0025_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.nw;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            // Registers the finished node with this graph; construct_node receives the node only
            // after all nested objects are in place.
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1131;
            node.x = 354;
            node.y = 305;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // The middle node carries a static encounter instead of a door.
                node.staticEncounter = new StaticEncounterType();
                {
                    StaticEncounterType staticEncounter = node.staticEncounter;

                    staticEncounter.monster = "SkeletonWarrior";
                    staticEncounter.iconOffsetX = 20;
                    staticEncounter.iconOffsetY = -11;
                    // defeatedSaveUID and monsterNumber are plain integer identifiers set per
                    // encounter; each encounter in these room graphs uses a different value for
                    // both.
                    staticEncounter.defeatedSaveUID = 117;
                    staticEncounter.grid = "Circle";
                    staticEncounter.name = "[1112_ENCNAME]";
                    staticEncounter.ambush = false;
                    staticEncounter.monsterNumber = 131;
                    staticEncounter.asset = "img_icon_loot";
                    staticEncounter.facing = MonsterFacingDirection.automatic;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1132;
            node.x = 552;
            node.y = 385;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    door.dir = DoorDirectionType.se;
                    door.name = "[0452_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        // Links to node id1140 in R114, whose own door leads back to id1132 here,
                        // so the two rooms form a two-way passage; the se direction mirrors the nw
                        // used on the return side.
                        dest.teleportArea = RoomID.R114;
                        dest.teleportNode = RoomID.id1140;
                        dest.name = "[0023_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.se;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
    }
}
