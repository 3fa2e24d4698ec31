/*
 * Builds one room as a graph of seven nodes in the same way as R229. Each local helper fills in
 * one NodeType and passes it with this graph to LocationHelpers.construct_node, and the helpers
 * run in declaration order when they are instantiated at the end of the constructor. Four nodes
 * hold doors, leading to R229, R231, R232 and R236, and one node is a waypoint. An NPC node and a
 * portal node both depend on quest 81. The NPC lists that quest and is gated on quest 67 being
 * completed and quest 81 not completed, while the portal is gated on quest 81 being completed.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

public class R230 extends Graph {
    public R230()
    {
        // Same helper pattern as the other rooms: the class only defines a constructor, and
        // nothing runs until the instantiations at the end of R230's constructor. R230.this passes
        // in the graph being built.
        class InitHelper1
        {
            InitHelper1()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2300;
                n.x = 644;
                n.y = 181;
                n.waypoint = false;
                n.hidden = false;
                // A fresh condition set with an empty list is created for every node, so no two
                // nodes share a list.
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.ne;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                // This door returns to node id2294 in R229, whose own door points here to id2300;
                // changing one side without the other breaks the round trip.
                n.door.dest.teleportArea = RoomID.R229;
                n.door.dest.teleportNode = RoomID.id2294;
                n.door.dest.name = "[0036_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.ne;
                // The icon offsets (1, -3) belong to this door only and differ from the (-1, 0) on
                // the matching door in R229.
                n.door.iconOffsetX = 1;
                n.door.iconOffsetY = -3;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper2
        {
            InitHelper2()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2301;
                n.x = 431;
                n.y = 280;
                // This is the only node in this room with waypoint set to true.
                n.waypoint = true;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper3
        {
            InitHelper3()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2302;
                n.x = 206;
                n.y = 166;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.nw;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                // The target id2312 in R231 has a door whose destination is id2302 here, so this
                // pair also links both ways.
                n.door.dest.teleportArea = RoomID.R231;
                n.door.dest.teleportNode = RoomID.id2312;
                n.door.dest.name = "[0025_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.nw;
                n.door.iconOffsetX = 0;
                n.door.iconOffsetY = 1;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper4
        {
            InitHelper4()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2303;
                n.x = 256;
                n.y = 357;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                // Each door in this room exits facing the same direction as its dir field, here sw
                // on both.
                n.door.dir = DoorDirectionType.sw;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                n.door.dest.teleportArea = RoomID.R232;
                n.door.dest.teleportNode = RoomID.id2320;
                n.door.dest.name = "[0012_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.sw;
                n.door.iconOffsetX = -1;
                n.door.iconOffsetY = 1;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper5
        {
            InitHelper5()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2304;
                n.x = 557;
                n.y = 346;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.se;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                // This door leads to node id2362 in R236 and exits facing se, the same as its
                // direction.
                n.door.dest.teleportArea = RoomID.R236;
                n.door.dest.teleportNode = RoomID.id2362;
                n.door.dest.name = "[0023_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.se;
                n.door.iconOffsetX = 1;
                n.door.iconOffsetY = 0;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper6
        {
            InitHelper6()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2305;
                n.x = 343;
                n.y = 235;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                // The NPC has every service flag set to false; its role here comes from its quest
                // list and its gating conditions below.
                n.npc = new NPCType();
                n.npc.avatar = "GoblinWitch";
                // The NPC's icon is shifted 39 right and 18 up from the node's position at (343,
                // 235), so it appears near (382, 217) if the offsets add directly to the
                // coordinates.
                n.npc.iconOffsetX = 39;
                n.npc.iconOffsetY = -18;
                n.npc.name = "[0033_ENCNAME]";
                n.npc.mercenary = false;
                n.npc.crafting = false;
                n.npc.gambling = false;
                n.npc.healing = false;
                n.npc.rebuilding = false;
                // The quest list holds the number 81, the same quest that the second gating
                // condition below and the portal's condition test.
                n.npc.quests = new java.util.ArrayList<Integer>();
                n.npc.quests.add(81);
                // The diamond takes the element type from the field's declared type; the list
                // starts empty and nothing is added to it here.
                n.npc.alerts = new java.util.ArrayList<>();
                n.npc.facing = NPCFacingDirection.left;
                // Two conditions are listed under operation all: quest 67 with predicate
                // completed, and quest 81 with predicate not_completed. With 67 finished and 81
                // still open, both entries match; after 81 is completed, the second entry no
                // longer matches.
                n.npc.questPredicates = new QuestConditionsType();
                n.npc.questPredicates.operation = ConditionsOperationType.all;
                n.npc.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.npc.questPredicates.conditions.add(new QuestConditionType(67, QuestPredicateType.completed, ""));
                n.npc.questPredicates.conditions.add(new QuestConditionType(81, QuestPredicateType.not_completed, ""));

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;

        class InitHelper7
        {
            InitHelper7()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2306;
                n.x = 531;
                n.y = 288;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                // Only the portal's predicates and icon offsets are set; no destination fields are
                // assigned to it in this file.
                n.portal = new PortalType();
                n.portal.questPredicates = new QuestConditionsType();
                n.portal.questPredicates.operation = ConditionsOperationType.all;
                n.portal.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                // The single condition tests quest 81 with completed, the opposite predicate to
                // the NPC's second condition on the same quest. The portal and the NPC therefore
                // look at one quest from opposite sides.
                n.portal.questPredicates.conditions.add(new QuestConditionType(81, QuestPredicateType.completed, ""));
                n.portal.iconOffsetX = 0;
                n.portal.iconOffsetY = -1;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R230.this);
            }
        }
        ;


        // Seven instantiations, one per helper, in node order id2300 to id2306. Leaving one out
        // would mean that node is never passed to construct_node.
        InitHelper1 initHelper1 = new InitHelper1();
        InitHelper2 initHelper2 = new InitHelper2();
        InitHelper3 initHelper3 = new InitHelper3();
        InitHelper4 initHelper4 = new InitHelper4();
        InitHelper5 initHelper5 = new InitHelper5();
        InitHelper6 initHelper6 = new InitHelper6();
        InitHelper7 initHelper7 = new InitHelper7();
    }
}
