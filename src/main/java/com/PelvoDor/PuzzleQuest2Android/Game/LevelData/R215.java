/*
 * Builds a four-node room graph, filling each NodeType and passing it with this graph to
 * LocationHelpers.construct_node. Node 2150 links back to R214, node 2152 leads to R119, 2151 is a
 * waypoint, and 2153 holds a portal. Every node-level predicate list is left empty. The only
 * condition in this room sits on the portal's own predicate and is built from 44 and
 * QuestPredicateType.completed.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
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

public class R215 extends Graph
{
    public R215()
    {
        
        
        NodeType _node_2150 = new NodeType();
        _node_2150.name = RoomID.id2150;
        _node_2150.x = 631;
        _node_2150.y = 224;
        _node_2150.waypoint = false;
        _node_2150.hidden = false;
        _node_2150.questPredicates = new QuestConditionsType();
        _node_2150.questPredicates.operation = ConditionsOperationType.all;
        _node_2150.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2150.door = new DoorType();
        _node_2150.door.dir = DoorDirectionType.ne;
        _node_2150.door.name = "[1813_DOORNAME]";
        _node_2150.door.dest = new DestinationType();
        _node_2150.door.dest.teleportArea = RoomID.R214;
        // Pairs with R214's node id2143, whose door targets R215/id2150.
        _node_2150.door.dest.teleportNode = RoomID.id2143;
        _node_2150.door.dest.name = "[0036_1_DESTNAME]";
        _node_2150.door.dest.exitFacingDir = DoorDirectionType.ne;
        // The icon is shifted 3 along x only; the y offset stays 0.
        _node_2150.door.iconOffsetX = 3;
        _node_2150.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2150,this);
        
        NodeType _node_2151 = new NodeType();
        _node_2151.name = RoomID.id2151;
        _node_2151.x = 438;
        _node_2151.y = 320;
        _node_2151.waypoint = true;
        _node_2151.hidden = false;
        _node_2151.questPredicates = new QuestConditionsType();
        _node_2151.questPredicates.operation = ConditionsOperationType.all;
        _node_2151.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2151,this);
        
        NodeType _node_2152 = new NodeType();
        _node_2152.name = RoomID.id2152;
        _node_2152.x = 289;
        _node_2152.y = 389;
        _node_2152.waypoint = false;
        _node_2152.hidden = false;
        _node_2152.questPredicates = new QuestConditionsType();
        _node_2152.questPredicates.operation = ConditionsOperationType.all;
        _node_2152.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2152.door = new DoorType();
        _node_2152.door.dir = DoorDirectionType.sw;
        // This door and its destination use name keys numbered after the node itself (2152). The
        // other doors in these rooms reuse shared keys such as [1813_DOORNAME] and
        // [1760_DOORNAME].
        _node_2152.door.name = "[2152_DOORNAME]";
        _node_2152.door.dest = new DestinationType();
        _node_2152.door.dest.teleportArea = RoomID.R119;
        _node_2152.door.dest.teleportNode = RoomID.id1192;
        _node_2152.door.dest.name = "[2152_1_DESTNAME]";
        // The door direction is sw but the exit facing is ne. On the other doors in these rooms,
        // these two values are the same.
        _node_2152.door.dest.exitFacingDir = DoorDirectionType.ne;
        _node_2152.door.iconOffsetX = 0;
        _node_2152.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2152,this);
        
        NodeType _node_2153 = new NodeType();
        _node_2153.name = RoomID.id2153;
        _node_2153.x = 397;
        _node_2153.y = 285;
        _node_2153.waypoint = false;
        _node_2153.hidden = false;
        _node_2153.questPredicates = new QuestConditionsType();
        _node_2153.questPredicates.operation = ConditionsOperationType.all;
        _node_2153.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The portal gets its own predicate object rather than reusing the node's. The node stays
        // without conditions while the portal carries one.
        _node_2153.portal = new PortalType();
        _node_2153.portal.questPredicates = new QuestConditionsType();
        _node_2153.portal.questPredicates.operation = ConditionsOperationType.all;
        _node_2153.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        {
            // This is the portal's only condition, so the all operation combines just this one
            // entry.
            QuestConditionType c = new QuestConditionType(44,QuestPredicateType.completed,"");
            _node_2153.portal.questPredicates.conditions.add(c);
        }
        _node_2153.portal.iconOffsetX = 0;
        _node_2153.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2153,this);
        
    }
}
