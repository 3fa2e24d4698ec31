/*
 * Sets up room R027's eight nodes, id0270 to id0277, one braced block each: a NodeType is filled
 * with name, position, flags and an empty all-operation condition list, then passed with this
 * Graph to LocationHelpers.construct_node. The room sits between R026 and R028, since id0276 and
 * id0270 hold doors whose targets in those rooms hold doors pointing straight back. Three nodes
 * hold static encounters, and two of them also carry a chest, so a single node can combine an
 * encounter with loot. Waypoints id0271, id0273 and id0274 carry nothing else.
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
public class R027 extends Graph
{
	/**
	 * The blocks run top to bottom, so construct_node receives id0270 first and id0277 last, each
	 * after its own fields are complete.
	 */
	public R027()
	{
		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0270;
			node.x = 152;
			node.y = 116;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Leads to id0284 in R028, which holds a door back to id0270; dir nw here faces that
			// door's se, and the two ends must be changed together.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.nw;
			node.door.name = "[0023_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R028;
			node.door.dest.teleportNode = RoomID.id0284;
			node.door.dest.name = "[0025_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.nw;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0271;
			node.x = 337;
			node.y = 218;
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
			node.name = RoomID.id0272;
			node.x = 381;
			node.y = 198;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// facing is given as a fixed direction on all three encounters in this room, while
			// every encounter in R026 and R028 uses automatic. defeatedSaveUID 11 and
			// monsterNumber 34 are used by no other encounter in these files.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "Goblin";
			node.staticEncounter.iconOffsetX = 29;
			node.staticEncounter.iconOffsetY = -15;
			node.staticEncounter.defeatedSaveUID = 11;
			node.staticEncounter.grid = "Default8x8";
			node.staticEncounter.name = "[0035_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 34;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.left;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0273;
			node.x = 407;
			node.y = 253;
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
			node.name = RoomID.id0274;
			node.x = 491;
			node.y = 291;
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
			node.name = RoomID.id0275;
			node.x = 544;
			node.y = 261;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// The node pairs an encounter with loot, each with its own save id, defeatedSaveUID 12
			// and lootSaveUID 44, and its own icon offsets. Around position (544, 261) the monster
			// uses (31, -19) and the chest (52, 13), a gap of 21 along x and 32 along y between
			// the two icons.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "GoblinWitch";
			node.staticEncounter.iconOffsetX = 31;
			node.staticEncounter.iconOffsetY = -19;
			node.staticEncounter.defeatedSaveUID = 12;
			node.staticEncounter.grid = "Default8x8";
			node.staticEncounter.name = "[0033_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 35;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.left;

			// The loot gets its own questPredicates object, separate from the node's; both hold an
			// empty list under operation all.
			node.loot = new LootType();
			node.loot.difficulty = 1;
			node.loot.name = "[9123_LOOTNAME]";
			node.loot.asset = "Chest1_NW";
			node.loot.iconOffsetX = 52;
			node.loot.iconOffsetY = 13;
			node.loot.lootSaveUID = 44;
			node.loot.questPredicates = new QuestConditionsType();
			node.loot.questPredicates.operation = ConditionsOperationType.all;
			node.loot.questPredicates.conditions = new ArrayList<>();

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0276;
			node.x = 608;
			node.y = 349;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// Return side of the R026 link: it targets id0266, whose door targets this node, and
			// its direction se faces that door's nw.
			node.door = new DoorType();
			node.door.dir = DoorDirectionType.se;
			node.door.name = "[0034_DOORNAME]";
			node.door.dest = new DestinationType();
			node.door.dest.teleportArea = RoomID.R026;
			node.door.dest.teleportNode = RoomID.id0266;
			node.door.dest.name = "[0090_1_DESTNAME]";
			node.door.dest.exitFacingDir = DoorDirectionType.se;
			node.door.iconOffsetX = 0;
			node.door.iconOffsetY = 0;

			LocationHelpers.construct_node(node, this);
		}

		{
			NodeType node;
			node = new NodeType();
			node.name = RoomID.id0277;
			node.x = 282;
			node.y = 304;
			node.waypoint = false;
			node.hidden = false;
			node.questPredicates = new QuestConditionsType();
			node.questPredicates.operation = ConditionsOperationType.all;
			node.questPredicates.conditions = new ArrayList<>();

			// GoblinWizard faces right with icon offset x -48, while the chest on the same node
			// uses +24, putting 72 units along x between the two icons. Its defeatedSaveUID 13 and
			// lootSaveUID 45 follow on from the 12 and 44 used at id0275.
			node.staticEncounter = new StaticEncounterType();
			node.staticEncounter.monster = "GoblinWizard";
			node.staticEncounter.iconOffsetX = -48;
			node.staticEncounter.iconOffsetY = 1;
			node.staticEncounter.defeatedSaveUID = 13;
			node.staticEncounter.grid = "Default8x8";
			node.staticEncounter.name = "[0024_ENCNAME]";
			node.staticEncounter.ambush = false;
			node.staticEncounter.monsterNumber = 36;
			node.staticEncounter.asset = "img_icon_loot";
			node.staticEncounter.facing = MonsterFacingDirection.right;

			node.loot = new LootType();
			node.loot.difficulty = 1;
			node.loot.name = "[9123_LOOTNAME]";
			node.loot.asset = "Chest1_NW";
			node.loot.iconOffsetX = 24;
			node.loot.iconOffsetY = 27;
			node.loot.lootSaveUID = 45;
			node.loot.questPredicates = new QuestConditionsType();
			node.loot.questPredicates.operation = ConditionsOperationType.all;
			node.loot.questPredicates.conditions = new ArrayList<>();

			LocationHelpers.construct_node(node, this);
		}

	}
}
