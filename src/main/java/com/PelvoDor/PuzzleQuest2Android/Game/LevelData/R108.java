/*
 * Builds room R108 as a graph of five nodes in the constructor: four doors and one node that holds
 * both a static encounter and a loot chest. Every node starts as a fresh NodeType with an empty
 * all-condition set and gets its position and feature fields. It is then passed with this graph to
 * LocationHelpers.construct_node. The ne door at id1082 and the se door at id1080 each pair with a
 * door in R107 and R109 that names them in return, and two more doors lead to R166 and R111.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R108 extends Graph
{
  public R108()
  {
    NodeType n;

      n = new NodeType();
      n.name = RoomID.id1080;
      n.x = 579;
      n.y = 340;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door leads to id1090 in R109, whose nw door in turn leads back here to id1080; both
      // doors share the name [0452_DOORNAME].
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.se;
      n.door.name = "[0452_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R109;
      n.door.dest.teleportNode = RoomID.id1090;
      n.door.dest.name = "[0023_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.se;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1081;
      n.x = 402;
      n.y = 258;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // Node id1081 sets both staticEncounter and loot, the only node in these rooms with two
      // features; both must be assigned before construct_node is called at the end of the block.
      n.staticEncounter = new StaticEncounterType();

      n.staticEncounter.monster = "Lich";
      n.staticEncounter.iconOffsetX = -43;
      n.staticEncounter.iconOffsetY = 0;
      // defeatedSaveUID 59 for the encounter and lootSaveUID 66 for the chest below are different
      // numbers for the two features on this node.
      n.staticEncounter.defeatedSaveUID = 59;
      n.staticEncounter.grid = "Fracture";
      n.staticEncounter.name = "[1081_ENCNAME]";
      n.staticEncounter.ambush = false;
      n.staticEncounter.monsterNumber = 123;
      n.staticEncounter.asset = "img_icon_loot";
      n.staticEncounter.facing = MonsterFacingDirection.automatic;

      n.loot = new LootType();
      n.loot.difficulty = 2;
      n.loot.name = "[9123_LOOTNAME]";
      n.loot.asset = "Chest1_NE";
      n.loot.iconOffsetX = 3;
      n.loot.iconOffsetY = 23;
      n.loot.lootSaveUID = 66;

      // Unlike the chest in R106, this chest's condition list stays empty, so no quest condition
      // is attached to it.
      n.loot.questPredicates = new QuestConditionsType();
      n.loot.questPredicates.operation = ConditionsOperationType.all;
      n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1082;
      n.x = 625;
      n.y = 160;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This door is the return end of R107's sw door: it targets id1072 in R107, the node whose
      // door targets id1082 here.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.ne;
      n.door.name = "[1033_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R107;
      n.door.dest.teleportNode = RoomID.id1072;
      n.door.dest.name = "[0036_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.ne;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1083;
      n.x = 183;
      n.y = 158;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door leads to id1660 in R166 and shares the door name [1033_DOORNAME] with three other
      // doors in these rooms, so the name alone does not identify a door.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.nw;
      n.door.name = "[1033_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R166;
      n.door.dest.teleportNode = RoomID.id1660;
      n.door.dest.name = "[0025_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.nw;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1084;
      n.x = 239;
      n.y = 340;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door leads to id1110 in R111; its destination name [0012_1_DESTNAME] is the same one
      // used by R107's sw door to R108.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.sw;
      n.door.name = "[1084_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R111;
      n.door.dest.teleportNode = RoomID.id1110;
      n.door.dest.name = "[0012_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.sw;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);
  }
}
