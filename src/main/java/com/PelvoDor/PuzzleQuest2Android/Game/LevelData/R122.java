/*
 * Builds the graph for a three-node room between R121 and R123: an entry door, a trap and an exit
 * door. Each node is filled in and passed with this graph to LocationHelpers.construct_node in the
 * order written.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R122 extends Graph
{
	public R122()
	{
		NodeType l;

		l = new NodeType();
		l.name = RoomID.id1220;
		// These coordinates match the entry node of R124, which places its first door at the same
		// 169, 216.
		l.x = 169;
		l.y = 216;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.nw;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R121;
				// This door returns to id1212, the exit node of R121, pairing with that room's
				// south-east door, which points at id1220 here.
				l.door.dest.teleportNode = RoomID.id1212;
				l.door.dest.name = "[0025_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.nw;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1221;
		l.x = 359;
		l.y = 300;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();
		
		// The middle node carries a trap rather than a fight, the only trap in these rooms. Both
		// difficulty values are 2, and its key goes in trapSaveUID (10) rather than in an
		// encounter's defeatedSaveUID.
		l.trap = new TrapType();
			l.trap.disarmDifficulty = 2;
			l.trap.detectDifficulty = 2;
			l.trap.name = "[0303_TRAPNAME]";
			l.trap.effect = 20;
			l.trap.iconOffsetX = 1;
			l.trap.iconOffsetY = 0;
			l.trap.trapSaveUID = 10;
			l.trap.ignoreStats = false;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1222;
		l.x = 515;
		l.y = 370;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.se;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R123;
				l.door.dest.teleportNode = RoomID.id1230;
				l.door.dest.name = "[0023_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.se;
			l.door.iconOffsetX = 0;
			// The exit door's icon is offset one unit in y where the entry door's is 0, the same
			// offset R124 gives its exit door.
			l.door.iconOffsetY = 1;
		LocationHelpers.construct_node(l,this);

	} 
}
