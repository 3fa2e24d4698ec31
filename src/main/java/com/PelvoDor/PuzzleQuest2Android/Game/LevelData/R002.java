/*
 * Builds a second area's graph from six node records, each passed with this graph to
 * LocationHelpers.construct_node in constructor order. Three nodes hold doors. id0020 leads back
 * to R001's id0012 behind the shared L001 lock, id0023 leads to R028's id0280, and id0025 leads to
 * R003's id0030, whose own door points back to id0025. Two nodes are plain waypoints, and one
 * holds an encounter with a chest. Every block declares its own nodeData and allocates its own
 * predicate lists, so no two nodes share a record or a list.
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
 * Has no fields of its own; all of its content comes from the constructor, which fills the
 * inherited Graph through construct_node.
 */
public class R002 extends Graph 
{
	public R002()
	{
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0020;
				
				nodeData.x = 515;
				nodeData.y = 192;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The lock barrier copies R001's id0012 exactly: class lock_, lock_id L001, name
			// [0012_LOCKNAME], and every no* flag and ignoreStats false. Changing one side alone
			// would make the two ends of the door describe different locks.
			nodeData.barrier = new BarrierType();
				nodeData.barrier.class_type = BarrierClassType.lock_;
				nodeData.barrier.noPicking = false;
				nodeData.barrier.noBashing = false;
				nodeData.barrier.noKnocking = false;
					nodeData.barrier.name = "[0012_LOCKNAME]";
				nodeData.barrier.ignoreStats = false;
				nodeData.barrier.lock_id = "L001";
				
			nodeData.door = new DoorType();
				// The door faces ne with exit ne toward R001's id0012, the mirror of that node's
				// sw/sw door back here. Its dest name key is [0020_1_DESTNAME], distinct from the
				// one on the R001 side.
				nodeData.door.dir = DoorDirectionType.ne;
				nodeData.door.name = "[0012_LOCKNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R001;
					nodeData.door.dest.teleportNode = RoomID.id0012;
					nodeData.door.dest.name = "[0020_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.ne;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0021;
				
				nodeData.x = 401;
				nodeData.y = 265;
				// id0021 and id0022 are the only waypoints in this area. Each holds nothing beyond
				// a position and the empty all predicate.
				nodeData.waypoint = true;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0022;
				
				nodeData.x = 488;
				nodeData.y = 316;
				nodeData.waypoint = true;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0023;
				
				nodeData.x = 627;
				nodeData.y = 338;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// Leads to R028's id0280; direction and exit facing are both se.
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.se;
				nodeData.door.name = "[0023_DOORNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R028;
					nodeData.door.dest.teleportNode = RoomID.id0280;
					nodeData.door.dest.name = "[0023_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.se;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0024;
				
				nodeData.x = 307;
				nodeData.y = 309;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// The GoblinWizard encounter uses defeatedSaveUID 3, after R001's 2 and before R003's
			// 4 and 5, and monsterNumber 13, in the same order. Its icon sits at offset (-26,-25)
			// from the node's (307,309).
			nodeData.staticEncounter = new StaticEncounterType();
				nodeData.staticEncounter.monster = "GoblinWizard";
				nodeData.staticEncounter.iconOffsetX = -26;
				nodeData.staticEncounter.iconOffsetY = -25;
				nodeData.staticEncounter.defeatedSaveUID = 3;
				nodeData.staticEncounter.grid = "Default8x8";
					nodeData.staticEncounter.name = "[0024_ENCNAME]";
				nodeData.staticEncounter.ambush = false;
				nodeData.staticEncounter.monsterNumber = 13;
				nodeData.staticEncounter.asset = "img_icon_loot";
				nodeData.staticEncounter.facing = MonsterFacingDirection.right;
				
			nodeData.loot = new LootType();
				// Difficulty 2 is the highest set on any chest shown; the chests in R001 and R003
				// use 1. lootSaveUID 40 is followed by R003's 41.
				nodeData.loot.difficulty = 2;
					nodeData.loot.name = "[9123_LOOTNAME]";
				nodeData.loot.asset = "Chest1_SE";
				nodeData.loot.iconOffsetX = -25;
				nodeData.loot.iconOffsetY = 43;
				nodeData.loot.lootSaveUID = 40;
				// As in the other areas, the chest gets its own all predicate with a new, empty
				// condition list, separate from the node's.
				nodeData.loot.questPredicates = new QuestConditionsType();
					nodeData.loot.questPredicates.operation = ConditionsOperationType.all;
					nodeData.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0025;
				
				nodeData.x = 157;
				nodeData.y = 133;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// This door reuses the name key [0023_DOORNAME] from id0023, but its destination is
			// R003's id0030, not R028. Direction and exit facing are both nw.
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.nw;
				nodeData.door.name = "[0023_DOORNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R003;
					// R003's id0030 is the area's entry and its door names id0025 here, so the two
					// doors form one pair.
					nodeData.door.dest.teleportNode = RoomID.id0030;
					nodeData.door.dest.name = "[0025_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.nw;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
	}
}
