/*
 * Builds one room graph by filling three NodeType objects in turn and handing each, with this
 * graph, to LocationHelpers.construct_node. The nodes are a door to room R031, a static
 * GoblinWizard encounter, and a door into R033 that is guarded by a quest barrier. Every node gets
 * a node-level predicate set with operation all and an empty condition list. The only non-empty
 * condition list in the file belongs to the barrier. The blocks run in the order of the index
 * named in their heading, from 0 to 2.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R032 extends Graph
   {
   /**
    * All of the work happens in this constructor. Each brace block is its own scope, so the local
    * name node can be declared again in the next one. Each block assigns every field it uses
    * before it calls construct_node.
    */
   public R032()
      {
      // Node 0320, index 0 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0320;
         node.x = 143;
         node.y = 199;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.nw;
         node.door.name = "[0112_DOORNAME]";
         node.door.dest = new DestinationType();
         // The door sends the player to node id0313 of area R031. Both dir and exitFacingDir are
         // nw.
         node.door.dest.teleportArea = RoomID.R031;
         node.door.dest.teleportNode = RoomID.id0313;
         node.door.dest.name = "[0025_1_DESTNAME]";
         node.door.dest.exitFacingDir = DoorDirectionType.nw;
         // This is the only door in the room with a non-zero icon offset (-2, 1). The door at node
         // 0323 uses 0, 0.
         node.door.iconOffsetX = -2;
         node.door.iconOffsetY = 1;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0322, index 1 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0322;
         node.x = 372;
         node.y = 313;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.staticEncounter = new StaticEncounterType();
         node.staticEncounter.monster = "GoblinWizard";
         node.staticEncounter.iconOffsetX = 0;
         node.staticEncounter.iconOffsetY = -37;
         // Each encounter across R032 to R035 has its own defeatedSaveUID: 31 here, then 32, 22
         // and 33. Give any new encounter a value not already used in this list.
         node.staticEncounter.defeatedSaveUID = 31;
         node.staticEncounter.grid = "Default8x8";
         node.staticEncounter.name = "[0024_ENCNAME]";
         node.staticEncounter.ambush = false;
         // The monsterNumber values across the four rooms are 42, 43, 45 and 46. This one and the
         // Cockatrice in R035 are the only ones with automatic facing.
         node.staticEncounter.monsterNumber = 42;
         node.staticEncounter.asset = "img_icon_loot";
         node.staticEncounter.facing = MonsterFacingDirection.automatic;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0323, index 2 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0323;
         node.x = 521;
         node.y = 388;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.barrier = new BarrierType();
         // The barrier and the door on this node share the name key [0323_LOCKNAME]. R033's node
         // 0330 reuses the same key for its return door.
         node.barrier.class_type = BarrierClassType.quest_;
         node.barrier.noPicking = false;
         node.barrier.noBashing = false;
         node.barrier.noKnocking = false;
         node.barrier.name = "[0323_LOCKNAME]";
         node.barrier.ignoreStats = false;
         node.barrier.questIcon = "img_gem_lock_1_64";
         node.barrier.questText = "[0323_QUESTTEXT]";
         node.barrier.questPredicates = new QuestConditionsType();
         node.barrier.questPredicates.operation = ConditionsOperationType.all;
         node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
         // Unlike every other predicate list in these rooms, this barrier's list is not empty. It
         // holds a single condition built from the number 10, QuestPredicateType.completed and an
         // empty string.
         node.barrier.questPredicates.conditions.add(new QuestConditionType(10, QuestPredicateType.completed, ""));
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.se;
         node.door.name = "[0323_LOCKNAME]";
         node.door.dest = new DestinationType();
         // R033's node 0330 points back to area R032 and node id0323, so these two doors form a
         // pair. Changing either RoomID here also means changing the matching one in R033.
         node.door.dest.teleportArea = RoomID.R033;
         node.door.dest.teleportNode = RoomID.id0330;
         node.door.dest.name = "[0323_1_DESTNAME]";
         // Both the door direction and the exit facing are se. The return door in R033 mirrors
         // this with nw and nw.
         node.door.dest.exitFacingDir = DoorDirectionType.se;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }
      }
   }
