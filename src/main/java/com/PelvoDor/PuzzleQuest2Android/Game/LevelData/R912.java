/*
 * Builds one map area as a graph of five nodes, each placed at fixed x/y coordinates and then
 * passed, together with this graph, to LocationHelpers.construct_node. The constructor reuses one
 * local variable for every node but creates a new NodeType each time, so a node's fields must all
 * be set before its construct_node call. Each node carries at most one feature: a door leading to
 * node id9103 in area R910, a quest encounter, a loot chest, or nothing beyond its waypoint flag.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R912 extends Graph
{
	/**
	 * Nodes are created, filled and handed over in source order. A node's setup ends with its
	 * construct_node call, after which n is pointed at a new NodeType rather than altering the one
	 * just passed.
	 */
	public R912()
	{
		NodeType n;

		n = new NodeType();
		n.name = RoomID.id9120;
		n.x = 248;
		n.y = 325;
		n.waypoint = false;
		n.hidden = false;
		// Every node gets its own QuestConditionsType with operation all and a fresh, empty
		// conditions list. No condition is added anywhere in this area, unlike the doors in R999
		// that carry quest conditions.
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.sw;
	n.door.name = "[9120_DOORNAME]";
		// The destination pairs an area (R910) with a node inside it (id9103). exitFacingDir is
		// sw, the same value as the door's own dir.
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R910;
		n.door.dest.teleportNode = RoomID.id9103;
		n.door.dest.name = "[9120_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		n.door.iconOffsetX = -1;
		n.door.iconOffsetY = 2;
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9121;
		n.x = 319;
		n.y = 291;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.questEncounter = new EncounterType();
	n.questEncounter.monster = "";
	n.questEncounter.iconOffsetX = 30;
	n.questEncounter.iconOffsetY = -25;
	n.questEncounter.grid = "Default8x8";
	n.questEncounter.name = "[9121_ENCNAME]";
	n.questEncounter.ambush = false;
	n.questEncounter.monsterNumber = 10;
	n.questEncounter.asset = "img_icon_loot";
	n.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9122;
		n.x = 514;
		n.y = 351;
		// Only id9122 and id9124 set waypoint to true, and neither carries a door, encounter or
		// loot.
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9123;
		n.x = 481;
		n.y = 372;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.loot = new LootType();
	n.loot.difficulty = 1;
		n.loot.name = "[9123_LOOTNAME]";
		n.loot.asset = "Chest1_NE";
		n.loot.iconOffsetX = -23;
		n.loot.iconOffsetY = 20;
		// The chest has its own predicate block, separate from the node's, also using operation
		// all with no conditions. Its lootSaveUID is fixed at 16.
		n.loot.lootSaveUID = 16;
		n.loot.questPredicates = new QuestConditionsType();
		n.loot.questPredicates.operation = ConditionsOperationType.all;
		n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9124;
		n.x = 356;
		n.y = 271;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

	}
}
