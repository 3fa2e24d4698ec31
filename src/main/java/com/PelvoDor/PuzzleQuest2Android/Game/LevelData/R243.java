/*
 * Builds room R243 as a Graph of four nodes, each filled into a fresh NodeType and then passed
 * with this graph to LocationHelpers.construct_node. Three nodes are doors, leading to R242, R244
 * and R249, and one holds a static encounter. Every node gets a quest predicate set with the all
 * operation and no conditions added. Each door exits facing the same way it points. Because n is
 * replaced by a new NodeType before each node, a later node's settings never reach a node that was
 * already handed over.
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

public class R243 extends Graph
{
	public R243()
	{
		NodeType n;
		
		// Creating node id2430
		n = new NodeType();
		n.name = RoomID.id2430;
		n.x = 288;
		n.y = 359;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.sw;
		// Door keys follow the door's direction across these rooms. sw doors use 2100 with
		// destination 0012_1, ne uses 2084 with 0036_1, se uses 2090 with 0023_1, and nw uses 2089
		// with 0025_1.
		n.door.name = "[2100_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R242;
		n.door.dest.teleportNode = RoomID.id2422;
		n.door.dest.name = "[0012_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		// Door
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		
		// Every field of the node is assigned before this call, so the helper receives the node
		// complete, together with this graph as its target.
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2431
		n = new NodeType();
		n.name = RoomID.id2431;
		n.x = 533;
		n.y = 230;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating static encounter
		n.staticEncounter = new StaticEncounterType();
		n.staticEncounter.monster = "Werewolf";
		n.staticEncounter.iconOffsetX = -24;
		n.staticEncounter.iconOffsetY = -21;
		// Save id 171 is literal. Each static encounter in these rooms has its own value: 171
		// here, 381 in R245 and 170 in R246.
		n.staticEncounter.defeatedSaveUID = 171;
		n.staticEncounter.grid = "Default8x8";
		
		// Static encounter
		n.staticEncounter.name = "[2431_ENCNAME]";
		n.staticEncounter.ambush = false;
		// monsterNumber runs 244, 245, 246, 247 across the encounters of R243 to R246, one number
		// per encounter.
		n.staticEncounter.monsterNumber = 244;
		n.staticEncounter.asset = "img_icon_loot";
		// automatic facing here, where the encounters in R245 and R246 fix their facing to left.
		n.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2432
		n = new NodeType();
		n.name = RoomID.id2432;
		n.x = 647;
		n.y = 148;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[2084_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		// Paired with the sw door on id2440 in R244, which targets id2432 here, so these two nodes
		// form a round trip between the rooms.
		n.door.dest.teleportArea = RoomID.R244;
		n.door.dest.teleportNode = RoomID.id2440;
		n.door.dest.name = "[0036_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		
		// Door
		n.door.iconOffsetX = -1;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2433
		n = new NodeType();
		n.name = RoomID.id2433;
		n.x = 621;
		n.y = 317;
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
		// Targets id2492 in R249. The sw door on id2455 in R245 reaches the same room through a
		// different node, id2490.
		n.door.dest.teleportArea = RoomID.R249;
		n.door.dest.teleportNode = RoomID.id2492;
		n.door.dest.name = "[0023_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		
		// Door
		n.door.iconOffsetX = 1;
		n.door.iconOffsetY = 2;
		
		LocationHelpers.construct_node (n, this);
		
	}
		
}
