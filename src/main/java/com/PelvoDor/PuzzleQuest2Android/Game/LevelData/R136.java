/*
 * Builds the three-node map graph for room R136 in its constructor, filling each node into a fresh
 * NodeType and giving it, with this graph, to LocationHelpers.construct_node. The only door leads
 * back to R135, so the room is entered and left through that single node. The other two nodes hold
 * a fixed Vampire encounter and a chest.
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

public class R136 extends Graph {
	public R136() {
		NodeType nt;

		nt = new NodeType();
		nt.name = RoomID.id1360;
		nt.x = 503;
		nt.y = 334;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.se;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Returns to R135's id1354, whose nw door is the one leading here, so both sides must
		// change together.
		nt.door.dest.teleportArea = RoomID.R135;
		nt.door.dest.teleportNode = RoomID.id1354;
		nt.door.dest.name = "[0023_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1361;
		nt.x = 443;
		nt.y = 298;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Vampire";
		nt.staticEncounter.iconOffsetX = -18; nt.staticEncounter.iconOffsetY = -11;
		// Save UID 132 sits between the 131 and 133 used by the Zombie encounters in R135 and
		// R137.
		nt.staticEncounter.defeatedSaveUID = 132;
		nt.staticEncounter.grid = "BlackHole";
		nt.staticEncounter.name = "[1101_ENCNAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 151;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1362;
		nt.x = 540;
		nt.y = 251;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.loot = new LootType();
		// Difficulty 2 matches the chest in R134.
		nt.loot.difficulty = 2;
		nt.loot.name = "[0255_LOOTNAME]";
		nt.loot.asset = "Chest2_SW";
		// The offset (54,-73) is far larger than any other icon offset in these files, whose other
		// values stay within 24 of zero.
		nt.loot.iconOffsetX = 54; nt.loot.iconOffsetY = -73;
		// Loot save UID 24 is distinct from the other chest's 69 in R134.
		nt.loot.lootSaveUID = 24;
		nt.loot.questPredicates = new QuestConditionsType();
		nt.loot.questPredicates.operation = ConditionsOperationType.all;
		nt.loot.questPredicates.conditions = new ArrayList<>();

		LocationHelpers.construct_node( nt, this );
	}
}
