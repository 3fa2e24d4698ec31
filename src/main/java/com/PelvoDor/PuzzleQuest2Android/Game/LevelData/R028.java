/*
 * Lays out room R028's eight nodes, id0280 to id0287, in the constructor, filling a NodeType per
 * braced block and passing it with this Graph to LocationHelpers.construct_node. It holds more
 * doors than the other rooms here: four, at id0280, id0282, id0284 and id0285, leading to R002,
 * R029, R027 and R030. Only the R027 door has its partner among these files, id0270, which leads
 * back to id0284. The remaining nodes are two goblin encounters facing automatic, one hidden loot
 * pile and a single waypoint, id0281.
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

// room node file
public class R028 extends Graph
{
	public R028()
	{
		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0280;
			node.x = 261;
			node.y = 126;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Targets id0023 in R002, and unlike most doors in these files it sets icon offsets of
			// 1 and 1 rather than 0 and 0; dir and exitFacingDir are both nw.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.nw;
			node.door.name = "[0023_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R002;
			node.door.dest.teleportNode = RoomID.id0023;
			node.door.dest.name = "[0025_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.nw;
			node.door.iconOffsetX = 1;
			node.door.iconOffsetY = 1;

			LocationHelpers.construct_node(node, this);
		}

		{
			// The room's only waypoint; like every waypoint in these files it carries no door,
			// encounter or loot, just the empty condition list.
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0281;
			node.x = 421;
			node.y = 191;
			node.waypoint = true;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0282;
			node.x = 546;
			node.y = 123;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Leads north-east to id0290 in R029, and exitFacingDir repeats the door's own ne
			// direction, as every door in these files does.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.ne;
			node.door.name = "[0034_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R029;
			node.door.dest.teleportNode = RoomID.id0290;
			node.door.dest.name = "[0282_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.ne;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0283;
			node.x = 543;
			node.y = 230;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// A plain Goblin with automatic facing, monsterNumber 37 and defeatedSaveUID 8, values
			// used by no other encounter in these files; the grid string matches R027's goblin
			// encounters.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "Goblin";
			node.staticEncounter.iconOffsetX = 52;
			node.staticEncounter.iconOffsetY = 0;
			node.staticEncounter.defeatedSaveUID = 8;
			node.staticEncounter.grid = "Default8x8";
			node.staticEncounter.name = "[0035_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 37;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0284;
			node.x = 564;
			node.y = 346;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Paired with id0270 in R027, which targets this node; the offset x of -2 is one of
			// only two nonzero door offsets here, with id0280's.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.se;
			node.door.name = "[0023_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R027;
			node.door.dest.teleportNode = RoomID.id0270;
			node.door.dest.name = "[0023_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.se;
			node.door.iconOffsetX = -2;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0285;
			node.x = 149;
			node.y = 315;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Leads south-west to id0300 in R030; its dest name key differs from the ones this
			// room's other doors use.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.sw;
			node.door.name = "[0023_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R030;
			node.door.dest.teleportNode = RoomID.id0300;
			node.door.dest.name = "[0285_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.sw;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0286;
			node.x = 263;
			node.y = 193;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Repeats the monster, grid and name of the GoblinWitch at id0275 in R027 but stores
			// defeatedSaveUID 9 against 12 there, so the two placements carry separate save ids.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "GoblinWitch";
			node.staticEncounter.iconOffsetX = -60;
			node.staticEncounter.iconOffsetY = 0;
			node.staticEncounter.defeatedSaveUID = 9;
			node.staticEncounter.grid = "Default8x8";
			node.staticEncounter.name = "[0033_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 38;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0287;
			node.x = 361;
			node.y = 338;
			node.waypoint = false;
			// Hidden, like R026's only hidden node, and likewise holding just a LootPile1 at
			// difficulty 1; its lootSaveUID 104 sits next to the 105 used there and is shared by
			// no other loot in these files.
			node.hidden = true;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			node.loot = new LootType();
			node.loot.difficulty = 1;
			node.loot.name = "[9123_LOOTNAME]";
			node.loot.asset = "LootPile1";
			node.loot.iconOffsetX = -38;
			node.loot.iconOffsetY = 10;
			node.loot.lootSaveUID = 104;
			node.loot.questPredicates = new QuestConditionsType();
			node.loot.questPredicates.operation = ConditionsOperationType.all;
			node.loot.questPredicates.conditions = new ArrayList<>();

			LocationHelpers.construct_node(node, this);
		}

	}
}
