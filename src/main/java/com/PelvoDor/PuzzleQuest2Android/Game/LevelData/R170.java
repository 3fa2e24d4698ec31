/*
 * Builds the node graph for room R170 in its constructor. Each of six nodes is filled in field by
 * field on a fresh NodeType and then passed, with this graph, to LocationHelpers.construct_node.
 * Three nodes carry doors, to R169, R231 and R171; one holds a static encounter, one a chest, and
 * one only a position. Every node is set with waypoint and hidden false and an empty
 * quest-condition list under the all operation. Each node's fields, door destination included, are
 * set before construct_node is called for it.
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

public class R170 extends Graph
{
	/**
	 * Load the graph of points for the level.
	 */
	public R170()
	{
		// temp is pointed at a new NodeType for each node rather than the previous object being
		// edited, so the code that follows never writes to a node already passed to
		// construct_node.
		NodeType temp = new NodeType();
		temp.name = RoomID.id1700;
		temp.x = 544;
		temp.y = 211;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		// The list starts empty, so this node carries no quest condition; conditions for it would
		// be added to this list.
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.ne;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R169;
		temp.door.dest.teleportNode = RoomID.id1691;
		temp.door.dest.name = "[0036_1_DESTNAME]";
		// exitFacingDir equals dir on every door in these rooms, ne here and se or sw on the
		// others.
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		temp.door.iconOffsetX = -2;
		temp.door.iconOffsetY = 0;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1701;
		temp.x = 354;
		temp.y = 238;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Static Encounter **/
		temp.staticEncounter = new StaticEncounterType();
		temp.staticEncounter.monster = "GiantSkeleton";
		temp.staticEncounter.iconOffsetX = -24;
		temp.staticEncounter.iconOffsetY = -15;
		// defeatedSaveUID 201 is followed by 202 in R171 and 203 in R172, one distinct value per
		// static encounter.
		temp.staticEncounter.defeatedSaveUID = 201;
		temp.staticEncounter.grid = "Undead10x10";
		temp.staticEncounter.name = "None";
		temp.staticEncounter.ambush = false;
		// monsterNumber 178 is followed by 179, 180 and 181 on the encounter nodes of R171, R172
		// and R173.
		temp.staticEncounter.monsterNumber = 178;
		temp.staticEncounter.asset = "img_icon_loot";
		temp.staticEncounter.facing = MonsterFacingDirection.automatic;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1702;
		temp.x = 540;
		temp.y = 338;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.se;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		// This se door leads out of the R169 to R173 run of rooms, to node id2310 of R231.
		temp.door.dest.teleportArea = RoomID.R231;
		temp.door.dest.teleportNode = RoomID.id2310;
		temp.door.dest.name = "[0023_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.se;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = -1;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1703;
		temp.x = 261;
		temp.y = 339;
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
		// Door links are paired across rooms: this sw door sends to R171 node id1710, whose ne
		// door sends back to id1703, so changing one side leaves the other pointing at the old
		// node.
		temp.door.dest.teleportArea = RoomID.R171;
		temp.door.dest.teleportNode = RoomID.id1710;
		temp.door.dest.name = "[0012_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 1;
		temp.door.iconOffsetY = 1;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		// Node id1704 sets only its name, position and empty condition list, with no door,
		// encounter or loot.
		temp.name = RoomID.id1704;
		temp.x = 405;
		temp.y = 270;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1705;
		temp.x = 303;
		temp.y = 209;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Loot: Chest **/
		temp.loot = new LootType();
		temp.loot.difficulty = 2;
		temp.loot.name = "[9123_LOOTNAME]";
		temp.loot.asset = "Chest1_SE";
		temp.loot.iconOffsetX = -17;
		temp.loot.iconOffsetY = -10;
		// lootSaveUID 84 differs from the 81 on the chest in R172.
		temp.loot.lootSaveUID = 84;
		temp.loot.questPredicates = new QuestConditionsType();
		temp.loot.questPredicates.operation = ConditionsOperationType.all;
		temp.loot.questPredicates.conditions = new ArrayList<>();
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
	}
}
