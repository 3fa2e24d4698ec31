/*
 * Builds area R184 as three rooms, ids 1840 to 1842, each a NodeType handed with this graph to
 * LocationHelpers.construct_node once its fields are set. Room 1840's door pairs with room 1831 in
 * R183. Room 1841 holds a static encounter, and room 1842's door leads on to node 1760 in R176.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields; its rooms are created by the constructor alone.
 */
public class R184 extends Graph
{
   /**
    * Builds the three rooms in id order, and each one gets a new NodeType so that nothing set for
    * one room carries into the next.
    */
   public R184()
   {
      NodeType node;
      
      //Room 1840 
      node = new NodeType();      
      node.name = RoomID.id1840;
      node.x = 635; 
      node.y = 228;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.ne;
      node.door.name = "[1752_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door leads back to node 1831 of R183, whose own door targets 1840 here; keep the two
      // ids in step.
      node.door.dest.teleportArea = RoomID.R183;
      node.door.dest.teleportNode = RoomID.id1831;
      node.door.dest.name = "[0036_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.ne;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1841 
      node = new NodeType();      
      node.name = RoomID.id1841;
      node.x = 538; 
      node.y = 286;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.staticEncounter = new StaticEncounterType();
      node.staticEncounter.monster = "Leprechaun";  
      node.staticEncounter.iconOffsetX = -29;
      node.staticEncounter.iconOffsetY = -18;
      // defeatedSaveUID is 210 and monsterNumber is 193, continuing after the two R183 encounters
      // numbered 191 and 192.
      node.staticEncounter.defeatedSaveUID = 210;
      node.staticEncounter.grid = "Default8x8";
      // The encounter name key is copied as it stands and does not follow this room's own id.
      node.staticEncounter.name = "[1765_ENCNAME]";
      node.staticEncounter.ambush = false;
      node.staticEncounter.monsterNumber = 193;
      node.staticEncounter.asset = "img_icon_loot";
      node.staticEncounter.facing = MonsterFacingDirection.right;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1842 
      node = new NodeType();      
      node.name = RoomID.id1842;
      node.x = 287; 
      node.y = 377;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.sw;
      node.door.name = "[1760_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door goes to node 1760 in area R176.
      node.door.dest.teleportArea = RoomID.R176;
      node.door.dest.teleportNode = RoomID.id1760;
      node.door.dest.name = "[0012_1_DESTNAME]";
      // exitFacingDir is assigned on its own rather than copied from dir, so the two can differ.
      // Here the door faces sw but the exit faces ne, while every other door in these files uses
      // one value for both.
      node.door.dest.exitFacingDir = DoorDirectionType.ne;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
   }
}
