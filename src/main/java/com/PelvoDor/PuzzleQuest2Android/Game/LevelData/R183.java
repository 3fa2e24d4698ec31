/*
 * Builds area R183 with eight rooms, ids 1830 to 1837, in the same pattern as its neighbouring
 * areas. Each room fills in a NodeType, attaches at most one feature, and is passed with this
 * graph to LocationHelpers.construct_node. Two rooms are doors, to R182 and R184, and two hold
 * monster encounters. The other four are waypoints carrying only position, flags and an empty
 * conditions list. Both doors are paired with doors in those areas that point back at 1830 and
 * 1831.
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
 * Declares no fields; the whole area is defined inside the constructor.
 */
public class R183 extends Graph
{
   /**
    * Rooms are added in id order 1830 through 1837. The four waypoint blocks, 1833, 1835, 1836 and
    * 1837, differ from one another only in their id and coordinates.
    */
   public R183()
   {
      NodeType node;
      
      //Room 1830 
      node = new NodeType();      
      node.name = RoomID.id1830;
      node.x = 282; 
      node.y = 165;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.nw;
      node.door.name = "[1760_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door returns to node 1820 in R182, whose door targets 1830 here.
      node.door.dest.teleportArea = RoomID.R182;
      node.door.dest.teleportNode = RoomID.id1820;
      node.door.dest.name = "[0025_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.nw;
      node.door.iconOffsetX = 1;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1831 
      node = new NodeType();      
      node.name = RoomID.id1831;
      node.x = 224; 
      node.y = 341;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.door = new DoorType();
      node.door.dir = DoorDirectionType.sw;
      node.door.name = "[1752_DOORNAME]";
      node.door.dest = new DestinationType();
      // The door goes to node 1840 in R184, which leads back to 1831 here.
      node.door.dest.teleportArea = RoomID.R184;
      node.door.dest.teleportNode = RoomID.id1840;
      node.door.dest.name = "[0012_1_DESTNAME]";
      node.door.dest.exitFacingDir = DoorDirectionType.sw;
      node.door.iconOffsetX = 0;
      node.door.iconOffsetY = 0;
      
      LocationHelpers.construct_node(node, this);
      
      //Room 1832 
      node = new NodeType();      
      node.name = RoomID.id1832;
      node.x = 184; 
      node.y = 260;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.staticEncounter = new StaticEncounterType();
      // This encounter and the one in 1834 both use the Default8x8 grid with fixed facings, right
      // here and left there, whereas the encounter in R181 uses automatic facing.
      node.staticEncounter.monster = "RabidTundraWolf";  
      node.staticEncounter.iconOffsetX = -21;
      node.staticEncounter.iconOffsetY = -14;
      // defeatedSaveUID values 118 here and 122 in room 1834 are distinct from the other encounter
      // values in these files.
      node.staticEncounter.defeatedSaveUID = 118;
      node.staticEncounter.grid = "Default8x8";
      node.staticEncounter.name = "[1832_ENCNAME]";
      node.staticEncounter.ambush = false;
      node.staticEncounter.monsterNumber = 191;
      node.staticEncounter.asset = "img_icon_loot";
      node.staticEncounter.facing = MonsterFacingDirection.right;
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1833 
      node = new NodeType();      
      node.name = RoomID.id1833;
      node.x = 395; 
      node.y = 375;
      // Waypoint rooms set waypoint to true and assign no door, trap, loot or encounter, so those
      // fields of the node are never set in this file before construct_node receives it.
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1834 
      node = new NodeType();      
      node.name = RoomID.id1834;
      node.x = 623; 
      node.y = 258;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
      node.staticEncounter = new StaticEncounterType();
      // This encounter sits at x 623, the right-most room of the area, and is given facing left.
      node.staticEncounter.monster = "RatSwarm";  
      node.staticEncounter.iconOffsetX = 7;
      node.staticEncounter.iconOffsetY = -25;
      node.staticEncounter.defeatedSaveUID = 122;
      node.staticEncounter.grid = "Default8x8";
      node.staticEncounter.name = "[00B1_ENCNAME]";
      node.staticEncounter.ambush = false;
      node.staticEncounter.monsterNumber = 192;
      node.staticEncounter.asset = "img_icon_loot";
      node.staticEncounter.facing = MonsterFacingDirection.left;
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1835 
      node = new NodeType();      
      node.name = RoomID.id1835;
      node.x = 408; 
      node.y = 152;
      // Room 1835 is the second waypoint, placed between the doors at 1830 and the encounter at
      // 1834.
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
                  
      LocationHelpers.construct_node(node, this);
      
      //Room 1836 
      node = new NodeType();      
      node.name = RoomID.id1836;
      node.x = 324; 
      node.y = 191;
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
                  
      // Blocks 1836 and 1837 end, like the other waypoints, with no feature assigned between the
      // predicates and the construct_node call.
      LocationHelpers.construct_node(node, this);
      
      //Room 1837 
      node = new NodeType();      
      node.name = RoomID.id1837;
      node.x = 278; 
      node.y = 317;
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
            
                  
      LocationHelpers.construct_node(node, this);
   }
}
