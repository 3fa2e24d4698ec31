/*
 * Builds a three-node area graph in the same block-per-node pattern. Each node is given a
 * position, flags and an empty all-of predicate set before LocationHelpers.construct_node receives
 * it with this graph. id0860 holds a door to R087's id0873, id0861 a trap, and id0862 both a lock
 * barrier and a door to R081's id0810. Unlike R085, no quest condition is added anywhere in this
 * area.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R086 extends Graph
{

public R086()
{
    //================== ID0860 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0860;
        node.x = 547;
        node.y = 390;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // This door and R087's id0873 door point at each other, with se here and nw there. Change
        // both ends together to keep the passage usable in both directions.
        node.door.dest.teleportArea = RoomID.R087;
        node.door.dest.teleportNode = RoomID.id0873;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        // The icon offsets -1, -1 differ from the zeros used on most doors in these areas.
        node.door.iconOffsetX = -1;
        node.door.iconOffsetY = -1;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0861 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0861;
        node.x = 361;
        node.y = 304;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Trap
        node.trap = new TrapType();
        // Disarm difficulty 2 sits above detect difficulty 1 on this trap.
        node.trap.disarmDifficulty = 2;
        node.trap.detectDifficulty = 1;
        node.trap.name = "[0303_TRAPNAME]";
        node.trap.effect = 10;
        node.trap.iconOffsetX = 0;
        node.trap.iconOffsetY = -1;
        node.trap.trapSaveUID = 4;
        node.trap.ignoreStats = false;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0862 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0862;
        node.x = 168;
        node.y = 210;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();

        //##Conditional Properties NO-EXPORT below this line##

        //Barrier
        node.barrier = new BarrierType();
        // This node carries a barrier and a door together. The barrier is of class lock_, with
        // picking, bashing and knocking all left allowed because each no-flag is false, and
        // lock_id "L031" names the lock.
        node.barrier.class_type = BarrierClassType.lock_;
        node.barrier.noPicking = false;
        node.barrier.noBashing = false;
        node.barrier.noKnocking = false;
        node.barrier.name = "[0423_LOCKNAME]";
        node.barrier.ignoreStats = false;
        node.barrier.lock_id = "L031";

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // Leads to node id0810 of area R081, leaving and arriving facing nw.
        node.door.dest.teleportArea = RoomID.R081;
        node.door.dest.teleportNode = RoomID.id0810;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 2;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

}
}
