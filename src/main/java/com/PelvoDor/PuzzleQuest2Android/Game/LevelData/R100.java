/*
 * Builds a six-node area graph: two doors, two nodes with static monster encounters (one also
 * holding a loot chest) and two bare nodes. Each node is passed, once fully set up, to
 * LocationHelpers.construct_node with this graph. No node or loot here carries quest conditions;
 * every predicate list is created empty with operation all. The door at id1000 points back to node
 * id0992 in R099, whose door points here, so the two entries are linked across files.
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

public class R100 extends Graph{
	public R100()
	{
		NodeType node1000  = new NodeType();
		node1000.name  = RoomID.id1000;
		node1000.x  = 646;
		node1000.y  = 145;
		node1000.waypoint  = false;
		node1000.hidden  = false;
		node1000.questPredicates = new QuestConditionsType();
		node1000.questPredicates.operation  = ConditionsOperationType.all;
		node1000.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node1000.door = new DoorType();
		node1000.door.dir  = DoorDirectionType.ne;
		node1000.door.name  = "[0980_DOORNAME]";
		node1000.door.dest = new DestinationType();
		node1000.door.dest.teleportArea  = RoomID.R099;
		node1000.door.dest.teleportNode  = RoomID.id0992;
		// The destination name key "[0036_1_DESTNAME]" differs from the one the paired R099 door
		// uses, so the names and the targets of the two doors are edited independently.
		node1000.door.dest.name  = "[0036_1_DESTNAME]";
		node1000.door.dest.exitFacingDir  = DoorDirectionType.ne;
		node1000.door.iconOffsetX  = 0;
		node1000.door.iconOffsetY  = 0;
		LocationHelpers.construct_node(node1000, this);

		NodeType node1001  = new NodeType();
		node1001.name  = RoomID.id1001;
		node1001.x  = 502;
		node1001.y  = 230;
		node1001.waypoint  = false;
		node1001.hidden  = false;
		node1001.questPredicates = new QuestConditionsType();
		node1001.questPredicates.operation  = ConditionsOperationType.all;
		node1001.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// An encounter is attached through staticEncounter and not through door, portal or npc.
		// Its monster, grid, name and asset are strings, while its save id and monster number are
		// separate ints.
		node1001.staticEncounter = new StaticEncounterType();
		node1001.staticEncounter.monster  = "Zombie";
		node1001.staticEncounter.iconOffsetX  = -25;
		node1001.staticEncounter.iconOffsetY  = -18;
		// defeatedSaveUID and monsterNumber are unrelated values: 108 and 115 here, 300 and 116
		// for the Ghoul. Neither can be derived from the other.
		node1001.staticEncounter.defeatedSaveUID  = 108;
		node1001.staticEncounter.grid  = "Circle";
		node1001.staticEncounter.name  = "[9096_NPC_NAME]";
		node1001.staticEncounter.ambush  = false;
		node1001.staticEncounter.monsterNumber  = 115;
		node1001.staticEncounter.asset  = "img_icon_loot";
		// Facing here is automatic, while the Ghoul below is fixed to right; ambush is false on
		// both.
		node1001.staticEncounter.facing  = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node1001, this);

		NodeType node1002  = new NodeType();
		node1002.name  = RoomID.id1002;
		node1002.x  = 303;
		node1002.y  = 233;
		node1002.waypoint  = false;
		node1002.hidden  = false;
		node1002.questPredicates = new QuestConditionsType();
		node1002.questPredicates.operation  = ConditionsOperationType.all;
		node1002.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node1002.staticEncounter = new StaticEncounterType();
		node1002.staticEncounter.monster  = "Ghoul";
		node1002.staticEncounter.iconOffsetX  = -28;
		node1002.staticEncounter.iconOffsetY  = -13;
		node1002.staticEncounter.defeatedSaveUID  = 300;
		node1002.staticEncounter.grid  = "ArrowHead";
		node1002.staticEncounter.name  = "[1002_ENCNAME]";
		node1002.staticEncounter.ambush  = false;
		node1002.staticEncounter.monsterNumber  = 116;
		node1002.staticEncounter.asset  = "img_icon_loot";
		node1002.staticEncounter.facing  = MonsterFacingDirection.right;
		// This node holds both an encounter and a loot chest. The loot has its own difficulty of
		// 2, its own asset and save id 18, and its own empty predicate set. Its icon offsets are
		// 42 and -30, against the encounter's -28 and -13.
		node1002.loot = new LootType();
		node1002.loot.difficulty  = 2;
		node1002.loot.name  = "[9123_LOOTNAME]";
		node1002.loot.asset  = "Chest1_SW";
		node1002.loot.iconOffsetX  = 42;
		node1002.loot.iconOffsetY  = -30;
		node1002.loot.lootSaveUID  = 18;
		node1002.loot.questPredicates = new QuestConditionsType();
		node1002.loot.questPredicates.operation  = ConditionsOperationType.all;
		node1002.loot.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node1002, this);

		NodeType node1003  = new NodeType();
		node1003.name  = RoomID.id1003;
		node1003.x  = 149;
		node1003.y  = 200;
		node1003.waypoint  = false;
		node1003.hidden  = false;
		node1003.questPredicates = new QuestConditionsType();
		node1003.questPredicates.operation  = ConditionsOperationType.all;
		node1003.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node1003.door = new DoorType();
		node1003.door.dir  = DoorDirectionType.nw;
		node1003.door.name  = "[0980_DOORNAME]";
		node1003.door.dest = new DestinationType();
		// This door leads to node id1010 in area R101. It reuses the "[0980_DOORNAME]" name key
		// and the "[0025_1_DESTNAME]" destination key, which R098's node0983 also uses.
		node1003.door.dest.teleportArea  = RoomID.R101;
		node1003.door.dest.teleportNode  = RoomID.id1010;
		node1003.door.dest.name  = "[0025_1_DESTNAME]";
		node1003.door.dest.exitFacingDir  = DoorDirectionType.nw;
		node1003.door.iconOffsetX  = 0;
		node1003.door.iconOffsetY  = 0;
		LocationHelpers.construct_node(node1003, this);

		// Nodes id1004 and id1005 carry no feature, only coordinates, flags and an empty predicate
		// set.
		NodeType node1004  = new NodeType();
		node1004.name  = RoomID.id1004;
		node1004.x  = 360;
		node1004.y  = 302;
		node1004.waypoint  = false;
		node1004.hidden  = false;
		node1004.questPredicates = new QuestConditionsType();
		node1004.questPredicates.operation  = ConditionsOperationType.all;
		node1004.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node1004, this);

		NodeType node1005  = new NodeType();
		node1005.name  = RoomID.id1005;
		node1005.x  = 258;
		node1005.y  = 258;
		node1005.waypoint  = false;
		node1005.hidden  = false;
		node1005.questPredicates = new QuestConditionsType();
		node1005.questPredicates.operation  = ConditionsOperationType.all;
		node1005.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node1005, this);

	}
}
