/*
 * Builds a three-node room graph made of a return door to R034, a Cockatrice static encounter, and
 * a door onward to R037. Each block fills a fresh NodeType and passes it, with this graph, to
 * LocationHelpers.construct_node, following index order 0 to 2. No node in this room has a
 * barrier. Every node-level predicate set uses operation all with an empty condition list.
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

public class R035 extends Graph
   {
   /**
    * The blocks run in sequence inside this constructor, each assigning all of its fields before
    * making its single construct_node call.
    */
   public R035()
      {
      // Node 0350, index 0 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0350;
         node.x = 627;
         node.y = 346;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.se;
         node.door.name = "[0342_DOORNAME]";
         node.door.dest = new DestinationType();
         // This door targets R034 node id0342, whose own door points back to this room's id0350,
         // closing the pair.
         node.door.dest.teleportArea = RoomID.R034;
         node.door.dest.teleportNode = RoomID.id0342;
         // The destination name key [0023_1_DESTNAME] is also used by R034's door to R031. R032's
         // door to R031 and R034's door here share [0025_1_DESTNAME].
         node.door.dest.name = "[0023_1_DESTNAME]";
         node.door.dest.exitFacingDir = DoorDirectionType.se;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0351, index 1 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0351;
         node.x = 425;
         node.y = 253;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.staticEncounter = new StaticEncounterType();
         node.staticEncounter.monster = "Cockatrice";
         node.staticEncounter.iconOffsetX = -29;
         node.staticEncounter.iconOffsetY = -15;
         // The Cockatrice has defeatedSaveUID 33 and monsterNumber 46, the highest values of each
         // among the encounters in these rooms.
         node.staticEncounter.defeatedSaveUID = 33;
         // The grid Default8x8 and the automatic facing match R032's GoblinWizard rather than
         // either Skeleton.
         node.staticEncounter.grid = "Default8x8";
         node.staticEncounter.name = "[0351_ENCNAME]";
         node.staticEncounter.ambush = false;
         node.staticEncounter.monsterNumber = 46;
         node.staticEncounter.asset = "img_icon_loot";
         node.staticEncounter.facing = MonsterFacingDirection.automatic;

         LocationHelpers.construct_node(node, this);
         }

      // Node 0352, index 2 //
         {
         NodeType node = new NodeType();

         node.name = RoomID.id0352;
         node.x = 301;
         node.y = 197;
         node.waypoint = false;
         node.hidden = false;
         node.questPredicates = new QuestConditionsType();
         node.questPredicates.operation = ConditionsOperationType.all;
         node.questPredicates.conditions = new ArrayList<QuestConditionType>();
         node.door = new DoorType();
         node.door.dir = DoorDirectionType.nw;
         node.door.name = "[0352_DOORNAME]";
         node.door.dest = new DestinationType();
         // The door sends the player to node id0370 of area R037.
         node.door.dest.teleportArea = RoomID.R037;
         node.door.dest.teleportNode = RoomID.id0370;
         node.door.dest.name = "[9103_1_DESTNAME]";
         // exitFacingDir is se while the door's dir is nw. The two fields are set separately, as
         // on R033's door to R038.
         node.door.dest.exitFacingDir = DoorDirectionType.se;
         node.door.iconOffsetX = 0;
         node.door.iconOffsetY = 0;

         LocationHelpers.construct_node(node, this);
         }
      }
   }
