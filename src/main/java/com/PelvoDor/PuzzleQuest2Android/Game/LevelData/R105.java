/*
 * Builds room R105 as three nodes on this graph: a locked sw entry door from R104, a bare
 * waypoint, and a se door to R106's node id1060. Each block fills a new NodeType and passes it
 * with this graph to LocationHelpers.construct_node. No encounter or loot is placed in this room.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R105 extends Graph
{
    public R105()
    {
        super();

        NodeType nodet = null;

        nodet = new NodeType();
        nodet.name = RoomID.id1050;
        nodet.x = 225;
        nodet.y = 313;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        // This barrier mirrors the one on R104's id1042. It has the same lock_ class, the same
        // false flags, the same name and the same lock_id "L021", so both ends of the locked door
        // agree.
        nodet.barrier = new BarrierType();
        nodet.barrier.class_type = BarrierClassType.lock_;
        nodet.barrier.noPicking = false;
        nodet.barrier.noBashing = false;
        nodet.barrier.noKnocking = false;
        nodet.barrier.name = "[0502_LOCKNAME]";
        nodet.barrier.ignoreStats = false;
        nodet.barrier.lock_id = "L021";
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.sw;
        nodet.door.name = "[1042_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // The return link targets R104's id1042 and faces sw, the opposite of that node's ne door.
        // The door name [1042_DOORNAME] is shared with that end.
        nodet.door.dest.teleportArea = RoomID.R104;
        nodet.door.dest.teleportNode = RoomID.id1042;
        nodet.door.dest.name = "[0012_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.sw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1051;
        nodet.x = 350;
        nodet.y = 248;
        // id1051 is a waypoint with no door, barrier, encounter or loot. It is the only other
        // waypoint in these rooms besides R101's id1012.
        nodet.waypoint = true;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1052;
        nodet.x = 541;
        nodet.y = 351;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.se;
        // This door and its destination use their own name strings, [1052_DOORNAME] and
        // [1052_1_DESTNAME]. No other node in these rooms uses them. The se exit facing matches
        // the door's dir, as on every door here.
        nodet.door.name = "[1052_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R106;
        nodet.door.dest.teleportNode = RoomID.id1060;
        nodet.door.dest.name = "[1052_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.se;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

    }
}
