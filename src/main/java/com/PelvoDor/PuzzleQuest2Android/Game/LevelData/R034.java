/*
 * Builds a three-node room graph made of a door to R031 node id0314, a Skeleton static encounter,
 * and a door to R035 whose first node points back here. Each block fills a NodeType and registers
 * it, with this graph, through LocationHelpers.construct_node, following index order 0 to 2. No
 * node here carries a barrier. Every node-level predicate set uses operation all with an empty
 * condition list.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R034 extends Graph
   {
   /**
    * Every node is created inside this constructor, one scoped block per node, each ending with
    * its construct_node call.
    */
   public R034()
      {
      // Node 0340, index 0 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0340;
         node.x = 582;
         node.y = 330;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.se;
         node.door.name = "[0012_LOCKNAME]";
         node.door.dest = new DestinationType();
         // This door leads to node id0314 of R031. R032's node 0320 leads to the neighbouring node
         // id0313 in the same area.
         node.door.dest.teleportArea = RoomID.R031;
         node.door.dest.teleportNode = RoomID.id0314;
         node.door.dest.name = "[0023_1_DESTNAME]";
         node.door.dest.exitFacingDir = DoorDirectionType.se;
         node.door.iconOffsetX = 0;
         // The icon offset here is (0, 1), a vertical-only shift, unlike the (-2, 1) used on
         // R032's door to R031.
         node.door.iconOffsetY = 1;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0341, index 1 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0341;
         node.x = 347;
         node.y = 217;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.staticEncounter = new StaticEncounterType();
         node.staticEncounter.monster = "Skeleton";
         node.staticEncounter.iconOffsetX = -9;
         node.staticEncounter.iconOffsetY = -21;
         // The defeatedSaveUID of 22 is the lowest among the encounters in these rooms. Any new
         // encounter needs a value outside 22, 31, 32 and 33.
         node.staticEncounter.defeatedSaveUID = 22;
         node.staticEncounter.grid = "Cross";
         // The name key [0333_ENCNAME] is shared with R033's Skeleton, while grid Cross, facing
         // right and monsterNumber 45 belong only to this encounter.
         node.staticEncounter.name = "[0333_ENCNAME]";
         node.staticEncounter.ambush = false;
         node.staticEncounter.monsterNumber = 45;
         node.staticEncounter.asset = "img_icon_loot";
         node.staticEncounter.facing = MonsterFacingDirection.right;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0342, index 2 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0342;
         node.x = 150;
         node.y = 119;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.nw;
         node.door.name = "[0342_DOORNAME]";
         node.door.dest = new DestinationType();
         // R035's node 0350 targets R034 node id0342 and reuses the name key [0342_DOORNAME], so
         // these two doors form a pair. Changing one RoomID means changing the other to match.
         node.door.dest.teleportArea = RoomID.R035;
         node.door.dest.teleportNode = RoomID.id0350;
         node.door.dest.name = "[0025_1_DESTNAME]";
         // Here dir and exitFacingDir are both nw, and the paired door in R035 uses se for both.
         node.door.dest.exitFacingDir = DoorDirectionType.nw;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }
      }
   }
