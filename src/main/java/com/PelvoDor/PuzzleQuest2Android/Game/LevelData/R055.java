/*
 * Builds room R055 from five nodes, each filled in and then passed with this graph to
 * LocationHelpers.construct_node. Two nodes are doors: id0550 leads back to id0533 in R053, and
 * id0552, behind a lock barrier, leads on to id0560 in R056. The other three are a quest encounter
 * on the Default8x8 grid, an NPC whose quest list and own predicates both refer to 80, and a node
 * with no feature set.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R055 extends Graph {
    public R055() {
        NodeType n0;
        n0 = new NodeType();
        n0.name = RoomID.id0550;
        n0.x = 529;
        n0.y = 381;
        n0.waypoint = false;
        n0.hidden = false;
        n0.questPredicates = new QuestConditionsType();
        n0.questPredicates.operation = ConditionsOperationType.all;
        n0.questPredicates.conditions = new ArrayList<>();
        n0.door = new DoorType();
        n0.door.dir = DoorDirectionType.se;
        n0.door.name = "[0012_LOCKNAME]";
        n0.door.dest = new DestinationType();
        // This door pairs with R053's door at id0533, which points back to this node id0550. The
        // directions se and nw mirror each other, so node names on both sides must change
        // together.
        n0.door.dest.teleportArea = RoomID.R053;
        n0.door.dest.teleportNode = RoomID.id0533;
        n0.door.dest.name = "[0023_1_DESTNAME]";
        n0.door.dest.exitFacingDir = DoorDirectionType.se;
        n0.door.iconOffsetX = -1;
        n0.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n0, this);

        NodeType n1;
        n1 = new NodeType();
        n1.name = RoomID.id0551;
        n1.x = 262;
        n1.y = 258;
        n1.waypoint = false;
        n1.hidden = false;
        n1.questPredicates = new QuestConditionsType();
        n1.questPredicates.operation = ConditionsOperationType.all;
        n1.questPredicates.conditions = new ArrayList<>();
        // Unlike R054's quest encounter, this one names the Default8x8 grid. Its monster stays
        // empty and monsterNumber is 62, following 60 in R053 and 61 in R054.
        n1.questEncounter = new EncounterType();
        n1.questEncounter.monster = "";
        n1.questEncounter.iconOffsetX = 30;
        n1.questEncounter.iconOffsetY = -20;
        n1.questEncounter.grid = "Default8x8";
        n1.questEncounter.name = "None";
        n1.questEncounter.ambush = false;
        n1.questEncounter.monsterNumber = 62;
        n1.questEncounter.asset = "img_icon_loot";
        n1.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n1, this);

        NodeType n2;
        n2 = new NodeType();
        n2.name = RoomID.id0552;
        n2.x = 173;
        n2.y = 217;
        n2.waypoint = false;
        n2.hidden = false;
        n2.questPredicates = new QuestConditionsType();
        n2.questPredicates.operation = ConditionsOperationType.all;
        n2.questPredicates.conditions = new ArrayList<>();
        // The settings match R053's locked door: picking and bashing are off, knocking is on, and
        // the name is the same. The lock id is L012 instead of L011, so lock_id is the only field
        // that tells the two barriers apart.
        n2.barrier = new BarrierType();
        n2.barrier.class_type = BarrierClassType.lock_;
        n2.barrier.noPicking = true;
        n2.barrier.noBashing = true;
        n2.barrier.noKnocking = false;
        n2.barrier.name = "[0423_LOCKNAME]";
        n2.barrier.ignoreStats = false;
        n2.barrier.lock_id = "L012";
        n2.door = new DoorType();
        n2.door.dir = DoorDirectionType.nw;
        n2.door.name = "[0012_LOCKNAME]";
        n2.door.dest = new DestinationType();
        n2.door.dest.teleportArea = RoomID.R056;
        n2.door.dest.teleportNode = RoomID.id0560;
        n2.door.dest.name = "[0025_1_DESTNAME]";
        n2.door.dest.exitFacingDir = DoorDirectionType.nw;
        n2.door.iconOffsetX = -1;
        n2.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n2, this);

        NodeType n3;
        n3 = new NodeType();
        n3.name = RoomID.id0553;
        n3.x = 418;
        n3.y = 301;
        n3.waypoint = false;
        n3.hidden = false;
        n3.questPredicates = new QuestConditionsType();
        n3.questPredicates.operation = ConditionsOperationType.all;
        n3.questPredicates.conditions = new ArrayList<>();
        // Every service flag (mercenary, crafting, gambling, healing, rebuilding) is false. The
        // quests list holds 67 and 80, and alerts is created as an empty list rather than left
        // null.
        n3.npc = new NPCType();
        n3.npc.avatar = "GoblinWitch";
        n3.npc.iconOffsetX = 25;
        n3.npc.iconOffsetY = -14;
        n3.npc.name = "[0033_ENCNAME]";
        n3.npc.mercenary = false;
        n3.npc.crafting = false;
        n3.npc.gambling = false;
        n3.npc.healing = false;
        n3.npc.rebuilding = false;
        n3.npc.quests = new ArrayList<>();
        n3.npc.quests.add(67);
        n3.npc.quests.add(80);
        n3.npc.alerts = new ArrayList<>();
        n3.npc.facing = NPCFacingDirection.left;
        n3.npc.questPredicates = new QuestConditionsType();
        n3.npc.questPredicates.operation = ConditionsOperationType.all;
        n3.npc.questPredicates.conditions = new ArrayList<>();
        // The NPC's own predicate requires 80 not_completed under all, and 80 is also in its quest
        // list, so the NPC's condition depends on that same entry. The node-level predicates above
        // stay empty.
        n3.npc.questPredicates.conditions.add(new QuestConditionType(80, QuestPredicateType.not_completed, ""));
        LocationHelpers.construct_node(n3, this);

        NodeType n4;
        n4 = new NodeType();
        n4.name = RoomID.id0554;
        n4.x = 394;
        n4.y = 320;
        n4.waypoint = false;
        n4.hidden = false;
        n4.questPredicates = new QuestConditionsType();
        n4.questPredicates.operation = ConditionsOperationType.all;
        n4.questPredicates.conditions = new ArrayList<>();
        // Node id0554 sets only its position, flags and empty predicates, with no door, encounter,
        // loot, NPC or portal. It lies next to the NPC node, at 394,320 against 418,301.
        LocationHelpers.construct_node(n4, this);

    }
}
