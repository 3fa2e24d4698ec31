/*
 * Builds a three-node map area as a Graph in its constructor, filling each node in its own block
 * and passing it with this graph to LocationHelpers.construct_node. Node id0500 is the far end of
 * the passage from id0492 in R049. Node id0502 is a locked door out to id0720 in R072, and node
 * id0501 carries no door, barrier or encounter.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R050 extends Graph { 
   public R050() {
       
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0500;
         n.x = 546;
         n.y = 393;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.se;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R049;
         n.door.dest.teleportNode = RoomID.id0492;
         n.door.dest.name = "[0023_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.se; 
         // Unlike every other door in these areas, this door's icon is shifted by -1 on both axes
         // instead of 0.
         n.door.iconOffsetX = -1;
         n.door.iconOffsetY = -1;
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0501;
         n.x = 349;
         n.y = 301;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0502;
         n.x = 170;
         n.y = 221;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         // This node carries a lock barrier as well as a door, and both are attached to the same n
         // before construct_node is called.
         n.barrier = new BarrierType();
         n.barrier.class_type = BarrierClassType.lock_;
         // All three no-flags are false on this lock, while the lock in R052 sets two of them to
         // true.
         n.barrier.noPicking = false;
         n.barrier.noBashing = false;
         n.barrier.noKnocking = false;
         // The name key [0502_LOCKNAME] is also used by the barrier in R052. The two locks differ
         // in lock_id, L031 here and L011 there.
         n.barrier.name = "[0502_LOCKNAME]";
         n.barrier.ignoreStats = false;
         n.barrier.lock_id = "L031"; 
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.nw;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R072;
         n.door.dest.teleportNode = RoomID.id0720;
         n.door.dest.name = "[0025_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.nw; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
   }
}
