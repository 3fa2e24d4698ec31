/*
 * Builds the map graph for room R091 in its constructor from three NodeType nodes, each filled in
 * and then passed with this graph to LocationHelpers.construct_node. Two nodes are doors, to room
 * R079 and to room R092. The node listed between them holds a random encounter instead of a fixed
 * one, with a spawn probability and a pool of monster names.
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

public class R091 extends Graph {
	public R091() {
final NodeType tmpNode0910 = new NodeType();
tmpNode0910.name = RoomID.id0910;
tmpNode0910.x = 170;
tmpNode0910.y = 221;
tmpNode0910.waypoint = false;
tmpNode0910.hidden = false;
tmpNode0910.questPredicates = new QuestConditionsType();
tmpNode0910.questPredicates.operation = ConditionsOperationType.all;
tmpNode0910.questPredicates.conditions = new ArrayList<>();
// Door to node id0790 in room R079, facing nw.
tmpNode0910.door = new DoorType();
tmpNode0910.door.dir = DoorDirectionType.nw; 
tmpNode0910.door.name = "[0012_LOCKNAME]";
tmpNode0910.door.dest = new DestinationType();
tmpNode0910.door.dest.teleportArea = RoomID.R079;
tmpNode0910.door.dest.teleportNode = RoomID.id0790;
tmpNode0910.door.dest.name = "[0025_1_DESTNAME]";
tmpNode0910.door.dest.exitFacingDir = DoorDirectionType.nw;
tmpNode0910.door.iconOffsetX = 0;
tmpNode0910.door.iconOffsetY = 0;
LocationHelpers.construct_node(tmpNode0910, this);
final NodeType tmpNode0911 = new NodeType();
tmpNode0911.name = RoomID.id0911;
tmpNode0911.x = 370;
tmpNode0911.y = 311;
tmpNode0911.waypoint = false;
tmpNode0911.hidden = false;
tmpNode0911.questPredicates = new QuestConditionsType();
tmpNode0911.questPredicates.operation = ConditionsOperationType.all;
tmpNode0911.questPredicates.conditions = new ArrayList<>();
// Random encounter. Unlike the fixed encounters in the other rooms, it has a spawnProbability of
// 0.3f and a monsterPool, and no defeatedSaveUID is set here.
tmpNode0911.randomEncounter = new RandomEncounterType();
tmpNode0911.randomEncounter.monster = "Orc";
tmpNode0911.randomEncounter.spawnProbability = 0.3f;
// Pool keyed by monster name, where both entries map to 1. HashMap.put replaces the value for a
// key already present, so listing a name twice keeps only the last value and adds no second entry.
tmpNode0911.randomEncounter.monsterPool = new HashMap<String, Integer>();
tmpNode0911.randomEncounter.monsterPool.put("Orc", 1);
tmpNode0911.randomEncounter.monsterPool.put("OrcShaman", 1);
tmpNode0911.randomEncounter.iconOffsetX =  20;
tmpNode0911.randomEncounter.iconOffsetY =  -20;
tmpNode0911.randomEncounter.grid = "Default8x8";
tmpNode0911.randomEncounter.name = "[9121_ENCNAME]";
tmpNode0911.randomEncounter.ambush = false;
// monsterNumber 107 is the highest in the run 102 to 107 across these four rooms.
tmpNode0911.randomEncounter.monsterNumber = 107;
tmpNode0911.randomEncounter.asset = "img_icon_loot";
tmpNode0911.randomEncounter.facing = MonsterFacingDirection.automatic;
// construct_node gets the node only after the pool is filled.
LocationHelpers.construct_node(tmpNode0911, this);
final NodeType tmpNode0912 = new NodeType();
tmpNode0912.name = RoomID.id0912;
tmpNode0912.x = 498;
tmpNode0912.y = 368;
tmpNode0912.waypoint = false;
tmpNode0912.hidden = false;
tmpNode0912.questPredicates = new QuestConditionsType();
tmpNode0912.questPredicates.operation = ConditionsOperationType.all;
tmpNode0912.questPredicates.conditions = new ArrayList<>();
// Door to id0923 of room R092, the same room that R090's sw door reaches at id0922.
tmpNode0912.door = new DoorType();
tmpNode0912.door.dir = DoorDirectionType.se; 
tmpNode0912.door.name = "[0012_LOCKNAME]";
tmpNode0912.door.dest = new DestinationType();
tmpNode0912.door.dest.teleportArea = RoomID.R092;
tmpNode0912.door.dest.teleportNode = RoomID.id0923;
tmpNode0912.door.dest.name = "[0023_1_DESTNAME]";
tmpNode0912.door.dest.exitFacingDir = DoorDirectionType.se;
tmpNode0912.door.iconOffsetX = 0;
tmpNode0912.door.iconOffsetY = 0;
LocationHelpers.construct_node(tmpNode0912, this);
	}
}
