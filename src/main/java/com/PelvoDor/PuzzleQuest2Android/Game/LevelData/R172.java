/*
 * Builds the node graph for room R172, six nodes each filled in on a fresh NodeType and handed
 * with this graph to LocationHelpers.construct_node. Three doors join it to R171 (ne), R175 (nw)
 * and R173 (sw). The other nodes hold a static encounter, a chest, and a position only. As in the
 * neighbouring rooms, every node has waypoint and hidden false and an empty condition list under
 * the all operation.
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

public class R172 extends Graph
{
	/**
	 * Load the graph of points for the level.
	 */
	public R172()
	{
		NodeType temp = new NodeType();
		temp.name = RoomID.id1720;
		temp.x = 540;
		temp.y = 206;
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
		// The destination is R171 node id1712, whose sw door leads back to id1720 here.
		temp.door.dest.teleportArea = RoomID.R171;
		temp.door.dest.teleportNode = RoomID.id1712;
		temp.door.dest.name = "[0036_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		temp.door.iconOffsetX = -2;
		temp.door.iconOffsetY = 0;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1721;
		temp.x = 391;
		temp.y = 224;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Static Encounter **/
		temp.staticEncounter = new StaticEncounterType();
		temp.staticEncounter.monster = "ShadowTundraWolf";
		temp.staticEncounter.iconOffsetX = -26;
		temp.staticEncounter.iconOffsetY = -21;
		// defeatedSaveUID 203 continues the 201 and 202 used in R170 and R171.
		temp.staticEncounter.defeatedSaveUID = 203;
		temp.staticEncounter.grid = "Default8x8";
		temp.staticEncounter.name = "None";
		temp.staticEncounter.ambush = false;
		temp.staticEncounter.monsterNumber = 180;
		temp.staticEncounter.asset = "img_icon_loot";
		temp.staticEncounter.facing = MonsterFacingDirection.automatic;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1722;
		temp.x = 267;
		temp.y = 225;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.nw;
		// This is the only door in these rooms whose name key is not [1691_DOORNAME]; it uses
		// [1722_DOORNAME].
		temp.door.name = "[1722_DOORNAME]";
		temp.door.dest = new DestinationType();
		// Unlike the other doors in this run, which face ne or sw, this nw door leads to node
		// id1750 of R175.
		temp.door.dest.teleportArea = RoomID.R175;
		temp.door.dest.teleportNode = RoomID.id1750;
		temp.door.dest.name = "[0025_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.nw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 0;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1723;
		temp.x = 229;
		temp.y = 338;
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
		// R173 node id1730 has a ne door that leads back to id1723 here, so both sides name each
		// other.
		temp.door.dest.teleportArea = RoomID.R173;
		temp.door.dest.teleportNode = RoomID.id1730;
		// The destination name key differs from the [0012_1_DESTNAME] used on the sw doors of
		// R170, R171 and R173.
		temp.door.dest.name = "[1723_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 0;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1724;
		// Node id1724 at (392, 276) sits just below the encounter node id1721 at (391, 224) and
		// holds no door, encounter or loot.
		temp.x = 392;
		temp.y = 276;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1725;
		temp.x = 442;
		temp.y = 176;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Loot: Chest **/
		temp.loot = new LootType();
		temp.loot.difficulty = 2;
		temp.loot.name = "[9123_LOOTNAME]";
		// The chest asset ends in _SW here and _SE in R170, and its iconOffsetX is +20 where
		// R170's is -17.
		temp.loot.asset = "Chest1_SW";
		temp.loot.iconOffsetX = 20;
		temp.loot.iconOffsetY = -13;
		// lootSaveUID 81 differs from the 84 used for the chest in R170.
		temp.loot.lootSaveUID = 81;
		temp.loot.questPredicates = new QuestConditionsType();
		temp.loot.questPredicates.operation = ConditionsOperationType.all;
		temp.loot.questPredicates.conditions = new ArrayList<>();
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
	}
}
