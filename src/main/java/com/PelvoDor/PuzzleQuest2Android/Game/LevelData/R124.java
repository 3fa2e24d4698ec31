/*
 * Builds the graph for a three-node room between R123 and R125: an entry door, one encounter and
 * an exit door. Nodes are configured and passed with this graph to LocationHelpers.construct_node
 * one at a time, in the order written.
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

public class R124 extends Graph
{
	public R124()
	{
		NodeType l;

		l = new NodeType();
		l.name = RoomID.id1240;
		// The entry door reuses R122's entry position of 169, 216. The exit door below, at 516,
		// 375, sits close to R122's exit at 515, 370.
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
				l.door.dest.teleportArea = RoomID.R123;
				// This door points back to id1232, the exit node R123 builds, which in turn names
				// id1240 here.
				l.door.dest.teleportNode = RoomID.id1232;
				l.door.dest.name = "[0025_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.nw;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1241;
		l.x = 337;
		l.y = 298;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.staticEncounter = new StaticEncounterType();
			// This is a second skeleton warrior like the one in R121, but on the ArrowHead grid,
			// with save key 125, monster number 142 and a different name token.
			l.staticEncounter.monster = "SkeletonWarrior";
			l.staticEncounter.iconOffsetX = 21;
			l.staticEncounter.iconOffsetY = -18;
			l.staticEncounter.defeatedSaveUID = 125;
			l.staticEncounter.grid = "ArrowHead";
			l.staticEncounter.name = "[1112_ENCNAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 142;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1242;
		l.x = 516;
		l.y = 375;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.se;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R125;
				// This door leads to id1250, R125's first node, whose door names id1242 back, so
				// the pair stays linked only while both files agree.
				l.door.dest.teleportNode = RoomID.id1250;
				l.door.dest.name = "[0023_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.se;
			l.door.iconOffsetX = 0;
			// The exit icon is offset one unit in y, matching R122's exit door, while the entry
			// door here keeps 0.
			l.door.iconOffsetY = 1;
		LocationHelpers.construct_node(l,this);

	} 
}
