/*
 * Builds a three-node room graph, adding each node to this graph through
 * LocationHelpers.construct_node. Its only door, on id0130, leads back to R012's id0122, so no
 * onward exit is defined in this room. id0131 holds a GoblinRatKeeper encounter and id0132 is a
 * bare node.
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

public class R013 extends Graph
{
	public R013()
	{
		NodeType node0130 = new NodeType();
		node0130.name = RoomID.id0130;
		node0130.x = 145;
		node0130.y = 176;
		node0130.waypoint = false;
		node0130.hidden = false;
		node0130.questPredicates = new QuestConditionsType();
		node0130.questPredicates.operation = ConditionsOperationType.all;
		node0130.questPredicates.conditions = new ArrayList<>();
		node0130.door = new DoorType();
		node0130.door.dir = DoorDirectionType.nw;
		node0130.door.name = "[0112_DOORNAME]";
		node0130.door.dest = new DestinationType();
		node0130.door.dest.teleportArea = RoomID.R012;
		node0130.door.dest.teleportNode = RoomID.id0122;
		node0130.door.dest.name = "[0025_1_DESTNAME]";
		// Every return door in these rooms uses nw for both dir and exitFacingDir, mirroring the
		// se pair on the forward doors.
		node0130.door.dest.exitFacingDir = DoorDirectionType.nw;
		node0130.door.iconOffsetX = 0;
		node0130.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0130, this);

		NodeType node0131 = new NodeType();
		node0131.name = RoomID.id0131;
		node0131.x = 343;
		node0131.y = 281;
		node0131.waypoint = false;
		node0131.hidden = false;
		node0131.questPredicates = new QuestConditionsType();
		node0131.questPredicates.operation = ConditionsOperationType.all;
		node0131.questPredicates.conditions = new ArrayList<>();
		node0131.staticEncounter = new StaticEncounterType();
		// Uses the same monster and name key as R010's id0102, but with its own defeatedSaveUID 20
		// and monsterNumber 27, so the two encounters carry different numbers.
		node0131.staticEncounter.monster = "GoblinRatKeeper";
		node0131.staticEncounter.iconOffsetX = 0;
		node0131.staticEncounter.iconOffsetY = -37;
		node0131.staticEncounter.defeatedSaveUID = 20;
		node0131.staticEncounter.grid = "Default8x8";
		node0131.staticEncounter.name = "[0102_ENCNAME]";
		node0131.staticEncounter.ambush = false;
		node0131.staticEncounter.monsterNumber = 27;
		node0131.staticEncounter.asset = "img_icon_loot";
		node0131.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0131, this);

		NodeType node0132 = new NodeType();
		node0132.name = RoomID.id0132;
		node0132.x = 549;
		node0132.y = 383;
		node0132.waypoint = false;
		node0132.hidden = false;
		node0132.questPredicates = new QuestConditionsType();
		node0132.questPredicates.operation = ConditionsOperationType.all;
		node0132.questPredicates.conditions = new ArrayList<>();
		// Only position, flags and an empty condition set are assigned to this node.
		LocationHelpers.construct_node(node0132, this);
	}
}
