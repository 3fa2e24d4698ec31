/*
 * Builds the location graph for room R146 in its constructor. Five nodes are set up in turn: a
 * door back to node id1447 in room R144, a quest encounter, two loot chests and a quest barrier.
 * Each is handed with this graph to LocationHelpers.construct_node once all of its fields are set.
 * Each node and nested block gets its own new QuestConditionsType and list, all with operation
 * all. Only the barrier adds a condition. The room follows the same layout as R145 and R147, with
 * a second chest added.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R146 extends Graph
{
	public R146()
	{
		
		// The local is re-pointed at a fresh NodeType for each node, so assigning fields for one
		// node never alters a node that has already been passed to construct_node.
		NodeType gameLocation = null;

		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1460;
		gameLocation.x = 557;
		gameLocation.y = 345;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.door = new DoorType();
		// Both dir and exitFacingDir are se, kept equal as in every other door in these rooms.
		gameLocation.door.dir = DoorDirectionType.se;
		gameLocation.door.name = "[1033_DOORNAME]";
		gameLocation.door.dest = new DestinationType();
		gameLocation.door.dest.teleportArea = RoomID.R144;
		// This door leads to a different node in R144 than R145's door does (id1447 rather than
		// id1444), while the area is the same.
		gameLocation.door.dest.teleportNode = RoomID.id1447;
		gameLocation.door.dest.name = "[0023_1_DESTNAME]";
		gameLocation.door.dest.exitFacingDir = DoorDirectionType.se;
		gameLocation.door.iconOffsetX = 0;
		gameLocation.door.iconOffsetY = 0;
		LocationHelpers.construct_node(gameLocation, this);
		// Here the next NodeType is created straight after the call rather than after the blank
		// line. The order of steps is the same as in the other blocks: a new object, then its
		// fields, then construct_node.
		gameLocation = new NodeType();
		
		gameLocation.name = RoomID.id1461;
		gameLocation.x = 418;
		gameLocation.y = 276;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.questEncounter = new EncounterType();
		gameLocation.questEncounter.monster = "";
		gameLocation.questEncounter.iconOffsetX = -25;
		gameLocation.questEncounter.iconOffsetY = -13;
		gameLocation.questEncounter.grid = "";
		gameLocation.questEncounter.name = "[1461_ENCNAME]";
		gameLocation.questEncounter.ambush = false;
		// The encounter number is 161, one of the distinct values 160 to 163 used by the encounter
		// nodes in these rooms.
		gameLocation.questEncounter.monsterNumber = 161;
		gameLocation.questEncounter.asset = "img_icon_loot";
		gameLocation.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1462;
		gameLocation.x = 283;
		gameLocation.y = 286;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the first of two chests in this room. Both use difficulty 2 and the same name
		// key, but they differ in position, asset, icon offsets and save UID.
		gameLocation.loot = new LootType();
		gameLocation.loot.difficulty = 2;
		gameLocation.loot.name = "[0255_LOOTNAME]";
		gameLocation.loot.asset = "Chest2_NE";
		gameLocation.loot.iconOffsetX = -33;
		gameLocation.loot.iconOffsetY = 11;
		// The save UIDs 27 here and 28 on the next chest fall between R145's 26 and R147's 29, so
		// each chest in these rooms has its own value.
		gameLocation.loot.lootSaveUID = 27;
		gameLocation.loot.questPredicates = new QuestConditionsType();
		gameLocation.loot.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1463;
		gameLocation.x = 533;
		gameLocation.y = 208;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.loot = new LootType();
		gameLocation.loot.difficulty = 2;
		gameLocation.loot.name = "[0255_LOOTNAME]";
		// The second chest uses the Chest2_SW asset, while the first uses Chest2_NE. The icon
		// offsets change sign to match: -33 and 11 there, 25 and -19 here.
		gameLocation.loot.asset = "Chest2_SW";
		gameLocation.loot.iconOffsetX = 25;
		gameLocation.loot.iconOffsetY = -19;
		gameLocation.loot.lootSaveUID = 28;
		gameLocation.loot.questPredicates = new QuestConditionsType();
		gameLocation.loot.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1464;
		gameLocation.x = 331;
		gameLocation.y = 235;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.barrier = new BarrierType();
		gameLocation.barrier.class_type = BarrierClassType.quest_;
		gameLocation.barrier.noPicking = false;
		gameLocation.barrier.noBashing = false;
		gameLocation.barrier.noKnocking = false;
		// The lock name key, icon and text are the same as on the R145 and R147 barriers. Only the
		// condition below differs between the three.
		gameLocation.barrier.name = "[1453_LOCKNAME]";
		gameLocation.barrier.ignoreStats = false;
		gameLocation.barrier.questIcon = "Rhan";
		gameLocation.barrier.questText = "None";
		gameLocation.barrier.questPredicates = new QuestConditionsType();
		gameLocation.barrier.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the room's only condition: a single entry built from 41 and
		// QuestPredicateType.completed. Under operation all, it is the whole requirement set for
		// this barrier.
		gameLocation.barrier.questPredicates.conditions.add(new QuestConditionType(41, QuestPredicateType.completed, ""));
		LocationHelpers.construct_node(gameLocation, this);
	}

}
