/*
 * Builds room R074 in the instance initializer. It fills four NodeType objects, id0740 to id0743,
 * and passes each with this graph to LocationHelpers.construct_node in that order. id0740 is the
 * door back to node id0733 of room R073, and id0742 is a ne door to node id0750 of room R075.
 * id0741 is a bare position, and id0743 is a hidden node holding a loot pile. No node in this room
 * has waypoint set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Extends Graph so that the initializer below can pass R074.this to construct_node on each new
 * instance.
 */
public class R074 extends Graph {
   {
      // room R074
      {
         // A separate brace block per node lets each one redeclare location with a new NodeType.
         NodeType location = new NodeType();
         location.name = RoomID.id0740;
         location.x = 281;
         location.y = 380;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.sw;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R073;
         location.door.dest.teleportNode = RoomID.id0733;
         location.door.dest.name = "[0673_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.sw;
         location.door.iconOffsetX = 0;
         // The door icon offset here is (0, 1), and at id0742 it is (-1, 0). These are the only
         // nonzero door offsets across these three rooms.
         location.door.iconOffsetY = 1;
         LocationHelpers.construct_node(location, R074.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0741;
         location.x = 399;
         location.y = 323;
         // id0741 has no door, loot or encounter, and waypoint is false, so it adds only its
         // position (399, 323) and predicate.
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R074.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0742;
         location.x = 619;
         location.y = 223;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.ne;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R075;
         location.door.dest.teleportNode = RoomID.id0750;
         location.door.dest.name = "[0036_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.ne;
         location.door.iconOffsetX = -1;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R074.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0743;
         location.x = 371;
         location.y = 311;
         location.waypoint = false;
         // id0743 is the only node in these three rooms with hidden set true. It sits at (371,
         // 311), where x is 28 less and y is 12 less than at id0741.
         location.hidden = true;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // The loot uses asset LootPile1 with difficulty 1 and lootSaveUID 107. Like R073's chest,
         // it has its own empty all-conditions predicate, separate from the node's.
         location.loot = new LootType();
         location.loot.difficulty = 1;
         location.loot.name = "[0743_LOOTNAME]";
         location.loot.asset = "LootPile1";
         location.loot.iconOffsetX = -9;
         location.loot.iconOffsetY = -4;
         location.loot.lootSaveUID = 107;
         location.loot.questPredicates = new QuestConditionsType();
         location.loot.questPredicates.operation = ConditionsOperationType.all;
         location.loot.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R074.this);
      }
   }
}
