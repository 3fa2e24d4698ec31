/*
 * Builds room R073 in the instance initializer. It fills four NodeType objects, id0730 to id0733,
 * and passes each with this graph to LocationHelpers.construct_node in that order. The room has a
 * sw door to node id0673 of room R067, a single waypoint at id0731, and node id0732, which
 * combines an OrcBerzerker encounter with a chest loot entry. It also has a ne door to node id0740
 * of room R074, whose own door points back at id0733, so the two rooms link both ways.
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

/**
 * Subclass of Graph so that construct_node can take R073.this. The four nodes are added on each
 * construction through the initializer below.
 */
public class R073 extends Graph {
   {
      // room R073
      {
         // Each brace block scopes its own location variable and a new NodeType, so nodes never
         // share an object.
         NodeType location = new NodeType();
         location.name = RoomID.id0730;
         location.x = 256;
         location.y = 336;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.sw;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R067;
         location.door.dest.teleportNode = RoomID.id0673;
         location.door.dest.name = "[0730_1_DESTNAME]";
         // exitFacingDir matches the door direction sw, as with the ne door at id0733.
         location.door.dest.exitFacingDir = DoorDirectionType.sw;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R073.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0731;
         location.x = 405;
         location.y = 253;
         // id0731 is the only waypoint in this room, and it holds no door, encounter or loot.
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R073.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0732;
         location.x = 314;
         location.y = 209;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // id0732 carries both a static encounter and loot. The encounter uses facing automatic
         // instead of the fixed left used in R072, with defeatedSaveUID 63 and monsterNumber 84.
         location.staticEncounter = new StaticEncounterType();
         location.staticEncounter.monster = "OrcBerzerker";
         location.staticEncounter.iconOffsetX = -13;
         location.staticEncounter.iconOffsetY = -15;
         location.staticEncounter.defeatedSaveUID = 63;
         location.staticEncounter.grid = "Default8x8";
         location.staticEncounter.name = "[0732_ENCNAME]";
         location.staticEncounter.ambush = false;
         location.staticEncounter.monsterNumber = 84;
         location.staticEncounter.asset = "img_icon_loot";
         location.staticEncounter.facing = MonsterFacingDirection.automatic;
         // The loot gets its own QuestConditionsType, separate from the node's, also with
         // operation all and an empty list. Its lootSaveUID 57 is set independently of the
         // encounter's defeatedSaveUID 63.
         location.loot = new LootType();
         location.loot.difficulty = 1;
         location.loot.name = "[9123_LOOTNAME]";
         location.loot.asset = "Chest1_SE";
         // The loot icon offsets (-39, -2) differ from the encounter's (-13, -15), so the two
         // icons on this one node are given distinct offsets.
         location.loot.iconOffsetX = -39;
         location.loot.iconOffsetY = -2;
         location.loot.lootSaveUID = 57;
         location.loot.questPredicates = new QuestConditionsType();
         location.loot.questPredicates.operation = ConditionsOperationType.all;
         location.loot.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R073.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0733;
         location.x = 531;
         location.y = 183;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.ne;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         // This exit targets R074's node id0740, whose door targets this room's id0733, forming a
         // two-way pair.
         location.door.dest.teleportArea = RoomID.R074;
         location.door.dest.teleportNode = RoomID.id0740;
         location.door.dest.name = "[0730_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.ne;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R073.this);
      }
   }
}
