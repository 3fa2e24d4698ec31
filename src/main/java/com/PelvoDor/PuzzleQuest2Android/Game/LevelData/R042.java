/*
 * Builds one room of the world map as a Graph. The constructor creates eight NodeType records one
 * after another, each in its own BEGIN/END block. Each gets a position, flags, quest predicates
 * and any door, encounter, loot or barrier it carries, and the finished node is passed with this
 * graph to LocationHelpers.construct_node. Three nodes have doors out of the room: plain doors to
 * R041 and R094, and a locked door to R043 whose lock and return path are mirrored in R043.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R042 extends Graph
{		
	/**
	 * All room content is set up inside the constructor, so a new R042 is filled in as it is
	 * built. Each node's fields are all assigned before construct_node receives it, and the next
	 * node is only created after that call returns.
	 */
	public R042() {
		
		  // BEGIN NODE
		  NodeType n0420 = new NodeType();
		  n0420.name = RoomID.id0420;
		  n0420.x = 559;
		  n0420.y = 180;
		  n0420.waypoint = false;
		  n0420.hidden = false;
		  // Every node here gets its own QuestConditionsType with operation all and a fresh empty
		  // conditions list. No two nodes share a list, so adding a condition to one node leaves
		  // the others unchanged.
		  n0420.questPredicates = new  QuestConditionsType();
		  n0420.questPredicates.operation = ConditionsOperationType.all;
		  n0420.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0420.door = new DoorType();
		  n0420.door.dir = DoorDirectionType.ne;
		  n0420.door.name = "[0412_DOORNAME]";
		  n0420.door.dest = new DestinationType();
		  // A destination names an area and a node inside it: here area R041, node id0412.
		  n0420.door.dest.teleportArea = RoomID.R041;
		  n0420.door.dest.teleportNode = RoomID.id0412;
		  n0420.door.dest.name = "[0036_1_DESTNAME]";
		  // exitFacingDir equals the door's dir (ne), as it does for every door in these rooms.
		  n0420.door.dest.exitFacingDir = DoorDirectionType.ne;
		  n0420.door.iconOffsetX = 0;
		  n0420.door.iconOffsetY = 0;		  
		  
	    LocationHelpers.construct_node(n0420, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0421 = new NodeType();
		  n0421.name = RoomID.id0421;
		  n0421.x = 470;
		  n0421.y = 228;
		  n0421.waypoint = false;
		  n0421.hidden = false;
		  n0421.questPredicates = new QuestConditionsType();
		  n0421.questPredicates.operation = ConditionsOperationType.all;
		  n0421.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0421.randomEncounter = new RandomEncounterType(); 
		  n0421.randomEncounter.monster = "";
		  // The cast narrows the double literal 0.5 to float. One half is exact in both types, so
		  // the stored value is exactly 0.5.
		  n0421.randomEncounter.spawnProbability = (float)0.5;
		  // Each encounter gets its own HashMap. A second put with a key already present replaces
		  // that key's integer instead of adding an entry. Here three names map to 3, 1 and 1,
		  // which total 5.
		  n0421.randomEncounter.monsterPool = new HashMap<String, Integer>();
		  n0421.randomEncounter.monsterPool.put("Orc", 3);
		  n0421.randomEncounter.monsterPool.put("OrcBerzerker", 1);
		  n0421.randomEncounter.monsterPool.put("OrcWolfMaster", 1);
		  n0421.randomEncounter.iconOffsetX = -32;
		  n0421.randomEncounter.iconOffsetY = -17;
		  n0421.randomEncounter.grid = "Default8x8";
		  n0421.randomEncounter.name = "[0035_ENCNAME]";	
		  n0421.randomEncounter.ambush = false;
		  // monsterNumber runs 52, 53 and 54 across n0421, n0422 and n0426, and R044 continues
		  // with 55.
		  n0421.randomEncounter.monsterNumber = 52;
		  n0421.randomEncounter.asset = "img_icon_loot";
		  n0421.randomEncounter.facing = MonsterFacingDirection.right;	
		  
	    LocationHelpers.construct_node(n0421, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0422 = new NodeType();
		  n0422.name = RoomID.id0422;
		  n0422.x = 506;
		  n0422.y = 316;
		  n0422.waypoint = false;
		  n0422.hidden = false;
		  n0422.questPredicates = new QuestConditionsType();
		  n0422.questPredicates.operation = ConditionsOperationType.all;
		  n0422.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0422.staticEncounter = new StaticEncounterType();
		  // Unlike the random encounters, this static encounter names a single monster directly,
		  // and no pool or spawn probability is set.
		  n0422.staticEncounter.monster = "Orc";
		  n0422.staticEncounter.iconOffsetX = 30;
		  n0422.staticEncounter.iconOffsetY = -16;
		  // defeatedSaveUID 37 sits on the encounter, while the chest on the same node has its own
		  // lootSaveUID, 50.
		  n0422.staticEncounter.defeatedSaveUID = 37;		
		  n0422.staticEncounter.grid = "Default8x8";
		  n0422.staticEncounter.name = "[0422_ENCNAME]";	
		  n0422.staticEncounter.ambush = false;
		  n0422.staticEncounter.monsterNumber = 53;
		  n0422.staticEncounter.asset = "img_icon_loot";
		  n0422.staticEncounter.facing = MonsterFacingDirection.automatic;
		  // This node carries both a static encounter and a loot chest. The loot gets its own
		  // QuestConditionsType, separate from the node's predicates above.
		  n0422.loot = new LootType();
		  n0422.loot.difficulty = 1;
		  n0422.loot.name = "[9123_LOOTNAME]";
		  n0422.loot.asset = "Chest1_NW";
		  n0422.loot.iconOffsetX = 62;
		  n0422.loot.iconOffsetY = -2;		
		  n0422.loot.lootSaveUID = 50;
		  n0422.loot.questPredicates = new QuestConditionsType();
		  n0422.loot.questPredicates.operation = ConditionsOperationType.all;
		  n0422.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  
	    LocationHelpers.construct_node(n0422, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0423 = new NodeType();
		  // id0423 is the node R043's locked door names as its teleportNode, so this is where that
		  // passage arrives from R043.
		  n0423.name = RoomID.id0423;
		  n0423.x = 244;
		  n0423.y = 342;
		  n0423.waypoint = false;
		  n0423.hidden = false;
		  n0423.questPredicates = new QuestConditionsType();
		  n0423.questPredicates.operation = ConditionsOperationType.all;
		  n0423.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0423.barrier = new BarrierType();
		  // A lock-class barrier on the same node as a door. lock_id L031 and the name key are
		  // repeated exactly on id0430 in R043, so both ends of the passage carry the same lock.
		  n0423.barrier.class_type = BarrierClassType.lock_;
		  n0423.barrier.noPicking = false;
		  n0423.barrier.noBashing = false;	
		  n0423.barrier.noKnocking = false;
		  n0423.barrier.name = "[0423_LOCKNAME]";
		  n0423.barrier.ignoreStats = false;
		  n0423.barrier.lock_id = "L031";	
		  n0423.door = new DoorType();
		  n0423.door.dir = DoorDirectionType.sw;
		  n0423.door.name = "[0012_LOCKNAME]";
		  n0423.door.dest = new DestinationType();
		  // Leads to area R043, node id0430. The exit faces sw, opposite to R043's return door,
		  // which faces ne.
		  n0423.door.dest.teleportArea = RoomID.R043;
		  n0423.door.dest.teleportNode = RoomID.id0430;
		  n0423.door.dest.name = "[0012_1_DESTNAME]";					
		  n0423.door.dest.exitFacingDir = DoorDirectionType.sw;
		  n0423.door.iconOffsetX = 0;
		  n0423.door.iconOffsetY = 0;
		  
	    LocationHelpers.construct_node(n0423, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0424 = new NodeType();
		  n0424.name = RoomID.id0424;
		  n0424.x = 250;
		  n0424.y = 182;
		  n0424.waypoint = false;
		  n0424.hidden = false;
		  n0424.questPredicates = new QuestConditionsType();
		  n0424.questPredicates.operation = ConditionsOperationType.all;
		  n0424.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0424.door = new DoorType();
		  n0424.door.dir = DoorDirectionType.nw;
		  n0424.door.name = "[0424_DOORNAME]";
		  n0424.door.dest = new DestinationType();
		  // Leads to area R094, node id0942. Like the other doors here, its icon offsets are both
		  // 0.
		  n0424.door.dest.teleportArea = RoomID.R094;
		  n0424.door.dest.teleportNode = RoomID.id0942;
		  n0424.door.dest.name = "[0025_1_DESTNAME]";					
		  n0424.door.dest.exitFacingDir = DoorDirectionType.nw;
		  n0424.door.iconOffsetX = 0;
		  n0424.door.iconOffsetY = 0;
 
	    LocationHelpers.construct_node(n0424, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0425 = new NodeType();
		  n0425.name = RoomID.id0425;
		  n0425.x = 321;
		  n0425.y = 216;
		  n0425.waypoint = false;
		  n0425.hidden = false;
		  n0425.questPredicates = new QuestConditionsType();
		  n0425.questPredicates.operation = ConditionsOperationType.all;
		  n0425.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  
	    // A plain node: only position, flags and empty predicates, with no door, encounter, loot
	    // or barrier.
	    LocationHelpers.construct_node(n0425, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0426 = new NodeType();
		  n0426.name = RoomID.id0426;
		  n0426.x = 324;
		  n0426.y = 299;
		  n0426.waypoint = false;
		  n0426.hidden = false;
		  n0426.questPredicates = new QuestConditionsType();
		  n0426.questPredicates.operation = ConditionsOperationType.all;
		  n0426.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0426.randomEncounter = new RandomEncounterType();
		  n0426.randomEncounter.monster = "";
		  n0426.randomEncounter.spawnProbability = (float)0.5;
		  n0426.randomEncounter.monsterPool = new HashMap<String, Integer>();
		  n0426.randomEncounter.monsterPool.put("Orc", 3);
		  n0426.randomEncounter.monsterPool.put("OrcBerzerker", 1);
		  n0426.randomEncounter.monsterPool.put("OrcWolfMaster", 1);
		  n0426.randomEncounter.iconOffsetX = -36;
		  n0426.randomEncounter.iconOffsetY = -19;
		  n0426.randomEncounter.grid = "Default8x8";
		  // Same pool contents and spawn probability as n0421, but with a different name key, icon
		  // offset and monsterNumber (54).
		  n0426.randomEncounter.name = "[9121_ENCNAME]";		
		  n0426.randomEncounter.ambush = false;
		  n0426.randomEncounter.monsterNumber = 54;
		  n0426.randomEncounter.asset = "img_icon_loot";
		  n0426.randomEncounter.facing = MonsterFacingDirection.right;		
		  
	    LocationHelpers.construct_node(n0426, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0428 = new NodeType();
		  n0428.name = RoomID.id0428;
		  n0428.x = 406;
		  n0428.y = 260;
		  n0428.waypoint = false;
		  n0428.hidden = false;
		  n0428.questPredicates = new QuestConditionsType();
		  n0428.questPredicates.operation = ConditionsOperationType.all;
		  n0428.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  
	    // Another plain node with no door, encounter, loot or barrier. It is the last node built
	    // in this room.
	    LocationHelpers.construct_node(n0428, this);
		  // END NODE
	}
}
