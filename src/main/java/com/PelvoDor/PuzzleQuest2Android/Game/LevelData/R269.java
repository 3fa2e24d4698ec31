/*
 * Builds a room of three nodes: a door back to R268, a random-encounter node, and a door on to
 * R270. Each node is filled in completely and then passed with this graph to
 * LocationHelpers.construct_node, in the order 2690, 2691, 2692. Unlike the static encounters in
 * the neighbouring rooms, the encounter here names a weighted pool of monster types held in a
 * HashMap instead of one fixed monster.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R269 extends Graph
{
   public R269()
   {
      final NodeType node_2690 = new NodeType();
      node_2690.name = RoomID.id2690;
      node_2690.x = 552;
      node_2690.y = 185;
      node_2690.waypoint = false;
      node_2690.hidden = false;
      node_2690.questPredicates = new QuestConditionsType();
      node_2690.questPredicates.operation = ConditionsOperationType.all;
      node_2690.questPredicates.conditions = new ArrayList<>();
      node_2690.door = new DoorType();
      node_2690.door.dir = DoorDirectionType.ne;
      node_2690.door.name = "[1760_DOORNAME]";
      node_2690.door.dest = new DestinationType();
      // Returns to id2682 in R268, the door that leads into this room, which completes that pair.
      node_2690.door.dest.teleportArea = RoomID.R268;
      node_2690.door.dest.teleportNode = RoomID.id2682;
      node_2690.door.dest.name = "[0036_1_DESTNAME]";
      node_2690.door.dest.exitFacingDir = DoorDirectionType.ne;
      // Door icon offsets here are 1,0, where R268's doors use 0,0.
      node_2690.door.iconOffsetX = 1;
      node_2690.door.iconOffsetY = 0;

      LocationHelpers.construct_node(node_2690, this);

      final NodeType node_2691 = new NodeType();
      node_2691.name = RoomID.id2691;
      node_2691.x = 444;
      node_2691.y = 235;
      node_2691.waypoint = false;
      node_2691.hidden = false;
      node_2691.questPredicates = new QuestConditionsType();
      node_2691.questPredicates.operation = ConditionsOperationType.all;
      node_2691.questPredicates.conditions = new ArrayList<>();
      node_2691.randomEncounter = new RandomEncounterType();
      node_2691.randomEncounter.monster = "";
      node_2691.randomEncounter.spawnProbability = 1.0f;
      // Keys are monster type names and values are integer weights: 4, 3, 2 and 1, which sum to
      // 10. A HashMap keeps no insertion order, so nothing should depend on the order of these put
      // calls.
      node_2691.randomEncounter.monsterPool = new HashMap<String, Integer>();
      node_2691.randomEncounter.monsterPool.put("Wraith", 4);
      node_2691.randomEncounter.monsterPool.put("Ghost", 3);
      node_2691.randomEncounter.monsterPool.put("Ghoul", 2);
      node_2691.randomEncounter.monsterPool.put("Zombie", 1);
      node_2691.randomEncounter.iconOffsetX = -28;
      node_2691.randomEncounter.iconOffsetY = -20;
      // Uses the Circle grid; the static encounters in R268 and R270 use Default8x8, BlackHole or
      // Cross.
      node_2691.randomEncounter.grid = "Circle";
      node_2691.randomEncounter.name = "[1671_ENCNAME]";
      node_2691.randomEncounter.ambush = false;
      // 276 sits between R268's last number, 275, and R270's first, 277.
      node_2691.randomEncounter.monsterNumber = 276;
      node_2691.randomEncounter.asset = "img_icon_loot";
      // Facing is automatic here, while every static encounter shown sets right or left
      // explicitly.
      node_2691.randomEncounter.facing = MonsterFacingDirection.automatic;

      LocationHelpers.construct_node(node_2691, this);

      final NodeType node_2692 = new NodeType();
      node_2692.name = RoomID.id2692;
      node_2692.x = 226;
      node_2692.y = 340;
      node_2692.waypoint = false;
      node_2692.hidden = false;
      node_2692.questPredicates = new QuestConditionsType();
      node_2692.questPredicates.operation = ConditionsOperationType.all;
      node_2692.questPredicates.conditions = new ArrayList<>();
      node_2692.door = new DoorType();
      node_2692.door.dir = DoorDirectionType.sw;
      node_2692.door.name = "[1760_DOORNAME]";
      node_2692.door.dest = new DestinationType();
      // Leads to id2700 in R270, whose door node sends back to id2692 here.
      node_2692.door.dest.teleportArea = RoomID.R270;
      node_2692.door.dest.teleportNode = RoomID.id2700;
      node_2692.door.dest.name = "[0012_1_DESTNAME]";
      node_2692.door.dest.exitFacingDir = DoorDirectionType.sw;
      node_2692.door.iconOffsetX = 1;
      node_2692.door.iconOffsetY = 0;

      LocationHelpers.construct_node(node_2692, this);
   }
}
