/*
 * Builds the R208 room graph in its constructor, one brace-delimited block per node, each handed
 * to LocationHelpers.construct_node together with this graph. Of its eight nodes, four are doors,
 * two are bare waypoints, one is a static encounter and one is a chest. The doors link to R213,
 * R212, R207 and R209. The R207 and R209 links are two-way pairs: id2087 leads back to R207's
 * id2070, and id2089 leads back to R209's id2090. Every node's condition set uses operation all
 * with an empty list, and no block reads state from another.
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

public class R208 extends Graph 
{
  /**
   * The nodes go to construct_node in block order: id2080, id2081, id2082, id2084, id2085, id2087,
   * id2088, id2089. No block defines an id2083 or id2086.
   */
  public R208()
  {  
    {   
          // This south-east door targets node id2133 in room R213 and reuses the door name key
          // "[1813_DOORNAME]", which also appears on id2070 and id2087.
          NodeType node = new NodeType();
              node.name = RoomID.id2080;
          node.x = 561;
          node.y = 336;
          node.waypoint = false;
          node.hidden = false;
          node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
           node.questPredicates.conditions = new ArrayList<>();
         
        node.door = new DoorType();
          node.door.dir = DoorDirectionType.se;
          node.door.name = "[1813_DOORNAME]"; 
          node.door.dest = new DestinationType();

          node.door.dest.teleportArea = RoomID.R213;
            node.door.dest.teleportNode = RoomID.id2133;
          node.door.dest.name = "[0023_1_DESTNAME]";
        
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        // The icon is shifted one unit on y; R207's id2070 instead shifts on x.
        node.door.iconOffsetX = 0; node.door.iconOffsetY = 1;
          
          LocationHelpers.construct_node(node, this);
    }   
    

      {
         NodeType node = new NodeType();
         node.name = RoomID.id2081; 
         
         node.x = 495; 
         node.y = 298;
         // The two waypoints id2081 and id2082 carry no door, encounter or loot. Only their
         // positions, (495, 298) and (446, 263), differ.
         node.waypoint = true; node.hidden = false;
        node.questPredicates = new QuestConditionsType();
          node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<>();

         LocationHelpers.construct_node(node, this);
     }
      {
         NodeType node = new NodeType();
         node.name = RoomID.id2082; 
         
             node.x = 446; 
       node.y = 263;
          node.waypoint = true; node.hidden = false;
         node.questPredicates = new QuestConditionsType();
           node.questPredicates.operation = ConditionsOperationType.all;
          node.questPredicates.conditions = new ArrayList<>();

         LocationHelpers.construct_node(node, this);
     }
      
      

   {
       // This north-east door goes to R212's id2122 under the "[2084_DOORNAME]" and
       // "[2084_1_DESTNAME]" keys. R209's id2092 reuses both keys for its door to R210.
       NodeType node = new NodeType();
       node.name= RoomID.id2084;
     node.x = 619;
     node.y =  125;
       node.waypoint = false;
       node.hidden = false;
    node.questPredicates = new QuestConditionsType();
    
       node.questPredicates.operation = ConditionsOperationType.all;
       node.questPredicates.conditions = new ArrayList<>();
      node.door = new DoorType();    
   
         node.door.dir = DoorDirectionType.ne;
           node.door.name = "[2084_DOORNAME]"; 
           node.door.dest = new DestinationType();

           node.door.dest.teleportArea = RoomID.R212;
             node.door.dest.teleportNode = RoomID.id2122;
           node.door.dest.name = "[2084_1_DESTNAME]";
       
      node.door.dest.exitFacingDir = DoorDirectionType.ne;
    // The door icon has zero offsets on both axes.
    node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;
     
   LocationHelpers.construct_node(node, this);
   }  
      
    {
          // The CorruptedOrc encounter has defeat save UID 158 and monster number 206, and it is
          // the only node shown that sets facing to right rather than automatic.
          NodeType node = new NodeType();
          node.name = RoomID.id2085;
         
        
         node.x = 370;
        node.y = 249;
            node.waypoint = false; node.hidden = false;
         node.questPredicates = new QuestConditionsType();
           node.questPredicates.operation = ConditionsOperationType.all;
          node.questPredicates.conditions = new ArrayList<>();
         
        node.staticEncounter = new StaticEncounterType();
          
            node.staticEncounter.monster = "CorruptedOrc";
            node.staticEncounter.iconOffsetX = -9;
        node.staticEncounter.iconOffsetY =  -26;
        node.staticEncounter.defeatedSaveUID = 158;
        node.staticEncounter.grid = "Default8x8";
          // The encounter name uses a bracketed key built from this node's id number, 2085.
          node.staticEncounter.name = "[2085_ENCNAME]";
        node.staticEncounter.ambush = false;
          node.staticEncounter.monsterNumber = 206;
        node.staticEncounter.asset = "img_icon_loot";
      node.staticEncounter.facing = MonsterFacingDirection.right;
          
          LocationHelpers.construct_node(node, this);
      }
   
  {
       NodeType node = new NodeType();
       // This south-west door is the R208 end of the link with R207. It sends the player to
       // id2070, whose north-east door sends them back here. Its destination key
       // "[0012_1_DESTNAME]" is the same one R207's id2074 uses for its trip to R206.
       node.name= RoomID.id2087;
     node.x = 226;
     node.y =  341;
       node.waypoint = false;
       node.hidden = false;
    node.questPredicates = new QuestConditionsType();
    
       node.questPredicates.operation = ConditionsOperationType.all;
       node.questPredicates.conditions = new ArrayList<>();
      node.door = new DoorType();    
       
        node.door.dir = DoorDirectionType.sw;
          node.door.name = "[1813_DOORNAME]"; 
          node.door.dest = new DestinationType();

          node.door.dest.teleportArea = RoomID.R207;
            node.door.dest.teleportNode = RoomID.id2070;
          node.door.dest.name = "[0012_1_DESTNAME]";
     
     node.door.dest.exitFacingDir = DoorDirectionType.sw;
   node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;
    
   LocationHelpers.construct_node(node, this);
    }  
   
   {
    // The loot node is a "Chest1_NE" asset of difficulty 2, stored under loot save UID 76.
    NodeType node = new NodeType();
       node.name = RoomID.id2088;
     node.x = 228;
     node.y =  224;
     node.waypoint = false;
       node.hidden = false;
       node.questPredicates = new QuestConditionsType();
       node.questPredicates.operation = ConditionsOperationType.all;
       node.questPredicates.conditions = new ArrayList<>();
    node.loot = new LootType();
      node.loot.difficulty = 2;
      node.loot.name = "[9123_LOOTNAME]";
    node.loot.asset = "Chest1_NE";
      // The icon offsets (-22, 17) are the only loot offsets here with a positive y.
      node.loot.iconOffsetX = -22;
     node.loot.iconOffsetY = 17;
      node.loot.lootSaveUID = 76;
      // Like the node's own set, the loot's condition set is an all-type set whose list receives
      // no entries.
      node.loot.questPredicates = new QuestConditionsType();
     node.loot.questPredicates.operation = ConditionsOperationType.all;
       node.loot.questPredicates.conditions = new ArrayList<>();
    
   
   LocationHelpers.construct_node(node, this);
  }
 
   {
       // This north-west door is the R208 end of the link with R209. It sends the player to
       // id2090, whose south-east door returns them here, and both ends use their own id-based
       // name keys.
       NodeType node = new NodeType();
       node.name= RoomID.id2089;
     node.x = 152;
     node.y =  185;
       node.waypoint = false;
       node.hidden = false;
    node.questPredicates = new QuestConditionsType();
    
       node.questPredicates.operation = ConditionsOperationType.all;
       node.questPredicates.conditions = new ArrayList<>();
      node.door = new DoorType();    
    
    
           node.door.dir = DoorDirectionType.nw;
             node.door.name= "[2089_DOORNAME]"; 
              node.door.dest = new DestinationType();
        
             node.door.dest.teleportArea = RoomID.R209;
               node.door.dest.teleportNode = RoomID.id2090;
             node.door.dest.name = "[2089_1_DESTNAME]";
        
         node.door.dest.exitFacingDir = DoorDirectionType.nw;
       node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;
  
    
      LocationHelpers.construct_node(node, this);
 }
    
    
  }
}
