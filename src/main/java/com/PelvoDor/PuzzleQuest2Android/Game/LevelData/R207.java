/*
 * Builds the R207 room graph in its constructor. Each brace-delimited block fills one NodeType
 * with screen coordinates, waypoint and hidden flags, an all-type condition set with an empty
 * list, and at most one feature: a door, a static encounter or a loot pile. The block then passes
 * the node to LocationHelpers.construct_node together with this graph. The blocks share no
 * variables; the only thing they have in common is the graph object handed to each call. Door
 * nodes name a room and node to travel to, so id2070 here and id2087 in R208 point at each other.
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

public class R207 extends Graph 
{
  /**
   * The nodes go to construct_node in block order: id2070, id2071, id2072, id2074, then id2073.
   */
  public R207()
  {
    {   
          // This north-east door leads to R208's id2087, and that node's door leads back to
          // id2070. A change to either end should be checked against the other.
          NodeType node = new NodeType();
              node.name = RoomID.id2070;
          node.x = 618;
          node.y = 224;
          node.waypoint = false;
          node.hidden = false;
          node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
           // Nothing is added to this list. Every node and loot in these rooms leaves its
           // condition list empty in the same way.
           node.questPredicates.conditions = new ArrayList<>();
         
        node.door = new DoorType();
          node.door.dir = DoorDirectionType.ne;
          node.door.name = "[1813_DOORNAME]"; 
          node.door.dest = new DestinationType();

          node.door.dest.teleportArea = RoomID.R208;
            node.door.dest.teleportNode = RoomID.id2087;
          node.door.dest.name = "[0036_1_DESTNAME]";
        
        // The exit facing is set to the same direction as the door itself. Every door across these
        // three rooms follows this rule: ne with ne, sw with sw, se with se, nw with nw.
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        // This door's icon is shifted one unit on x only; the other door in this room uses no
        // offset.
        node.door.iconOffsetX = 1; node.door.iconOffsetY = 0;
          
          LocationHelpers.construct_node(node, this);
    }   
    

      {
         NodeType node = new NodeType();
         node.name = RoomID.id2071; 
         
         node.x = 425;
         node.y = 305;
         // This node is a waypoint with no door, encounter or loot attached, the only such node in
         // this room.
         node.waypoint = true; node.hidden = false;
        node.questPredicates = new QuestConditionsType();
          node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<>();

         LocationHelpers.construct_node(node, this);
     }
      {
          NodeType node = new NodeType();
          node.name = RoomID.id2072;
         
        
         node.x = 363;
        node.y = 331;
            node.waypoint = false; node.hidden = false;
         node.questPredicates = new QuestConditionsType();
           node.questPredicates.operation = ConditionsOperationType.all;
          node.questPredicates.conditions = new ArrayList<>();
         
        // This is a static encounter on the default 8x8 grid, facing automatic, and not an ambush.
        node.staticEncounter = new StaticEncounterType();
          
              node.staticEncounter.monster = "Rakshasa";
            node.staticEncounter.iconOffsetX = -30;
        node.staticEncounter.iconOffsetY =  -16;
        // The defeat save UID 224 differs from every other save UID shown in these rooms (110,
        // 158, 76, 92).
        node.staticEncounter.defeatedSaveUID = 224;
        node.staticEncounter.grid = "Default8x8";
          // This encounter's name is the literal "None", whereas the encounters in R208 and R209
          // use bracketed keys.
          node.staticEncounter.name = "None";
        node.staticEncounter.ambush = false;
          // The monster numbers run 205, 206 and 207 across R207, R208 and R209.
          node.staticEncounter.monsterNumber = 205;
        node.staticEncounter.asset = "img_icon_loot";
            node.staticEncounter.facing = MonsterFacingDirection.automatic;
          
          LocationHelpers.construct_node(node, this);
      }
      

    {
       NodeType node = new NodeType();
       node.name  = RoomID.id2074;
    node.x = 276;
    node.y = 375;
    node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
      node.questPredicates.operation = ConditionsOperationType.all;
      node.questPredicates.conditions = new ArrayList<>();
     // The door fields are filled in a nested block. Because node is declared in the enclosing
     // block it stays in scope there, and the construct_node call for this node sits inside that
     // inner block.
     node.door = new DoorType();
        
    {
        node.door.dir = DoorDirectionType.sw;
          node.door.name = "[1760_DOORNAME]"; 
          node.door.dest = new DestinationType();

          // This south-west door targets node id2064 of room R206.
          node.door.dest.teleportArea = RoomID.R206;
            node.door.dest.teleportNode = RoomID.id2064;
          node.door.dest.name = "[0012_1_DESTNAME]";

        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;

        LocationHelpers.construct_node(node, this);
     }
           
     }
    
  {
    NodeType node = new NodeType();
       node.name = RoomID.id2073;
       node.x = 389;
    node.y = 295;
    node.waypoint = false;
      // id2073 is the only hidden node in these rooms. It is registered last, after id2074, even
      // though its id comes between id2072 and id2074.
      node.hidden = true;
      node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<>();
    // The loot carries its own condition set, separate from the node's, and both are left empty
    // here.
    node.loot = new LootType();
      node.loot.difficulty = 2;
     node.loot.name = "[0743_LOOTNAME]";
    node.loot.asset = "LootPile1";
      node.loot.iconOffsetX = -5;
    node.loot.iconOffsetY = -3;
     // The loot save UID 110 is the value this loot pile stores under.
     node.loot.lootSaveUID = 110;
     node.loot.questPredicates = new QuestConditionsType();
          node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<>();
   
     
    LocationHelpers.construct_node(node, this);
  }          

  }
}
