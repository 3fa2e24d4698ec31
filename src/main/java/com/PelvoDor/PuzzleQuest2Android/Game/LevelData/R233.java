/*
 * Builds a six-node area graph, filling each NodeType and passing it with this graph to
 * LocationHelpers.construct_node in the order declared. Its one door, on node0 in the north-east,
 * leads to id2326 in R232, which is the node whose door leads here. Node3 holds a VampiricMist
 * static encounter, and node5 at the south-west end holds a loot pile instead of a door. The
 * remaining three nodes are waypoints with no content.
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

public class R233 extends Graph {
	/**
	 * Node ids must keep RoomID.id2330 on node0, because R232's south-west door targets that node.
	 */
	public R233()
	{ 
		NodeType node0 = new NodeType();
		node0.name = RoomID.id2330;
		node0.x = 642;
		node0.y = 179;
		node0.waypoint = false;
		node0.hidden = false;
		node0.questPredicates = new QuestConditionsType();
		        node0.questPredicates.operation = ConditionsOperationType.all;
		        node0.questPredicates.conditions = new ArrayList<>();
		// node0 carries the only door among these six nodes, unlike R232 and R234, which each have
		// one ne door and one sw door.
		node0.door = new DoorType();
		        node0.door.dir = DoorDirectionType.ne;
		        node0.door.name = "[1691_DOORNAME]";
		        node0.door.dest = new DestinationType();
		                node0.door.dest.teleportArea = RoomID.R232;
		                node0.door.dest.teleportNode = RoomID.id2326;
		                node0.door.dest.name = "[0036_1_DESTNAME]";
		                node0.door.dest.exitFacingDir = DoorDirectionType.ne;
		        // Offsets of 0,0 here differ from the -1,-1 on R232's ne door, so door icon
		        // offsets cannot be copied from one area to another.
		        node0.door.iconOffsetX = 0;
		        node0.door.iconOffsetY = 0;		LocationHelpers.construct_node(node0,this);
		NodeType node1 = new NodeType();
		node1.name = RoomID.id2331;
		node1.x = 582;
		node1.y = 211;
		node1.waypoint = true;
		node1.hidden = false;
		node1.questPredicates = new QuestConditionsType();
		        node1.questPredicates.operation = ConditionsOperationType.all;
		        node1.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node1,this);
		NodeType node2 = new NodeType();
		node2.name = RoomID.id2332;
		node2.x = 613;
		node2.y = 231;
		node2.waypoint = true;
		node2.hidden = false;
		node2.questPredicates = new QuestConditionsType();
		        node2.questPredicates.operation = ConditionsOperationType.all;
		        node2.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node2,this);
		NodeType node3 = new NodeType();
		node3.name = RoomID.id2333;
		node3.x = 488;
		node3.y = 290;
		node3.waypoint = false;
		node3.hidden = false;
		node3.questPredicates = new QuestConditionsType();
		        node3.questPredicates.operation = ConditionsOperationType.all;
		        node3.questPredicates.conditions = new ArrayList<>();
		// grid ArrowHead differs from the Default8x8 used by R232's Cockatrice; R234's Vampire
		// encounter also uses ArrowHead.
		node3.staticEncounter = new StaticEncounterType();
		        node3.staticEncounter.monster = "VampiricMist";
		        node3.staticEncounter.iconOffsetX = -28;
		        node3.staticEncounter.iconOffsetY = -32;
		        // defeatedSaveUID 237 follows 236 in R232, and monsterNumber 230 follows 229
		        // there.
		        node3.staticEncounter.defeatedSaveUID = 237;
		        node3.staticEncounter.grid = "ArrowHead";
		        node3.staticEncounter.name = "None";
		        node3.staticEncounter.ambush = false;
		        node3.staticEncounter.monsterNumber = 230;
		        node3.staticEncounter.asset = "img_icon_loot";
		        node3.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node3,this);
		NodeType node4 = new NodeType();
		node4.name = RoomID.id2335;
		node4.x = 278;
		node4.y = 393;
		node4.waypoint = true;
		node4.hidden = false;
		node4.questPredicates = new QuestConditionsType();
		        node4.questPredicates.operation = ConditionsOperationType.all;
		        node4.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node4,this);
		NodeType node5 = new NodeType();
		node5.name = RoomID.id2336;
		node5.x = 202;
		node5.y = 355;
		node5.waypoint = false;
		node5.hidden = false;
		node5.questPredicates = new QuestConditionsType();
		        node5.questPredicates.operation = ConditionsOperationType.all;
		        node5.questPredicates.conditions = new ArrayList<>();
		// node5, at the south-western end (202,355), holds loot with difficulty 4, asset LootPile2
		// and its own lootSaveUID of 37, where R232 and R234 place a sw door.
		node5.loot = new LootType();
		        node5.loot.difficulty = 4;
		        node5.loot.name = "[0255_LOOTNAME]";
		        node5.loot.asset = "LootPile2";
		        node5.loot.iconOffsetX = -24;
		        node5.loot.iconOffsetY = -21;
		        node5.loot.lootSaveUID = 37;
		        // The loot has its own QuestConditionsType, separate from the node's. It is built
		        // the same way, with operation all and an empty list, so neither predicate object
		        // is left null.
		        node5.loot.questPredicates = new QuestConditionsType();
		                node5.loot.questPredicates.operation = ConditionsOperationType.all;
		                node5.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node5,this);
	}
}
