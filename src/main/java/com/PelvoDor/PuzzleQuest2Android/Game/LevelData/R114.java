/*
 * Builds the graph for room R114 from four nodes created one after another in the constructor,
 * each passed with this graph to LocationHelpers.construct_node. The first node is a door back to
 * R113, the second a static encounter, the third a quest barrier and the fourth a portal. The
 * third node carries quest conditions at two levels, one on the node itself and one on its
 * barrier. The barrier and the portal both test the same condition, built from quest number 71.
 * Everything about a node is assigned before its construct_node call.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Room graph defined only through its constructor; all of its content comes from the nodes it
 * registers.
 */
public class R114 extends Graph
{
	public R114()
    {
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1140;
            node.x = 254;
            node.y = 181;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.door = new DoorType();
                {
                    DoorType door = node.door;

                    // This door is the return side of R113's se door: it targets id1132 in R113
                    // and faces nw, matching the exit direction written below.
                    door.dir = DoorDirectionType.nw;
                    door.name = "[0452_DOORNAME]";
                    door.dest = new DestinationType();
                    {
                        DestinationType dest = door.dest;

                        dest.teleportArea = RoomID.R113;
                        dest.teleportNode = RoomID.id1132;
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

            node.name = RoomID.id1141;
            node.x = 403;
            node.y = 252;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                node.staticEncounter = new StaticEncounterType();
                {
                    StaticEncounterType staticEncounter = node.staticEncounter;

                    staticEncounter.monster = "Vampire";
                    staticEncounter.iconOffsetX = 24;
                    staticEncounter.iconOffsetY = -16;
                    // defeatedSaveUID 73 and monsterNumber 132 are this encounter's identifiers.
                    // Across R113 to R116, monsterNumber runs 131, 132, 133, 134 in room order,
                    // while defeatedSaveUID does not follow that order (117, 73, 77, 78).
                    staticEncounter.defeatedSaveUID = 73;
                    staticEncounter.grid = "BlackHole";
                    staticEncounter.name = "[1101_ENCNAME]";
                    staticEncounter.ambush = false;
                    staticEncounter.monsterNumber = 132;
                    staticEncounter.asset = "img_icon_loot";
                    staticEncounter.facing = MonsterFacingDirection.automatic;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1142;
            node.x = 616;
            node.y = 293;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // Unlike the other nodes, this one adds a condition to its own predicate list:
                // quest 28 with predicate completed, built with the two-argument
                // QuestConditionType constructor.
                QuestConditionType condition = new QuestConditionType(28, QuestPredicateType.completed);

                node.questPredicates.conditions.add(condition);
            }
            {
                // The same node also carries a barrier of class quest_, so it holds one condition
                // set on the node and a separate one on the barrier.
                node.barrier = new BarrierType();
                {
                    BarrierType barrier = node.barrier;

                    barrier.class_type = BarrierClassType.quest_;
                    barrier.noPicking = false;
                    barrier.noBashing = false;
                    barrier.noKnocking = false;
                    barrier.name = "[1102_LOCKNAME]";
                    barrier.ignoreStats = false;
                    // questIcon and questText are filled only for this quest_ barrier; the lock_
                    // barrier in R115 sets lock_id instead.
                    barrier.questIcon = "Rhan";
                    barrier.questText = "[1102_QUESTTEXT]";
                    barrier.questPredicates = new QuestConditionsType();
                    {
                        QuestConditionsType questPredicates = barrier.questPredicates;

                        questPredicates.operation = ConditionsOperationType.all;
                        questPredicates.conditions = new ArrayList<QuestConditionType>();
                        {
                            // The barrier's requirement is quest 71 with predicate completed,
                            // built through the three-argument constructor; the portal node below
                            // adds an identical condition.
                            QuestConditionType condition = new QuestConditionType(71, QuestPredicateType.completed, "");

                            questPredicates.conditions.add(condition);
                        }
                    }
                }
            }
            LocationHelpers.construct_node(node, this);
        }
        {
            NodeType node = new NodeType();

            node.name = RoomID.id1143;
            node.x = 331;
            node.y = 286;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            {
                // The fourth node holds a portal rather than a door and names no destination here.
                // Its own predicate list gets the same quest 71 completed condition as the barrier
                // on id1142.
                node.portal = new PortalType();
                {
                    PortalType portal = node.portal;

                    portal.questPredicates = new QuestConditionsType();
                    {
                        QuestConditionsType questPredicates = portal.questPredicates;

                        questPredicates.operation = ConditionsOperationType.all;
                        questPredicates.conditions = new ArrayList<QuestConditionType>();
                        {
                            QuestConditionType condition = new QuestConditionType(71, QuestPredicateType.completed, "");

                            questPredicates.conditions.add(condition);
                        }
                    }
                    // Only this portal uses a non-zero vertical offset, 3; every door in these
                    // rooms sets both offsets to 0.
                    portal.iconOffsetX = 0;
                    portal.iconOffsetY = 3;
                }
            }
            LocationHelpers.construct_node(node, this);
        }
    }
}
