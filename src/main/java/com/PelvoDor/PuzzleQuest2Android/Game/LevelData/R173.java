/*
 * Builds the node graph for room R173, three nodes each filled in on a fresh NodeType and handed
 * with this graph to LocationHelpers.construct_node. The ne door at id1730 returns to R172 node
 * id1723 and the sw door at id1732 leads to R174 node id1740. The middle node id1731 carries a
 * random encounter rather than a static one: a named monster, a spawn probability and a pool of
 * other monsters.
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

public class R173 extends Graph
{
	/**
	 * Load the graph of points for the level.
	 */
	public R173()
	{
		NodeType temp = new NodeType();
		temp.name = RoomID.id1730;
		temp.x = 540;
		temp.y = 215;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.ne;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		// This door and R172's door at id1723 name each other, forming a two-way link.
		temp.door.dest.teleportArea = RoomID.R172;
		temp.door.dest.teleportNode = RoomID.id1723;
		temp.door.dest.name = "[0036_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		temp.door.iconOffsetX = -4;
		temp.door.iconOffsetY = 1;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1731;
		temp.x = 411;
		temp.y = 278;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Random Encounter: Goblin **/
		temp.randomEncounter = new RandomEncounterType();
		temp.randomEncounter.monster = "Goblin";
		// The value is a float literal, 0.5f, and it is the only probability set in these rooms.
		temp.randomEncounter.spawnProbability = 0.5f;
		// HashMap keeps no insertion order, so code reading the pool cannot rely on the order of
		// these put calls.
		temp.randomEncounter.monsterPool = new HashMap<>();
		// Every pool entry maps to the same value, 1; the pool lists monsters other than the
		// Goblin set in the monster field above.
		temp.randomEncounter.monsterPool.put("Cockatrice", 1);
		temp.randomEncounter.monsterPool.put("ShadowTundraWolf", 1);
		temp.randomEncounter.monsterPool.put("Troll", 1);
		temp.randomEncounter.iconOffsetX = -24;
		temp.randomEncounter.iconOffsetY = -14;
		temp.randomEncounter.grid = "Default8x8";
		// This encounter has the name key [9121_ENCNAME], where the static encounters in R170 to
		// R172 set the name to "None".
		temp.randomEncounter.name = "[9121_ENCNAME]";
		temp.randomEncounter.ambush = false;
		// monsterNumber 181 follows the 178, 179 and 180 of the static encounters in R170, R171
		// and R172.
		temp.randomEncounter.monsterNumber = 181;
		temp.randomEncounter.asset = "img_icon_loot";
		temp.randomEncounter.facing = MonsterFacingDirection.automatic;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1732;
		temp.x = 261;
		temp.y = 344;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.sw;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		// This sw door leads on to node id1740 of R174, facing sw like the other sw doors in this
		// run.
		temp.door.dest.teleportArea = RoomID.R174;
		temp.door.dest.teleportNode = RoomID.id1740;
		temp.door.dest.name = "[0012_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = -1;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
	}
}
