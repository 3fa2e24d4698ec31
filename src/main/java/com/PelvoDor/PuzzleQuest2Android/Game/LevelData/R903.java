/*
 * Builds one room graph entirely inside the constructor. Each brace block fills a fresh NodeType
 * with its position, visibility conditions and an optional door, barrier or NPC, then passes it
 * with this graph to LocationHelpers.construct_node. The blocks run in source order and share
 * nothing except the graph, so each node is complete before it is handed over. Doors name a target
 * room and node by RoomID, which links this room to others. The door at id9030 targets R904
 * id9042, and R904's door at id9042 targets id9030 again.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields of its own, so everything the room holds arrives through the construct_node
 * calls made while an R903 is being constructed.
 */
public class R903 extends Graph {
    /**
     * Eight blocks, id9030 through id9037, each scoped in braces so the local name node can be
     * declared again without clashing.
     */
    public R903() {
        { //Place Node at (544,340)
            NodeType node = new NodeType();
            node.name = RoomID.id9030;
            node.x = 544;
            node.y = 340;
            node.waypoint = false;
            node.hidden = false;
            // Every node here gets its own QuestConditionsType and a fresh list even when no
            // condition is added, so neither the predicate nor its condition list is left null.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            node.door = new DoorType();
            // The door direction and the destination's exitFacingDir are both se. Every door in
            // this room repeats its dir as its exitFacingDir.
            node.door.dir = DoorDirectionType.se;
            node.door.name = "[9004_DOORNAME]";
            node.door.dest = new DestinationType();
            // A destination pairs a room (teleportArea) with a node inside it (teleportNode). R904
            // builds id9042 with a door back to R903 id9030, so these two doors form a round trip.
            node.door.dest.teleportArea = RoomID.R904;
            node.door.dest.teleportNode = RoomID.id9042;
            node.door.dest.name = "[9083_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.se;
            // Icon offsets vary per door: -1 on x here, +1 at id9031 and 0 at id9035.
            node.door.iconOffsetX = -1;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (135,330)
            NodeType node = new NodeType();
            node.name = RoomID.id9031;
            node.x = 135;
            node.y = 330;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            // Operation any is set, so the six entries act as alternatives rather than joint
            // requirements. Quests 4, 9 and 8 each appear twice, once as completed and once at a
            // named state.
            node.questPredicates.operation = ConditionsOperationType.any;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // Completed checks pass an empty state string, while state_at checks carry the state
            // name to compare against.
            node.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
            node.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.state_at, "return_to_matt"));
            node.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
            node.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
            node.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
            node.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.state_at, "return_to_heraldt"));
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.sw;
            node.door.name = "[9000_DOORNAME]";
            node.door.dest = new DestinationType();
            // This door leads out to room R902 at node id902C and is the only door in this room
            // with a gating condition list on its node.
            node.door.dest.teleportArea = RoomID.R902;
            node.door.dest.teleportNode = RoomID.id902C;
            node.door.dest.name = "[9016_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.sw;
            node.door.iconOffsetX = 1;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (253,278)
            NodeType node = new NodeType();
            node.name = RoomID.id9032;
            node.x = 253;
            node.y = 278;
            // id9032 through id9034 are waypoints with nothing attached beyond a position and an
            // empty condition list.
            node.waypoint = true;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (290,296)
            NodeType node = new NodeType();
            node.name = RoomID.id9033;
            node.x = 290;
            node.y = 296;
            node.waypoint = true;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (362,261)
            NodeType node = new NodeType();
            node.name = RoomID.id9034;
            node.x = 362;
            node.y = 261;
            node.waypoint = true;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (408,239)
            NodeType node = new NodeType();
            node.name = RoomID.id9035;
            node.x = 408;
            node.y = 239;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // The barrier carries its own predicate set, separate from the node's. The node itself
            // adds no conditions, while the barrier lists quest 6 states.
            node.barrier = new BarrierType();
            node.barrier.class_type = BarrierClassType.quest_;
            node.barrier.noPicking = false;
            node.barrier.noBashing = false;
            node.barrier.noKnocking = false;
            node.barrier.name = "[9012_LOCKNAME]";
            node.barrier.ignoreStats = false;
            node.barrier.questIcon = "";
            node.barrier.questText = "[9012_QUESTTEXT]";
            node.barrier.questPredicates = new QuestConditionsType();
            // Any one of the four quest 6 entries meets this set: three named states plus
            // completed. The state bash_the_door, used by the id9036 alerts, is not among them.
            node.barrier.questPredicates.operation = ConditionsOperationType.any;
            node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
            node.barrier.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "enter_the_door"));
            node.barrier.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "defeat_the_goblin"));
            node.barrier.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "speak_to_jarrum"));
            node.barrier.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.completed, ""));
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.ne;
            node.door.name = "[9035_DOORNAME]";
            node.door.dest = new DestinationType();
            // Behind the barrier this door targets room R911 at node id9110, with the same ne
            // direction on entry and exit.
            node.door.dest.teleportArea = RoomID.R911;
            node.door.dest.teleportNode = RoomID.id9110;
            node.door.dest.name = "[9035_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.ne;
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (466,292)
            NodeType node = new NodeType();
            node.name = RoomID.id9036;
            node.x = 466;
            node.y = 292;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // Quest 50 must not be completed for this node to pass. R904's door at id9045 requires
            // quest 50 completed, so the two conditions are exact opposites on the same quest
            // number.
            node.questPredicates.conditions.add(new QuestConditionType(50, QuestPredicateType.not_completed, ""));
            node.npc = new NPCType();
            node.npc.avatar = "JarrumBlackstone";
            node.npc.iconOffsetX = 19;
            node.npc.iconOffsetY = -19;
            node.npc.name = "[9036_NPC_NAME]";
            node.npc.mercenary = false;
            node.npc.crafting = false;
            node.npc.gambling = false;
            // Healing is the only service flag set to true for this NPC.
            node.npc.healing = true;
            node.npc.rebuilding = false;
            // The quest list stays empty, so this NPC lists no quest number, unlike the R904 NPC,
            // which adds quest 4.
            node.npc.quests = new ArrayList<Integer>();
            node.npc.alerts = new ArrayList<NPCAlertType>();
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_1A_TEXT]";
                alert.delay = 3000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "bash_the_door"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_2A_TEXT]";
                alert.delay = 8000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "bash_the_door"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_3A_TEXT]";
                alert.delay = 3000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "enter_the_door"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_4A_TEXT]";
                alert.delay = 8000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.state_at, "enter_the_door"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_5A_TEXT]";
                alert.delay = 3000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // The completed predicate passes an empty state string, matching the form the
                // node-level completed checks use.
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.completed, ""));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9036_6A_TEXT]";
                alert.delay = 8000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.completed, ""));
                node.npc.alerts.add(alert);
            }
            // The NPC's own predicate set is separate from the node's. The node requires quest 50
            // not completed, while this list stays empty.
            node.npc.facing = NPCFacingDirection.left;
            node.npc.questPredicates = new QuestConditionsType();
            node.npc.questPredicates.operation = ConditionsOperationType.all;
            node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (452,301)
            // id9037 is not a waypoint but carries no door, barrier or NPC, only a position close
            // to the NPC node at id9036.
            NodeType node = new NodeType();
            node.name = RoomID.id9037;
            node.x = 452;
            node.y = 301;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

    }
}
