/*
 * Builds a three-node room graph: a return door to R152, one encounter, and a door onward to R156.
 * Each node is a fresh NodeType filled in full and passed with this graph to
 * LocationHelpers.construct_node. No node here has a barrier, NPC, loot or quest condition, and
 * every predicate set uses operation all with an empty list.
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

public class R155 extends Graph {
	public R155() {
		NodeType newNode;

		newNode = new NodeType();
		newNode.name = RoomID.id1550;
		newNode.x = 228;
		newNode.y = 396;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.sw;
		newNode.door.name = "[0452_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R152;
		// This door targets R152 node id1524, whose door targets this node id1550. The directions
		// are opposite, sw here and ne there, and both doors use the name key "[0452_DOORNAME]".
		newNode.door.dest.teleportNode = RoomID.id1524;
		newNode.door.dest.name = "[0012_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.sw;
		// The icon offsets here are (-1, 1), while the other door in this room uses (0, 0).
		newNode.door.iconOffsetX = -1;
		newNode.door.iconOffsetY = 1;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1551;
		newNode.x = 450;
		newNode.y = 304;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.staticEncounter = new StaticEncounterType();
		newNode.staticEncounter.monster = "Wraith";
		newNode.staticEncounter.iconOffsetX = -22;
		newNode.staticEncounter.iconOffsetY = -15;
		// No other encounter in these rooms uses defeatedSaveUID 146 or monsterNumber 169.
		newNode.staticEncounter.defeatedSaveUID = 146;
		newNode.staticEncounter.grid = "Circle";
		newNode.staticEncounter.name = "[1031_ENCNAME]";
		newNode.staticEncounter.ambush = false;
		newNode.staticEncounter.monsterNumber = 169;
		newNode.staticEncounter.asset = "img_icon_loot";
		newNode.staticEncounter.facing = MonsterFacingDirection.right;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1552;
		newNode.x = 647;
		newNode.y = 217;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.ne;
		newNode.door.name = "[0452_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// This door leads onward to R156 node id1560, with direction and exit facing both ne.
		newNode.door.dest.teleportArea = RoomID.R156;
		newNode.door.dest.teleportNode = RoomID.id1560;
		newNode.door.dest.name = "[0036_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.ne;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);
	}
}
