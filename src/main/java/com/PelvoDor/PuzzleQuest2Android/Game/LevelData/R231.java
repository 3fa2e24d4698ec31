/*
 * Builds a room graph of four nodes, using the same local-helper pattern as R229 and R230. Each
 * helper fills in one NodeType and passes it with this graph to LocationHelpers.construct_node.
 * One door leads to node id1702 in R170 and the other back to node id2302 in R230. The remaining
 * nodes are one loot pile and one plain node, and none is marked as a waypoint.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

public class R231 extends Graph {
    public R231()
    {
        // Like the other helpers, this class does nothing until the constructor creates it at the
        // end. R231.this gives it the graph to add its node to.
        class InitHelper1
        {
            InitHelper1()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2310;
                n.x = 257;
                n.y = 204;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.nw;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                // The target is node id1702 in R170, outside the rooms built by R229 and R230.
                n.door.dest.teleportArea = RoomID.R170;
                n.door.dest.teleportNode = RoomID.id1702;
                n.door.dest.name = "[0025_1_DESTNAME]";
                // Unlike the other door in this room, the exit facing ne differs from the door's
                // direction nw, so the two fields are set independently and neither is derived
                // from the other.
                n.door.dest.exitFacingDir = DoorDirectionType.ne;
                n.door.iconOffsetX = 1;
                n.door.iconOffsetY = 2;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R231.this);
            }
        }
        ;

        class InitHelper2
        {
            InitHelper2()
            {
                NodeType n = new NodeType();
                // This node has no door, loot, NPC or encounter; it sets only its position, flags
                // and an empty condition list.
                n.name = RoomID.id2311;
                n.x = 425;
                n.y = 293;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R231.this);
            }
        }
        ;

        class InitHelper3
        {
            InitHelper3()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2312;
                n.x = 519;
                n.y = 338;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.se;
                n.door.name = "[1691_DOORNAME]";
                n.door.dest = new DestinationType();
                // Linked both ways with R230: its door at id2302 targets this node, and this door
                // targets id2302.
                n.door.dest.teleportArea = RoomID.R230;
                n.door.dest.teleportNode = RoomID.id2302;
                n.door.dest.name = "[0023_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.se;
                n.door.iconOffsetX = 1;
                n.door.iconOffsetY = 0;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R231.this);
            }
        }
        ;

        class InitHelper4
        {
            InitHelper4()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2313;
                // This node sits close to id2311: the x values 455 and 425 differ by 30, and the y
                // values 281 and 293 differ by 12.
                n.x = 455;
                n.y = 281;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                // Difficulty 3 matches the chest in R229, but this loot uses a different asset and
                // its own lootSaveUID of 111.
                n.loot = new LootType();
                n.loot.difficulty = 3;
                n.loot.name = "[0743_LOOTNAME]";
                n.loot.asset = "LootPile1";
                n.loot.iconOffsetX = 13;
                n.loot.iconOffsetY = -5;
                n.loot.lootSaveUID = 111;
                // The loot's predicate set is separate from the node's and is left empty here.
                n.loot.questPredicates = new QuestConditionsType();
                n.loot.questPredicates.operation = ConditionsOperationType.all;
                n.loot.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R231.this);
            }
        }
        ;


        // The nodes reach construct_node in the order id2310, id2311, id2312, id2313, because that
        // is the order of these four statements.
        InitHelper1 initHelper1 = new InitHelper1();
        InitHelper2 initHelper2 = new InitHelper2();
        InitHelper3 initHelper3 = new InitHelper3();
        InitHelper4 initHelper4 = new InitHelper4();
    }
}
