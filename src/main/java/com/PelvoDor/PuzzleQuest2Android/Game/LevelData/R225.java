/*
 * Lays out three nodes as a Graph subclass: a door back to R224, a static Troll encounter, and a
 * door on to R226. Each node is filled with literal values and then passed, together with this
 * graph, to LocationHelpers.construct_node. The local variables start at n1 rather than n, unlike
 * in R223 and R224.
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

public class R225  extends Graph {
	public R225() {
		// id2250 is the return end of R224's id2244 door. The teleportNode below and R224's
		// destination id2250 must be changed together.
		NodeType n1 = new NodeType();
		n1.name = RoomID.id2250;
		n1.x = 250;
		n1.y = 205;
		n1.waypoint = false;
		n1.hidden = false;
		
		n1.questPredicates = new QuestConditionsType();
		n1.questPredicates.operation = ConditionsOperationType.all;
		n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n1.door = new DoorType();
		n1.door.dir = DoorDirectionType.nw;
		n1.door.name = "[1691_DOORNAME]";
	
		n1.door.dest = new DestinationType();
		n1.door.dest.teleportArea = RoomID.R224;
		n1.door.dest.teleportNode = RoomID.id2244;
		n1.door.dest.name = "[0025_1_DESTNAME]";
		// exitFacingDir nw matches the door's own direction, and both point back toward R224.
		n1.door.dest.exitFacingDir = DoorDirectionType.nw;
		n1.door.iconOffsetX = 0;
		n1.door.iconOffsetY = 1;

		
		LocationHelpers.construct_node(n1, this);
	
		
		NodeType n2 = new NodeType();
		n2.name = RoomID.id2251;
		n2.x = 420;
		n2.y = 287;
		n2.waypoint = false;
		n2.hidden = false;
		
		n2.questPredicates = new QuestConditionsType();
		n2.questPredicates.operation = ConditionsOperationType.all;
		n2.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// This encounter's defeatedSaveUID 232 and monsterNumber 221 differ from the 231 and 220
		// of R223's Cockatrice encounter.
		n2.staticEncounter = new StaticEncounterType();
		n2.staticEncounter.monster  = "Troll";
		n2.staticEncounter.iconOffsetX = 14;
		n2.staticEncounter.iconOffsetY = -25;
		n2.staticEncounter.defeatedSaveUID = 232;
		n2.staticEncounter.grid = "Default8x8";
		n2.staticEncounter.name = "None";
		n2.staticEncounter.ambush = false;
		n2.staticEncounter.monsterNumber = 221;
		n2.staticEncounter.asset = "img_icon_loot";
		n2.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(n2, this);
		
		NodeType n3 = new NodeType();
		n3.name = RoomID.id2252;
		n3.x = 534;
		n3.y = 346;
		n3.waypoint = false;
		n3.hidden = false;
		
		n3.questPredicates = new QuestConditionsType();
		n3.questPredicates.operation = ConditionsOperationType.all;
		n3.questPredicates.conditions = new ArrayList<QuestConditionType>();

		n3.door = new DoorType();
		n3.door.dir = DoorDirectionType.se;
		n3.door.name = "[1691_DOORNAME]";
		n3.door.dest = new DestinationType();
		// This door leads to R226 node id2260, with exitFacingDir se matching the door's
		// direction, the same way id2244 in R224 leads into this area.
		n3.door.dest.teleportArea =  RoomID.R226;
		n3.door.dest.teleportNode = RoomID.id2260;
		n3.door.dest.name = "[0023_1_DESTNAME]";
		n3.door.dest.exitFacingDir = DoorDirectionType.se;
		n3.door.iconOffsetX = -1;
		n3.door.iconOffsetY = -2;
	
		LocationHelpers.construct_node(n3, this);
	}

}
