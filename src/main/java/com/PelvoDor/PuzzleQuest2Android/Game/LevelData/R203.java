/*
 * Builds one map area as a Graph: the constructor fills seven NodeType records in turn and passes
 * each one, together with this graph, to LocationHelpers.construct_node. Every block follows the
 * same pattern: a fresh node, a screen position, waypoint and hidden flags, and an all-operation
 * condition set with an empty list, then at most one door or one static encounter. Doors here lead
 * to R205, R202 and R204. The R205 and R204 targets have doors of their own that lead back to
 * id2030 and id2034.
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

public class R203 extends Graph {

	/**
	 * The constructor runs seven self-contained blocks, one per node, and the order of the blocks
	 * is the order in which construct_node is called.
	 */
	public R203() {
	
		// This variable is reused for every node, but each block starts with new NodeType(), so no
		// field carries over from the previous node.
		NodeType n;

		{
			n = new NodeType();
			n.name = RoomID.id2030;
			n.x = 550;
			n.y = 347;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			// The door faces se while the arrival facing is ne. The matching door at R205 node
			// id2052 points back to this node, id2030.
			n.door.dir = DoorDirectionType.se;
			n.door.name = "[1813_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R205;
			n.door.dest.teleportNode = RoomID.id2052;
			n.door.dest.name = "[0023_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.ne;
			// The icon is shifted by -1 on X; the other two doors in this room use offsets of 0,0.
			n.door.iconOffsetX = -1;
			n.door.iconOffsetY = 0;
			// Every field is set before this call, which receives the finished node and this
			// graph; each block in the file ends the same way.
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2031;
			n.x = 423;
			n.y = 256;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.staticEncounter = new StaticEncounterType();
			n.staticEncounter.monster = "RabidTundraWolf";
			n.staticEncounter.iconOffsetX = 42;
			n.staticEncounter.iconOffsetY = -27;
			// The defeatedSaveUID values differ for each encounter in these rooms (219 here, 217
			// for the Ogre, 218 and 96 in R206), so reusing one would tie two encounters to the
			// same value.
			n.staticEncounter.defeatedSaveUID = 219;
			n.staticEncounter.grid = "Default8x8";
			n.staticEncounter.name = "None";
			n.staticEncounter.ambush = false;
			// Monster numbers run 200 and 201 here, then continue with 202 in R204 and 203 and 204
			// in R206.
			n.staticEncounter.monsterNumber = 200;
			n.staticEncounter.asset = "img_icon_loot";
			n.staticEncounter.facing = MonsterFacingDirection.automatic;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2032;
			n.x = 230;
			n.y = 351;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			n.door.dir = DoorDirectionType.sw;
			n.door.name = "[2020_DOORNAME]";
			n.door.dest = new DestinationType();
			// This door leads to R202 node id2020; it is the only door in this room that faces sw.
			n.door.dest.teleportArea = RoomID.R202;
			n.door.dest.teleportNode = RoomID.id2020;
			n.door.dest.name = "[0012_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.ne;
			n.door.iconOffsetX = 0;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2033;
			n.x = 284;
			n.y = 186;
			// A waypoint node with no door or encounter attached; id2036 below is built the same
			// way.
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2034;
			n.x = 196;
			n.y = 196;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			n.door.dir =  DoorDirectionType.nw;
			n.door.name = "[1813_DOORNAME]";
			n.door.dest = new DestinationType();
			// The door at R204 node id2040 leads back to this node, id2034, which keeps the two
			// rooms linked both ways.
			n.door.dest.teleportArea = RoomID.R204;
			n.door.dest.teleportNode = RoomID.id2040;
			n.door.dest.name = "[0025_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.nw;
			n.door.iconOffsetX = 0;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2035;
			n.x = 348;
			n.y = 157;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.staticEncounter = new StaticEncounterType();
			n.staticEncounter.monster = "Ogre";
			n.staticEncounter.iconOffsetX = 30;
			n.staticEncounter.iconOffsetY = -20;
			n.staticEncounter.defeatedSaveUID = 217;
			// This encounter uses the Ogre10x10 grid, while every other static encounter in these
			// rooms uses Default8x8.
			n.staticEncounter.grid = "Ogre10x10";
			n.staticEncounter.name = "None";
			n.staticEncounter.ambush = false;
			n.staticEncounter.monsterNumber = 201;
			n.staticEncounter.asset = "img_icon_loot";
			n.staticEncounter.facing = MonsterFacingDirection.automatic;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2036;
			n.x = 389;
			n.y = 273;
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
	}
}
