/*
 * Builds room R053 in its constructor from four nodes. Each node is filled in field by field and
 * then passed, together with this graph, to LocationHelpers.construct_node. Three nodes carry
 * doors whose destinations name a room and a node in R052, R054 and R055, and the door at id0530
 * also has a lock barrier. The fourth node holds a static encounter and a loot chest. Every field
 * of a node is set before its construct_node call, so any new field must be assigned above that
 * call.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R053 extends Graph {
    /**
     * Each block below follows the same order: create the NodeType, then set its name, position,
     * waypoint and hidden flags and node predicates, then any feature objects, and finally call
     * construct_node.
     */
    public R053() {
        NodeType n0;
        n0 = new NodeType();
        // Node names come from RoomID, and doors in other rooms refer to these same constants as
        // teleportNode. R054 targets id0532 and R055 targets id0533, so renaming a node here must
        // be matched in the partner room.
        n0.name = RoomID.id0530;
        n0.x = 547;
        n0.y = 185;
        n0.waypoint = false;
        n0.hidden = false;
        n0.questPredicates = new QuestConditionsType();
        n0.questPredicates.operation = ConditionsOperationType.all;
        n0.questPredicates.conditions = new ArrayList<>();
        // Picking and bashing are switched off and knocking is left on. The lock is identified by
        // L011, while R055's otherwise identical barrier uses L012.
        n0.barrier = new BarrierType();
        n0.barrier.class_type = BarrierClassType.lock_;
        n0.barrier.noPicking = true;
        n0.barrier.noBashing = true;
        n0.barrier.noKnocking = false;
        n0.barrier.name = "[0423_LOCKNAME]";
        n0.barrier.ignoreStats = false;
        n0.barrier.lock_id = "L011";
        n0.door = new DoorType();
        n0.door.dir = DoorDirectionType.ne;
        n0.door.name = "[0012_LOCKNAME]";
        // The destination pairs a room with a node in it, here id0522 in R052. exitFacingDir
        // repeats the door direction ne, which every door in these rooms does.
        n0.door.dest = new DestinationType();
        n0.door.dest.teleportArea = RoomID.R052;
        n0.door.dest.teleportNode = RoomID.id0522;
        n0.door.dest.name = "[0036_1_DESTNAME]";
        n0.door.dest.exitFacingDir = DoorDirectionType.ne;
        n0.door.iconOffsetX = 0;
        n0.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n0, this);

        NodeType n1;
        n1 = new NodeType();
        n1.name = RoomID.id0531;
        n1.x = 401;
        n1.y = 256;
        n1.waypoint = false;
        n1.hidden = false;
        n1.questPredicates = new QuestConditionsType();
        n1.questPredicates.operation = ConditionsOperationType.all;
        n1.questPredicates.conditions = new ArrayList<>();
        // The static encounter and the loot share one node, and the encounter's defeatedSaveUID
        // (44) differs from the chest's lootSaveUID (62).
        n1.staticEncounter = new StaticEncounterType();
        n1.staticEncounter.monster = "SkeletonWarrior";
        n1.staticEncounter.iconOffsetX = -5;
        n1.staticEncounter.iconOffsetY = -43;
        n1.staticEncounter.defeatedSaveUID = 44;
        n1.staticEncounter.grid = "Circle";
        n1.staticEncounter.name = "[0521_ENCNAME]";
        n1.staticEncounter.ambush = false;
        n1.staticEncounter.monsterNumber = 60;
        n1.staticEncounter.asset = "img_icon_loot";
        n1.staticEncounter.facing = MonsterFacingDirection.automatic;
        n1.loot = new LootType();
        n1.loot.difficulty = 1;
        n1.loot.name = "[9123_LOOTNAME]";
        n1.loot.asset = "Chest1_NE";
        n1.loot.iconOffsetX = -7;
        n1.loot.iconOffsetY = 25;
        n1.loot.lootSaveUID = 62;
        // The chest gets its own predicate set, separate from the node's, created with the all
        // operation and an empty condition list.
        n1.loot.questPredicates = new QuestConditionsType();
        n1.loot.questPredicates.operation = ConditionsOperationType.all;
        n1.loot.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(n1, this);

        NodeType n2;
        n2 = new NodeType();
        n2.name = RoomID.id0532;
        n2.x = 549;
        n2.y = 328;
        n2.waypoint = false;
        n2.hidden = false;
        n2.questPredicates = new QuestConditionsType();
        n2.questPredicates.operation = ConditionsOperationType.all;
        n2.questPredicates.conditions = new ArrayList<>();
        n2.door = new DoorType();
        n2.door.dir = DoorDirectionType.se;
        n2.door.name = "[0012_LOCKNAME]";
        // This door leads to R054's id0540, and R054's first node is a door back to id0532 with
        // the opposite direction nw. The two nodes form a linked pair whose names must stay in
        // step.
        n2.door.dest = new DestinationType();
        n2.door.dest.teleportArea = RoomID.R054;
        n2.door.dest.teleportNode = RoomID.id0540;
        n2.door.dest.name = "[0023_1_DESTNAME]";
        n2.door.dest.exitFacingDir = DoorDirectionType.se;
        n2.door.iconOffsetX = 0;
        n2.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n2, this);

        NodeType n3;
        n3 = new NodeType();
        n3.name = RoomID.id0533;
        n3.x = 244;
        n3.y = 185;
        n3.waypoint = false;
        n3.hidden = false;
        n3.questPredicates = new QuestConditionsType();
        n3.questPredicates.operation = ConditionsOperationType.all;
        n3.questPredicates.conditions = new ArrayList<>();
        n3.door = new DoorType();
        n3.door.dir = DoorDirectionType.nw;
        n3.door.name = "[0012_LOCKNAME]";
        // This door leads to id0550 in R055, whose door leads back to id0533 here. Its nw and
        // R055's se mirror each other, as the se and nw do in the R054 pair.
        n3.door.dest = new DestinationType();
        n3.door.dest.teleportArea = RoomID.R055;
        n3.door.dest.teleportNode = RoomID.id0550;
        n3.door.dest.name = "[0025_1_DESTNAME]";
        n3.door.dest.exitFacingDir = DoorDirectionType.nw;
        n3.door.iconOffsetX = 0;
        n3.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n3, this);

    }
}
