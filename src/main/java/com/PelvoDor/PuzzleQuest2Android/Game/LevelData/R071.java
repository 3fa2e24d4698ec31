/*
 * Builds the room graph for area R071 from seven nodes, each filled into a fresh NodeType and
 * passed in turn with this graph to LocationHelpers.construct_node. Node 0 has a door to R068 and
 * node 3 a door to R072. Static encounters sit on nodes 2, 4 and 5, node 5 also holds a loot
 * chest, and nodes 1 and 6 carry only positions. Unlike R070, no node, encounter or loot here has
 * a quest condition, and every conditions list is created empty.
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

public class R071 extends Graph
{
	public R071( )
	{
		super();
		// As in R070, one local is reused, so each node must be passed to construct_node before n
		// is replaced.
		NodeType n;

		// Node 0
		n = new NodeType();
		n.name = RoomID.id0710;
		n.x = 253;
		n.y = 183;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.nw;
		n.door.name = "[0012_LOCKNAME]";
		n.door.dest = new DestinationType();
		// The destination is node id0682 in area R068, and the exit keeps the door's nw facing.
		n.door.dest.teleportArea = RoomID.R068;
		n.door.dest.teleportNode = RoomID.id0682;
		n.door.dest.name = "[0025_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.nw;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		// Node 1
		n = new NodeType();
		n.name = RoomID.id0711;
		n.x = 537;
		n.y = 267;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node 1 is a bare position with no feature attached.
		LocationHelpers.construct_node(n, this);

		// Node 2
		n = new NodeType();
		n.name = RoomID.id0712;
		n.x = 575;
		n.y = 248;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Static encounters carry a defeatedSaveUID, which the R070 quest encounter does not set.
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "OrcBerzerker";
		n.staticEncounter.iconOffsetX = 24;
		n.staticEncounter.iconOffsetY = -13;
		// The three encounters in this room use distinct defeatedSaveUID values 62, 99 and 98, and
		// the chest on node 5 uses lootSaveUID 53.
		n.staticEncounter.defeatedSaveUID = 62;
		// All three encounters here use the "Default8x8" grid.
		n.staticEncounter.grid = "Default8x8";
		n.staticEncounter.name = "[0712_ENCNAME]";
		n.staticEncounter.ambush = false;
		// monsterNumber continues from R070's 78, running 79, 80 and 81 across nodes 2, 4 and 5.
		n.staticEncounter.monsterNumber = 79;
		n.staticEncounter.asset = "img_icon_loot";
		n.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(n, this);

		// Node 3
		n = new NodeType();
		n.name = RoomID.id0713;
		n.x = 578;
		n.y = 336;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.se;
		n.door.name = "[0012_LOCKNAME]";
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R072;
		// This door leads to node id0727 in area R072, and both the door and the exit face se.
		n.door.dest.teleportNode = RoomID.id0727;
		n.door.dest.name = "[0023_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		// Node 4
		n = new NodeType();
		n.name = RoomID.id0714;
		n.x = 398;
		n.y = 246;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "OrcWolfMaster";
		n.staticEncounter.iconOffsetX = 20;
		n.staticEncounter.iconOffsetY = -15;
		n.staticEncounter.defeatedSaveUID = 99;
		n.staticEncounter.grid = "Default8x8";
		// The name key's number differs from the node id, as it also does for node 5's encounter.
		n.staticEncounter.name = "[0562_ENCNAME]";
		n.staticEncounter.ambush = false;
		n.staticEncounter.monsterNumber = 80;
		n.staticEncounter.asset = "img_icon_loot";
		n.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(n, this);

		// Node 5
		n = new NodeType();
		n.name = RoomID.id0715;
		n.x = 243;
		n.y = 324;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node 5 holds both a static encounter and a loot chest, each with its own icon offset:
		// the encounter at (-26, -16) and the chest at (-5, -40).
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "Orc";
		n.staticEncounter.iconOffsetX = -26;
		n.staticEncounter.iconOffsetY = -16;
		n.staticEncounter.defeatedSaveUID = 98;
		n.staticEncounter.grid = "Default8x8";
		n.staticEncounter.name = "[0422_ENCNAME]";
		n.staticEncounter.ambush = false;
		n.staticEncounter.monsterNumber = 81;
		n.staticEncounter.asset = "img_icon_loot";
		n.staticEncounter.facing = MonsterFacingDirection.automatic;
		n.loot = new LootType();
		// Only loot on either room, set to difficulty 1 with the "Chest1_SE" asset.
		n.loot.difficulty = 1;
		n.loot.name = "[9123_LOOTNAME]";
		n.loot.asset = "Chest1_SE";
		n.loot.iconOffsetX = -5;
		n.loot.iconOffsetY = -40;
		n.loot.lootSaveUID = 53;
		n.loot.questPredicates = new QuestConditionsType();
		n.loot.questPredicates.operation = ConditionsOperationType.all;
		// The chest's predicate list is left empty, like every other list in this room.
		n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		// Node 6
		n = new NodeType();
		// Node 6 is another bare position with no attached feature, and it is the last node built.
		n.name = RoomID.id0716;
		n.x = 491;
		n.y = 293;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
	}
}
