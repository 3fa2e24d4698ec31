/*
 * Builds a seven-node room graph from several parts: a return door to R032's barrier node, four
 * plain waypoint nodes, a Skeleton static encounter, and a door onward to R038. Each block fills a
 * fresh NodeType and passes it, with this graph, to LocationHelpers.construct_node, following
 * index order 0 to 6. Every node-level predicate set uses operation all with an empty condition
 * list. No node in this room carries a barrier, so the shown lock on the R032–R033 link exists
 * only on the R032 side.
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

public class R033 extends Graph
   {
   /**
    * Nodes are built in the order of their block, so a new node added at the end continues the
    * index sequence after 6.
    */
   public R033()
      {
      // Node 0330, index 0 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0330;
         node.x = 290;
         node.y = 138;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         // This return door targets R032 node id0323, which is the barrier-guarded door that leads
         // here. It reuses that node's door name key [0323_LOCKNAME].
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.nw;
         node.door.name = "[0323_LOCKNAME]";
         node.door.dest = new DestinationType();
         node.door.dest.teleportArea = RoomID.R032;
         node.door.dest.teleportNode = RoomID.id0323;
         node.door.dest.name = "[0330_1_DESTNAME]";
         // Both dir and exitFacingDir are nw, which mirrors the se and se pair on the R032 side of
         // the link.
         node.door.dest.exitFacingDir = DoorDirectionType.nw;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0331, index 1 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0331;
         node.x = 228;
         node.y = 211;
         // Nodes 0331, 0332, 0334 and 0335 are the only nodes in these four rooms with waypoint =
         // true. Each of them sets just a name, a position and an empty predicate set, with no
         // door, encounter or barrier.
         node.waypoint = true;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();

         LocationHelpers.construct_node(node, this);
         }

      // Node 0332, index 2 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0332;
         node.x = 346;
         node.y = 290;
         node.waypoint = true;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();

         LocationHelpers.construct_node(node, this);
         }

      // Node 0333, index 3 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0333;
         node.x = 503;
         node.y = 364;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         // This is the only encounter in these rooms that uses the Circle grid and a fixed left
         // facing. The others use Default8x8 or Cross with automatic or right facing.
         node.staticEncounter = new StaticEncounterType();
         node.staticEncounter.monster = "Skeleton";
         node.staticEncounter.iconOffsetX = 39;
         node.staticEncounter.iconOffsetY = -37;
         // Its defeatedSaveUID of 32 is distinct from 31, 22 and 33 used by the other encounters.
         // Its monsterNumber is 43.
         node.staticEncounter.defeatedSaveUID = 32;
         node.staticEncounter.grid = "Circle";
         // R034's Skeleton at node 0341 reuses this name key [0333_ENCNAME], so editing the key's
         // text affects both encounters.
         node.staticEncounter.name = "[0333_ENCNAME]";
         node.staticEncounter.ambush = false;
         node.staticEncounter.monsterNumber = 43;
         node.staticEncounter.asset = "img_icon_loot";
         node.staticEncounter.facing = MonsterFacingDirection.left;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0334, index 4 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0334;
         node.x = 634;
         node.y = 300;
         node.waypoint = true;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();

         LocationHelpers.construct_node(node, this);
         }

      // Node 0335, index 5 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0335;
         node.x = 536;
         node.y = 211;
         node.waypoint = true;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();

         LocationHelpers.construct_node(node, this);
         }

      // Node 0336, index 6 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0336;
         node.x = 476;
         node.y = 145;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.nw;
         node.door.name = "[0336_DOORNAME]";
         node.door.dest = new DestinationType();
         // The door sends the player to node id0380 of area R038.
         node.door.dest.teleportArea = RoomID.R038;
         node.door.dest.teleportNode = RoomID.id0380;
         node.door.dest.name = "[0146_1_DESTNAME]";
         // exitFacingDir is set independently of dir. Here the door faces nw but the exit faces
         // se, the same combination used by R035's door to R037.
         node.door.dest.exitFacingDir = DoorDirectionType.se;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }
      }
   }
