/*
 * Builds the layout of room R106 as a graph of four nodes, all set up inside the constructor. Each
 * node gets a position, visibility flags, its own condition set and one feature (a door, a quest
 * encounter, a loot chest or a portal). It is then passed with this graph to
 * LocationHelpers.construct_node. A fresh NodeType is created before every block, so no field set
 * for one node carries into the next, and the nodes are registered in the order written.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R106 extends Graph
{
  public R106()
  {
    // One local reference serves every node; it must be pointed at a new NodeType before each
    // block, because the previous object has already been handed to construct_node.
    NodeType n;

      n = new NodeType();
      n.name = RoomID.id1060;
      // x and y place the node within the room; the four nodes here span x from 206 to 484 and y
      // from 135 to 296.
      n.x = 206;
      n.y = 135;
      n.waypoint = false;
      n.hidden = false;

      // The node gets its own condition set with operation all and an empty list, so no quest
      // condition is attached to the node itself.
      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door on id1060 leads to node id1052 in room R105, and the exit faces nw, the same
      // direction as the door.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.nw;
      n.door.name = "[1052_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R105;
      n.door.dest.teleportNode = RoomID.id1052;
      n.door.dest.name = "[1060_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.nw;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      // Registration comes after every field of the node is assigned, so construct_node receives
      // the node fully filled in; the same order holds for each block below.
      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1061;
      n.x = 369;
      n.y = 225;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The quest encounter carries monster number 121 and icon offsets of 28 and -12; its monster
      // and grid strings are assigned but left empty.
      n.questEncounter = new EncounterType();

      n.questEncounter.monster = "";
      n.questEncounter.iconOffsetX = 28;
      n.questEncounter.iconOffsetY = -12;
      n.questEncounter.grid = "";
      n.questEncounter.name = "None";
      n.questEncounter.ambush = false;
      n.questEncounter.monsterNumber = 121;
      n.questEncounter.asset = "img_icon_loot";
      n.questEncounter.facing = MonsterFacingDirection.automatic;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1062;
      n.x = 484;
      n.y = 296;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The loot has difficulty 2 and is stored under lootSaveUID 15, a number not shared with the
      // other chest in these rooms, which uses 66.
      n.loot = new LootType();
      n.loot.difficulty = 2;
      n.loot.name = "[0255_LOOTNAME]";
      n.loot.asset = "Chest2_NW";
      n.loot.iconOffsetX = 33;
      n.loot.iconOffsetY = 13;
      n.loot.lootSaveUID = 15;

      // The chest has a condition set separate from the node's, holding a single condition: quest
      // 77 with predicate started.
      n.loot.questPredicates = new QuestConditionsType();
      n.loot.questPredicates.operation = ConditionsOperationType.all;
      n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
      n.loot.questPredicates.conditions.add(new QuestConditionType(77, QuestPredicateType.started, ""));

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1063;
      n.x = 391;
      n.y = 180;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // Unlike every other condition set in these rooms, the portal's set uses operation any, and
      // it lists two conditions on quest 77: completed, or at state return_bram.
      n.portal = new PortalType();

      n.portal.questPredicates = new QuestConditionsType();
      n.portal.questPredicates.operation = ConditionsOperationType.any;
      n.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
      n.portal.questPredicates.conditions.add(new QuestConditionType(77, QuestPredicateType.completed, ""));
      n.portal.questPredicates.conditions.add(new QuestConditionType(77, QuestPredicateType.state_at, "return_bram"));
      n.portal.iconOffsetX = 2;
      n.portal.iconOffsetY = -3;

      LocationHelpers.construct_node(n, this);
  }
}
