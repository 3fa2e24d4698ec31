/*
 * Builds the next room's graph from three nodes, each filled in and then handed with this graph to
 * LocationHelpers.construct_node. id0120 and id0122 hold the two doors, leading back to R011's
 * id0112 and on to R013's id0130. Both doors reuse the same name key, and each is matched by a
 * return door in the neighbouring room. id0121, between them, is the only node in these rooms with
 * both a static encounter and a loot entry.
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

public class R012 extends Graph
{
	public R012()
	{
		NodeType node0120 = new NodeType();
		node0120.name = RoomID.id0120;
		node0120.x = 135;
		node0120.y = 177;
		node0120.waypoint = false;
		node0120.hidden = false;
		node0120.questPredicates = new QuestConditionsType();
		node0120.questPredicates.operation = ConditionsOperationType.all;
		node0120.questPredicates.conditions = new ArrayList<>();
		node0120.door = new DoorType();
		node0120.door.dir = DoorDirectionType.nw;
		node0120.door.name = "[0112_DOORNAME]";
		node0120.door.dest = new DestinationType();
		node0120.door.dest.teleportArea = RoomID.R011;
		node0120.door.dest.teleportNode = RoomID.id0112;
		node0120.door.dest.name = "[0025_1_DESTNAME]";
		node0120.door.dest.exitFacingDir = DoorDirectionType.nw;
		node0120.door.iconOffsetX = 0;
		node0120.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0120, this);

		NodeType node0121 = new NodeType();
		node0121.name = RoomID.id0121;
		node0121.x = 322;
		node0121.y = 283;
		node0121.waypoint = false;
		node0121.hidden = false;
		node0121.questPredicates = new QuestConditionsType();
		node0121.questPredicates.operation = ConditionsOperationType.all;
		node0121.questPredicates.conditions = new ArrayList<>();
		node0121.staticEncounter = new StaticEncounterType();
		node0121.staticEncounter.monster = "Goblin";
		node0121.staticEncounter.iconOffsetX = 45;
		node0121.staticEncounter.iconOffsetY = -10;
		// defeatedSaveUID 21 is higher than the 20 used in R013, so these numbers do not follow
		// room order and cannot be derived from it.
		node0121.staticEncounter.defeatedSaveUID = 21;
		node0121.staticEncounter.grid = "Default8x8";
		node0121.staticEncounter.name = "[9121_ENCNAME]";
		node0121.staticEncounter.ambush = false;
		node0121.staticEncounter.monsterNumber = 26;
		node0121.staticEncounter.asset = "img_icon_loot";
		// Facing is fixed to left here, while every other encounter in these rooms uses automatic.
		node0121.staticEncounter.facing = MonsterFacingDirection.left;
		// The loot gets its own QuestConditionsType, separate from the node's questPredicates, so
		// the chest and the node each carry an independent condition set. Both sets are empty
		// here.
		node0121.loot = new LootType();
		node0121.loot.difficulty = 1;
		node0121.loot.name = "[9123_LOOTNAME]";
		node0121.loot.asset = "Chest1_SW";
		node0121.loot.iconOffsetX = -7;
		node0121.loot.iconOffsetY = -41;
		// lootSaveUID 43 is a separate number from the node's defeatedSaveUID 21, so the encounter
		// and the chest are recorded under different values.
		node0121.loot.lootSaveUID = 43;
		node0121.loot.questPredicates = new QuestConditionsType();
		node0121.loot.questPredicates.operation = ConditionsOperationType.all;
		node0121.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node0121, this);

		NodeType node0122 = new NodeType();
		node0122.name = RoomID.id0122;
		node0122.x = 504;
		node0122.y = 356;
		node0122.waypoint = false;
		node0122.hidden = false;
		node0122.questPredicates = new QuestConditionsType();
		node0122.questPredicates.operation = ConditionsOperationType.all;
		node0122.questPredicates.conditions = new ArrayList<>();
		node0122.door = new DoorType();
		node0122.door.dir = DoorDirectionType.se;
		node0122.door.name = "[0112_DOORNAME]";
		node0122.door.dest = new DestinationType();
		node0122.door.dest.teleportArea = RoomID.R013;
		// Leads to R013 node id0130, whose door names id0122 back here.
		node0122.door.dest.teleportNode = RoomID.id0130;
		node0122.door.dest.name = "[0023_1_DESTNAME]";
		node0122.door.dest.exitFacingDir = DoorDirectionType.se;
		node0122.door.iconOffsetX = 0;
		node0122.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0122, this);
	}
}
