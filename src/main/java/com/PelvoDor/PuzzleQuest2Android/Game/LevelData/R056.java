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
 * Node graph for room R056. Each node is filled in completely and only then passed to
 * LocationHelpers.construct_node with this graph, so every field a node needs must be set before
 * that call.
 */
public class R056 extends Graph {
	
	public R056(){
		NodeType it0560 = new NodeType();
		it0560.name = RoomID.id0560;
		it0560.x = 561;
		it0560.y = 330;
		it0560.waypoint = false;
		it0560.hidden = false;
		it0560.questPredicates = new QuestConditionsType();
		it0560.questPredicates.operation = ConditionsOperationType.all;
		it0560.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Barrier
		it0560.barrier=new BarrierType();
		// This lock sits on the same node as the door back to R055, so the way out through id0560
		// also carries a barrier with lock id "L012". Picking and bashing are turned off, and
		// knocking is the one flag left false.
		it0560.barrier.class_type=BarrierClassType.lock_;
		it0560.barrier.noPicking = true;
		it0560.barrier.noBashing = true;
		it0560.barrier.noKnocking=false;
		it0560.barrier.name="[0423_LOCKNAME]"; 
		it0560.barrier.ignoreStats=false;
		it0560.barrier.lock_id="L012";
		//// DOOR
		it0560.door = new DoorType();
		it0560.door.dir = DoorDirectionType.se;
		it0560.door.name="[0012_LOCKNAME]";
		it0560.door.dest = new DestinationType();
		// Leads into R055 at node id0552. The exit facing matches the door direction, se, as it
		// does on every door in these rooms.
		it0560.door.dest.teleportArea=RoomID.R055;
		it0560.door.dest.teleportNode=RoomID.id0552;
		it0560.door.dest.name="[0023_1_DESTNAME]";
		it0560.door.dest.exitFacingDir=DoorDirectionType.se;
		it0560.door.iconOffsetX = 0;
		it0560.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0560,this);

		NodeType it0561 = new NodeType();
		it0561.name = RoomID.id0561;
		it0561.x = 419;
		it0561.y = 252;
		// This is the only node in this room marked as a waypoint, and it has no door, encounter
		// or loot.
		it0561.waypoint = true;
		it0561.hidden = false;
		it0561.questPredicates = new QuestConditionsType();
		it0561.questPredicates.operation = ConditionsOperationType.all;
		it0561.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(it0561,this);

		NodeType it0562 = new NodeType();
		it0562.name = RoomID.id0562;
		it0562.x = 286;
		it0562.y = 326;
		it0562.waypoint = false;
		it0562.hidden = false;
		it0562.questPredicates = new QuestConditionsType();
		it0562.questPredicates.operation = ConditionsOperationType.all;
		it0562.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		it0562.staticEncounter = new StaticEncounterType();
		it0562.staticEncounter.monster="OrcWolfMaster";
		it0562.staticEncounter.iconOffsetX=-36;
		it0562.staticEncounter.iconOffsetY=-20;
		// Across these four rooms the defeatedSaveUID values are 50, 51, 52, 53 and 55, each used
		// once. A new encounter should take a value not already listed.
		it0562.staticEncounter.defeatedSaveUID=50;
		it0562.staticEncounter.grid="Default8x8";
		it0562.staticEncounter.name="[0562_ENCNAME]";
		it0562.staticEncounter.ambush=false;
		// monsterNumber runs from 63 to 68 through these rooms, one number per encounter.
		it0562.staticEncounter.monsterNumber=63;
		it0562.staticEncounter.asset="img_icon_loot";
		it0562.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(it0562,this);

		NodeType it0563 = new NodeType();
		it0563.name = RoomID.id0563;
		it0563.x = 325;
		it0563.y = 202;
		it0563.waypoint = false;
		it0563.hidden = false;
		it0563.questPredicates = new QuestConditionsType();
		it0563.questPredicates.operation = ConditionsOperationType.all;
		it0563.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		it0563.staticEncounter = new StaticEncounterType();
		it0563.staticEncounter.monster="TundraWolf";
		it0563.staticEncounter.iconOffsetX=-29;
		it0563.staticEncounter.iconOffsetY=-15;
		it0563.staticEncounter.defeatedSaveUID=51;
		it0563.staticEncounter.grid="Default8x8";
		it0563.staticEncounter.name="[0563_ENCNAME]";
		it0563.staticEncounter.ambush=false;
		it0563.staticEncounter.monsterNumber=64;
		it0563.staticEncounter.asset="img_icon_loot";
		it0563.staticEncounter.facing=MonsterFacingDirection.automatic;
		// This node holds both an encounter and a chest, each with its own icon offset: (-29,-15)
		// for the wolf and (-3,-31) for the chest.
		it0563.loot = new LootType();
		it0563.loot.difficulty = 2;
		it0563.loot.name = "[9123_LOOTNAME]";
		it0563.loot.asset = "Chest1_SW";
		it0563.loot.iconOffsetX = -3;
		it0563.loot.iconOffsetY = -31;
		// Loot save ids are a separate field from defeated save ids. They are 59 here, 10 in R058
		// and 58 in R059, each different.
		it0563.loot.lootSaveUID = 59;
		it0563.loot.questPredicates = new QuestConditionsType();
		it0563.loot.questPredicates.operation = ConditionsOperationType.all;
		it0563.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(it0563,this);

		NodeType it0564 = new NodeType();
		it0564.name = RoomID.id0564;
		it0564.x = 540;
		it0564.y = 185;
		it0564.waypoint = false;
		it0564.hidden = false;
		it0564.questPredicates = new QuestConditionsType();
		it0564.questPredicates.operation = ConditionsOperationType.all;
		it0564.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		it0564.door = new DoorType();
		it0564.door.dir = DoorDirectionType.ne;
		it0564.door.name="[0012_LOCKNAME]";
		it0564.door.dest = new DestinationType();
		// Paired with R057 node id0570, whose door names id0564 as its target. The directions are
		// opposite, ne here and sw there. Renaming either node id breaks the round trip.
		it0564.door.dest.teleportArea=RoomID.R057;
		it0564.door.dest.teleportNode=RoomID.id0570;
		it0564.door.dest.name="[0036_1_DESTNAME]";
		it0564.door.dest.exitFacingDir=DoorDirectionType.ne;
		it0564.door.iconOffsetX = 0;
		it0564.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0564,this);
	}
	
	}
