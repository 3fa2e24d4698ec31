/*
 * Builds the map graph for room R119 as four nodes: an entry door, a waypoint, a door guarded by a
 * quest barrier, and a portal. Each node is filled in and then passed, together with this graph,
 * to LocationHelpers.construct_node. Two of the nodes depend on quest 44, at different stages. The
 * barrier on id1192 is conditioned on the quest being started, and the portal on id1193 on it
 * being completed. Changing that quest number means editing both conditions.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R119 extends Graph {
    public R119() {
        NodeType  n1190 = new NodeType();
        n1190.name = RoomID.id1190;
        n1190.x = 658;
        n1190.y = 141;
        n1190.waypoint = false;
        n1190.hidden = false;
        n1190.questPredicates = new QuestConditionsType();
        n1190.questPredicates.operation = ConditionsOperationType.all;
        n1190.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door leads back to id1183 in R118, whose south-west door brings the player here.
        // Both doors share [1183_DOORNAME], so the two sides of the link carry the same label.
        n1190.door = new DoorType();
        n1190.door.dir = DoorDirectionType.ne;
        n1190.door.name = "[1183_DOORNAME]";
        n1190.door.dest = new DestinationType();
        n1190.door.dest.teleportArea = RoomID.R118;
        n1190.door.dest.teleportNode = RoomID.id1183;
        n1190.door.dest.name = "[0036_1_DESTNAME]";
        n1190.door.dest.exitFacingDir = DoorDirectionType.ne;
        n1190.door.iconOffsetX = 0;
        n1190.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1190, this);
        NodeType  n1191 = new NodeType();
        n1191.name = RoomID.id1191;
        n1191.x = 411;
        n1191.y = 260;
        // This node is flagged as a waypoint. It carries no door, encounter, barrier or portal,
        // only its position and an empty condition set.
        n1191.waypoint = true;
        n1191.hidden = false;
        n1191.questPredicates = new QuestConditionsType();
        n1191.questPredicates.operation = ConditionsOperationType.all;
        n1191.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(n1191, this);
        NodeType  n1192 = new NodeType();
        n1192.name = RoomID.id1192;
        n1192.x = 234;
        n1192.y = 343;
        n1192.waypoint = false;
        n1192.hidden = false;
        n1192.questPredicates = new QuestConditionsType();
        n1192.questPredicates.operation = ConditionsOperationType.all;
        n1192.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node id1192 holds both a quest-class barrier and a door. None of the three no-picking,
        // no-bashing or no-knocking flags is set. The quest icon and quest text are set only on
        // this quest-class barrier; the lock barrier in R120 uses a lock_id instead.
        n1192.barrier = new BarrierType();
        n1192.barrier.class_type = BarrierClassType.quest_;
        n1192.barrier.noPicking = false;
        n1192.barrier.noBashing = false;
        n1192.barrier.noKnocking = false;
        n1192.barrier.name = "[1192_LOCKNAME]";
        n1192.barrier.ignoreStats = false;
        n1192.barrier.questIcon = "Rhan";
        n1192.barrier.questText = "[1192_QUESTTEXT]";
        n1192.barrier.questPredicates = new QuestConditionsType();
        n1192.barrier.questPredicates.operation = ConditionsOperationType.all;
        n1192.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The barrier's condition set holds a single condition, quest 44 in the started state.
        // Because the operation is "all", that one condition is the whole requirement.
        n1192.barrier.questPredicates.conditions.add(new QuestConditionType(44, QuestPredicateType.started, ""));
        // The door leads to id2152 in R215. Its direction is south-west, while its exit facing
        // direction is north-east, so the two values differ on this door. Its icon offset is (0,
        // 1) rather than the (0, 0) used on the other doors.
        n1192.door = new DoorType();
        n1192.door.dir = DoorDirectionType.sw;
        n1192.door.name = "[1192_DOORNAME]";
        n1192.door.dest = new DestinationType();
        n1192.door.dest.teleportArea = RoomID.R215;
        n1192.door.dest.teleportNode = RoomID.id2152;
        n1192.door.dest.name = "[1192_1_DESTNAME]";
        n1192.door.dest.exitFacingDir = DoorDirectionType.ne;
        n1192.door.iconOffsetX = 0;
        n1192.door.iconOffsetY = 1;

        LocationHelpers.construct_node(n1192, this);
        NodeType  n1193 = new NodeType();
        n1193.name = RoomID.id1193;
        n1193.x = 325;
        n1193.y = 222;
        n1193.waypoint = false;
        n1193.hidden = false;
        n1193.questPredicates = new QuestConditionsType();
        n1193.questPredicates.operation = ConditionsOperationType.all;
        n1193.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The portal's conditions are kept apart from the node's own empty condition set. They
        // require quest 44 in the completed state, the later stage of the same quest that the
        // barrier on id1192 checks as started.
        n1193.portal = new PortalType();
        n1193.portal.questPredicates = new QuestConditionsType();
        n1193.portal.questPredicates.operation = ConditionsOperationType.all;
        n1193.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n1193.portal.questPredicates.conditions.add(new QuestConditionType(44, QuestPredicateType.completed, ""));
        n1193.portal.iconOffsetX = 0;
        n1193.portal.iconOffsetY = 0;

        LocationHelpers.construct_node(n1193, this);
    }
}
