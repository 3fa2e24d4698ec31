/*
 * Builds the R209 room graph in its constructor, one brace-delimited block per node, each passed
 * to LocationHelpers.construct_node together with this graph. The room has a south-east door
 * paired with R208's id2089, a Leprechaun static encounter, and a north-east door into R210's
 * id2100. As in R207 and R208, every node's condition set uses operation all and receives no
 * conditions.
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

public class R209 extends Graph 
{
  /**
   * Nodes are registered in block order: id2090, id2091, id2092.
   */
  public R209()
  {
    {   
          NodeType node = new NodeType();
              // The door's destination id2089 in R208 points back to this node. If either id is
              // changed, both files must change together.
              node.name = RoomID.id2090;
          node.x = 546;
          node.y = 345;
          node.waypoint = false;
          node.hidden = false;
          node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
           node.questPredicates.conditions = new ArrayList<>();
          
        node.door = new DoorType();
        
        
          node.door.dir = DoorDirectionType.se;
          node.door.name = "[2090_DOORNAME]"; 
          node.door.dest = new DestinationType();

          node.door.dest.teleportArea = RoomID.R208;
            node.door.dest.teleportNode = RoomID.id2089;
          node.door.dest.name = "[2090_1_DESTNAME]";
        
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        // The door icon uses zero offsets on both axes, and the exit facing copies the door
        // direction, se.
        node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;
          
          LocationHelpers.construct_node(node, this);
    }   
    
     {
              // The encounter node is neither a waypoint nor hidden, and it holds no door or loot.
              NodeType node = new NodeType();
              node.name = RoomID.id2091;
          
        
          node.x = 375;
          node.y = 265;
          node.waypoint = false; node.hidden = false;
          node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
           node.questPredicates.conditions = new ArrayList<>();
          
        node.staticEncounter = new StaticEncounterType();
              node.staticEncounter.monster = "Leprechaun";
              node.staticEncounter.iconOffsetX = -24;
          node.staticEncounter.iconOffsetY = -10;
          // The defeat save UID is 92, and the monster number is 207, one above R208's orc.
          node.staticEncounter.defeatedSaveUID = 92;
          node.staticEncounter.grid = "Default8x8";
              // The encounter name key carries the number 1765 rather than this node's id.
              node.staticEncounter.name = "[1765_ENCNAME]";
          node.staticEncounter.ambush = false;
              node.staticEncounter.monsterNumber = 207;
          node.staticEncounter.asset = "img_icon_loot";
            node.staticEncounter.facing = MonsterFacingDirection.automatic;
  
           LocationHelpers.construct_node(node, this);
     }
   {
       // This north-east door leads into R210 at node id2100. It shares its door and destination
       // name keys with R208's id2084, which goes to R212 instead.
       NodeType node = new NodeType();
       node.name= RoomID.id2092;
     node.x = 603;
     node.y =  138;
       node.waypoint = false;
       node.hidden = false;
    node.questPredicates = new QuestConditionsType();
    
       node.questPredicates.operation = ConditionsOperationType.all;
       node.questPredicates.conditions = new ArrayList<>();
      node.door = new DoorType();    
    
    
           node.door.dir = DoorDirectionType.ne;
             node.door.name= "[2084_DOORNAME]"; 
              node.door.dest = new DestinationType();
        
             node.door.dest.teleportArea = RoomID.R210;
               node.door.dest.teleportNode = RoomID.id2100;
             node.door.dest.name = "[2084_1_DESTNAME]";
        
         node.door.dest.exitFacingDir = DoorDirectionType.ne;
       node.door.iconOffsetX = 0; node.door.iconOffsetY = 0;;
           
   
    
      LocationHelpers.construct_node(node, this);
 }
  
   }
}
