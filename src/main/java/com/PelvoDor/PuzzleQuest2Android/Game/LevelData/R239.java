/*
 * Builds one area map as a Graph subclass by filling four NodeType records in its constructor and
 * handing each one, with this graph, to LocationHelpers.construct_node. Each node gets map
 * coordinates, waypoint and hidden flags and a quest predicate holder, and then at most one
 * feature. Two nodes are doors whose destinations name another area and a node inside it, one is a
 * bare waypoint, and one holds a static Cockatrice encounter. Nothing is kept in fields, so all
 * data reaches the graph through the four construct_node calls, which run in declaration order.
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
 * Graph whose whole content is set up in the constructor; the class declares no fields or methods
 * of its own.
 */
public class R239 extends Graph {
    public R239() {
        // All four records are created up front and then filled in turn. Each is a separate
        // object, so settings on one node never carry over to another.
        NodeType tmpNodeType1 = new NodeType();
        NodeType tmpNodeType2 = new NodeType();
        NodeType tmpNodeType3 = new NodeType();
        NodeType tmpNodeType4 = new NodeType();

        // x and y place the node on the area map; this door node sits at (206, 153).
        tmpNodeType1.name = RoomID.id2390;
        tmpNodeType1.x = 206;
        tmpNodeType1.y = 153;
        tmpNodeType1.waypoint = false;
        tmpNodeType1.hidden = false;
        
        // Every node gets its own QuestConditionsType with the all operation and a freshly
        // allocated list. A shared list would let a condition added to one node show up on every
        // node.
        tmpNodeType1.questPredicates = new QuestConditionsType();
        tmpNodeType1.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType1.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType1.door = new DoorType();
        // The door direction and the destination's exitFacingDir are separate fields, both nw
        // here, so turning a door means editing both.
        tmpNodeType1.door.dir = DoorDirectionType.nw;
        tmpNodeType1.door.name = "[2089_DOORNAME]";

        //construct destination type
        tmpNodeType1.door.dest = new DestinationType();

        // The destination names both the target area and a node inside it: this door leads to node
        // id2382 of R238. The same door name string is used by R240's id2402 door, which leads
        // elsewhere, so the name alone does not identify a destination.
        tmpNodeType1.door.dest.teleportArea = RoomID.R238;
        tmpNodeType1.door.dest.teleportNode = RoomID.id2382;
        tmpNodeType1.door.dest.name = "[2089_1_DESTNAME]";
        tmpNodeType1.door.dest.exitFacingDir = DoorDirectionType.nw;
        tmpNodeType1.door.iconOffsetX = 0;
        tmpNodeType1.door.iconOffsetY = 0;
        // The door and its destination are filled in completely before this call, because
        // construct_node receives the finished record together with this graph.
        LocationHelpers.construct_node(tmpNodeType1, this);
        
        
        
        
        
        tmpNodeType2.name = RoomID.id2391;
        tmpNodeType2.x = 429;
        tmpNodeType2.y = 278;
        // This is the only waypoint in this area. It has no door, encounter or other feature, just
        // a position at (429, 278).
        tmpNodeType2.waypoint = true;
        tmpNodeType2.hidden = false;
        
        tmpNodeType2.questPredicates = new QuestConditionsType();
        tmpNodeType2.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType2.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        LocationHelpers.construct_node(tmpNodeType2, this);
        
        
        

        tmpNodeType3.name = RoomID.id2392;
        tmpNodeType3.x = 269;
        tmpNodeType3.y = 370;
        tmpNodeType3.waypoint = false;
        tmpNodeType3.hidden = false;
        
        tmpNodeType3.questPredicates = new QuestConditionsType();
        tmpNodeType3.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType3.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType3.door = new DoorType();
        tmpNodeType3.door.dir = DoorDirectionType.sw;
        tmpNodeType3.door.name = "[2100_DOORNAME]";

        tmpNodeType3.door.dest = new DestinationType();

        // This door links to R240 node id2400, and R240's id2400 has a door back to this file's
        // id2392, so the two form a matched pair. Renaming either node id means updating the other
        // file as well.
        tmpNodeType3.door.dest.teleportArea = RoomID.R240;
        tmpNodeType3.door.dest.teleportNode = RoomID.id2400;
        tmpNodeType3.door.dest.name = "[2100_1_DESTNAME]";
        tmpNodeType3.door.dest.exitFacingDir = DoorDirectionType.sw;
        // The icon is shifted by -1 on x relative to the node, while the first door here uses (0,
        // 0).
        tmpNodeType3.door.iconOffsetX = -1;
        tmpNodeType3.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType3, this);



        tmpNodeType4.name = RoomID.id2393;
        tmpNodeType4.x = 457;
        tmpNodeType4.y = 261;
        tmpNodeType4.waypoint = false;
        tmpNodeType4.hidden = false;
        
        tmpNodeType4.questPredicates = new QuestConditionsType();
        tmpNodeType4.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType4.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // Static Encounter
        tmpNodeType4.staticEncounter = new StaticEncounterType();
        tmpNodeType4.staticEncounter.monster = "Cockatrice";
        tmpNodeType4.staticEncounter.iconOffsetX = 20;
        tmpNodeType4.staticEncounter.iconOffsetY = -20;
        tmpNodeType4.staticEncounter.defeatedSaveUID = 160;
        tmpNodeType4.staticEncounter.grid = "Default8x8";
        tmpNodeType4.staticEncounter.name = "None";
        tmpNodeType4.staticEncounter.ambush = false;
        tmpNodeType4.staticEncounter.monsterNumber = 237;
        tmpNodeType4.staticEncounter.asset = "img_icon_loot";
        // Facing is left on automatic here, as it is for every encounter in these files except one
        // Ogre in R242.
        tmpNodeType4.staticEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(tmpNodeType4, this);
        
    }
}
