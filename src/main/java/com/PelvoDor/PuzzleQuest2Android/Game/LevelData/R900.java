/*
 * Builds one area's map graph in its constructor. Each room node gets its own NodeType with a
 * RoomID name, map x and y, waypoint and hidden flags, and a quest predicate set. Some nodes also
 * get a door, an NPC or an encounter. Each finished node is handed, together with this graph, to
 * LocationHelpers.construct_node. Data flows one way, from hard-coded values into the Graph base.
 * Four doors link this area to R901, R907, R908 and R909. Quest-gated content hangs on
 * QuestConditionsType sets built from QuestConditionType entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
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
 * Declares nothing but the constructor, so all of its content reaches the Graph base through the
 * construct_node calls in the constructor.
 */
public class R900 extends Graph {

    /**
     * Every block repeats one pattern: a fresh NodeType, a name, x and y, the two flags, a
     * predicate set with a newly created condition list, optional extras, then one construct_node
     * call with this. Each node, NPC and alert gets its own QuestConditionsType and ArrayList
     * instances, so no list is shared, and adding a condition to one cannot leak into another. To
     * add a node, copy a whole block, including the call at its end.
     */
    public R900() {
        /////////////////////////////////
        ///
        /// NODE 9000
        ///
        /////////////////////////////////
        NodeType node9000 = new NodeType();
        node9000.name = RoomID.id9000;
        // Map position of the node. 9000 sits at (239, 337) and 9004 at (584, 337), so these two
        // door nodes share the same y value.
        node9000.x = 239;
        node9000.y = 337;
        node9000.waypoint = false;
        node9000.hidden = false;
        node9000.questPredicates = new QuestConditionsType();
        // The condition list created next stays empty for this node. Every node-level list stays
        // empty except those of 9002, 9003 and 9004, which each add one completed condition.
        node9000.questPredicates.operation = ConditionsOperationType.all;
        node9000.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // First of four doors in this area. For each door, exitFacingDir repeats the door's own
        // dir (sw here), and this is the only door with a nonzero iconOffsetX.
        node9000.door = new DoorType();
        node9000.door.dir = DoorDirectionType.sw;
        node9000.door.name = "[9000_DOORNAME]";
        node9000.door.dest = new DestinationType();
        // The destination names both a target area (R909) and a node in it (id9092). The two are
        // set separately, so a change to one needs a matching change to the other.
        node9000.door.dest.teleportArea = RoomID.R909;
        node9000.door.dest.teleportNode = RoomID.id9092;
        node9000.door.dest.name = "[9000_1_DESTNAME]";
        node9000.door.dest.exitFacingDir = DoorDirectionType.sw;
        node9000.door.iconOffsetX = 1;
        node9000.door.iconOffsetY = 0;
        // The node, door included, is fully filled in before it is passed on together with this
        // graph.
        LocationHelpers.construct_node(node9000, this);

        /////////////////////////////////
        ///
        /// NODE 9001
        ///
        /////////////////////////////////
        NodeType node9001 = new NodeType();
        // A plain node: no door, NPC or encounter, only a position and an empty predicate set.
        node9001.name = RoomID.id9001;
        node9001.x = 405;
        node9001.y = 231;
        node9001.waypoint = false;
        node9001.hidden = false;
        node9001.questPredicates = new QuestConditionsType();
        node9001.questPredicates.operation = ConditionsOperationType.all;
        node9001.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node9001, this);

        /////////////////////////////////
        ///
        /// NODE 9002
        ///
        /////////////////////////////////
        NodeType node9002 = new NodeType();
        node9002.name = RoomID.id9002;
        node9002.x = 226;
        node9002.y = 125;
        node9002.waypoint = false;
        node9002.hidden = false;
        node9002.questPredicates = new QuestConditionsType();
        node9002.questPredicates.operation = ConditionsOperationType.all;
        node9002.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node 9002 carries one condition, built from 50 and QuestPredicateType.completed. Under
        // operation all, this single entry is the whole requirement listed for the node.
        node9002.questPredicates.conditions.add(new QuestConditionType(50, QuestPredicateType.completed));

        node9002.door = new DoorType();
        // This door leads nw to area R901 at node id9010 and exits facing nw.
        node9002.door.dir = DoorDirectionType.nw;
        node9002.door.name = "[9002_DOORNAME]";
        node9002.door.dest = new DestinationType();
        node9002.door.dest.teleportArea = RoomID.R901;
        node9002.door.dest.teleportNode = RoomID.id9010;
        node9002.door.dest.name = "[9002_1_DESTNAME]";
        node9002.door.dest.exitFacingDir = DoorDirectionType.nw;
        node9002.door.iconOffsetX = 0;
        node9002.door.iconOffsetY = 0;

        LocationHelpers.construct_node(node9002, this);

        /////////////////////////////////
        ///
        /// NODE 9003
        ///
        /////////////////////////////////
        NodeType node9003 = new NodeType();
        node9003.name = RoomID.id9003;
        node9003.x = 583;
        node9003.y = 123;
        node9003.waypoint = false;
        node9003.hidden = false;
        node9003.questPredicates = new QuestConditionsType();
        node9003.questPredicates.operation = ConditionsOperationType.all;
        node9003.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Same shape as 9002, but the completed condition uses 5, and the door leads ne to R908 at
        // id9080.
        node9003.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.completed));

        node9003.door = new DoorType();
        node9003.door.dir = DoorDirectionType.ne;
        node9003.door.name = "[9003_DOORNAME]";
        node9003.door.dest = new DestinationType();
        node9003.door.dest.teleportArea = RoomID.R908;
        node9003.door.dest.teleportNode = RoomID.id9080;
        node9003.door.dest.name = "[9003_1_DESTNAME]";
        node9003.door.dest.exitFacingDir = DoorDirectionType.ne;
        node9003.door.iconOffsetX = 0;
        node9003.door.iconOffsetY = 0;

        LocationHelpers.construct_node(node9003, this);

        /////////////////////////////////
        ///
        /// NODE 9004
        ///
        /////////////////////////////////
        NodeType node9004 = new NodeType();
        node9004.name = RoomID.id9004;
        node9004.x = 584;
        node9004.y = 337;
        node9004.waypoint = false;
        node9004.hidden = false;
        node9004.questPredicates = new QuestConditionsType();
        node9004.questPredicates.operation = ConditionsOperationType.all;
        node9004.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Completed condition on 2. The same number 2 is the first argument of every state_at
        // condition on node 900C's alerts, so edits to that value touch both places.
        node9004.questPredicates.conditions.add(new QuestConditionType(2, QuestPredicateType.completed));

        node9004.door = new DoorType();
        node9004.door.dir = DoorDirectionType.se;
        node9004.door.name = "[9004_DOORNAME]";
        node9004.door.dest = new DestinationType();
        // Leads se to R907 at id9070. With the three doors above, this gives one door per
        // diagonal: sw, nw, ne and se.
        node9004.door.dest.teleportArea = RoomID.R907;
        node9004.door.dest.teleportNode = RoomID.id9070;
        node9004.door.dest.name = "[9004_1_DESTNAME]";
        node9004.door.dest.exitFacingDir = DoorDirectionType.se;
        node9004.door.iconOffsetX = 0;
        node9004.door.iconOffsetY = 0;

        LocationHelpers.construct_node(node9004, this);

        /////////////////////////////////
        ///
        /// NODE 9006
        ///
        /////////////////////////////////
        NodeType node9006 = new NodeType();
        node9006.name = RoomID.id9006;
        node9006.x = 495;
        // Another plain node, at (495, 283), with only position and an empty predicate set.
        node9006.y = 283;
        node9006.waypoint = false;
        node9006.hidden = false;
        node9006.questPredicates = new QuestConditionsType();
        node9006.questPredicates.operation = ConditionsOperationType.all;
        node9006.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node9006, this);

        /////////////////////////////////
        ///
        /// NODE 9007
        ///
        /////////////////////////////////
        NodeType node9007 = new NodeType();
        node9007.name = RoomID.id9007;
        node9007.x = 346;
        node9007.y = 197;
        // One of exactly two waypoint nodes here, the other being 9009. Every other node sets
        // waypoint false.
        node9007.waypoint = true;
        node9007.hidden = false;
        node9007.questPredicates = new QuestConditionsType();
        node9007.questPredicates.operation = ConditionsOperationType.all;
        node9007.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node9007, this);

        /////////////////////////////////
        ///
        /// NODE 9008
        ///
        /////////////////////////////////
        NodeType node9008 = new NodeType();
        node9008.name = RoomID.id9008;
        node9008.x = 388;
        node9008.y = 167;
        node9008.waypoint = false;
        node9008.hidden = false;
        node9008.questPredicates = new QuestConditionsType();
        node9008.questPredicates.operation = ConditionsOperationType.all;
        node9008.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // First of four NPCs. All four set every service flag (mercenary, crafting, gambling,
        // healing, rebuilding) to false and face left.
        node9008.npc = new NPCType();
        node9008.npc.avatar = "Farmer_Male_3";
        // Icon offsets are set per NPC: (15, -11) here, (26, -28) for 900D, (29, -30) for 900C and
        // (21, -25) for 9005.
        node9008.npc.iconOffsetX = 15;
        node9008.npc.iconOffsetY = -11;
        node9008.npc.name = "[9008_NPC_NAME]";
        node9008.npc.mercenary = false;
        node9008.npc.crafting = false;
        node9008.npc.gambling = false;
        node9008.npc.healing = false;
        node9008.npc.rebuilding = false;
        // The quest and alert lists are given fresh empty lists rather than left null, matching
        // node 900C, the only NPC that fills them.
        node9008.npc.quests = new ArrayList<Integer>();
        node9008.npc.alerts = new ArrayList<NPCAlertType>();
        node9008.npc.facing = NPCFacingDirection.left;
        // An NPC carries its own predicate set, separate from its node's. For 9008 both are empty.
        node9008.npc.questPredicates = new QuestConditionsType();
        node9008.npc.questPredicates.operation = ConditionsOperationType.all;
        node9008.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(node9008, this);

        /////////////////////////////////
        ///
        /// NODE 900D
        ///
        /////////////////////////////////
        NodeType node900D = new NodeType();
        node900D.name = RoomID.id900D;
        node900D.x = 431;
        node900D.y = 173;
        node900D.waypoint = false;
        node900D.hidden = false;
        node900D.questPredicates = new QuestConditionsType();
        node900D.questPredicates.operation = ConditionsOperationType.all;
        node900D.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Same layout as the NPC on 9008, with a different avatar and icon offsets.
        node900D.npc = new NPCType();
        node900D.npc.avatar = "Farmer_Female_1";
        node900D.npc.iconOffsetX = 26;
        node900D.npc.iconOffsetY = -28;
        node900D.npc.name = "[9008_NPC_NAME]";
        node900D.npc.mercenary = false;
        node900D.npc.crafting = false;
        node900D.npc.gambling = false;
        node900D.npc.healing = false;
        node900D.npc.rebuilding = false;
        node900D.npc.quests = new ArrayList<Integer>();
        node900D.npc.alerts = new ArrayList<NPCAlertType>();
        node900D.npc.facing = NPCFacingDirection.left;
        node900D.npc.questPredicates = new QuestConditionsType();
        node900D.npc.questPredicates.operation = ConditionsOperationType.all;
        node900D.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(node900D, this);


        /////////////////////////////////
        ///
        /// NODE 9009
        ///
        /////////////////////////////////
        NodeType node9009 = new NodeType();
        node9009.name = RoomID.id9009;
        node9009.x = 286;
        node9009.y = 160;
        // Second waypoint node, at (286, 160). It has no door, NPC or encounter.
        node9009.waypoint = true;
        node9009.hidden = false;
        node9009.questPredicates = new QuestConditionsType();
        node9009.questPredicates.operation = ConditionsOperationType.all;
        node9009.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node9009, this);


        /////////////////////////////////
        ///
        /// NODE 900B
        ///
        /////////////////////////////////
        NodeType node900B = new NodeType();
        node900B.name = RoomID.id900B;
        node900B.x = 290;
        node900B.y = 303;
        node900B.waypoint = false;
        node900B.hidden = false;
        node900B.questPredicates = new QuestConditionsType();
        node900B.questPredicates.operation = ConditionsOperationType.all;
        node900B.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node 900B holds a quest encounter instead of an NPC or door. monsterNumber is 2, ambush
        // is false, facing is MonsterFacingDirection.automatic and the icon asset is
        // img_icon_loot.
        node900B.questEncounter = new EncounterType();
        node900B.questEncounter.monster = "";
        node900B.questEncounter.iconOffsetX = 32;
        node900B.questEncounter.iconOffsetY = -21;
        node900B.questEncounter.grid = "";
        node900B.questEncounter.name = "None";
        node900B.questEncounter.ambush = false;
        node900B.questEncounter.monsterNumber = 2;
        node900B.questEncounter.asset = "img_icon_loot";
        node900B.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node900B, this);

        /////////////////////////////////
        ///
        /// NODE 900C
        ///
        /////////////////////////////////
        NodeType node900C = new NodeType();
        node900C.name = RoomID.id900C;
        node900C.x = 515;
        node900C.y = 269;
        node900C.waypoint = false;
        node900C.hidden = false;
        node900C.questPredicates = new QuestConditionsType();
        node900C.questPredicates.operation = ConditionsOperationType.all;
        node900C.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node900C.npc = new NPCType();
        node900C.npc.avatar = "Gess";
        node900C.npc.iconOffsetX = 29;
        node900C.npc.iconOffsetY = -30;
        node900C.npc.name = "[900C_NPC_NAME]";
        node900C.npc.mercenary = false;
        node900C.npc.crafting = false;
        node900C.npc.gambling = false;
        node900C.npc.healing = false;
        node900C.npc.rebuilding = false;
        node900C.npc.quests = new ArrayList<Integer>();
        // Node 900C's NPC lists two quest numbers, 9 and 30. The number 30 also appears in this
        // NPC's own predicate set below, as a not_running condition.
        node900C.npc.quests.add(9);
        node900C.npc.quests.add(30);
        node900C.npc.alerts = new ArrayList<NPCAlertType>();
        // Three alerts follow, each with its own text, delay, loopDelay and a one-entry predicate
        // set. Alerts 1 and 2 share the condition (2, state_at, fight_the_goblin) and differ in
        // timing: delay 6000 with loopDelay 0, against delay 12000 with loopDelay 10000.
        NPCAlertType alert1 = new NPCAlertType();
        alert1.text = "[900C_1A_TEXT]";
        alert1.delay = 6000;
        alert1.loopDelay = 0;
        alert1.questPredicates = new QuestConditionsType();
        alert1.questPredicates.operation = ConditionsOperationType.all;
        alert1.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert1.questPredicates.conditions.add(new QuestConditionType(2, QuestPredicateType.state_at, "fight_the_goblin"));
        node900C.npc.alerts.add(alert1);

        // Alert 2 is the only alert in this area with a nonzero loopDelay (10000). Its condition
        // list is a new list, not the one alert 1 uses.
        NPCAlertType alert2 = new NPCAlertType();
        alert2.text = "[900C_2A_TEXT]";
        alert2.delay = 12000;
        alert2.loopDelay = 10000;
        alert2.questPredicates = new QuestConditionsType();
        alert2.questPredicates.operation = ConditionsOperationType.all;
        alert2.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert2.questPredicates.conditions.add(new QuestConditionType(2, QuestPredicateType.state_at, "fight_the_goblin"));
        node900C.npc.alerts.add(alert2);

        // Alert 3 keeps the first argument 2 but checks a different state, speak_to_gess, and has
        // the shortest delay, 4000.
        NPCAlertType alert3 = new NPCAlertType();
        alert3.text = "[900C_3A_TEXT]";
        alert3.delay = 4000;
        alert3.loopDelay = 0;
        alert3.questPredicates = new QuestConditionsType();
        alert3.questPredicates.operation = ConditionsOperationType.all;
        alert3.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert3.questPredicates.conditions.add(new QuestConditionType(2, QuestPredicateType.state_at, "speak_to_gess"));
        node900C.npc.alerts.add(alert3);
        // Facing and predicates are set only after all three alerts are added. The order among
        // these field assignments does not matter, since each writes a separate field before
        // construct_node runs.
        node900C.npc.facing = NPCFacingDirection.left;
        node900C.npc.questPredicates = new QuestConditionsType();
        // The only predicate set in this file whose operation is any rather than all. Its two
        // entries are a not_running condition on 30 and a state_at condition on 66 at
        // speak_to_rhan.
        node900C.npc.questPredicates.operation = ConditionsOperationType.any;
        node900C.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node900C.npc.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.not_running, ""));
        // This second entry is the same check that node 9005's NPC requires on its own, under all.
        node900C.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_at, "speak_to_rhan"));

        LocationHelpers.construct_node(node900C, this);

        /////////////////////////////////
        ///
        /// NODE 9005
        ///
        /////////////////////////////////
        NodeType node9005 = new NodeType();
        node9005.name = RoomID.id9005;
        node9005.x = 480;
        node9005.y = 253;
        node9005.waypoint = false;
        node9005.hidden = false;
        node9005.questPredicates = new QuestConditionsType();
        node9005.questPredicates.operation = ConditionsOperationType.all;
        node9005.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Fourth NPC, placed at (480, 253), near 900C at (515, 269).
        node9005.npc = new NPCType();
        node9005.npc.avatar = "Rhan";
        node9005.npc.iconOffsetX = 21;
        node9005.npc.iconOffsetY = -25;
        node9005.npc.name = "[9091_NPC_NAME]";
        node9005.npc.mercenary = false;
        node9005.npc.crafting = false;
        node9005.npc.gambling = false;
        node9005.npc.healing = false;
        node9005.npc.rebuilding = false;
        node9005.npc.quests = new ArrayList<Integer>();
        node9005.npc.alerts = new ArrayList<NPCAlertType>();
        node9005.npc.facing = NPCFacingDirection.left;
        node9005.npc.questPredicates = new QuestConditionsType();
        node9005.npc.questPredicates.operation = ConditionsOperationType.all;
        node9005.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This NPC's single condition matches the second entry of node 900C's any set. Whenever it
        // holds, both NPC predicate sets have a matching entry.
        node9005.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_at, "speak_to_rhan"));
        LocationHelpers.construct_node(node9005, this);


        /////////////////////////////////
        ///
        /// NODE 900A
        ///
        /////////////////////////////////
        NodeType node900A = new NodeType();
        // Last node built: a plain node at (464, 265), between 9005 at (480, 253) and 9006 at
        // (495, 283) on the x axis.
        node900A.name = RoomID.id900A;
        node900A.x = 464;
        node900A.y = 265;
        node900A.waypoint = false;
        node900A.hidden = false;
        node900A.questPredicates = new QuestConditionsType();
        node900A.questPredicates.operation = ConditionsOperationType.all;
        node900A.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node900A, this);
    }
}
