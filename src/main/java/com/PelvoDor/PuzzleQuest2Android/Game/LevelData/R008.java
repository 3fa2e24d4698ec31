/*
 * Builds one room's location graph by filling a NodeType for each of six locations and passing it,
 * together with this Graph, to LocationHelpers.construct_node. One local variable is reused. Each
 * node first gets its name, map position, waypoint and hidden flags and an empty all-type
 * condition list. It then gets optional door, encounter or loot data, and only after that is it
 * handed on, so every field must be set before that call. Doors here lead to rooms R003, R007 and
 * R009.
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

public class R008 extends Graph{
	/**
	 * All the work happens in the constructor, so each new R008 builds its nodes from scratch. The
	 * class declares no fields of its own.
	 */
	public R008()
{

	// Reassigned for each location. Once construct_node has been called, the constructor never
	// touches the previous node object again.
	NodeType node;

	node = new NodeType();
	node.name = RoomID.id0080;
	node.x = 247;
	node.y = 367;
	node.waypoint = false;
	node.hidden = false;
	// Each node gets its own QuestConditionsType with operation all and an empty conditions list.
	// No node in this room carries a condition.
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.sw;
	// The numbers in the door and destination keys do not follow the node id: node id0080 uses
	// 0036 and 0012_1. So these names cannot be derived from the node name.
	node.door.name = "[0036_DOORNAME]";
	node.door.dest = new DestinationType();
	// The destination is set in two parts: teleportArea picks room R003 and teleportNode picks
	// node id0036.
	node.door.dest.teleportArea = RoomID.R003;
	node.door.dest.teleportNode = RoomID.id0036;
	node.door.dest.name = "[0012_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.sw;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

	// Node id0081 gets only a position and flags. No door, encounter or loot object is created for
	// it, so those fields keep whatever NodeType starts them at.
	node = new NodeType();
	node.name = RoomID.id0081;
	node.x = 331;
	node.y = 321;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0082;
	node.x = 138;
	node.y = 244;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.nw;
	node.door.name = "[0023_DOORNAME]";
	node.door.dest = new DestinationType();
	node.door.dest.teleportArea = RoomID.R007;
	node.door.dest.teleportNode = RoomID.id0070;
	node.door.dest.name = "[0082_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.nw;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0083;
	node.x = 366;
	node.y = 295;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.staticEncounter = new StaticEncounterType();
	node.staticEncounter.monster = "GoblinRatKeeper";
	// Icon offsets are signed. Here the icon is shifted by -10 on x and -36 on y from where 0,0
	// would place it.
	node.staticEncounter.iconOffsetX = -10;
	node.staticEncounter.iconOffsetY = -36;
	// No two encounters in these rooms share a defeatedSaveUID or a monsterNumber: this one uses 6
	// and 17, and id0085 uses 7 and 18.
	node.staticEncounter.defeatedSaveUID = 6;
	node.staticEncounter.grid = "Default8x8";
	node.staticEncounter.name = "[0011_ENCNAME]";
	node.staticEncounter.ambush = false;
	node.staticEncounter.monsterNumber = 17;
	node.staticEncounter.asset = "img_icon_loot";
	node.staticEncounter.facing = MonsterFacingDirection.automatic;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0084;
	node.x = 443;
	node.y = 208;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.ne;
	node.door.name = "[0084_DOORNAME]";
	node.door.dest = new DestinationType();
	// This door leads to id0090 in R009, and R009's id0090 leads back to id0084 here. Changing
	// either id therefore means changing the matching entry in the other room too.
	node.door.dest.teleportArea = RoomID.R009;
	node.door.dest.teleportNode = RoomID.id0090;
	node.door.dest.name = "[0084_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.ne;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0085;
	node.x = 503;
	node.y = 315;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	// Node id0085 carries both a static encounter and a loot chest. The two are filled
	// independently, with different icon offsets: 44,0 for the encounter and 11,37 for the chest.
	node.staticEncounter = new StaticEncounterType();
	node.staticEncounter.monster = "GoblinWitch";
	node.staticEncounter.iconOffsetX = 44;
	node.staticEncounter.iconOffsetY = 0;
	node.staticEncounter.defeatedSaveUID = 7;
	node.staticEncounter.grid = "Default8x8";
	node.staticEncounter.name = "[0033_ENCNAME]";
	node.staticEncounter.ambush = false;
	node.staticEncounter.monsterNumber = 18;
	node.staticEncounter.asset = "img_icon_loot";
	node.staticEncounter.facing = MonsterFacingDirection.automatic;

	node.loot = new LootType();
	node.loot.difficulty = 1;
	node.loot.name = "[9123_LOOTNAME]";
	node.loot.asset = "Chest1_NW";
	node.loot.iconOffsetX = 11;
	node.loot.iconOffsetY = 37;
	// 42 is the only lootSaveUID set in these rooms.
	node.loot.lootSaveUID = 42;
	// The loot has its own QuestConditionsType, separate from the node's, again with operation all
	// and no conditions.
	node.loot.questPredicates = new QuestConditionsType();
	node.loot.questPredicates.operation = ConditionsOperationType.all;
	node.loot.questPredicates.conditions = new ArrayList<>();

	LocationHelpers.construct_node(node, this);

}
}
