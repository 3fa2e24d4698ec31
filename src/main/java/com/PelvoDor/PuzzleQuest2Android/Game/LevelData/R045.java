/*
 * Builds one room graph of four nodes in its constructor: a door to R046, a plain waypoint, a
 * barrier-guarded door to R047 and an NPC. Each node is filled in inside its own brace block and
 * then handed to LocationHelpers.construct_node together with this graph, in the order written.
 * The barrier and the NPC both test quest 26. The two doors are paired with doors in R046 and R047
 * whose destinations point back to these same nodes.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R045 extends Graph
{
    /**
     * All node setup happens in this constructor, and the class declares no fields or other
     * methods of its own.
     */
    public R045()
    {
        // ==== DOOR ====
        {
            // Each block declares its own local node, so the name can be reused for every node
            // without any two blocks sharing an object.
            NodeType node = new NodeType();
            node.name = RoomID.id0450;
            node.x = 222;
            node.y = 223;
            node.waypoint = false;
            node.hidden = false;

            // Every node gets a new, empty condition list under all. No node in this room adds a
            // condition at node level; the conditions sit on the barrier and the NPC instead.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    // dir and exitFacingDir are both nw. The matching door id0462 in R046 uses se
                    // for both and targets this node, id0450, so the two doors form a round trip.
                    node.door.dir = DoorDirectionType.nw;
                    node.door.name = "[0412_DOORNAME]";
                    // dest is created on the same line, before its fields are assigned.
                    // teleportArea picks the room class and teleportNode a node declared inside
                    // it, here id0462 in R046.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R046;
                    node.door.dest.teleportNode = RoomID.id0462;
                    node.door.dest.name = "[0025_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.nw;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            // This is called only after every field of the node, including its door, is set, so
            // construct_node receives the complete node.
            LocationHelpers.construct_node(node,this);
        }

        // ==== WAYPOINT ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0451;
            node.x = 389;
            node.y = 308;
            // This is the only waypoint in this room, and it carries no door, barrier or NPC, only
            // a position.
            node.waypoint = true;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


            LocationHelpers.construct_node(node,this);
        }

        // ==== BARRIER_DECO ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0452;
            node.x = 545;
            node.y = 385;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();

              // ==== BARRIER ====
            {
                // This node carries both a barrier and a door. The barrier has its own predicate
                // set, separate from the node-level one above.
                node.barrier = new BarrierType();

                // The three no flags are all false, so picking, bashing and knocking are left
                // enabled for this quest-class barrier.
                node.barrier.class_type = BarrierClassType.quest_;
                node.barrier.noPicking = false;
                node.barrier.noBashing = false;
                node.barrier.noKnocking = false;
                node.barrier.name = "[0423_LOCKNAME]";
                 node.barrier.ignoreStats = false;
                 node.barrier.questIcon = "img_gem_lock_1_64";
                 node.barrier.questText = "[0452_QUESTTEXT]";
                 // Unlike the node-level lists, this list is joined with any rather than all. Its
                 // two conditions both concern quest 26 and act as alternatives: completed, or the
                 // state enter_catacombs.
                 node.barrier.questPredicates = new QuestConditionsType();
                 node.barrier.questPredicates.operation = ConditionsOperationType.any;
                 node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
                 node.barrier.questPredicates.conditions.add(new QuestConditionType(26, QuestPredicateType.completed, ""));
                 // The third argument is used only by state_at here; the completed condition
                 // passes an empty string.
                 node.barrier.questPredicates.conditions.add(new QuestConditionType(26, QuestPredicateType.state_at, "enter_catacombs"));
             }


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    // This door leads to id0470 in R047, whose own door targets this node, id0452.
                    // Both facings are se here and nw on the return door.
                    node.door.dir = DoorDirectionType.se;
                    node.door.name = "[0452_DOORNAME]";
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R047;
                    node.door.dest.teleportNode = RoomID.id0470;
                    node.door.dest.name = "[0023_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.se;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            LocationHelpers.construct_node(node,this);
        }

        // ==== NPC ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0453;
            node.x = 574;
            node.y = 335;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();

              // ==== NPC ====
            {
                // All five service flags are false, and the quests and alerts lists start empty.
                // Only the avatar, name, facing, icon offset and predicates set this NPC apart.
                node.npc = new NPCType();

                node.npc.avatar = "Laurella";
                node.npc.iconOffsetX = -14;node.npc.iconOffsetY = -5;
                node.npc.name = "[0453_NPC_NAME]";
                node.npc.mercenary = false;
                node.npc.crafting = false;
                node.npc.gambling = false;
                node.npc.healing = false;
                node.npc.rebuilding = false;
                node.npc.quests = new ArrayList<>();
                node.npc.alerts = new ArrayList<>();
                node.npc.facing = NPCFacingDirection.left;
                 // These conditions are joined with all: quest 26 must be started and not
                 // completed. This is the same quest that the barrier on id0452 tests with
                 // completed and state_at.
                 node.npc.questPredicates = new QuestConditionsType();
                 node.npc.questPredicates.operation = ConditionsOperationType.all;
                 node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
                 node.npc.questPredicates.conditions.add(new QuestConditionType(26, QuestPredicateType.started, ""));
                 node.npc.questPredicates.conditions.add(new QuestConditionType(26, QuestPredicateType.not_completed, ""));



             }

            // The NPC node is the last of the four to reach construct_node, because nodes are
            // passed in source order.
            LocationHelpers.construct_node(node,this);
        }

    }
}
