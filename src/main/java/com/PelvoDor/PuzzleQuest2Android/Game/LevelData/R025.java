/*
 * Builds one map area as a Graph of ten nodes, id0250 to id0259. Each NodeType gets a position,
 * flags and an empty all-operation predicate list, plus at most one feature: a door, a static
 * encounter or a loot chest. Each node is then handed with this graph to
 * LocationHelpers.construct_node. The door on id0250 leads back to R024's id0242 and the door on
 * id0256 leads on to R026's id0260. Three static encounters, a chest on id0255 and a single
 * waypoint, id0253, lie between them.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Holds no fields. Every node lives in the Graph base once construct_node has run on it.
 */
public class R025 extends Graph
{
	public R025()
	{
		NodeType node;
		// A new NodeType for each block keeps each finished node apart from the next block's
		// assignments.
		node = new NodeType();
		node.name = RoomID.id0250;
		node.x = 510;
		node.y = 155;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0242_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R024;
		// Must stay paired with R024's id0242, whose door targets R025 id0250. Moving either node
		// means updating both sides.
		node.door.dest.teleportNode = RoomID.id0242;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0251;
		node.x = 384;
		node.y = 242;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Each static encounter stores a defeatedSaveUID, and the three here use 24, 25 and 26. A
		// new encounter needs a value that repeats none of these, or two encounters would share
		// one UID.
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "RatSwarm";
		node.staticEncounter.iconOffsetX = -32;
		node.staticEncounter.iconOffsetY = -34;
		node.staticEncounter.defeatedSaveUID = 24;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "[00B1_ENCNAME]";
		node.staticEncounter.ambush = false;
		// monsterNumber continues from R024's 29 as 30, 31 and 32 across the three encounters,
		// with no repeats.
		node.staticEncounter.monsterNumber = 30;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0252;
		node.x = 606;
		node.y = 249;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.staticEncounter = new StaticEncounterType();
		// The fixed monster and the name string "[0102_ENCNAME]" are the same ones R024's random
		// encounter uses.
		node.staticEncounter.monster = "GoblinRatKeeper";
		node.staticEncounter.iconOffsetX = 26;
		node.staticEncounter.iconOffsetY = -26;
		node.staticEncounter.defeatedSaveUID = 25;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "[0102_ENCNAME]";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 31;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0253;
		node.x = 531;
		node.y = 325;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0254;
		node.x = 459;
		node.y = 358;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "GoblinFezzin";
		// This icon offset moves the icon 39 left and 18 up, while the other two encounters shift
		// it 32 left and 34 up, and 26 right and 26 up.
		node.staticEncounter.iconOffsetX = -39;
		node.staticEncounter.iconOffsetY = -18;
		node.staticEncounter.defeatedSaveUID = 26;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "[0035_ENCNAME]";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 32;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0255;
		node.x = 393;
		node.y = 395;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The loot has difficulty 1 and lootSaveUID 3. Its own predicate list is separate from the
		// node's and is also left empty under all.
		node.loot = new LootType();
		node.loot.difficulty = 1;
		node.loot.name = "[0255_LOOTNAME]";
		// The chest asset name ends in NE, while this node has no door and so no facing of its
		// own.
		node.loot.asset = "Chest1_NE";
		node.loot.iconOffsetX = -3;
		node.loot.iconOffsetY = 21;
		node.loot.lootSaveUID = 3;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0256;
		node.x = 201;
		node.y = 346;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0012_LOCKNAME]";
		node.door.dest = new DestinationType();
		// Leads on to R026 id0260, so this node and that area's entry node form the next link in
		// the chain.
		node.door.dest.teleportArea = RoomID.R026;
		node.door.dest.teleportNode = RoomID.id0260;
		node.door.dest.name = "[0100_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		// id0257 to id0259 carry no features and sit close together, at (602,411), (614,416) and
		// (602,410). That puts them within 12 of each other in x and within 6 in y.
		node = new NodeType();
		node.name = RoomID.id0257;
		node.x = 602;
		node.y = 411;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0258;
		node.x = 614;
		node.y = 416;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0259;
		node.x = 602;
		node.y = 410;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

	}
}
