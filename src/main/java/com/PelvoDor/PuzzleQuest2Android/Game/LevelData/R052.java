/*
 * Builds a three-node map area as a Graph in its constructor, passing each finished node with this
 * graph to LocationHelpers.construct_node. Node id0520 is this area's end of the passage to id0512
 * in R051. Node id0521 pairs a GiantSkeleton encounter with a loot chest, and node id0522 is a
 * door to id0530 in R053 held by a lock barrier. As in the other areas, each node's condition list
 * is left empty.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R052 extends Graph { 
   public R052() {
       
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0520;
         n.x = 666;
         n.y = 166;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.ne;
         n.door.name = "[0512_DOORNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R051;
         // This door points back to id0512 in R051, which in turn points to id0520, so arriving
         // and leaving use the same pair of nodes.
         n.door.dest.teleportNode = RoomID.id0512;
         n.door.dest.name = "[0036_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.ne; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0521;
         n.x = 451;
         n.y = 281;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         // This node is laid out like the Ghoul node in R049: an encounter and a chest on one
         // node, the same icon asset and loot name key, and loot difficulty 1. Its save UIDs are
         // separate from that node's, 43 for the defeat and 61 for the loot.
         n.staticEncounter = new StaticEncounterType();
         n.staticEncounter.monster = "GiantSkeleton";
         n.staticEncounter.iconOffsetX = -33;
         n.staticEncounter.iconOffsetY = -10;
         n.staticEncounter.defeatedSaveUID = 43;
         n.staticEncounter.grid = "Undead10x10";
         n.staticEncounter.name = "[0521_ENCNAME]";
         n.staticEncounter.ambush = false;
         n.staticEncounter.monsterNumber = 59;
         n.staticEncounter.asset = "img_icon_loot";
         n.staticEncounter.facing = MonsterFacingDirection.automatic;
            n.loot = new LootType();
            n.loot.difficulty = 1;
            n.loot.name = "[9123_LOOTNAME]";
            // The chest uses the SE asset, where R049's chest uses NE. The icon offsets are also
            // chosen per node rather than shared.
            n.loot.asset = "Chest1_SE";
            n.loot.iconOffsetX = -10;
            n.loot.iconOffsetY = -34;
            n.loot.lootSaveUID = 61;
            n.loot.questPredicates = new QuestConditionsType();
            n.loot.questPredicates.operation = ConditionsOperationType.all;
            n.loot.questPredicates.conditions = new ArrayList<>();
              
         // The loot fields are indented deeper but still belong to n, and are all set before this
         // call.
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0522;
         n.x = 215;
         n.y = 365;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         // This lock sets noPicking and noBashing to true and leaves only noKnocking false, unlike
         // the L031 lock in R050, where all three are false. It shares that lock's name key but
         // uses lock_id L011.
         n.barrier = new BarrierType();
         n.barrier.class_type = BarrierClassType.lock_;
         n.barrier.noPicking = true;
         n.barrier.noBashing = true;
         n.barrier.noKnocking = false;
         n.barrier.name = "[0502_LOCKNAME]";
         n.barrier.ignoreStats = false;
         n.barrier.lock_id = "L011"; 
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.sw;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R053;
         n.door.dest.teleportNode = RoomID.id0530;
         // The destination name key [0012_1_DESTNAME] is the same one used by R051's door into
         // this area, and both doors face sw.
         n.door.dest.name = "[0012_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.sw; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         // The barrier and the door are both on n before this call, so the node is passed on with
         // its lock already in place.
         LocationHelpers.construct_node(n, this);
      }
   }
}
