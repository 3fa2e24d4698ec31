/*
 * Builds the graph for a three-node room reached from R124: an entry door, a node carrying both an
 * encounter and a loot chest, and an exit door on to R126. Each node is filled in and passed with
 * this graph to LocationHelpers.construct_node in the order written.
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

public class R125 extends Graph
{
	public R125()
	{
		NodeType l;

		l = new NodeType();
		l.name = RoomID.id1250;
		// The entry door sits at 249, 189, not at the 253, 191 or 169, 216 positions the earlier
		// rooms use for their entry doors.
		l.x = 249;
		l.y = 189;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.nw;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R124;
				// This door returns to id1242, the exit node of R124, which points at id1250 here.
				l.door.dest.teleportNode = RoomID.id1242;
				l.door.dest.name = "[0025_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.nw;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1251;
		l.x = 418;
		l.y = 267;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		// The wraith fight, with save key 91 and monster number 143, closes the run of monster
		// numbers that starts at 138 in R121.
		l.staticEncounter = new StaticEncounterType();
		l.staticEncounter.monster = "Wraith";
			l.staticEncounter.iconOffsetX = 26;
			l.staticEncounter.iconOffsetY = -13;
			l.staticEncounter.defeatedSaveUID = 91;
			l.staticEncounter.grid = "Twins";
			l.staticEncounter.name = "[1211_ENCNAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 143;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.automatic;

		// The same node also gets a chest, the only loot in these rooms. It has its own
		// lootSaveUID of 73 and its own condition object with an empty list, separate from the
		// node's conditions.
		l.loot = new LootType();
			l.loot.difficulty = 2;
			l.loot.name = "[9123_LOOTNAME]";
			l.loot.asset = "Chest1_NW";
			l.loot.iconOffsetX = 32;
			l.loot.iconOffsetY = 18;
			l.loot.lootSaveUID = 73;
			l.loot.questPredicates = new QuestConditionsType();
				l.loot.questPredicates.operation = ConditionsOperationType.all;
				l.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1252;
		l.x = 563;
		l.y = 188;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			// The exit faces north-east, where the exits in R121 through R124 face south-east, and
			// it targets id1260 in R126 with a different destination name token.
			l.door.dir = DoorDirectionType.ne;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R126;
				l.door.dest.teleportNode = RoomID.id1260;
				l.door.dest.name = "[0036_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.ne;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

	} 
}
