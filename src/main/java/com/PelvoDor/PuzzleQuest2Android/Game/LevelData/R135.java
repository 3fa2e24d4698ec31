/*
 * Builds the map graph for room R135 in its constructor, passing five freshly filled NodeType
 * objects one by one, with this graph, to LocationHelpers.construct_node. Three doors link it to
 * R134, R137 and R136, and each of those rooms' files has a door naming the matching node here, so
 * every link runs both ways. One node is a bare waypoint and one holds a fixed Zombie encounter.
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

public class R135 extends Graph {
	public R135() {
		NodeType nt;

		nt = new NodeType();
		nt.name = RoomID.id1350;
		nt.x = 540;
		nt.y = 348;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.se;
		nt.door.name = "[1032_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Returns to R134 at id1342, the node whose nw door leads here; se is that door's opposite
		// direction.
		nt.door.dest.teleportArea = RoomID.R134;
		nt.door.dest.teleportNode = RoomID.id1342;
		nt.door.dest.name = "[0023_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1351;
		nt.x = 380;
		nt.y = 271;
		// id1351 is the only node in these four files marked as a waypoint, and it carries no
		// door, encounter or loot.
		nt.waypoint = true;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1352;
		nt.x = 473;
		nt.y = 217;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Zombie";
		nt.staticEncounter.iconOffsetX = 24; nt.staticEncounter.iconOffsetY = -10;
		// Defeat save UID 131 and monsterNumber 150 differ from those of every other encounter in
		// these files.
		nt.staticEncounter.defeatedSaveUID = 131;
		nt.staticEncounter.grid = "Cross";
		// Shares the name key [9096_NPC_NAME] and the Zombie monster with the encounter in R137,
		// which uses a Circle grid instead of Cross.
		nt.staticEncounter.name = "[9096_NPC_NAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 150;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1353;
		nt.x = 241;
		nt.y = 342;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.sw;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Paired with R137's id1370, which leads back to id1353 through an ne door, the opposite
		// of this sw one.
		nt.door.dest.teleportArea = RoomID.R137;
		nt.door.dest.teleportNode = RoomID.id1370;
		nt.door.dest.name = "[0012_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.sw;
		nt.door.iconOffsetX = 1; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1354;
		nt.x = 249;
		nt.y = 185;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name = "[0452_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Paired with R136's id1360, whose se door returns to id1354; both doors share the name
		// key [0452_DOORNAME].
		nt.door.dest.teleportArea = RoomID.R136;
		nt.door.dest.teleportNode = RoomID.id1360;
		nt.door.dest.name = "[0025_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.nw;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );
	}
}
