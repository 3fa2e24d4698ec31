/*
 * Builds the largest of these rooms: nine nodes made up of three doors, two bare waypoints, three
 * static encounters and one chest. The constructor fills each NodeType and hands it, with this
 * graph, to LocationHelpers.construct_node in ID order from 2700 through 2708. Doors lead back to
 * R269 and onward to R271 and R273, and the R269 link is paired with that room's door at id2692.
 * Every node has hidden set to false and carries an empty conditions list under the all operation.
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

public class R270 extends Graph
{
   public R270()
   {
      final NodeType node_2700 = new NodeType();
      node_2700.name = RoomID.id2700;
      node_2700.x = 564;
      node_2700.y = 181;
      node_2700.waypoint = false;
      node_2700.hidden = false;
      node_2700.questPredicates = new QuestConditionsType();
      node_2700.questPredicates.operation = ConditionsOperationType.all;
      node_2700.questPredicates.conditions = new ArrayList<>();
      node_2700.door = new DoorType();
      node_2700.door.dir = DoorDirectionType.ne;
      node_2700.door.name = "[1760_DOORNAME]";
      node_2700.door.dest = new DestinationType();
      // Paired with R269's door node id2692, which targets id2700 here; changing one side without
      // the other breaks the return trip.
      node_2700.door.dest.teleportArea = RoomID.R269;
      node_2700.door.dest.teleportNode = RoomID.id2692;
      node_2700.door.dest.name = "[0036_1_DESTNAME]";
      node_2700.door.dest.exitFacingDir = DoorDirectionType.ne;
      node_2700.door.iconOffsetX = 0;
      node_2700.door.iconOffsetY = 0;

      LocationHelpers.construct_node(node_2700, this);

      final NodeType node_2701 = new NodeType();
      node_2701.name = RoomID.id2701;
      node_2701.x = 525;
      node_2701.y = 216;
      // A waypoint with no door, encounter or loot; nodes 2701 and 2703 are the only ones in these
      // rooms with waypoint set to true.
      node_2701.waypoint = true;
      node_2701.hidden = false;
      node_2701.questPredicates = new QuestConditionsType();
      node_2701.questPredicates.operation = ConditionsOperationType.all;
      node_2701.questPredicates.conditions = new ArrayList<>();

      LocationHelpers.construct_node(node_2701, this);

      final NodeType node_2702 = new NodeType();
      node_2702.name = RoomID.id2702;
      node_2702.x = 429;
      node_2702.y = 278;
      node_2702.waypoint = false;
      node_2702.hidden = false;
      node_2702.questPredicates = new QuestConditionsType();
      node_2702.questPredicates.operation = ConditionsOperationType.all;
      node_2702.questPredicates.conditions = new ArrayList<>();
      node_2702.staticEncounter = new StaticEncounterType();
      // Same monster type as node 2681 in R268, but this node has its own defeatedSaveUID (194)
      // and monsterNumber (277).
      node_2702.staticEncounter.monster = "DarkElvenWarMage";
      node_2702.staticEncounter.iconOffsetX = -15;
      node_2702.staticEncounter.iconOffsetY = -23;
      node_2702.staticEncounter.defeatedSaveUID = 194;
      node_2702.staticEncounter.grid = "Default8x8";
      node_2702.staticEncounter.name = "[2702_ENCNAME]";
      node_2702.staticEncounter.ambush = false;
      node_2702.staticEncounter.monsterNumber = 277;
      node_2702.staticEncounter.asset = "img_icon_loot";
      node_2702.staticEncounter.facing = MonsterFacingDirection.right;

      LocationHelpers.construct_node(node_2702, this);

      final NodeType node_2703 = new NodeType();
      node_2703.name = RoomID.id2703;
      node_2703.x = 324;
      node_2703.y = 223;
      node_2703.waypoint = true;
      node_2703.hidden = false;
      node_2703.questPredicates = new QuestConditionsType();
      node_2703.questPredicates.operation = ConditionsOperationType.all;
      node_2703.questPredicates.conditions = new ArrayList<>();

      LocationHelpers.construct_node(node_2703, this);

      final NodeType node_2704 = new NodeType();
      node_2704.name = RoomID.id2704;
      node_2704.x = 241;
      node_2704.y = 180;
      node_2704.waypoint = false;
      node_2704.hidden = false;
      node_2704.questPredicates = new QuestConditionsType();
      node_2704.questPredicates.operation = ConditionsOperationType.all;
      node_2704.questPredicates.conditions = new ArrayList<>();
      node_2704.door = new DoorType();
      // This third exit faces nw, unlike the ne and sw doors elsewhere in these rooms, and leads
      // to id2730 in R273.
      node_2704.door.dir = DoorDirectionType.nw;
      node_2704.door.name = "[1760_DOORNAME]";
      node_2704.door.dest = new DestinationType();
      node_2704.door.dest.teleportArea = RoomID.R273;
      node_2704.door.dest.teleportNode = RoomID.id2730;
      node_2704.door.dest.name = "[0025_1_DESTNAME]";
      node_2704.door.dest.exitFacingDir = DoorDirectionType.nw;
      node_2704.door.iconOffsetX = 1;
      node_2704.door.iconOffsetY = -1;

      LocationHelpers.construct_node(node_2704, this);

      final NodeType node_2705 = new NodeType();
      node_2705.name = RoomID.id2705;
      node_2705.x = 489;
      node_2705.y = 313;
      node_2705.waypoint = false;
      node_2705.hidden = false;
      node_2705.questPredicates = new QuestConditionsType();
      node_2705.questPredicates.operation = ConditionsOperationType.all;
      node_2705.questPredicates.conditions = new ArrayList<>();
      node_2705.staticEncounter = new StaticEncounterType();
      node_2705.staticEncounter.monster = "Vampire";
      node_2705.staticEncounter.iconOffsetX = 24;
      node_2705.staticEncounter.iconOffsetY = -6;
      // defeatedSaveUID values in this room do not follow node order: node 2705 has 192, node 2706
      // has 193 and node 2702 has 194.
      node_2705.staticEncounter.defeatedSaveUID = 192;
      // Each of the three static encounters in this room uses a different grid name: Default8x8,
      // BlackHole and Cross.
      node_2705.staticEncounter.grid = "BlackHole";
      // Reuses the name key of node 2683 in R268, as node 2706 below also does, so all three
      // encounters share one name key.
      node_2705.staticEncounter.name = "[2683_ENCNAME]";
      node_2705.staticEncounter.ambush = false;
      node_2705.staticEncounter.monsterNumber = 278;
      node_2705.staticEncounter.asset = "img_icon_loot";
      // The only left-facing encounter shown, and the only one with a positive iconOffsetX (24);
      // the right-facing ones use offsets from -15 to -30.
      node_2705.staticEncounter.facing = MonsterFacingDirection.left;

      LocationHelpers.construct_node(node_2705, this);

      final NodeType node_2706 = new NodeType();
      node_2706.name = RoomID.id2706;
      node_2706.x = 335;
      node_2706.y = 320;
      node_2706.waypoint = false;
      node_2706.hidden = false;
      node_2706.questPredicates = new QuestConditionsType();
      node_2706.questPredicates.operation = ConditionsOperationType.all;
      node_2706.questPredicates.conditions = new ArrayList<>();
      node_2706.staticEncounter = new StaticEncounterType();
      node_2706.staticEncounter.monster = "Lich";
      node_2706.staticEncounter.iconOffsetX = -24;
      node_2706.staticEncounter.iconOffsetY = -13;
      node_2706.staticEncounter.defeatedSaveUID = 193;
      node_2706.staticEncounter.grid = "Cross";
      node_2706.staticEncounter.name = "[2683_ENCNAME]";
      node_2706.staticEncounter.ambush = false;
      node_2706.staticEncounter.monsterNumber = 279;
      node_2706.staticEncounter.asset = "img_icon_loot";
      node_2706.staticEncounter.facing = MonsterFacingDirection.right;

      LocationHelpers.construct_node(node_2706, this);

      final NodeType node_2707 = new NodeType();
      node_2707.name = RoomID.id2707;
      node_2707.x = 222;
      node_2707.y = 344;
      node_2707.waypoint = false;
      node_2707.hidden = false;
      node_2707.questPredicates = new QuestConditionsType();
      node_2707.questPredicates.operation = ConditionsOperationType.all;
      node_2707.questPredicates.conditions = new ArrayList<>();
      node_2707.door = new DoorType();
      node_2707.door.dir = DoorDirectionType.sw;
      node_2707.door.name = "[1760_DOORNAME]";
      node_2707.door.dest = new DestinationType();
      // Leads to id2710 in R271. The node sits at (222, 344), close to the sw doors in R268 at
      // (229, 339) and R269 at (226, 340).
      node_2707.door.dest.teleportArea = RoomID.R271;
      node_2707.door.dest.teleportNode = RoomID.id2710;
      node_2707.door.dest.name = "[0012_1_DESTNAME]";
      node_2707.door.dest.exitFacingDir = DoorDirectionType.sw;
      node_2707.door.iconOffsetX = 1;
      node_2707.door.iconOffsetY = 2;

      LocationHelpers.construct_node(node_2707, this);

      final NodeType node_2708 = new NodeType();
      node_2708.name = RoomID.id2708;
      node_2708.x = 521;
      node_2708.y = 328;
      node_2708.waypoint = false;
      node_2708.hidden = false;
      node_2708.questPredicates = new QuestConditionsType();
      node_2708.questPredicates.operation = ConditionsOperationType.all;
      node_2708.questPredicates.conditions = new ArrayList<>();
      // A loot-only node that repeats the chest settings of node 2681 in R268 (difficulty 3, the
      // same name key and asset) but has its own offsets and lootSaveUID 96.
      node_2708.loot = new LootType();
      node_2708.loot.difficulty = 3;
      node_2708.loot.name = "[9123_LOOTNAME]";
      node_2708.loot.asset = "Chest1_NW";
      node_2708.loot.iconOffsetX = 22;
      node_2708.loot.iconOffsetY = 12;
      node_2708.loot.lootSaveUID = 96;
      // The chest's condition set is separate from the node's own questPredicates, so a condition
      // can be added to one without the other.
      node_2708.loot.questPredicates = new QuestConditionsType();
      node_2708.loot.questPredicates.operation = ConditionsOperationType.all;
      node_2708.loot.questPredicates.conditions = new ArrayList<>();

      // Last hand-off; this room passes its nodes to construct_node in ascending ID order.
      LocationHelpers.construct_node(node_2708, this);
   }
}
