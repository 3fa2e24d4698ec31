/*
 * Builds room R245 as a Graph of seven nodes, each filled into a fresh NodeType and passed with
 * this graph to LocationHelpers.construct_node. Four nodes are doors: back to R244, on to R246, to
 * R250 and to R249. Each door exits facing the way it points. One node holds a static encounter,
 * and id2451 and id2456 carry only a position, flags and an empty condition set. No node here adds
 * a quest condition, so none of these doors is gated the way R244's door into this room is.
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

public class R245 extends Graph
{
	public R245()
	{
		NodeType n;
		
		// Creating node id2450
		n = new NodeType();
		n.name = RoomID.id2450;
		n.x = 133;
		n.y = 165;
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
		// Returns to id2442 in R244, the door there that needs id 55 completed. This return door
		// carries no condition of its own.
		n.door.dest.teleportArea = RoomID.R244;
		n.door.dest.teleportNode = RoomID.id2442;
		n.door.dest.name = "[0025_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.nw;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 1;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2451
		n = new NodeType();
		n.name = RoomID.id2451;
		n.x = 414;
		n.y = 303;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// id2451 has no door, encounter, NPC or loot, only its position, flags and empty predicate
		// set.
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2452
		n = new NodeType();
		n.name = RoomID.id2452;
		n.x = 548;
		n.y = 376;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.se;
		n.door.name = "[2090_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		// Pairs with the nw door on id2460 in R246, which targets id2452 here.
		n.door.dest.teleportArea = RoomID.R246;
		n.door.dest.teleportNode = RoomID.id2460;
		n.door.dest.name = "[0023_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 1;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2453
		n = new NodeType();
		n.name = RoomID.id2453;
		n.x = 582;
		n.y = 216;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		// Its name and destination keys use the node number 2453. They do not use the shared ne
		// keys 2084 and 0036_1 that the ne door on id2432 in R243 uses.
		n.door.name = "[2453_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R250;
		n.door.dest.teleportNode = RoomID.id2500;
		n.door.dest.name = "[2453_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2454
		n = new NodeType();
		n.name = RoomID.id2454;
		n.x = 264;
		n.y = 230;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating static encounter
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "CorruptedOrc";
		n.staticEncounter.iconOffsetX = 17;
		n.staticEncounter.iconOffsetY = -15;
		// Save id 381 differs from the 171 and 170 used by the other static encounters in these
		// rooms.
		n.staticEncounter.defeatedSaveUID = 381;
		n.staticEncounter.grid = "Default8x8";
		
		// Static encounter
		n.staticEncounter.name = "[2454_ENCNAME]";
		n.staticEncounter.ambush = false;
		n.staticEncounter.monsterNumber = 246;
		n.staticEncounter.asset = "img_icon_loot";
		// Facing is fixed to left, where R243's encounter uses automatic.
		n.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2455
		n = new NodeType();
		n.name = RoomID.id2455;
		n.x = 218;
		n.y = 353;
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
		// Targets id2490 in R249, while R243's se door targets id2492 in that same room.
		n.door.dest.teleportArea = RoomID.R249;
		n.door.dest.teleportNode = RoomID.id2490;
		n.door.dest.name = "[0012_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2456
		n = new NodeType();
		n.name = RoomID.id2456;
		n.x = 365;
		n.y = 281;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Like id2451, this node is bare, with only its position, flags and empty predicate set.
		LocationHelpers.construct_node (n, this);
		
	}
}
