/*
 * Builds room R107 as a graph of three nodes in the constructor: a door at each end and a static
 * encounter between them. Each node is built in a fresh NodeType, given an empty all-condition set
 * and one feature, then registered through LocationHelpers.construct_node with this graph. The sw
 * door pairs with R108's node id1082, whose door leads back to id1072 here, so the two rooms link
 * both ways.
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

/**
 * World data for R107
 */

public class R107 extends Graph
{
  public R107()
  {
    NodeType n;

      n = new NodeType();
      n.name = RoomID.id1070;
      n.x = 613;
      n.y = 162;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door leads to node id1034 in room R103; exitFacingDir repeats the door's ne direction,
      // the same pairing every door in these rooms follows.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.ne;
      n.door.name = "[1033_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R103;
      n.door.dest.teleportNode = RoomID.id1034;
      n.door.dest.name = "[0036_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.ne;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1071;
      n.x = 422;
      n.y = 260;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // Unlike the quest encounter in R106, this static encounter carries a defeatedSaveUID, 113.
      // It also has a named grid, Cross, monster Wraith and monster number 122.
      n.staticEncounter = new StaticEncounterType();

      n.staticEncounter.monster = "Wraith";
      n.staticEncounter.iconOffsetX = -22;
      n.staticEncounter.iconOffsetY = -18;
      n.staticEncounter.defeatedSaveUID = 113;
      n.staticEncounter.grid = "Cross";
      n.staticEncounter.name = "[1031_ENCNAME]";
      n.staticEncounter.ambush = false;
      n.staticEncounter.monsterNumber = 122;
      n.staticEncounter.asset = "img_icon_loot";
      n.staticEncounter.facing = MonsterFacingDirection.automatic;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1072;
      n.x = 243;
      n.y = 341;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // If either end of this link is renamed or moved, the door on id1082 in R108 must be changed
      // to match, since each side names the other's room and node.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.sw;
      n.door.name = "[1033_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R108;
      n.door.dest.teleportNode = RoomID.id1082;
      n.door.dest.name = "[0012_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.sw;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);
  }
}
