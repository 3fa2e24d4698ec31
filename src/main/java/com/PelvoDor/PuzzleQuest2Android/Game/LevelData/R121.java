/*
 * Builds the map graph for one room as a chain of three nodes: an entry door back to room R120, a
 * static encounter in the middle, and an exit door on to R122. The constructor fills in each
 * node's position, visibility, quest conditions and one feature. It then passes the node, together
 * with this graph, to LocationHelpers.construct_node, so nodes are handed over in the order
 * written here.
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

public class R121 extends Graph
{
	public R121()
	{
		// One variable is reused for every node. A fresh NodeType is made before each block of
		// assignments, so the fields set next belong only to that node.
		NodeType l;

		l = new NodeType();
		l.name = RoomID.id1210;
		l.x = 253;
		l.y = 191;
		l.waypoint = false;
		l.hidden = false;
		// Every node in these rooms gets operation all with an empty conditions list, so no quest
		// conditions are attached to it.
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			// This north-west door leads back to node id1202 of R120. Its exit facing is the same
			// as the door direction, a pattern every door in these rooms follows.
			l.door.dir = DoorDirectionType.nw;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R120;
				l.door.dest.teleportNode = RoomID.id1202;
				l.door.dest.name = "[0025_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.nw;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1211;
		l.x = 384;
		l.y = 255;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		// The middle node holds a monster fight, with defeatedSaveUID 123 as its integer key. Its
		// monsterNumber 138 starts a run that rises by one per encounter through R125 and ends at
		// 143.
		l.staticEncounter = new StaticEncounterType();
			l.staticEncounter.monster = "SkeletonWarrior";
			l.staticEncounter.iconOffsetX = 27;
			l.staticEncounter.iconOffsetY = -18;
			l.staticEncounter.defeatedSaveUID = 123;
			l.staticEncounter.grid = "Circle";
			l.staticEncounter.name = "[1211_ENCNAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 138;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1212;
		l.x = 576;
		l.y = 343;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			// This exit must name id1220, the first node R122 builds, and that node's door names
			// id1212 here. Renaming either node therefore means editing both files.
			l.door.dir = DoorDirectionType.se;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R122;
				l.door.dest.teleportNode = RoomID.id1220;
				l.door.dest.name = "[0023_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.se;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

	} 
}
