/*
 * Builds a room graph of three nodes: a door out to R103, a node with a fixed monster encounter,
 * and a door back to id1620 in R162. Each node is passed, with this graph, to
 * LocationHelpers.construct_node. The door node id1632 sits at the same position as id1612 in
 * R161, (205, 176), and id1630 sits at the position of id1610 there, (561, 350).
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

public class R163 extends Graph
{
	public R163()
	{
		super();

		NodeType node = new NodeType();
		
		node.name = RoomID.id1630;
		node.x = 561;
		node.y = 350;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door leads to id1033 in R103 and faces se on exit, like the other se doors in these
		// rooms.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R103;
		node.door.dest.teleportNode = RoomID.id1033;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1631;
		node.x = 399;
		node.y = 270;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The encounter names its monster twice, as the string Ghost and as monsterNumber 174.
		// Nothing here ties the two together, so a change to one is not reflected in the other.
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Ghost";
		node.staticEncounter.iconOffsetX = 33;
		node.staticEncounter.iconOffsetY = -21;
		node.staticEncounter.defeatedSaveUID = 150;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "[1151_ENCNAME]";
		// ambush is false, and facing uses automatic, the only monster facing value set in these
		// rooms.
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 174;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1632;
		node.x = 205;
		node.y = 176;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the return door for id1620 in R162, which targets id1632 here, so the two ends
		// change together.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R162;
		node.door.dest.teleportNode = RoomID.id1620;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
	}
}
