/*
 * Builds the room graph R056 from five nodes: a locked door back to area R055, a bare waypoint,
 * two wolf encounters (one also guarding a chest), and a door on to area R057. The constructor
 * fills in each NodeType completely, then passes it with this graph to
 * LocationHelpers.construct_node, one node at a time in id order. Each node gets its own new
 * QuestConditionsType with operation all and an empty condition list, so no node here has quest
 * conditions attached. The door at node0564 and the door at R057's node0570 name each other as
 * destinations, which links the two rooms both ways.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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

/**
 * A Graph subclass with no fields or methods of its own; all of its content comes from the
 * constructor.
 */
public class R056 extends Graph {
	
	/**
	 * Each node is fully set before its construct_node call, and no node is touched again after
	 * that call.
	 */
	public R056(){
		NodeType node0560 = new NodeType();
		node0560.name = RoomID.id0560;
		node0560.x = 561;
		node0560.y = 330;
		node0560.waypoint = false;
		node0560.hidden = false;
		node0560.questPredicates = new QuestConditionsType();
		node0560.questPredicates.operation = ConditionsOperationType.all;
		node0560.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Barrier
		node0560.barrier=new BarrierType();
		// The lock barrier on the entry door sets noPicking and noBashing, clears noKnocking and
		// leaves ignoreStats false.
		node0560.barrier.class_type=BarrierClassType.lock_;
		node0560.barrier.noPicking = true;
		node0560.barrier.noBashing = true;
		node0560.barrier.noKnocking=false;
		node0560.barrier.name="[0423_LOCKNAME]"; 
		node0560.barrier.ignoreStats=false;
		// lock_id is a plain string identifier, and this is the only barrier in these four rooms.
		node0560.barrier.lock_id="L012";
		//// DOOR
		node0560.door = new DoorType();
		node0560.door.dir = DoorDirectionType.se;
		node0560.door.name="[0012_LOCKNAME]";
		node0560.door.dest = new DestinationType();
		// The exit lands on node id0552 in area R055 and keeps the se facing of the door itself.
		node0560.door.dest.teleportArea=RoomID.R055;
		node0560.door.dest.teleportNode=RoomID.id0552;
		node0560.door.dest.name="[0023_1_DESTNAME]";
		node0560.door.dest.exitFacingDir=DoorDirectionType.se;
		node0560.door.iconOffsetX = 0;
		node0560.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0560,this);

		NodeType node0561 = new NodeType();
		node0561.name = RoomID.id0561;
		node0561.x = 419;
		node0561.y = 252;
		// This is the only node marked as a waypoint in these four rooms, and it has no door,
		// encounter or loot.
		node0561.waypoint = true;
		node0561.hidden = false;
		node0561.questPredicates = new QuestConditionsType();
		node0561.questPredicates.operation = ConditionsOperationType.all;
		node0561.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node0561,this);

		NodeType node0562 = new NodeType();
		node0562.name = RoomID.id0562;
		node0562.x = 286;
		node0562.y = 326;
		node0562.waypoint = false;
		node0562.hidden = false;
		node0562.questPredicates = new QuestConditionsType();
		node0562.questPredicates.operation = ConditionsOperationType.all;
		node0562.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		node0562.staticEncounter = new StaticEncounterType();
		node0562.staticEncounter.monster="OrcWolfMaster";
		node0562.staticEncounter.iconOffsetX=-36;
		node0562.staticEncounter.iconOffsetY=-20;
		// The defeatedSaveUID values are 50 and 51 here, 52 and 53 in R057 and 55 in R059, each
		// used once. The encounters' monsterNumber values run from 63 to 68 across the rooms.
		node0562.staticEncounter.defeatedSaveUID=50;
		node0562.staticEncounter.grid="Default8x8";
		node0562.staticEncounter.name="[0562_ENCNAME]";
		node0562.staticEncounter.ambush=false;
		node0562.staticEncounter.monsterNumber=63;
		node0562.staticEncounter.asset="img_icon_loot";
		node0562.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0562,this);

		NodeType node0563 = new NodeType();
		node0563.name = RoomID.id0563;
		node0563.x = 325;
		node0563.y = 202;
		node0563.waypoint = false;
		node0563.hidden = false;
		node0563.questPredicates = new QuestConditionsType();
		node0563.questPredicates.operation = ConditionsOperationType.all;
		node0563.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		node0563.staticEncounter = new StaticEncounterType();
		node0563.staticEncounter.monster="TundraWolf";
		node0563.staticEncounter.iconOffsetX=-29;
		node0563.staticEncounter.iconOffsetY=-15;
		node0563.staticEncounter.defeatedSaveUID=51;
		node0563.staticEncounter.grid="Default8x8";
		node0563.staticEncounter.name="[0563_ENCNAME]";
		node0563.staticEncounter.ambush=false;
		node0563.staticEncounter.monsterNumber=64;
		node0563.staticEncounter.asset="img_icon_loot";
		node0563.staticEncounter.facing=MonsterFacingDirection.automatic;
		// node0563 holds both an encounter and a chest, and the chest keeps its own predicate
		// list, separate from the node's and also empty.
		node0563.loot = new LootType();
		node0563.loot.difficulty = 2;
		node0563.loot.name = "[9123_LOOTNAME]";
		node0563.loot.asset = "Chest1_SW";
		node0563.loot.iconOffsetX = -3;
		node0563.loot.iconOffsetY = -31;
		// lootSaveUID 59 differs from the other chests' 58 (R059) and 10 (R058).
		node0563.loot.lootSaveUID = 59;
		node0563.loot.questPredicates = new QuestConditionsType();
		node0563.loot.questPredicates.operation = ConditionsOperationType.all;
		node0563.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node0563,this);

		NodeType node0564 = new NodeType();
		node0564.name = RoomID.id0564;
		node0564.x = 540;
		node0564.y = 185;
		node0564.waypoint = false;
		node0564.hidden = false;
		node0564.questPredicates = new QuestConditionsType();
		node0564.questPredicates.operation = ConditionsOperationType.all;
		node0564.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0564.door = new DoorType();
		node0564.door.dir = DoorDirectionType.ne;
		node0564.door.name="[0012_LOCKNAME]";
		node0564.door.dest = new DestinationType();
		// This door pairs with R057's node0570, whose sw door sends the player back here to
		// id0564, so the ne direction here matches the sw direction there.
		node0564.door.dest.teleportArea=RoomID.R057;
		node0564.door.dest.teleportNode=RoomID.id0570;
		node0564.door.dest.name="[0036_1_DESTNAME]";
		node0564.door.dest.exitFacingDir=DoorDirectionType.ne;
		node0564.door.iconOffsetX = 0;
		node0564.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0564,this);
	}
	
	}
