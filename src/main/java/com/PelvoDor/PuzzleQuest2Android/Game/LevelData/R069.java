/*
 * Builds the R069 room graph from three nodes, each passed to LocationHelpers.construct_node along
 * with this graph once all of its fields are set. One door returns to R068 and one node is plain.
 * The third node combines a quest-class barrier with a door into R070, and the barrier's
 * conditions on quest 18 are the only non-all predicate set in these rooms.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R069 extends Graph
{
    public R069()
    {
        NodeType node = null;

        node = new NodeType();
        node.name = RoomID.id0690;
        node.x = 260;
        node.y = 381;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // Names id0683 in R068, the node whose ne door names this one. The sw direction here
        // mirrors that door's ne direction.
        node.door.dest.teleportArea = RoomID.R068;
        node.door.dest.teleportNode = RoomID.id0683;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 1;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0691;
        node.x = 430;
        node.y = 308;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node id0691 at (430, 308) has no door, barrier, NPC or encounter. Its waypoint flag is
        // false, unlike R067's id0671.
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0692;
        node.x = 630;
        node.y = 215;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The barrier is set before the door on the same node and shares the door's name key
        // [0512_DOORNAME]. Its picking, bashing and knocking flags and ignoreStats are all false.
        node.barrier = new BarrierType();
        node.barrier.class_type = BarrierClassType.quest_;
        node.barrier.noPicking = false;
        node.barrier.noBashing = false;
        node.barrier.noKnocking = false;
        node.barrier.name = "[0512_DOORNAME]";
        node.barrier.ignoreStats = false;
        node.barrier.questIcon = "";
        node.barrier.questText = "None";
        node.barrier.questPredicates = new QuestConditionsType();
        // Uses the any operation, while every other predicate set in these three rooms uses all.
        // It is applied to three conditions on quest 18.
        node.barrier.questPredicates.operation = ConditionsOperationType.any;
        node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The first two conditions are state_at checks for enter_chamber and defeat_brek. The
        // third uses the completed predicate instead of state_at.
        node.barrier.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.state_at, "enter_chamber"));
        node.barrier.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.state_at, "defeat_brek"));
        node.barrier.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.completed, ""));
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[0512_DOORNAME]";
        node.door.dest = new DestinationType();
        // The door on the barrier node names node id0700 of room R070, with ne as both its
        // direction and its exit facing.
        node.door.dest.teleportArea = RoomID.R070;
        node.door.dest.teleportNode = RoomID.id0700;
        node.door.dest.name = "[0692_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        // Third and final construct_node call in this constructor.
        LocationHelpers.construct_node(node, this);
    }
}
