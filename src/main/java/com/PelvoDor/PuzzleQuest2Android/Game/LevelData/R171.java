/*
 * Builds the node graph for room R171, three nodes each filled in on a fresh NodeType and handed
 * with this graph to LocationHelpers.construct_node. The ne door at id1710 returns to R170 node
 * id1703, the sw door at id1712 leads on to R172 node id1720, and id1711 between them holds a
 * static encounter.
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

public class R171 extends Graph
{
	/**
	 * Load the graph of points for the level.
	 */
	public R171()
	{
		NodeType temp = new NodeType();
		temp.name = RoomID.id1710;
		temp.x = 535;
		temp.y = 209;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.ne;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		// R170 node id1703 is the one whose sw door points back here, so the two doors form a
		// two-way link; editing only one side breaks the round trip.
		temp.door.dest.teleportArea = RoomID.R170;
		temp.door.dest.teleportNode = RoomID.id1703;
		temp.door.dest.name = "[0036_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 0;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1711;
		temp.x = 404;
		temp.y = 274;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Static Encounter **/
		temp.staticEncounter = new StaticEncounterType();
		// Monster, grid and asset are plain strings, so a misspelled value still compiles.
		temp.staticEncounter.monster = "VampiricMist";
		temp.staticEncounter.iconOffsetX = -17;
		temp.staticEncounter.iconOffsetY = -17;
		temp.staticEncounter.defeatedSaveUID = 202;
		// The grid here is BlackHole, where the static encounters in R170 and R172 use Undead10x10
		// and Default8x8.
		temp.staticEncounter.grid = "BlackHole";
		temp.staticEncounter.name = "None";
		temp.staticEncounter.ambush = false;
		temp.staticEncounter.monsterNumber = 179;
		temp.staticEncounter.asset = "img_icon_loot";
		temp.staticEncounter.facing = MonsterFacingDirection.automatic;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id1712;
		temp.x = 264;
		temp.y = 336;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<>();
		/** Door **/
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.sw;
		temp.door.name = "[1691_DOORNAME]";
		temp.door.dest = new DestinationType();
		// R172 node id1720 has a ne door that leads back to this room's id1712, completing the
		// pair.
		temp.door.dest.teleportArea = RoomID.R172;
		temp.door.dest.teleportNode = RoomID.id1720;
		temp.door.dest.name = "[0012_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = -2;
		/** Construct the node **/
		LocationHelpers.construct_node(temp, this);
	}
}
