/*
 * Builds area R182 as three rooms, ids 1820 to 1822, each filled into a new NodeType and passed
 * with this graph to LocationHelpers.construct_node. Rooms 1820 and 1822 are doors that form round
 * trips with room 1830 in R183 and room 1812 in R181. Room 1821 carries a trap instead.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields; its rooms exist only once the constructor has run.
 */
public class R182 extends Graph
{
   /**
    * Builds the three rooms in id order, and each block fills in every field it uses before
    * calling construct_node.
    */
   public R182()
   {
      NodeType node;
      
      //Room 1820 
      node = new NodeType();      
      node.name = RoomID.id1820;
      node.x = 521; 
      node.y = 398;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.se;
      node.door.name = "[1760_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door lands on node 1830 of R183, whose door in turn points back to 1820 here.
      node.door.dest.teleportArea = RoomID.R183;
      node.door.dest.teleportNode = RoomID.id1830;
      node.door.dest.name = "[0023_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.se;
      node.door.iconOffsetX = 2;
      node.door.iconOffsetY = 1;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1821 
      node = new NodeType();      
      node.name = RoomID.id1821;
      node.x = 368; 
      node.y = 321;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      // The trap is the only feature of room 1821. Disarm and detect difficulty are both 3, and
      // ignoreStats is assigned false explicitly, as with every other field here.
      node.trap = new TrapType();  
      node.trap.disarmDifficulty = 3;
      node.trap.detectDifficulty = 3;
      node.trap.name = "[0303_TRAPNAME]";
      node.trap.effect = 30;
      node.trap.iconOffsetX = 1;
      node.trap.iconOffsetY = -1;
      // trapSaveUID is 12, the only trap save value in these files.
      node.trap.trapSaveUID = 12; 
      node.trap.ignoreStats = false;
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1822 
      node = new NodeType();      
      node.name = RoomID.id1822;
      node.x = 164; 
      node.y = 221;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.nw;
      node.door.name = "[1752_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door leads to node 1812 of R181, the room whose door targets 1822 here, so the two ids
      // need to change together.
      node.door.dest.teleportArea = RoomID.R181;
      node.door.dest.teleportNode = RoomID.id1812;
      node.door.dest.name = "[0025_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.nw;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
   }
}
