/*
 * Builds room R246 as a Graph of four nodes: a door back to R245, a static encounter, a door on to
 * R247 and a loot chest. Each node is set up in a fresh NodeType and then passed with this graph
 * to LocationHelpers.construct_node. Every predicate set here has the all operation and no added
 * conditions, including the node-level sets and the chest's own set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R246 extends Graph
{
	public R246()
	{
		NodeType n;
		
		// Creating node id2460
		n = new NodeType();
		n.name = RoomID.id2460;
		n.x = 212;
		n.y = 119;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.nw;
		n.door.name = "[2089_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		// Returns to id2452 in R245, whose se door leads to id2460 here.
		n.door.dest.teleportArea = RoomID.R245;
		n.door.dest.teleportNode = RoomID.id2452;
		n.door.dest.name = "[0025_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.nw;
		
		// Door
		n.door.iconOffsetX = 1;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2461
		n = new NodeType();
		n.name = RoomID.id2461;
		n.x = 455;
		n.y = 243;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating static encounter
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "CorruptedOrcChieftan";
		n.staticEncounter.iconOffsetX = 26;
		n.staticEncounter.iconOffsetY = -13;
		// Save id 170 is next to R243's 171 but is a separate value. Each static encounter across
		// these rooms carries its own.
		n.staticEncounter.defeatedSaveUID = 170;
		n.staticEncounter.grid = "Default8x8";
		
		// Static encounter
		n.staticEncounter.name = "[2461_ENCNAME]";
		n.staticEncounter.ambush = false;
		// 247 closes the 244 to 247 run of monster numbers across R243 to R246.
		n.staticEncounter.monsterNumber = 247;
		n.staticEncounter.asset = "img_icon_loot";
		n.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2462
		n = new NodeType();
		n.name = RoomID.id2462;
		n.x = 224;
		n.y = 348;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.sw;
		n.door.name = "[2100_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		// Leads to id2470 in R247. This is the only link from these four rooms into R247.
		n.door.dest.teleportArea = RoomID.R247;
		n.door.dest.teleportNode = RoomID.id2470;
		n.door.dest.name = "[0012_1_DESTNAME]";
		// exitFacingDir is sw, matching the door. Every other sw door here exits facing
		// sw.
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2463
		n = new NodeType();
		n.name = RoomID.id2463;
		n.x = 527;
		n.y = 248;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating loot
		n.loot = new LootType();
		n.loot.difficulty = 3;
		n.loot.name = "[9123_LOOTNAME]";
		n.loot.asset = "Chest1_SW";
		n.loot.iconOffsetX = 28;
		n.loot.iconOffsetY = -11;
		n.loot.lootSaveUID = 88;
		
		// Loot quest predicates
		n.loot.questPredicates = new QuestConditionsType();
		n.loot.questPredicates.operation = ConditionsOperationType.all;
		n.loot.questPredicates.conditions = new ArrayList<>();
		
		// This is the last node. The constructor ends after this fourth call to the helper.
		LocationHelpers.construct_node (n, this);
		
	}
}
