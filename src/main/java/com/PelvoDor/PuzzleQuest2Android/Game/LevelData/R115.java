/*
 * Builds the graph for room R115 from three nodes, each created in its own block in the
 * constructor and passed with this graph to LocationHelpers.construct_node. The first node
 * combines a lock barrier with a door leading to R112. The second is a static encounter. The third
 * is a door into R116, whose target node doors back to this room's id1152. As in the neighbouring
 * rooms, each node's nested objects are completed before construct_node is called.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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
 * Room graph whose nodes are all set up inside the constructor.
 */
public class R115 extends Graph
{
	public R115()
    {
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1150;
            node.x = 561;
            node.y = 350;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // This node holds both a barrier and a door. The barrier is assigned first, but
                // both are set before construct_node, so their order among these assignments does
                // not change what the call receives.
                node.barrier = new BarrierType();
                {
                    BarrierType barrier = node.barrier;

                    // The lock_ barrier identifies its lock through lock_id, here "L022". It
                    // leaves questIcon, questText and questPredicates unset, unlike the quest_
                    // barrier in R114.
                    barrier.class_type = BarrierClassType.lock_;
                    barrier.noPicking = false;
                    barrier.noBashing = false;
                    barrier.noKnocking = false;
                    barrier.name = "[0502_LOCKNAME]";
                    barrier.ignoreStats = false;
                    barrier.lock_id = "L022";
                }
            }
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    door.dir = DoorDirectionType.se;
                    // The door name here differs from the one used by the doors in R113 and R114;
                    // the string is stored as is.
                    door.name = "[1150_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        // Leads to node id1124 in R112, a different node from the id1126 that
                        // R113's nw door targets in that same room.
                        dest.teleportArea = RoomID.R112;
                        dest.teleportNode = RoomID.id1124;
                        dest.name = "[0023_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.se;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1151;
            node.x = 399;
            node.y = 270;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.staticEncounter = new StaticEncounterType();
                {
                    StaticEncounterType staticEncounter = node.staticEncounter;

                    // Encounter fields follow the same layout as in R113 and R114: only monster,
                    // offsets, identifiers, grid and name change, while ambush stays false and
                    // facing stays automatic.
                    staticEncounter.monster = "Ghost";
                    staticEncounter.iconOffsetX = 27;
                    staticEncounter.iconOffsetY = -15;
                    staticEncounter.defeatedSaveUID = 77;
                    staticEncounter.grid = "Default8x8";
                    staticEncounter.name = "[1151_ENCNAME]";
                    staticEncounter.ambush = false;
                    staticEncounter.monsterNumber = 133;
                    staticEncounter.asset = "img_icon_loot";
                    staticEncounter.facing = MonsterFacingDirection.automatic;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1152;
            node.x = 205;
            node.y = 176;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    door.dir = DoorDirectionType.nw;
                    door.name = "[1033_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        // Target id1160 in R116 has a se door returning to id1152 here, so these
                        // two nodes are linked both ways with opposite directions.
                        dest.teleportArea = RoomID.R116;
                        dest.teleportNode = RoomID.id1160;
                        dest.name = "[0025_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.nw;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
    }
}
