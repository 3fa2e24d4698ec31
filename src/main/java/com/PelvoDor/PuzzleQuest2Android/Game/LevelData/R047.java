/*
 * Builds a two-door room graph. One door goes back to id0452 in R045, the barrier node whose door
 * leads here, and one goes on to id0990 in R099. Both nodes are filled in their own blocks and
 * passed with this graph to LocationHelpers.construct_node in source order.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R047 extends Graph
{
    public R047()
    {
        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0470;
            node.x = 237;
            node.y = 171;
            node.waypoint = false;
            node.hidden = false;

            // As in every node here, this is a new, empty condition list under all; neither node
            // adds a condition.
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    // Both facings are nw, the reverse of the se used by the door on id0452 in
                    // R045 that leads here.
                    node.door.dir = DoorDirectionType.nw;
                    node.door.name = "[0452_DOORNAME]";
                    // This returns to id0452, the R045 node that holds the quest barrier. This
                    // side sets no barrier, so crossing back from here has no quest condition.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R045;
                    node.door.dest.teleportNode = RoomID.id0452;
                    node.door.dest.name = "[0025_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.nw;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            LocationHelpers.construct_node(node,this);
        }

        // ==== DOOR ====
        {
            NodeType node = new NodeType();
            node.name = RoomID.id0471;
            node.x = 320;
            node.y = 214;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();


                {
                    // DOOR DATA
                    node.door = new DoorType();

                    node.door.dir = DoorDirectionType.se;
                    node.door.name = "[0471_DOORNAME]";
                    // The target is id0990 in R099, the only destination in these rooms outside
                    // the range from R043 to R049.
                    node.door.dest = new DestinationType();                    node.door.dest.teleportArea = RoomID.R099;
                    node.door.dest.teleportNode = RoomID.id0990;
                    node.door.dest.name = "[0471_1_DESTNAME]";
                    node.door.dest.exitFacingDir = DoorDirectionType.se;


                    node.door.iconOffsetX = 0;node.door.iconOffsetY = 0;
                 }
            // This is the second and last node; its door is complete before construct_node
            // receives it.
            LocationHelpers.construct_node(node,this);
        }

    }
}
