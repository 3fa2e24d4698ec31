/*
 * Builds a three-node area: an sw door to node id1622 of R162, a plain middle node, and an ne door
 * back to node id1593 of R159. Each block creates a new NodeType, fills it and passes it with this
 * graph to LocationHelpers.construct_node. The node leading onward to R162 is built first and the
 * one returning to R159 last, which is the reverse of R159, where the entry door comes first.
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

public class R160 extends Graph {

    public R160() {

        NodeType n;

        n = new NodeType();
        n.name = RoomID.id1600;
        n.x = 237;
        n.y = 387;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        // [1032_DOORNAME] is the only door name in R158 to R160 that is not [1033_DOORNAME].
        n.door.name = "[1032_DOORNAME]";
        n.door.dest = new DestinationType();
        // Of these level classes, this door is the only link to R162.
        n.door.dest.teleportArea = RoomID.R162;
        n.door.dest.teleportNode = RoomID.id1622;
        n.door.dest.name = "[0012_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        // A plain node with no door, trap, encounter, loot or portal, and, unlike R157's id1573,
        // not marked as a waypoint.
        n = new NodeType();
        n.name = RoomID.id1601;
        n.x = 429;
        n.y = 298;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1602;
        n.x = 616;
        n.y = 211;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.ne;
        n.door.name = "[1033_DOORNAME]";
        n.door.dest = new DestinationType();
        // Returns to R159's id1593. The ne direction is the reverse of that door's sw, and
        // exitFacingDir repeats ne as every door here repeats its own direction.
        n.door.dest.teleportArea = RoomID.R159;
        n.door.dest.teleportNode = RoomID.id1593;
        // The destination name [0036_1_DESTNAME] appears nowhere else in these classes, while
        // R159's matching door uses [0012_1_DESTNAME].
        n.door.dest.name = "[0036_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.ne;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

    }
}
