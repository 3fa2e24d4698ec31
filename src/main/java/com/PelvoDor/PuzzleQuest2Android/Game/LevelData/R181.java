/*
 * Builds the room graph for area R181 in its constructor. It defines six rooms, ids 1810 to 1815.
 * For each room it fills in a fresh NodeType (position, flags and quest predicates), attaches one
 * feature, and passes the node with this graph to LocationHelpers.construct_node. Four rooms are
 * doors to other areas, one holds a static monster encounter and one holds a loot chest. The door
 * in room 1812 leads to room 1822 of R182, and that room's door leads back to 1812, so ids in both
 * files have to be kept in step.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields of its own; all of its content is added by the constructor through the Graph
 * it extends.
 */
public class R181 extends Graph
{
   /**
    * Rooms are handed to construct_node in the order the blocks appear, 1810 first and 1815 last,
    * and each block sets up its room without reading anything from the blocks before it.
    */
   public R181()
   {
      NodeType node;
      
      //Room 1810 
      node = new NodeType();      
      node.name = RoomID.id1810;
      node.x = 230; 
      node.y = 341;
      node.waypoint = false;
      node.hidden = false;
      // Every room gets its own QuestConditionsType and its own new ArrayList of conditions, so a
      // condition appended for one room is not shared with any other.
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.sw;
      node.door.name = "[1752_DOORNAME]";
      node.door.dest = new DestinationType();
      // The teleportArea and teleportNode pair chooses where the door leads, here node 1800 in
      // area R180.
      node.door.dest.teleportArea = RoomID.R180;
      node.door.dest.teleportNode = RoomID.id1800;
      node.door.dest.name = "[1791_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.sw;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1811 
      node = new NodeType();      
      node.name = RoomID.id1811;
      node.x = 397; 
      node.y = 261;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.staticEncounter = new StaticEncounterType();
      node.staticEncounter.monster = "Ogre";  
      node.staticEncounter.iconOffsetX = 11;
      node.staticEncounter.iconOffsetY = -25;
      // defeatedSaveUID is 100 here, and the other encounters in these files use 118, 122 and 210,
      // so no two of them share a value.
      node.staticEncounter.defeatedSaveUID = 100;
      // This grid string, Ogre10x10, differs from the Default8x8 that every other encounter in
      // these files uses.
      node.staticEncounter.grid = "Ogre10x10";
      node.staticEncounter.name = "[1811_ENCNAME]";
      node.staticEncounter.ambush = false;
      // monsterNumber is 190 here, 191 and 192 for the two encounters in R183 and 193 in R184, so
      // it counts up by one per encounter across these files.
      node.staticEncounter.monsterNumber = 190;
      node.staticEncounter.asset = "img_icon_loot";
      node.staticEncounter.facing = MonsterFacingDirection.automatic;
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1812 
      node = new NodeType();      
      node.name = RoomID.id1812;
      node.x = 568; 
      node.y = 342;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.se;
      node.door.name = "[1752_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door arrives at node 1822 in R182, whose own door points back at 1812 here; to keep
      // that round trip working, change both files together.
      node.door.dest.teleportArea = RoomID.R182;
      node.door.dest.teleportNode = RoomID.id1822;
      node.door.dest.name = "[1791_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.se;
      node.door.iconOffsetX = 1;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1813 
      node = new NodeType();      
      node.name = RoomID.id1813;
      node.x = 593; 
      node.y = 205;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.ne;
      // The door name key is the same string that room 1814 uses, while rooms 1810 and 1812 share
      // a different one.
      node.door.name = "[1813_DOORNAME]";
      node.door.dest = new DestinationType();
      node.door.dest.teleportArea = RoomID.R202;
      // The door leads to node 2022 in area R202.
      node.door.dest.teleportNode = RoomID.id2022;
      node.door.dest.name = "[1791_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.ne;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1814 
      node = new NodeType();      
      node.name = RoomID.id1814;
      node.x = 292; 
      node.y = 168;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.nw;
      node.door.name = "[1813_DOORNAME]";
      node.door.dest = new DestinationType();
      node.door.dest.teleportArea = RoomID.R185;
      // The door leads to node 1850 in area R185.
      node.door.dest.teleportNode = RoomID.id1850;
      node.door.dest.name = "[1791_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.nw;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1815 
      node = new NodeType();      
      node.name = RoomID.id1815;
      node.x = 397; 
      node.y = 163;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      // Room 1815 holds loot instead of a door or encounter. The loot carries its own quest
      // predicates, separate from the node's predicates set just above.
      node.loot = new LootType();
      node.loot.difficulty = 2;
      node.loot.name = "[9123_LOOTNAME]";
      node.loot.asset = "Chest1_SW";
      node.loot.iconOffsetX = 29;
      node.loot.iconOffsetY = -29;
      // lootSaveUID is 78 and difficulty is 2; this is the only loot in these files, while the
      // trap in R182 keeps its value in the separate trapSaveUID field.
      node.loot.lootSaveUID = 78; 
      node.loot.questPredicates = new QuestConditionsType();
      node.loot.questPredicates.operation = ConditionsOperationType.all;
      node.loot.questPredicates.conditions = new ArrayList<>();
                  
      LocationHelpers.construct_node(node, this);
   }
}
