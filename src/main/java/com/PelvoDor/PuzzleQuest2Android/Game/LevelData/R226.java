/*
 * Builds the map graph for room R226 in its constructor. It creates eight nodes, fills each
 * NodeType field by field, then passes it with this graph to LocationHelpers.construct_node. Three
 * nodes carry doors to rooms R225, R234 and R227. Four carry static monster encounters, and one of
 * those also holds a loot chest. The remaining node holds only a position. All per-node data lives
 * in the NodeType objects; the class declares no fields of its own.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Extends Graph so the room can pass itself as the graph argument of every construct_node call in
 * its constructor.
 */
public class R226 extends Graph {
    public R226() {

        NodeType StartNode = new NodeType();
        StartNode.name = RoomID.id2260;
        StartNode.x = 160;
        StartNode.y = 154;
        StartNode.waypoint = false;
        StartNode.hidden = false;
        // Every node gets its own QuestConditionsType and its own empty ArrayList. If two nodes
        // shared one list, a condition added for one node would also appear on the other.
        StartNode.questPredicates = new QuestConditionsType();
        StartNode.questPredicates.operation = ConditionsOperationType.all;
        StartNode.questPredicates.conditions = new ArrayList<>();
        StartNode.door = new DoorType();
        StartNode.door.dir = DoorDirectionType.nw;
        StartNode.door.name = "[1691_DOORNAME]";
        // A destination names both a target room and a node inside it. This door sends the player
        // to node id2252 of room R225. Its exitFacingDir repeats the door's own direction, nw; the
        // same holds for every door in this room.
        StartNode.door.dest = new DestinationType();
        StartNode.door.dest.teleportArea = RoomID.R225;
        StartNode.door.dest.teleportNode = RoomID.id2252;
        StartNode.door.dest.name = "[0025_1_DESTNAME]";
        StartNode.door.dest.exitFacingDir = DoorDirectionType.nw;
        StartNode.door.iconOffsetX = 0;
        StartNode.door.iconOffsetY = 0;
        // Each node follows the same order: create it, set all of its fields, then hand it to
        // construct_node with this graph. The call comes last, so the helper receives the fully
        // filled node.
        LocationHelpers.construct_node(StartNode, this);


        NodeType Encounter1 = new NodeType();
        Encounter1.name = RoomID.id2261;
        Encounter1.x = 409;
        Encounter1.y = 281;
        Encounter1.waypoint = false;
        Encounter1.hidden = false;
        Encounter1.questPredicates = new QuestConditionsType();
        Encounter1.questPredicates.operation = ConditionsOperationType.all;
        Encounter1.questPredicates.conditions = new ArrayList<>();
        Encounter1.staticEncounter = new StaticEncounterType();
        Encounter1.staticEncounter.monster = "Ogre";
        Encounter1.staticEncounter.iconOffsetX = 7;
        Encounter1.staticEncounter.iconOffsetY = -28;
        // The four encounters in this room use defeatedSaveUID values 130, 138, 134 and 145 and
        // monsterNumber values 222 to 225. No two of them are equal.
        Encounter1.staticEncounter.defeatedSaveUID = 130;
        // This Ogre uses the grid "Ogre10x10", while the three Goblin encounters below all use
        // "Default8x8".
        Encounter1.staticEncounter.grid = "Ogre10x10";
        Encounter1.staticEncounter.name = "None";
        Encounter1.staticEncounter.ambush = false;
        Encounter1.staticEncounter.monsterNumber = 222;
        Encounter1.staticEncounter.asset = "img_icon_loot";
        Encounter1.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(Encounter1, this);


        NodeType EndNode = new NodeType();
        EndNode.name = RoomID.id2262;
        EndNode.x = 248;
        EndNode.y = 358;
        EndNode.waypoint = false;
        EndNode.hidden = false;
        EndNode.questPredicates = new QuestConditionsType();
        EndNode.questPredicates.operation = ConditionsOperationType.all;
        EndNode.questPredicates.conditions = new ArrayList<>();
        EndNode.door = new DoorType();
        EndNode.door.dir = DoorDirectionType.sw;
        EndNode.door.name = "[1691_DOORNAME]";
        EndNode.door.dest = new DestinationType();
        // This door leads southwest to node id2340 in room R234. Its icon offset is (0, 1), unlike
        // the (0, 0) of the other two doors here.
        EndNode.door.dest.teleportArea = RoomID.R234;
        EndNode.door.dest.teleportNode = RoomID.id2340;
        EndNode.door.dest.name = "[0012_1_DESTNAME]";
        EndNode.door.dest.exitFacingDir = DoorDirectionType.sw;
        EndNode.door.iconOffsetX = 0;
        EndNode.door.iconOffsetY = 1;
        LocationHelpers.construct_node(EndNode, this);

        NodeType NextNode = new NodeType();
        NextNode.name = RoomID.id2263;
        NextNode.x = 561;
        NextNode.y = 353;
        NextNode.waypoint = false;
        NextNode.hidden = false;
        NextNode.questPredicates = new QuestConditionsType();
        NextNode.questPredicates.operation = ConditionsOperationType.all;
        NextNode.questPredicates.conditions = new ArrayList<>();
        NextNode.door = new DoorType();
        NextNode.door.dir = DoorDirectionType.se;
        NextNode.door.name = "[1691_DOORNAME]";
        NextNode.door.dest = new DestinationType();
        // This door and R227's StartNode form a pair. This one sends the player to R227 node
        // id2270, and the door on id2270 points back to R226 node id2263, which is this node.
        // Renaming either node id means updating both rooms.
        NextNode.door.dest.teleportArea = RoomID.R227;
        NextNode.door.dest.teleportNode = RoomID.id2270;
        NextNode.door.dest.name = "[0023_1_DESTNAME]";
        NextNode.door.dest.exitFacingDir = DoorDirectionType.se;
        NextNode.door.iconOffsetX = 0;
        NextNode.door.iconOffsetY = 0;
        LocationHelpers.construct_node(NextNode, this);

        // Filler1 sets only its id, its position (607, 188) and an empty node-level condition
        // list. It attaches no door, encounter or loot, so those fields keep whatever NodeType
        // holds by default.
        NodeType Filler1 = new NodeType();
        Filler1.name = RoomID.id2264;
        Filler1.x = 607;
        Filler1.y = 188;
        Filler1.waypoint = false;
        Filler1.hidden = false;
        Filler1.questPredicates = new QuestConditionsType();
        Filler1.questPredicates.operation = ConditionsOperationType.all;
        Filler1.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Filler1, this);


        NodeType MainEncounter1 = new NodeType();
        MainEncounter1.name = RoomID.id2265;
        MainEncounter1.x = 256;
        MainEncounter1.y = 268;
        MainEncounter1.waypoint = false;
        MainEncounter1.hidden = false;
        MainEncounter1.questPredicates = new QuestConditionsType();
        MainEncounter1.questPredicates.operation = ConditionsOperationType.all;
        MainEncounter1.questPredicates.conditions = new ArrayList<>();
        MainEncounter1.staticEncounter = new StaticEncounterType();
        MainEncounter1.staticEncounter.monster = "Goblin";
        MainEncounter1.staticEncounter.iconOffsetX = -35;
        MainEncounter1.staticEncounter.iconOffsetY = -4;
        MainEncounter1.staticEncounter.defeatedSaveUID = 138;
        MainEncounter1.staticEncounter.grid = "Default8x8";
        // MainEncounter1, MainEncounterLoot and MainEncounter2 share the monster "Goblin", the
        // grid "Default8x8" and the same name string. They differ only in position, icon offsets,
        // defeatedSaveUID and monsterNumber.
        MainEncounter1.staticEncounter.name = "[9121_ENCNAME]";
        MainEncounter1.staticEncounter.ambush = false;
        MainEncounter1.staticEncounter.monsterNumber = 223;
        MainEncounter1.staticEncounter.asset = "img_icon_loot";
        MainEncounter1.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(MainEncounter1, this);


        // This node carries both a staticEncounter and a loot object, so one position at (429,
        // 193) holds a fight and a chest together.
        NodeType MainEncounterLoot = new NodeType();
        MainEncounterLoot.name = RoomID.id2266;
        MainEncounterLoot.x = 429;
        MainEncounterLoot.y = 193;
        MainEncounterLoot.waypoint = false;
        MainEncounterLoot.hidden = false;
        MainEncounterLoot.questPredicates = new QuestConditionsType();
        MainEncounterLoot.questPredicates.operation = ConditionsOperationType.all;
        MainEncounterLoot.questPredicates.conditions = new ArrayList<>();
        MainEncounterLoot.staticEncounter = new StaticEncounterType();
        MainEncounterLoot.staticEncounter.monster = "Goblin";
        MainEncounterLoot.staticEncounter.iconOffsetX = 13;
        MainEncounterLoot.staticEncounter.iconOffsetY = -18;
        MainEncounterLoot.staticEncounter.defeatedSaveUID = 134;
        MainEncounterLoot.staticEncounter.grid = "Default8x8";
        MainEncounterLoot.staticEncounter.name = "[9121_ENCNAME]";
        MainEncounterLoot.staticEncounter.ambush = false;
        MainEncounterLoot.staticEncounter.monsterNumber = 224;
        MainEncounterLoot.staticEncounter.asset = "img_icon_loot";
        MainEncounterLoot.staticEncounter.facing = MonsterFacingDirection.automatic;
        // The loot keeps its own lootSaveUID (85), separate from the encounter's defeatedSaveUID
        // (134). It also has its own QuestConditionsType, distinct from the node-level one.
        MainEncounterLoot.loot = new LootType();
        MainEncounterLoot.loot.difficulty = 3;
        MainEncounterLoot.loot.name = "[9123_LOOTNAME]";
        MainEncounterLoot.loot.asset = "Chest1_SE";
        // The chest's offset (-43, -23) and the encounter's offset (13, -18) are both relative to
        // the same node position, so the two icons sit apart from each other.
        MainEncounterLoot.loot.iconOffsetX = -43;
        MainEncounterLoot.loot.iconOffsetY = -23;
        MainEncounterLoot.loot.lootSaveUID = 85;
        MainEncounterLoot.loot.questPredicates = new QuestConditionsType();
        MainEncounterLoot.loot.questPredicates.operation = ConditionsOperationType.all;
        MainEncounterLoot.loot.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(MainEncounterLoot, this);


        // The last encounter in this room. Its monsterNumber of 225 ends the run from 222 to 225
        // started by Encounter1.
        NodeType MainEncounter2 = new NodeType();
        MainEncounter2.name = RoomID.id2267;
        MainEncounter2.x = 565;
        MainEncounter2.y = 281;
        MainEncounter2.waypoint = false;
        MainEncounter2.hidden = false;
        MainEncounter2.questPredicates = new QuestConditionsType();
        MainEncounter2.questPredicates.operation = ConditionsOperationType.all;
        MainEncounter2.questPredicates.conditions = new ArrayList<>();
        MainEncounter2.staticEncounter = new StaticEncounterType();
        MainEncounter2.staticEncounter.monster = "Goblin";
        MainEncounter2.staticEncounter.iconOffsetX = 27;
        MainEncounter2.staticEncounter.iconOffsetY = -2;
        MainEncounter2.staticEncounter.defeatedSaveUID = 145;
        MainEncounter2.staticEncounter.grid = "Default8x8";
        MainEncounter2.staticEncounter.name = "[9121_ENCNAME]";
        MainEncounter2.staticEncounter.ambush = false;
        MainEncounter2.staticEncounter.monsterNumber = 225;
        MainEncounter2.staticEncounter.asset = "img_icon_loot";
        MainEncounter2.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(MainEncounter2, this);

    }

}
