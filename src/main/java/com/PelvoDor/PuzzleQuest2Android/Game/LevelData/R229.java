/*
 * Builds one room as a graph of six nodes. Each local helper class fills in one NodeType in its
 * constructor and passes it, together with this graph, to LocationHelpers.construct_node. The
 * helpers run in order id2290 through id2295 when the constructor instantiates them at its end.
 * Two nodes carry doors: one leads to node id2243 in R224 and the other to node id2300 in R230.
 * One node holds both a static encounter and a loot chest, one is a waypoint, and the graph itself
 * is the only state the helpers share.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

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

public class R229 extends Graph {
    public R229()
    {
        // Declaring this local class runs nothing; its constructor body executes only when the
        // class is instantiated at the end of the enclosing constructor. R229.this names the graph
        // under construction, which a local class in a constructor can reach because it captures
        // the enclosing instance, and Graph's own constructor has already finished by then.
        class InitHelper1
        {
            InitHelper1()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2290;
                n.x = 621;
                n.y = 144;
                n.waypoint = false;
                n.hidden = false;
                // Each node gets its own QuestConditionsType and its own empty conditions list,
                // never a shared one, so appending a condition to one node's list cannot change
                // another node.
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.ne;
                n.door.name = "[1691_DOORNAME]";
                // The destination names both a room and a node inside it, so the door lands on a
                // specific node rather than just entering R224.
                n.door.dest = new DestinationType();
                n.door.dest.teleportArea = RoomID.R224;
                n.door.dest.teleportNode = RoomID.id2243;
                n.door.dest.name = "[0036_1_DESTNAME]";
                // The exit facing here matches the door's own direction, ne on both fields.
                n.door.dest.exitFacingDir = DoorDirectionType.ne;
                n.door.iconOffsetX = 0;
                n.door.iconOffsetY = 0;

                // Called only after every field has been set, so the node is complete when it is
                // handed over with this graph.
                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        // This semicolon is an empty statement after the class body and has no effect.
        ;

        class InitHelper2
        {
            InitHelper2()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2291;
                n.x = 440;
                n.y = 231;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                // This node carries both a static encounter and a loot chest, and each has its own
                // icon offsets: (-32, -20) for the encounter and (-9, -30) for the chest.
                n.staticEncounter = new StaticEncounterType();
                n.staticEncounter.monster = "VampiricMist";
                n.staticEncounter.iconOffsetX = -32;
                n.staticEncounter.iconOffsetY = -20;
                // The encounter's defeatedSaveUID of 234 and the chest's lootSaveUID of 83 are two
                // separate numbers set on the same node.
                n.staticEncounter.defeatedSaveUID = 234;
                n.staticEncounter.grid = "Twins";
                // The name is the literal text "None", not a null reference.
                n.staticEncounter.name = "None";
                n.staticEncounter.ambush = false;
                n.staticEncounter.monsterNumber = 228;
                n.staticEncounter.asset = "img_icon_loot";
                n.staticEncounter.facing = MonsterFacingDirection.automatic;
                n.loot = new LootType();
                n.loot.difficulty = 3;
                n.loot.name = "[9123_LOOTNAME]";
                n.loot.asset = "Chest1_SE";
                n.loot.iconOffsetX = -9;
                n.loot.iconOffsetY = -30;
                n.loot.lootSaveUID = 83;
                // The loot keeps a predicate set apart from the node's own, so conditions on the
                // chest can be changed without touching the node's conditions.
                n.loot.questPredicates = new QuestConditionsType();
                n.loot.questPredicates.operation = ConditionsOperationType.all;
                n.loot.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        ;

        class InitHelper3
        {
            InitHelper3()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2292;
                n.x = 350;
                n.y = 335;
                // This is the only node in the room with waypoint set to true.
                n.waypoint = true;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        ;

        class InitHelper4
        {
            InitHelper4()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2293;
                n.x = 308;
                n.y = 349;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        ;

        class InitHelper5
        {
            InitHelper5()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2294;
                n.x = 244;
                n.y = 373;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
                n.door = new DoorType();
                n.door.dir = DoorDirectionType.sw;
                n.door.name = "[1691_DOORNAME]";
                // This door leads to node id2300 in R230, and that node's door in R230 leads back
                // to id2294 here, so the two doors form a pair that must be edited together.
                n.door.dest = new DestinationType();
                n.door.dest.teleportArea = RoomID.R230;
                n.door.dest.teleportNode = RoomID.id2300;
                n.door.dest.name = "[0012_1_DESTNAME]";
                n.door.dest.exitFacingDir = DoorDirectionType.sw;
                n.door.iconOffsetX = -1;
                n.door.iconOffsetY = 0;

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        ;

        class InitHelper6
        {
            InitHelper6()
            {
                NodeType n = new NodeType();
                n.name = RoomID.id2295;
                n.x = 545;
                n.y = 177;
                n.waypoint = false;
                n.hidden = false;
                n.questPredicates = new QuestConditionsType();
                n.questPredicates.operation = ConditionsOperationType.all;
                n.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

                com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers.construct_node(n, R229.this);
            }
        }
        ;


        // The order of these statements fixes the order in which nodes reach construct_node, from
        // id2290 first to id2295 last. The local variables are never read again, because the
        // constructors do all the work.
        InitHelper1 initHelper1 = new InitHelper1();
        InitHelper2 initHelper2 = new InitHelper2();
        InitHelper3 initHelper3 = new InitHelper3();
        InitHelper4 initHelper4 = new InitHelper4();
        InitHelper5 initHelper5 = new InitHelper5();
        InitHelper6 initHelper6 = new InitHelper6();
    }
}
