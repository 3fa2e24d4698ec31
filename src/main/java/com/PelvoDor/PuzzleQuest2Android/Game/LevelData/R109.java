/*
 * Builds room R109 as a graph of three nodes in the constructor: a nw door back to R108, a static
 * encounter, and a se door onward to R110. Each node is a fresh NodeType with an empty
 * all-condition set and one feature, registered with this graph through
 * LocationHelpers.construct_node in the order written. The nw door at id1090 and R108's se door at
 * id1080 name each other, so the two rooms connect both ways.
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

public class R109 extends Graph
{
  public R109()
  {
    NodeType n;

      n = new NodeType();
      n.name = RoomID.id1090;
      n.x = 169;
      n.y = 216;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door targets id1080 in R108 with its exit facing nw, matching the door direction; the
      // destination name [0025_1_DESTNAME] is also used by R108's door to R166.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.nw;
      n.door.name = "[0452_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R108;
      n.door.dest.teleportNode = RoomID.id1080;
      n.door.dest.name = "[0025_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.nw;
      n.door.iconOffsetX = 0;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1091;
      n.x = 367;
      n.y = 302;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This static encounter has monster Ghoul on grid ArrowHead, monster number 124 and
      // defeatedSaveUID 115. None of these numbers repeat among the encounters in these rooms:
      // monster numbers run from 121 to 124, and the defeated save UIDs are 113, 59 and 115.
      n.staticEncounter = new StaticEncounterType();

      n.staticEncounter.monster = "Ghoul";
      n.staticEncounter.iconOffsetX = 17;
      n.staticEncounter.iconOffsetY = -10;
      n.staticEncounter.defeatedSaveUID = 115;
      n.staticEncounter.grid = "ArrowHead";
      n.staticEncounter.name = "[1002_ENCNAME]";
      n.staticEncounter.ambush = false;
      n.staticEncounter.monsterNumber = 124;
      n.staticEncounter.asset = "img_icon_loot";
      n.staticEncounter.facing = MonsterFacingDirection.automatic;

      LocationHelpers.construct_node(n, this);

      n = new NodeType();
      n.name = RoomID.id1092;
      n.x = 544;
      n.y = 383;
      n.waypoint = false;
      n.hidden = false;

      n.questPredicates = new QuestConditionsType();
      n.questPredicates.operation = ConditionsOperationType.all;
      n.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The door leads to id1100 in R110; it is the only door in these rooms with a nonzero icon
      // offset, iconOffsetX 1.
      n.door = new DoorType();
      n.door.dir = DoorDirectionType.se;
      n.door.name = "[0452_DOORNAME]";
      n.door.dest = new DestinationType();
      n.door.dest.teleportArea = RoomID.R110;
      n.door.dest.teleportNode = RoomID.id1100;
      n.door.dest.name = "[0023_1_DESTNAME]";
      n.door.dest.exitFacingDir = DoorDirectionType.se;
      n.door.iconOffsetX = 1;
      n.door.iconOffsetY = 0;

      LocationHelpers.construct_node(n, this);
  }
}
