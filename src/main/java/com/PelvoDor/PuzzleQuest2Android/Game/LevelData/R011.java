/*
 * Builds a three-node room graph in its constructor, passing each finished node with this graph to
 * LocationHelpers.construct_node in id order. Node id0110 is where R010's id0105 door arrives, and
 * its own door leads back there. id0111 holds a RatSwarm encounter. id0112's door leads on to
 * R012's id0120, whose door in turn returns to id0112.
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

public class R011 extends Graph
{
	public R011()
	{
		NodeType node0110 = new NodeType();
		node0110.name = RoomID.id0110;
		node0110.x = 163;
		node0110.y = 211;
		node0110.waypoint = false;
		node0110.hidden = false;
		node0110.questPredicates = new QuestConditionsType();
		node0110.questPredicates.operation = ConditionsOperationType.all;
		node0110.questPredicates.conditions = new ArrayList<>();
		node0110.door = new DoorType();
		node0110.door.dir = DoorDirectionType.nw;
		node0110.door.name = "[0012_LOCKNAME]";
		node0110.door.dest = new DestinationType();
		// This is the return half of the link from R010's node id0105, which names id0110 as its
		// destination. Changing either id alone breaks the round trip.
		node0110.door.dest.teleportArea = RoomID.R010;
		node0110.door.dest.teleportNode = RoomID.id0105;
		node0110.door.dest.name = "[0025_1_DESTNAME]";
		node0110.door.dest.exitFacingDir = DoorDirectionType.nw;
		node0110.door.iconOffsetX = 0;
		node0110.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0110, this);

		NodeType node0111 = new NodeType();
		node0111.name = RoomID.id0111;
		node0111.x = 315;
		node0111.y = 266;
		node0111.waypoint = false;
		node0111.hidden = false;
		node0111.questPredicates = new QuestConditionsType();
		node0111.questPredicates.operation = ConditionsOperationType.all;
		node0111.questPredicates.conditions = new ArrayList<>();
		node0111.staticEncounter = new StaticEncounterType();
		node0111.staticEncounter.monster = "RatSwarm";
		node0111.staticEncounter.iconOffsetX = 29;
		node0111.staticEncounter.iconOffsetY = -19;
		// Save number 19 and monster number 25 follow R010's 18 and 24 and must stay distinct from
		// every other encounter's values.
		node0111.staticEncounter.defeatedSaveUID = 19;
		node0111.staticEncounter.grid = "Default8x8";
		node0111.staticEncounter.name = "[00B1_ENCNAME]";
		node0111.staticEncounter.ambush = false;
		node0111.staticEncounter.monsterNumber = 25;
		node0111.staticEncounter.asset = "img_icon_loot";
		node0111.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0111, this);

		NodeType node0112 = new NodeType();
		node0112.name = RoomID.id0112;
		node0112.x = 559;
		node0112.y = 383;
		node0112.waypoint = false;
		node0112.hidden = false;
		node0112.questPredicates = new QuestConditionsType();
		node0112.questPredicates.operation = ConditionsOperationType.all;
		node0112.questPredicates.conditions = new ArrayList<>();
		node0112.door = new DoorType();
		// The forward door uses se for both dir and exitFacingDir. The return door on id0110 uses
		// nw for both, as does R012's id0120.
		node0112.door.dir = DoorDirectionType.se;
		node0112.door.name = "[0112_DOORNAME]";
		node0112.door.dest = new DestinationType();
		node0112.door.dest.teleportArea = RoomID.R012;
		node0112.door.dest.teleportNode = RoomID.id0120;
		node0112.door.dest.name = "[0023_1_DESTNAME]";
		node0112.door.dest.exitFacingDir = DoorDirectionType.se;
		node0112.door.iconOffsetX = 0;
		node0112.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0112, this);
	}
}
