/*
 * Builds the location graph for room R148 in its constructor, with three nodes: a door to node
 * id1403 in room R140, a static encounter, and a door to node id1494 in room R149. Each is fully
 * filled in and then passed with this graph to LocationHelpers.construct_node. This room has no
 * chests or barriers, and none of its condition lists gets an entry.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R148 extends Graph
{
	public R148()
	{
		
		// The local is re-pointed at a new NodeType for each node, so no node is changed after it
		// has been passed on.
		NodeType gameLocation = null;

		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1480;
		gameLocation.x = 179;
		gameLocation.y = 382;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.door = new DoorType();
		gameLocation.door.dir = DoorDirectionType.sw;
		gameLocation.door.name = "[1033_DOORNAME]";
		gameLocation.door.dest = new DestinationType();
		gameLocation.door.dest.teleportArea = RoomID.R140;
		gameLocation.door.dest.teleportNode = RoomID.id1403;
		gameLocation.door.dest.name = "[0012_1_DESTNAME]";
		gameLocation.door.dest.exitFacingDir = DoorDirectionType.sw;
		// This door's iconOffsetX is 1, while every other door in these rooms uses 0 for both
		// offsets.
		gameLocation.door.iconOffsetX = 1;
		gameLocation.door.iconOffsetY = 0;
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1481;
		gameLocation.x = 403;
		gameLocation.y = 268;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This node uses a StaticEncounterType rather than the questEncounter used by the other
		// rooms. It sets a named monster, the grid Default8x8 and a defeatedSaveUID of 58. Its
		// facing is right rather than automatic.
		gameLocation.staticEncounter = new StaticEncounterType();
		gameLocation.staticEncounter.monster = "Ghost";
		gameLocation.staticEncounter.iconOffsetX = -26;
		gameLocation.staticEncounter.iconOffsetY = -14;
		gameLocation.staticEncounter.defeatedSaveUID = 58;
		gameLocation.staticEncounter.grid = "Default8x8";
		gameLocation.staticEncounter.name = "[1151_ENCNAME]";
		gameLocation.staticEncounter.ambush = false;
		gameLocation.staticEncounter.monsterNumber = 163;
		gameLocation.staticEncounter.asset = "img_icon_loot";
		// The facing is set to right explicitly. The quest encounters in the other rooms all use
		// automatic.
		gameLocation.staticEncounter.facing = MonsterFacingDirection.right;
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1482;
		gameLocation.x = 613;
		gameLocation.y = 162;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.door = new DoorType();
		gameLocation.door.dir = DoorDirectionType.ne;
		gameLocation.door.name = "[1033_DOORNAME]";
		gameLocation.door.dest = new DestinationType();
		// The second door leads into a different area, R149, with both dir and exitFacingDir set
		// to ne, kept equal as in every other door.
		gameLocation.door.dest.teleportArea = RoomID.R149;
		gameLocation.door.dest.teleportNode = RoomID.id1494;
		gameLocation.door.dest.name = "[0036_1_DESTNAME]";
		gameLocation.door.dest.exitFacingDir = DoorDirectionType.ne;
		gameLocation.door.iconOffsetX = 0;
		gameLocation.door.iconOffsetY = 0;
		LocationHelpers.construct_node(gameLocation, this);
	}

}
