/*
 * Builds a three-node map area as a Graph, setting up each NodeType completely before passing it
 * with this graph to LocationHelpers.construct_node. The entry node id0240 holds both a quest
 * barrier and a door back to R014's id0144. The middle node id0241 holds a random encounter.
 * id0242 holds a door to R025's id0250, whose own door leads back to id0242.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R024 extends Graph
{
	/**
	 * Nodes are built in RoomID order, from id0240 to id0242, and none of them is a waypoint.
	 */
	public R024()
	{
		NodeType node;
		node = new NodeType();
		node.name = RoomID.id0240;
		node.x = 604;
		node.y = 140;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier reuses R014's door name string for id0144. It needs one condition, built
		// from 0x22 (34) with completed, under all.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0144_DOORNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.questIcon = "img_gem_lock_1_64";
		node.barrier.questText = "[0240_QUESTTEXT]";
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.all;
		node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.barrier.questPredicates.conditions.add(new QuestConditionType(0x22, QuestPredicateType.completed, ""));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0240_DOORNAME]";
		node.door.dest = new DestinationType();
		// Returns to R014 id0144, the node whose door leads here, so both ends must be edited
		// together.
		node.door.dest.teleportArea = RoomID.R014;
		node.door.dest.teleportNode = RoomID.id0144;
		node.door.dest.name = "[0240_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0241;
		node.x = 402;
		node.y = 237;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// spawnProbability is 0f, yet monster, the pool and the display fields are all filled in.
		// The single monster name matches the pool entry mapped to 3.
		node.randomEncounter = new RandomEncounterType();
		node.randomEncounter.monster = "GoblinRatKeeper";
		node.randomEncounter.spawnProbability = 0f;
		// HashMap keeps no insertion order, so code reading monsterPool cannot rely on seeing
		// GoblinRatKeeper, RatSwarm and Goblin in the order they were put.
		node.randomEncounter.monsterPool = new HashMap<String,Integer>();
		node.randomEncounter.monsterPool.put("GoblinRatKeeper", 3);
		node.randomEncounter.monsterPool.put("RatSwarm", 2);
		node.randomEncounter.monsterPool.put("Goblin", 1);

		node.randomEncounter.iconOffsetX = -2;
		node.randomEncounter.iconOffsetY = -30;
		node.randomEncounter.grid = "Default8x8";
		node.randomEncounter.name = "[0102_ENCNAME]";
		node.randomEncounter.ambush = false;
		// monsterNumber 29 falls between R014's 28 and R025's 30 to 32.
		node.randomEncounter.monsterNumber = 29;
		node.randomEncounter.asset = "img_icon_loot";
		node.randomEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0242;
		node.x = 163;
		node.y = 353;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0242_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R025;
		node.door.dest.teleportNode = RoomID.id0250;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		// An iconOffsetY of -1 is the only non-zero door icon offset in these three areas.
		node.door.iconOffsetY = -1;
		
		LocationHelpers.construct_node(node, this);

	}
}
