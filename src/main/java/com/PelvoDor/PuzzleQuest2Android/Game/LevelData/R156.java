/*
 * Builds a fixed three-node area by filling in one NodeType at a time inside the constructor and
 * passing each node, along with this graph, to LocationHelpers.construct_node. The two end nodes
 * carry doors leading out: the sw door goes to node id1552 of R155 and the ne door goes to node
 * id1570 of R157. The middle node carries a trap. The local n is reused, but each block starts
 * with a new NodeType, so a later block never changes a node that has already been passed on.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R156 extends Graph {

    public R156() {
        
        // n is pointed at a new object for each node, and every field of that node is set before
        // construct_node receives it.
        NodeType n;
        
        n = new NodeType();
        n.name = RoomID.id1560;
        n.x = 199;
        n.y = 336;
        n.waypoint = false;
        n.hidden = false;
        // Each node gets its own predicate set with a new, empty list. No node, trap or door in
        // this class adds a condition to it.
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        n.door.name = "[0452_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R155;
        n.door.dest.teleportNode = RoomID.id1552;
        n.door.dest.name = "[0012_1_DESTNAME]";
        // The exit facing repeats the door's own direction (sw here). Every door in these level
        // classes follows that pattern.
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1561;
        n.x = 429;
        n.y = 226;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This is the only trap in these level classes. Both difficulties are 2, and trapSaveUID 8
        // differs from every loot and defeated-encounter save UID set in R156 to R160.
        n.trap = new TrapType();
        n.trap.disarmDifficulty = 2;
        n.trap.detectDifficulty = 2;
        n.trap.name = "[0303_TRAPNAME]";
        n.trap.effect = 20;
        n.trap.iconOffsetX = 0;
        // Only the trap's vertical icon offset is non-zero (-1). Doors in this class use 0,0
        // except the ne door, which uses 2,2.
        n.trap.iconOffsetY = -1;
        n.trap.trapSaveUID = 8;
        n.trap.ignoreStats = false;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1562;
        n.x = 599;
        n.y = 147;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.ne;
        n.door.name = "[1084_DOORNAME]";
        n.door.dest = new DestinationType();
        // Leads to R157's node id1570, whose door points back to id1562 here. That door uses the
        // same name [1084_DOORNAME] and faces sw against ne here, so the two destinations have to
        // be edited together to keep the round trip intact.
        n.door.dest.teleportArea = RoomID.R157;
        n.door.dest.teleportNode = RoomID.id1570;
        n.door.dest.name = "[1562_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.ne;
        n.door.iconOffsetX = 2;
        n.door.iconOffsetY = 2;
        LocationHelpers.construct_node(n, this);
                
    }
}
