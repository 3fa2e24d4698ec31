/*
 * Builds one area map as a graph of five rooms, each described by a fresh NodeType. For each room
 * the constructor fills in position, visibility, quest predicates and an optional encounter or
 * door, then passes the node and this graph to LocationHelpers.construct_node. Two rooms hold
 * static encounters and two hold doors, one to area R093 and one to area R096. Room id0960 of R096
 * has a door back to room id0954 here.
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

public class R095 extends Graph
{	
	public R095()
	{
		// Default is reassigned to a new NodeType before each room, so no field set for one room
		// carries into the next. A room that skips a section such as door or staticEncounter
		// leaves that field as the new object starts out.
		NodeType Default;

		// ROOM: id0950
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0950;

		Default.x = 538;
		Default.y =  328;
		Default.waypoint = false;
		Default.hidden = false;
		// Every room gets its own predicate object and its own empty condition list combined with
		// all. Adding a condition to one room's list later therefore cannot change another room's.
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		Default.staticEncounter = new StaticEncounterType();
		Default.staticEncounter.monster = "OrcWolfMaster";
		Default.staticEncounter.iconOffsetX = 26;
		Default.staticEncounter.iconOffsetY = -13;
		// The two encounters in this area use distinct defeatedSaveUID values, 84 here and 85 on
		// id0953, and distinct monsterNumber values, 111 and 112.
		Default.staticEncounter.defeatedSaveUID = 84;
		Default.staticEncounter.grid = "Default8x8";

		Default.staticEncounter.name = "[0921_ENCNAME]";
		Default.staticEncounter.ambush = false;
		Default.staticEncounter.monsterNumber = 111;
		Default.staticEncounter.asset = "img_icon_loot";
		Default.staticEncounter.facing = MonsterFacingDirection.automatic;
		// All of this room's fields are assigned before the node is handed over, and the next room
		// starts from a new object rather than editing this one.
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0951
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0951;

		// id0951 is a plain room with no encounter, door, barrier or loot, only a position and an
		// empty predicate set.
		Default.x = 395;
		Default.y =  256;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0952
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0952;

		Default.x = 555;
		Default.y =  176;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The ne door leads to room id0934 of area R093, and the exit facing direction repeats the
		// door's own direction, ne.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.ne;
		Default.door.name = "[0412_DOORNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R093;
		Default.door.dest.teleportNode = RoomID.id0934;
		Default.door.dest.name = "[0036_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.ne;
		Default.door.iconOffsetX = 0;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0953
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0953;

		Default.x = 355;
		Default.y =  235;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This encounter's icon offsets (-36, -18) have the opposite sign in x to the first
		// encounter's (26, -13).
		Default.staticEncounter = new StaticEncounterType();
		Default.staticEncounter.monster = "OrcChieftan";
		Default.staticEncounter.iconOffsetX = -36;
		Default.staticEncounter.iconOffsetY = -18;
		Default.staticEncounter.defeatedSaveUID = 85;
		Default.staticEncounter.grid = "Default8x8";

		Default.staticEncounter.name = "[0872_ENCNAME]";
		Default.staticEncounter.ambush = false;
		Default.staticEncounter.monsterNumber = 112;
		Default.staticEncounter.asset = "img_icon_loot";
		Default.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0954
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0954;

		Default.x = 226;
		Default.y =  346;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The sw door leads to room id0960 of R096, whose ne door names id0954 of this area as its
		// target. The two doors therefore form a return pair with mirrored directions.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.sw;
		Default.door.name = "[0954_DOORNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R096;
		Default.door.dest.teleportNode = RoomID.id0960;
		Default.door.dest.name = "[0012_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.sw;
		Default.door.iconOffsetX = 0;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );
	}
};
