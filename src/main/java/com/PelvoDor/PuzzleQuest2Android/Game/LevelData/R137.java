/*
 * Builds the three-node map graph for room R137 in its constructor, filling a fresh NodeType per
 * node and handing each, with this graph, to LocationHelpers.construct_node. An ne door returns to
 * R135, a sw door leads on to R138, and between them stands a fixed Zombie encounter.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R137 extends Graph {
	public R137() {
		NodeType nt;

		nt = new NodeType();
		nt.name = RoomID.id1370;
		nt.x = 647;
		nt.y = 217;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Returns to R135's id1353, whose sw door leads here; ne is that door's opposite
		// direction, and the exit facing copies it.
		nt.door.dest.teleportArea = RoomID.R135;
		nt.door.dest.teleportNode = RoomID.id1353;
		nt.door.dest.name = "[0036_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1371;
		nt.x = 450;
		nt.y = 304;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Zombie";
		nt.staticEncounter.iconOffsetX = -24; nt.staticEncounter.iconOffsetY = -17;
		// Save UID 133 and monsterNumber 152 continue the runs begun in R135 (131, 150) and R136
		// (132, 151).
		nt.staticEncounter.defeatedSaveUID = 133;
		// Same monster and name key as R135's Zombie, but fought on a Circle grid rather than
		// Cross.
		nt.staticEncounter.grid = "Circle";
		nt.staticEncounter.name = "[9096_NPC_NAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 152;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1372;
		nt.x = 254;
		nt.y = 392;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.sw;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Targets R138 at id1380. Unlike every other door in these files, its icon offset (-1,1)
		// moves on both axes.
		nt.door.dest.teleportArea = RoomID.R138;
		nt.door.dest.teleportNode = RoomID.id1380;
		nt.door.dest.name = "[0012_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.sw;
		nt.door.iconOffsetX = -1; nt.door.iconOffsetY = 1;

		LocationHelpers.construct_node( nt, this );
	}
}
