/*
 * Builds a seven-node room that links three neighbouring rooms and holds three encounter spots.
 * Each node is filled into a fresh NodeType and passed to LocationHelpers.construct_node with this
 * Graph, node0 through node6 in order. Doors lead back to R139 (node0), on to R141 (node2) and on
 * to R148 (node3). R139's node2 door lands on id1400 and R141's node0 door lands on id1402, so
 * those two links run both ways. Nodes 4 to 6 carry static encounters, and node6 also carries a
 * loot chest.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R140  extends Graph
{
	public R140()
	{
		// Nodes
		NodeType nt;
		
		// node0
		nt = new NodeType();
		nt.name = RoomID.id1400;
		nt.x = 221;
		nt.y = 347;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		// An empty condition list is still allocated for every node, so none is left null.
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.sw;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R139;
		// The door lands on id1392, the R139 node whose door leads here, which keeps the pair
		// two-way.
		nt.door.dest.teleportNode = RoomID.id1392;
		nt.door.dest.name = "[0012_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.sw;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node1
		nt = new NodeType();
		nt.name = RoomID.id1401;
		nt.x = 397;
		nt.y = 261;
		// Node1 is the only node in these rooms with waypoint set to true, and it has no door,
		// encounter or loot.
		nt.waypoint = true;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt,this);

		// node2
		nt = new NodeType();
		nt.name = RoomID.id1402;
		nt.x = 253;
		nt.y = 189;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name = "[1032_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R141;
		// This door is paired with R141 node0, which faces se and returns to id1402; the nw and se
		// directions on the two sides are opposite.
		nt.door.dest.teleportNode = RoomID.id1410;
		nt.door.dest.name = "[0025_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.nw;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node3
		nt = new NodeType();
		nt.name = RoomID.id1403;
		nt.x = 623;
		nt.y = 160;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R148;
		// This third outgoing door faces ne toward id1480 in R148 and shares its door name key
		// with node0's door.
		nt.door.dest.teleportNode = RoomID.id1480;
		nt.door.dest.name = "[0036_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(nt,this);

		// node4
		nt = new NodeType();
		nt.name = RoomID.id1404;
		nt.x = 348;
		nt.y = 238;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node4 and node5 place the same GiantSkeleton on the Undead10x10 grid about 15 units
		// apart in x and 8 in y (348,238 against 333,230), and their icon offsets point in
		// opposite directions, (7,-20) against (-17,14).
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "GiantSkeleton";
		nt.staticEncounter.iconOffsetX = 7;
		nt.staticEncounter.iconOffsetY = -20;
		// Each encounter keeps its own defeatedSaveUID (83, 86 and 87 here), distinct from the
		// others in these rooms.
		nt.staticEncounter.defeatedSaveUID = 83;
		nt.staticEncounter.grid = "Undead10x10";
		nt.staticEncounter.name = "[1041_ENCNAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 154;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.right;
		LocationHelpers.construct_node(nt,this);

		// node5
		nt = new NodeType();
		nt.name = RoomID.id1405;
		nt.x = 333;
		nt.y = 230;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "GiantSkeleton";
		nt.staticEncounter.iconOffsetX = -17;
		nt.staticEncounter.iconOffsetY = 14;
		nt.staticEncounter.defeatedSaveUID = 86;
		nt.staticEncounter.grid = "Undead10x10";
		nt.staticEncounter.name = "[1041_ENCNAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 155;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.right;
		LocationHelpers.construct_node(nt,this);

		// node6
		nt = new NodeType();
		nt.name = RoomID.id1406;
		nt.x = 472;
		nt.y = 305;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Wraith";
		nt.staticEncounter.iconOffsetX = 37;
		nt.staticEncounter.iconOffsetY = 1;
		nt.staticEncounter.defeatedSaveUID = 87;
		// Unlike the two skeletons, the Wraith uses the Fracture grid and faces left.
		nt.staticEncounter.grid = "Fracture";
		nt.staticEncounter.name = "[1031_ENCNAME]";
		nt.staticEncounter.ambush = false;
		// monsterNumber runs 154, 155 and 156 across nodes 4 to 6, continuing from 153 in R139.
		nt.staticEncounter.monsterNumber = 156;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.left;
		// Node6 holds both an encounter and a loot chest; the chest has its own save UID (70) and
		// an empty, non-null predicate list.
		nt.loot = new LootType();
		nt.loot.difficulty = 2;
		nt.loot.name = "[9123_LOOTNAME]";
		nt.loot.asset = "Chest1_NW";
		nt.loot.iconOffsetX = 41;
		nt.loot.iconOffsetY = 26;
		nt.loot.lootSaveUID = 70;
		nt.loot.questPredicates = new QuestConditionsType();
		nt.loot.questPredicates.operation = ConditionsOperationType.all;
		nt.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt,this);

	}
}
