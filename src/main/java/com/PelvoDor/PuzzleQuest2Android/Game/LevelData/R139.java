/*
 * Builds a three-node room: a door node back to R134, a static encounter node, and a door node on
 * to R140. Each node is filled in and passed to LocationHelpers.construct_node with this Graph, in
 * that order. None of the nodes adds a quest condition, so every predicate list stays empty. The
 * door at node2 targets id1400 in R140, and R140's node0 door points back to id1392 here, so the
 * two doors form a linked pair.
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

public class R139  extends Graph
{
	public R139()
	{
		// Nodes
		NodeType nt;
		
		// node0
		nt = new NodeType();
		nt.name = RoomID.id1390;
		nt.x = 204;
		nt.y = 360;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.sw;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R134;
		nt.door.dest.teleportNode = RoomID.id1343;
		nt.door.dest.name = "[0012_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.sw;
		// This is the only non-zero door icon offset in this room; it shifts node0's door icon 2
		// units on x.
		nt.door.iconOffsetX = 2;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node1
		nt = new NodeType();
		nt.name = RoomID.id1391;
		nt.x = 420;
		nt.y = 256;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The Ghost encounter sits on the node between the two doors and uses the Default8x8 grid.
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Ghost";
		nt.staticEncounter.iconOffsetX = -24;
		nt.staticEncounter.iconOffsetY = -16;
		// defeatedSaveUID 135 differs from every other encounter in these rooms (83, 86 and 87 in
		// R140).
		nt.staticEncounter.defeatedSaveUID = 135;
		nt.staticEncounter.grid = "Default8x8";
		nt.staticEncounter.name = "[1151_ENCNAME]";
		nt.staticEncounter.ambush = false;
		// monsterNumber 153 is the first of the run 153 to 156 that continues in R140.
		nt.staticEncounter.monsterNumber = 153;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(nt,this);

		// node2
		nt = new NodeType();
		nt.name = RoomID.id1392;
		nt.x = 613;
		nt.y = 162;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R140;
		// This door is the mirror of R140 node0: it faces ne and lands on id1400, while that one
		// faces sw and lands back on id1392, so editing one side alone breaks the round trip.
		nt.door.dest.teleportNode = RoomID.id1400;
		nt.door.dest.name = "[0036_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

	}
}
