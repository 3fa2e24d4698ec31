/*
 * Builds a three-node room graph by filling NodeType records and passing each with this graph to
 * LocationHelpers.construct_node. Node 2160 carries both a quest-class barrier and a door to
 * R217/id2170. Node 2161 is only a position, and node 2162 holds the door back to R214/id2142. The
 * barrier holds the only condition in this room: one entry built from 49 and
 * QuestPredicateType.not_completed, whereas the conditions in R214 and R215 use completed.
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

public class R216 extends Graph
{
    public R216()
    {
        
        
        NodeType _node_2160 = new NodeType();
        _node_2160.name = RoomID.id2160;
        _node_2160.x = 636;
        _node_2160.y = 226;
        _node_2160.waypoint = false;
        _node_2160.hidden = false;
        _node_2160.questPredicates = new QuestConditionsType();
        _node_2160.questPredicates.operation = ConditionsOperationType.all;
        _node_2160.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2160.barrier = new BarrierType();
        // The class is quest_. The noPicking, noBashing and noKnocking flags and ignoreStats are
        // all set to false.
        _node_2160.barrier.class_type = BarrierClassType.quest_;
        _node_2160.barrier.noPicking = false;
        _node_2160.barrier.noBashing = false;
        _node_2160.barrier.noKnocking = false;
        _node_2160.barrier.name = "[9012_LOCKNAME]";
        _node_2160.barrier.ignoreStats = false;
        // questIcon is an empty string, while questText uses a bracketed key.
        _node_2160.barrier.questIcon = "";
        _node_2160.barrier.questText = "[2160_QUESTTEXT]";
        _node_2160.barrier.questPredicates = new QuestConditionsType();
        _node_2160.barrier.questPredicates.operation = ConditionsOperationType.all;
        _node_2160.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
        {
            // Uses not_completed, where every other condition in these rooms uses completed. It is
            // the barrier's only entry under the all operation.
            QuestConditionType c = new QuestConditionType(49,QuestPredicateType.not_completed,"");
            _node_2160.barrier.questPredicates.conditions.add(c);
        }
        // The barrier and the door sit on the same node. Both are assigned before construct_node,
        // so the node reaches that call carrying both parts.
        _node_2160.door = new DoorType();
        _node_2160.door.dir = DoorDirectionType.ne;
        _node_2160.door.name = "[1813_DOORNAME]";
        _node_2160.door.dest = new DestinationType();
        _node_2160.door.dest.teleportArea = RoomID.R217;
        _node_2160.door.dest.teleportNode = RoomID.id2170;
        _node_2160.door.dest.name = "[0036_1_DESTNAME]";
        _node_2160.door.dest.exitFacingDir = DoorDirectionType.ne;
        _node_2160.door.iconOffsetX = 0;
        _node_2160.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2160,this);
        
        NodeType _node_2161 = new NodeType();
        // Node 2161 has no door, barrier or other attachment and is not a waypoint.
        _node_2161.name = RoomID.id2161;
        _node_2161.x = 438;
        _node_2161.y = 316;
        _node_2161.waypoint = false;
        _node_2161.hidden = false;
        _node_2161.questPredicates = new QuestConditionsType();
        _node_2161.questPredicates.operation = ConditionsOperationType.all;
        _node_2161.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2161,this);
        
        NodeType _node_2162 = new NodeType();
        _node_2162.name = RoomID.id2162;
        _node_2162.x = 274;
        _node_2162.y = 394;
        _node_2162.waypoint = false;
        _node_2162.hidden = false;
        _node_2162.questPredicates = new QuestConditionsType();
        _node_2162.questPredicates.operation = ConditionsOperationType.all;
        _node_2162.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2162.door = new DoorType();
        _node_2162.door.dir = DoorDirectionType.sw;
        _node_2162.door.name = "[1813_DOORNAME]";
        _node_2162.door.dest = new DestinationType();
        // Completes the pair with R214's node id2142, whose door targets R216/id2162.
        _node_2162.door.dest.teleportArea = RoomID.R214;
        _node_2162.door.dest.teleportNode = RoomID.id2142;
        _node_2162.door.dest.name = "[0012_1_DESTNAME]";
        _node_2162.door.dest.exitFacingDir = DoorDirectionType.sw;
        // The icon offset (1, -3) differs from the 0, 0 used on this room's other door.
        _node_2162.door.iconOffsetX = 1;
        _node_2162.door.iconOffsetY = -3;
        LocationHelpers.construct_node(_node_2162,this);
        
    }
}
