/*
 * Builds the node layout of room R026 in its constructor: each of eight braced blocks fills a
 * fresh NodeType with a RoomID name, a position, waypoint and hidden flags and an empty condition
 * list under operation all. A block may then attach a door, a static encounter or loot, and
 * finally passes the node with this Graph to LocationHelpers.construct_node. Nodes are handed over
 * in source order, id0260 to id0267. Doors lead to R025 and R027, and the R027 door is paired with
 * one in R027 that leads back here.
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
public class R026 extends Graph
{
	/**
	 * All nodes are built here, so they have all been passed to construct_node by the time new
	 * R026() returns. Each inner block scopes its own local node, which lets every block reuse the
	 * name.
	 */
	public R026()
	{
		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0260;
			node.x = 615;
			node.y = 144;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// A door's dest names both the target room and a node inside it, here id0256 of R025.
			// Its exitFacingDir equals dir, ne on both, as on every door in these files.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.ne;
			node.door.name = "[0012_LOCKNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R025;
			node.door.dest.teleportNode = RoomID.id0256;
			node.door.dest.name = "[0092_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.ne;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			// construct_node comes last in every block, so it receives the node with every field,
			// door included, already assigned; keep new assignments above this call.
			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0261;
			node.x = 673;
			node.y = 213;
			// In these files waypoint nodes like this one carry no door, encounter or loot; only
			// non-waypoint nodes hold those.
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
			node.name = RoomID.id0262;
			node.x = 638;
			node.y = 275;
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
			node.name = RoomID.id0263;
			node.x = 572;
			node.y = 328;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// defeatedSaveUID 27 differs from every other defeatedSaveUID in these files, and
			// monsterNumber 33 begins a run that goes on 34 to 38 through R027 and R028. The
			// monster and grid strings are stored exactly as written.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "PolarBear";
			node.staticEncounter.iconOffsetX = 58;
			node.staticEncounter.iconOffsetY = -8;
			node.staticEncounter.defeatedSaveUID = 27;
			node.staticEncounter.grid = "Bear10x10";
			node.staticEncounter.name = "[0042_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 33;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0264;
			node.x = 540;
			node.y = 340;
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
			node.name = RoomID.id0265;
			node.x = 344;
			node.y = 277;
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
			node.name = RoomID.id0266;
			node.x = 183;
			node.y = 163;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// This door targets id0276 in R027, whose own door targets id0266 here, so the two
			// form a two-way link with opposite directions, nw here and se there; changing one end
			// alone breaks the pairing.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.nw;
			node.door.name = "[0034_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R027;
			node.door.dest.teleportNode = RoomID.id0276;
			node.door.dest.name = "[0084_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.nw;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0267;
			node.x = 535;
			node.y = 363;
			node.waypoint = false;
			// The only hidden node in this room holds just a loot pile, like the hidden pile in
			// R028, with difficulty 1 and a lootSaveUID, 105, that no other loot in these files
			// uses.
			node.hidden = true;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			node.loot = new LootType();
			node.loot.difficulty = 1;
			node.loot.name = "[9123_LOOTNAME]";
			node.loot.asset = "LootPile1";
			node.loot.iconOffsetX = -28;
			node.loot.iconOffsetY = -3;
			node.loot.lootSaveUID = 105;
			node.loot.questPredicates = new QuestConditionsType();
			node.loot.questPredicates.operation = ConditionsOperationType.all;
			node.loot.questPredicates.conditions = new ArrayList<>();

			LocationHelpers.construct_node(node, this);
		}

	}
}
