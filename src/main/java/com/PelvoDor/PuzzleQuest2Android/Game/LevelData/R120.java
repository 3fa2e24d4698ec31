/*
 * Builds the map graph for room R120 as four nodes: two doors, a waypoint, and a lock barrier
 * guarding a loot chest. Each node is filled in completely and then passed, together with this
 * graph, to LocationHelpers.construct_node. The north-west door at id1200 pairs with the
 * south-east door at id1184 in R118. The south-east door at id1202 continues on to id1210 in R121.
 * All three of these doors use the name key [1184_DOORNAME].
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R120 extends Graph {
    public R120() {
        NodeType  n1200 = new NodeType();
        n1200.name = RoomID.id1200;
        n1200.x = 169;
        n1200.y = 216;
        n1200.waypoint = false;
        n1200.hidden = false;
        n1200.questPredicates = new QuestConditionsType();
        n1200.questPredicates.operation = ConditionsOperationType.all;
        n1200.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door points back to id1184 in R118, the node whose door leads here. Both the door
        // direction and the exit facing direction are north-west, the reverse of the south-east
        // door that leads in.
        n1200.door = new DoorType();
        n1200.door.dir = DoorDirectionType.nw;
        n1200.door.name = "[1184_DOORNAME]";
        n1200.door.dest = new DestinationType();
        n1200.door.dest.teleportArea = RoomID.R118;
        n1200.door.dest.teleportNode = RoomID.id1184;
        n1200.door.dest.name = "[0025_1_DESTNAME]";
        n1200.door.dest.exitFacingDir = DoorDirectionType.nw;
        n1200.door.iconOffsetX = 0;
        n1200.door.iconOffsetY = 0;

        LocationHelpers.construct_node(n1200, this);
        NodeType  n1201 = new NodeType();
        n1201.name = RoomID.id1201;
        n1201.x = 331;
        n1201.y = 286;
        // This node is flagged as a waypoint and carries nothing else. It sits at (331, 286),
        // between the two doors at (169, 216) and (518, 372).
        n1201.waypoint = true;
        n1201.hidden = false;
        n1201.questPredicates = new QuestConditionsType();
        n1201.questPredicates.operation = ConditionsOperationType.all;
        n1201.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(n1201, this);
        NodeType  n1202 = new NodeType();
        n1202.name = RoomID.id1202;
        n1202.x = 518;
        n1202.y = 372;
        n1202.waypoint = false;
        n1202.hidden = false;
        n1202.questPredicates = new QuestConditionsType();
        n1202.questPredicates.operation = ConditionsOperationType.all;
        n1202.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door leads south-east to id1210 in R121. It reuses the name key and destination name
        // of the south-east door in R118.
        n1202.door = new DoorType();
        n1202.door.dir = DoorDirectionType.se;
        n1202.door.name = "[1184_DOORNAME]";
        n1202.door.dest = new DestinationType();
        n1202.door.dest.teleportArea = RoomID.R121;
        n1202.door.dest.teleportNode = RoomID.id1210;
        n1202.door.dest.name = "[0023_1_DESTNAME]";
        n1202.door.dest.exitFacingDir = DoorDirectionType.se;
        n1202.door.iconOffsetX = 0;
        n1202.door.iconOffsetY = 0;

        LocationHelpers.construct_node(n1202, this);
        NodeType  n1203 = new NodeType();
        n1203.name = RoomID.id1203;
        n1203.x = 360;
        n1203.y = 269;
        n1203.waypoint = false;
        n1203.hidden = false;
        n1203.questPredicates = new QuestConditionsType();
        n1203.questPredicates.operation = ConditionsOperationType.all;
        n1203.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // A lock-class barrier that has noBashing and noKnocking set but not noPicking. Of the
        // three flags, picking is the only one left unset.
        n1203.barrier = new BarrierType();
        n1203.barrier.class_type = BarrierClassType.lock_;
        n1203.barrier.noPicking = false;
        n1203.barrier.noBashing = true;
        n1203.barrier.noKnocking = true;
        n1203.barrier.name = "[0502_LOCKNAME]";
        n1203.barrier.ignoreStats = false;
        // This lock-class barrier carries a lock_id and no quest icon, quest text or quest
        // conditions. The quest-class barrier in R119 works the other way round.
        n1203.barrier.lock_id = "L025";
        // The loot sits on the same node as the lock barrier and has its own empty "all" condition
        // set. Its save ID 72 follows the 71 used by the chest in R118, so a new chest should take
        // an unused value.
        n1203.loot = new LootType();
        n1203.loot.difficulty = 2;
        n1203.loot.name = "[9123_LOOTNAME]";
        n1203.loot.asset = "Chest2_SW";
        n1203.loot.iconOffsetX = 23;
        n1203.loot.iconOffsetY = -19;
        n1203.loot.lootSaveUID = 72;
        n1203.loot.questPredicates = new QuestConditionsType();
        n1203.loot.questPredicates.operation = ConditionsOperationType.all;
        n1203.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(n1203, this);
    }
}
