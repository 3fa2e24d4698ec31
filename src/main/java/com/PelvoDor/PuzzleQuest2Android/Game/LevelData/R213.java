/*
 * Builds one room graph of six nodes. Each node is a NodeType filled in field by field and then
 * handed, together with this graph, to LocationHelpers.construct_node. Every node gets a RoomID
 * name, x/y coordinates, waypoint and hidden flags, and a predicate set with the all operation and
 * an empty condition list. Extra parts are attached only where needed: doors on 2130 and 2133, and
 * a static encounter on 2135. The door on 2130 leads to R214/id2146, and that node's door leads
 * back to R213/id2130, so the two rooms link in both directions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields of its own. All of its content comes from the construct_node calls in the
 * constructor, made in the order the nodes are listed.
 */
public class R213 extends Graph
{
    /**
     * Does all setup eagerly, so creating an R213 instance is what populates the graph; this class
     * has no separate load step.
     */
    public R213()
    {
        
        
        NodeType _node_2130 = new NodeType();
        _node_2130.name = RoomID.id2130;
        _node_2130.x = 534;
        _node_2130.y = 380;
        _node_2130.waypoint = false;
        _node_2130.hidden = false;
        _node_2130.questPredicates = new QuestConditionsType();
        _node_2130.questPredicates.operation = ConditionsOperationType.all;
        _node_2130.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2130.door = new DoorType();
        // The door direction and the destination's exitFacingDir are both se. The nw door on node
        // 2133 matches in the same way.
        _node_2130.door.dir = DoorDirectionType.se;
        _node_2130.door.name = "[1813_DOORNAME]";
        _node_2130.door.dest = new DestinationType();
        // Target is R214/id2146. If either side of this pair changes, keep R214's door on id2146,
        // which points back at R213/id2130, consistent with it.
        _node_2130.door.dest.teleportArea = RoomID.R214;
        _node_2130.door.dest.teleportNode = RoomID.id2146;
        _node_2130.door.dest.name = "[0023_1_DESTNAME]";
        _node_2130.door.dest.exitFacingDir = DoorDirectionType.se;
        _node_2130.door.iconOffsetX = 0;
        _node_2130.door.iconOffsetY = 0;
        // Called only after the door and its destination are fully assigned, so every field
        // construct_node can read from the node is already set.
        LocationHelpers.construct_node(_node_2130,this);
        
        NodeType _node_2131 = new NodeType();
        _node_2131.name = RoomID.id2131;
        _node_2131.x = 489;
        _node_2131.y = 358;
        // Nodes 2131, 2132 and 2134 are this room's waypoints. They carry no door or encounter,
        // only a position and the empty predicate.
        _node_2131.waypoint = true;
        _node_2131.hidden = false;
        _node_2131.questPredicates = new QuestConditionsType();
        _node_2131.questPredicates.operation = ConditionsOperationType.all;
        _node_2131.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2131,this);
        
        NodeType _node_2132 = new NodeType();
        _node_2132.name = RoomID.id2132;
        _node_2132.x = 418;
        _node_2132.y = 348;
        _node_2132.waypoint = true;
        _node_2132.hidden = false;
        _node_2132.questPredicates = new QuestConditionsType();
        _node_2132.questPredicates.operation = ConditionsOperationType.all;
        _node_2132.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2132,this);
        
        NodeType _node_2133 = new NodeType();
        _node_2133.name = RoomID.id2133;
        _node_2133.x = 167;
        _node_2133.y = 225;
        _node_2133.waypoint = false;
        _node_2133.hidden = false;
        _node_2133.questPredicates = new QuestConditionsType();
        _node_2133.questPredicates.operation = ConditionsOperationType.all;
        _node_2133.questPredicates.conditions = new ArrayList<QuestConditionType>();
        _node_2133.door = new DoorType();
        _node_2133.door.dir = DoorDirectionType.nw;
        _node_2133.door.name = "[1760_DOORNAME]";
        _node_2133.door.dest = new DestinationType();
        // This door leads out to R208, node id2080.
        _node_2133.door.dest.teleportArea = RoomID.R208;
        _node_2133.door.dest.teleportNode = RoomID.id2080;
        _node_2133.door.dest.name = "[0025_1_DESTNAME]";
        _node_2133.door.dest.exitFacingDir = DoorDirectionType.nw;
        _node_2133.door.iconOffsetX = 0;
        _node_2133.door.iconOffsetY = 0;
        LocationHelpers.construct_node(_node_2133,this);
        
        NodeType _node_2134 = new NodeType();
        _node_2134.name = RoomID.id2134;
        _node_2134.x = 285;
        _node_2134.y = 282;
        _node_2134.waypoint = true;
        _node_2134.hidden = false;
        _node_2134.questPredicates = new QuestConditionsType();
        _node_2134.questPredicates.operation = ConditionsOperationType.all;
        _node_2134.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(_node_2134,this);
        
        NodeType _node_2135 = new NodeType();
        _node_2135.name = RoomID.id2135;
        _node_2135.x = 309;
        _node_2135.y = 266;
        _node_2135.waypoint = false;
        _node_2135.hidden = false;
        _node_2135.questPredicates = new QuestConditionsType();
        _node_2135.questPredicates.operation = ConditionsOperationType.all;
        _node_2135.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node 2135 is the only node here with a static encounter; it is not a waypoint and has no
        // door.
        _node_2135.staticEncounter = new StaticEncounterType();
        _node_2135.staticEncounter.monster = "Leprechaun"; 
        _node_2135.staticEncounter.iconOffsetX = 24;
        _node_2135.staticEncounter.iconOffsetY = -16;
        // defeatedSaveUID 156 differs from the 155 used by the Cockatrice encounter in R214, so
        // the two encounters keep separate values.
        _node_2135.staticEncounter.defeatedSaveUID = 156;
        _node_2135.staticEncounter.grid = "Default8x8";
        // This encounter's name is the literal string "None", whereas R214's encounter uses a
        // bracketed key.
        _node_2135.staticEncounter.name = "None";
        _node_2135.staticEncounter.ambush = false;
        _node_2135.staticEncounter.monsterNumber = 211;
        _node_2135.staticEncounter.asset = "img_icon_loot";
        // Facing is fixed to left here, while R214's encounter uses automatic.
        _node_2135.staticEncounter.facing = MonsterFacingDirection.left;
        LocationHelpers.construct_node(_node_2135,this);
        
    }
}
