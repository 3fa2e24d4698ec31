/*
 * Builds the graph for room R116, the largest of these rooms, from seven nodes created one at a
 * time in the constructor, each passed with this graph to LocationHelpers.construct_node. Four
 * nodes are doors leading to R115, R167, R133 and R117, one for each diagonal direction: se, ne,
 * nw and sw. id1161 is marked as a waypoint, id1165 carries no extra object, and id1166 holds both
 * a static encounter and a loot chest. Nested objects are set before every construct_node call, so
 * each call gets a fully built node.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Room graph built solely in the constructor from the nodes registered there.
 */
public class R116 extends Graph
{
	public R116()
    {
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1160;
            node.x = 579;
            node.y = 340;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    // Return door for R115's id1152: it points back to that node with a se exit,
                    // the reverse of the nw door on the other side.
                    door.dir = DoorDirectionType.se;
                    door.name = "[1033_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        dest.teleportArea = RoomID.R115;
                        dest.teleportNode = RoomID.id1152;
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

            // The only node in these rooms with waypoint set to true; it has no door, encounter,
            // loot or barrier, just a position and a condition list.
            node.name = RoomID.id1161;
            node.x = 408;
            node.y = 259;
            node.waypoint = true;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1162;
            node.x = 625;
            node.y = 160;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    // The only ne door among these rooms; as with every other door, its exit
                    // facing matches its direction.
                    door.dir = DoorDirectionType.ne;
                    door.name = "[1033_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        dest.teleportArea = RoomID.R167;
                        dest.teleportNode = RoomID.id1670;
                        dest.name = "[0036_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.ne;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1163;
            node.x = 183;
            node.y = 158;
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
                    // This room's se, ne and nw doors share this door name, while the sw door
                    // below uses a different one.
                    door.name = "[1033_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        dest.teleportArea = RoomID.R133;
                        dest.teleportNode = RoomID.id1330;
                        dest.name = "[0025_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.nw;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1164;
            node.x = 239;
            node.y = 340;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    door.dir = DoorDirectionType.sw;
                    // The sw door alone in this room reuses the name string seen on the doors of
                    // R113 and R114.
                    door.name = "[0452_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        dest.teleportArea = RoomID.R117;
                        dest.teleportNode = RoomID.id1170;
                        dest.name = "[0012_1_DESTNAME]";
                        dest.exitFacingDir = DoorDirectionType.sw;
                    }
                    door.iconOffsetX = 0;
                    door.iconOffsetY = 0;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            // Node id1165 sets only its position and a condition list, carrying no door,
            // encounter, loot or waypoint flag.
            node.name = RoomID.id1165;
            node.x = 309;
            node.y = 208;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1166;
            node.x = 365;
            node.y = 185;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // This node carries two objects, an encounter and a loot chest, both filled before
                // the single construct_node call at the end of the block.
                node.staticEncounter = new StaticEncounterType();
                {
                    StaticEncounterType staticEncounter = node.staticEncounter;

                    staticEncounter.monster = "Wraith";
                    staticEncounter.iconOffsetX = 17;
                    staticEncounter.iconOffsetY = -9;
                    staticEncounter.defeatedSaveUID = 78;
                    staticEncounter.grid = "Fracture";
                    staticEncounter.name = "[1031_ENCNAME]";
                    staticEncounter.ambush = false;
                    staticEncounter.monsterNumber = 134;
                    staticEncounter.asset = "img_icon_loot";
                    // facing is left here, while every other encounter in these rooms uses
                    // automatic.
                    staticEncounter.facing = MonsterFacingDirection.left;
                }
            }
            {
                // Besides nodes, barriers and portals, loot is the only object here with its own
                // questPredicates. Its list is created with operation all and no condition is
                // added.
                node.loot = new LootType();
                {
                    LootType loot = node.loot;

                    // difficulty 2 and lootSaveUID 68 are fixed integers. lootSaveUID is a
                    // separate field from the encounter's defeatedSaveUID 78 on the same node, so
                    // the chest and the encounter each carry their own identifier.
                    loot.difficulty = 2;
                    loot.name = "[9123_LOOTNAME]";
                    loot.asset = "Chest1_SE";
                    // The chest's horizontal offset is -30, opposite in sign to the encounter's 17
                    // on this node.
                    loot.iconOffsetX = -30;
                    loot.iconOffsetY = -11;
                    loot.lootSaveUID = 68;
                    loot.questPredicates = new QuestConditionsType();
                    {
                        QuestConditionsType questPredicates = loot.questPredicates;

                        questPredicates.operation = ConditionsOperationType.all;
                        questPredicates.conditions = new ArrayList<QuestConditionType>();
                    }
                }
            }
            // Registers id1166 with both its encounter and its loot already attached.
            LocationHelpers.construct_node(node, this);
        }
    }
}
