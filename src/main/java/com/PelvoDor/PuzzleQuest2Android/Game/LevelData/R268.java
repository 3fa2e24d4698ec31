/*
 * Builds one room as a graph of four nodes: two doors, one node holding both an encounter and a
 * chest, and one node with an encounter alone. The constructor creates each NodeType and fills in
 * its position, visibility flags, empty quest-condition set and content records. It then passes
 * the finished node, with this graph, to LocationHelpers.construct_node, in the order 2680, 2681,
 * 2682, 2683. The two doors tie this room to R267 and R269 through area and node IDs.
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

public class R268 extends Graph
{
   public R268()
   {
      final NodeType node_2680 = new NodeType();
      node_2680.name = RoomID.id2680;
      node_2680.x = 559;
      node_2680.y = 181;
      node_2680.waypoint = false;
      node_2680.hidden = false;
      node_2680.questPredicates = new QuestConditionsType();
      node_2680.questPredicates.operation = ConditionsOperationType.all;
      // Each node gets a fresh ArrayList rather than a shared one, so a condition added here stays
      // on this node alone.
      node_2680.questPredicates.conditions = new ArrayList<>();
      node_2680.door = new DoorType();
      // Every door in these rooms repeats its dir as its exitFacingDir; here both are ne.
      node_2680.door.dir = DoorDirectionType.ne;
      node_2680.door.name = "[1760_DOORNAME]";
      node_2680.door.dest = new DestinationType();
      node_2680.door.dest.teleportArea = RoomID.R267;
      node_2680.door.dest.teleportNode = RoomID.id2672;
      node_2680.door.dest.name = "[0036_1_DESTNAME]";
      node_2680.door.dest.exitFacingDir = DoorDirectionType.ne;
      node_2680.door.iconOffsetX = 0;
      node_2680.door.iconOffsetY = 0;

      // Called only after every field above is set, so whatever construct_node reads from the node
      // is already in place.
      LocationHelpers.construct_node(node_2680, this);

      final NodeType node_2681 = new NodeType();
      node_2681.name = RoomID.id2681;
      node_2681.x = 352;
      node_2681.y = 276;
      node_2681.waypoint = false;
      node_2681.hidden = false;
      node_2681.questPredicates = new QuestConditionsType();
      node_2681.questPredicates.operation = ConditionsOperationType.all;
      node_2681.questPredicates.conditions = new ArrayList<>();
      // The only node in this room that carries both a staticEncounter and a loot record.
      node_2681.staticEncounter = new StaticEncounterType();
      node_2681.staticEncounter.monster = "DarkElvenWarMage";
      node_2681.staticEncounter.iconOffsetX = -30;
      node_2681.staticEncounter.iconOffsetY = -7;
      // 187 differs from every other defeatedSaveUID shown (188, 192, 193, 194).
      node_2681.staticEncounter.defeatedSaveUID = 187;
      node_2681.staticEncounter.grid = "Default8x8";
      node_2681.staticEncounter.name = "[2681_ENCNAME]";
      node_2681.staticEncounter.ambush = false;
      // monsterNumber runs 274 and 275 in this room, then 276 in R269 and 277 to 279 in R270.
      node_2681.staticEncounter.monsterNumber = 274;
      node_2681.staticEncounter.asset = "img_icon_loot";
      node_2681.staticEncounter.facing = MonsterFacingDirection.right;
      node_2681.loot = new LootType();
      node_2681.loot.difficulty = 3;
      node_2681.loot.name = "[9123_LOOTNAME]";
      node_2681.loot.asset = "Chest1_NW";
      node_2681.loot.iconOffsetX = -5;
      node_2681.loot.iconOffsetY = 35;
      // 95 here and 96 in R270 are the two lootSaveUID values shown, and they differ.
      node_2681.loot.lootSaveUID = 95;
      // The chest gets its own QuestConditionsType, separate from the node's, so a condition can
      // be added to one without touching the other.
      node_2681.loot.questPredicates = new QuestConditionsType();
      node_2681.loot.questPredicates.operation = ConditionsOperationType.all;
      node_2681.loot.questPredicates.conditions = new ArrayList<>();

      LocationHelpers.construct_node(node_2681, this);

      final NodeType node_2682 = new NodeType();
      node_2682.name = RoomID.id2682;
      node_2682.x = 229;
      node_2682.y = 339;
      node_2682.waypoint = false;
      node_2682.hidden = false;
      node_2682.questPredicates = new QuestConditionsType();
      node_2682.questPredicates.operation = ConditionsOperationType.all;
      node_2682.questPredicates.conditions = new ArrayList<>();
      node_2682.door = new DoorType();
      node_2682.door.dir = DoorDirectionType.sw;
      node_2682.door.name = "[1760_DOORNAME]";
      node_2682.door.dest = new DestinationType();
      // Targets id2690 in R269, whose door node points back at id2682 here, so the two links have
      // to be changed together to keep the passage two-way.
      node_2682.door.dest.teleportArea = RoomID.R269;
      node_2682.door.dest.teleportNode = RoomID.id2690;
      node_2682.door.dest.name = "[0012_1_DESTNAME]";
      node_2682.door.dest.exitFacingDir = DoorDirectionType.sw;
      node_2682.door.iconOffsetX = 0;
      node_2682.door.iconOffsetY = 0;

      LocationHelpers.construct_node(node_2682, this);

      final NodeType node_2683 = new NodeType();
      node_2683.name = RoomID.id2683;
      node_2683.x = 469;
      node_2683.y = 243;
      node_2683.waypoint = false;
      node_2683.hidden = false;
      node_2683.questPredicates = new QuestConditionsType();
      node_2683.questPredicates.operation = ConditionsOperationType.all;
      node_2683.questPredicates.conditions = new ArrayList<>();
      node_2683.staticEncounter = new StaticEncounterType();
      // Shares its grid, facing and icon asset with node 2681 but has no loot attached.
      node_2683.staticEncounter.monster = "Leprechaun";
      node_2683.staticEncounter.iconOffsetX = -30;
      node_2683.staticEncounter.iconOffsetY = -11;
      node_2683.staticEncounter.defeatedSaveUID = 188;
      node_2683.staticEncounter.grid = "Default8x8";
      node_2683.staticEncounter.name = "[2683_ENCNAME]";
      node_2683.staticEncounter.ambush = false;
      node_2683.staticEncounter.monsterNumber = 275;
      node_2683.staticEncounter.asset = "img_icon_loot";
      node_2683.staticEncounter.facing = MonsterFacingDirection.right;

      LocationHelpers.construct_node(node_2683, this);
   }
}
