package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * The R084 area. Its doors lead to R085 and back to R081.
 */
public class R084 extends Graph
{
	public R084()
	{
		NodeType d000 = new NodeType();
		d000.name = RoomID.id0840;
		d000.x = 576;
		d000.y = 220;
		d000.waypoint = false;
		d000.hidden = false;
		d000.questPredicates = new QuestConditionsType();
		d000.questPredicates.operation = ConditionsOperationType.all; 
		d000.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Lock L004, with picking, bashing and knocking all allowed. The barrier and the door
		// share the name "[0440_DOORNAME]".
		d000.barrier = new BarrierType();
		d000.barrier.class_type = BarrierClassType.lock_;
		d000.barrier.noPicking = false;
		d000.barrier.noBashing = false;
		d000.barrier.noKnocking = false;
		d000.barrier.name = "[0440_DOORNAME]";
		d000.barrier.ignoreStats = false;
		d000.barrier.lock_id = "L004";
		
		d000.door = new DoorType();
		d000.door.dir = DoorDirectionType.ne;
		d000.door.name = "[0440_DOORNAME]";
		d000.door.dest = new DestinationType();
		// Leads to id0850 of area R085.
		d000.door.dest.teleportArea = RoomID.R085;
		d000.door.dest.teleportNode = RoomID.id0850;
		d000.door.dest.name = "[0840_1_DESTNAME]";
		d000.door.dest.exitFacingDir = DoorDirectionType.ne; 
		d000.door.iconOffsetX = 0;
		d000.door.iconOffsetY = 0;

		LocationHelpers.construct_node(d000, this);


		NodeType d001 = new NodeType();
		d001.name = RoomID.id0841;
		d001.x = 428;
		d001.y = 293;
		d001.waypoint = false;
		d001.hidden = false;

		d001.questPredicates = new QuestConditionsType();
		d001.questPredicates.operation = ConditionsOperationType.all; 
		d001.questPredicates.conditions = new ArrayList<QuestConditionType>();
		d001.staticEncounter = new StaticEncounterType();
		d001.staticEncounter.monster = "Skeleton";
		d001.staticEncounter.iconOffsetX = 20;
		d001.staticEncounter.iconOffsetY = -11;
		// The value 40 here and 41 on the SkeletonWarrior in R082 keep the defeatedSaveUID values
		// distinct. monsterNumber 97 continues after 95 and 96.
		d001.staticEncounter.defeatedSaveUID = 40;
		d001.staticEncounter.grid = "Circle";
		d001.staticEncounter.name = "[0521_ENCNAME]";
		d001.staticEncounter.ambush = false;	
		d001.staticEncounter.monsterNumber = 97;	
		d001.staticEncounter.asset = "img_icon_loot";
		// This encounter faces left explicitly, where the other encounters in these areas use
		// automatic.
		d001.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(d001, this);


		NodeType d002 = new NodeType();
		d002.name = RoomID.id0842;
		d002.x = 262;
		d002.y = 376;
		d002.waypoint = false;
		d002.hidden = false;
		d002.questPredicates = new QuestConditionsType();
		d002.questPredicates.operation = ConditionsOperationType.all; 
		d002.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		d002.door = new DoorType();
		d002.door.dir = DoorDirectionType.sw;
		d002.door.name = "[0012_LOCKNAME]";
		d002.door.dest = new DestinationType();
		// This is the return side of the ne door on R081 node id0812.
		d002.door.dest.teleportArea = RoomID.R081;
		d002.door.dest.teleportNode = RoomID.id0812; 
		d002.door.dest.name = "[0012_1_DESTNAME]";
		d002.door.dest.exitFacingDir = DoorDirectionType.sw; 
		d002.door.iconOffsetX = 0;
		d002.door.iconOffsetY = 0;

		LocationHelpers.construct_node(d002, this);
		
		NodeType d003 = new NodeType();
		d003.name = RoomID.id0843;
		d003.x = 386;
		d003.y = 266;
		d003.waypoint = false;
		d003.hidden = false;
		d003.questPredicates = new QuestConditionsType();
		d003.questPredicates.operation = ConditionsOperationType.all; 
		d003.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// detectDifficulty 1 and disarmDifficulty 3 are set separately. effect and trapSaveUID are
		// both 20, but they are distinct fields.
		d003.trap = new TrapType();
		d003.trap.disarmDifficulty = 3;
		d003.trap.detectDifficulty = 1;
		d003.trap.name = "[0303_TRAPNAME]";
		d003.trap.effect = 20;
		d003.trap.iconOffsetX = -1;
		d003.trap.iconOffsetY = -1;
		d003.trap.trapSaveUID = 20;
		d003.trap.ignoreStats = false;
		
		LocationHelpers.construct_node(d003, this);
		
	}
}
