/*
 * Builds a three-node map area as a Graph, setting up each node in its own block and handing it
 * with this graph to LocationHelpers.construct_node. Entry node id0510 has a door to id0724 in
 * R072, and the middle node id0511 holds a trap. Node id0512 has a door to id0520 in R052, whose
 * own door points back to id0512.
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

public class R051 extends Graph { 
   public R051() {
       
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0510;
         n.x = 551;
         n.y = 230;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         // As in every node in these areas, the condition list is left empty under the all
         // operation.
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.ne;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R072;
         n.door.dest.teleportNode = RoomID.id0724;
         n.door.dest.name = "[0036_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.ne; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0511;
         n.x = 437;
         n.y = 281;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();

         // The trap sets both difficulties to 1, effect to 10 and save UID to 6. Its ignoreStats
         // is false, as on every barrier and trap in these areas.
         n.trap = new TrapType();
         n.trap.disarmDifficulty = 1;
         n.trap.detectDifficulty = 1;
         n.trap.name = "[0303_TRAPNAME]";
         n.trap.effect = 10;
         // Like the door at id0500 in R050, the trap icon is offset by -1 on both axes.
         n.trap.iconOffsetX = -1;
         n.trap.iconOffsetY = -1;
         n.trap.trapSaveUID = 6;
         n.trap.ignoreStats = false;
         
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0512;
         n.x = 275;
         n.y = 358;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.sw;
         // The door name key [0512_DOORNAME] is shared with the matching door at id0520 in R052,
         // while the destination name keys differ on each side.
         n.door.name = "[0512_DOORNAME]";
         n.door.dest = new DestinationType();
         n.door.dest.teleportArea = RoomID.R052;
         n.door.dest.teleportNode = RoomID.id0520;
         n.door.dest.name = "[0012_1_DESTNAME]";
         // Direction sw here pairs with ne on the R052 side of the same passage.
         n.door.dest.exitFacingDir = DoorDirectionType.sw;
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
   }
}
