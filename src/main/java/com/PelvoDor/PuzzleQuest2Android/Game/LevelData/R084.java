/*
 * Builds the R084 room graph from four nodes, each filled in and passed, together with this graph,
 * to LocationHelpers.construct_node. id0840 holds a locked door to id0850 in R085 and id0842 a
 * door back to id0812 in R081. id0841 holds a static Skeleton encounter and id0843 a trap. The
 * nodes are named id0840 to id0843, even though the local variables are numbered node000 to
 * node003.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * A Graph subclass whose content is set up wholly in the constructor.
 */
public class R084 extends Graph
{
	public R084()
	{
		NodeType node000 = new NodeType();
		node000.name = RoomID.id0840;
		node000.x = 576;
		node000.y = 220;
		node000.waypoint = false;
		node000.hidden = false;
		node000.questPredicates = new QuestConditionsType();
		node000.questPredicates.operation = ConditionsOperationType.all; 
		node000.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Lock L004 leaves all three no-flags false, as L031 in R081 does. The barrier and the
		// door on this node share the name token [0440_DOORNAME].
		node000.barrier = new BarrierType();
		node000.barrier.class_type = BarrierClassType.lock_;
		node000.barrier.noPicking = false;
		node000.barrier.noBashing = false;
		node000.barrier.noKnocking = false;
		node000.barrier.name = "[0440_DOORNAME]";
		node000.barrier.ignoreStats = false;
		node000.barrier.lock_id = "L004";
		
		node000.door = new DoorType();
		node000.door.dir = DoorDirectionType.ne;
		node000.door.name = "[0440_DOORNAME]";
		node000.door.dest = new DestinationType();
		node000.door.dest.teleportArea = RoomID.R085;
		node000.door.dest.teleportNode = RoomID.id0850;
		node000.door.dest.name = "[0840_1_DESTNAME]";
		node000.door.dest.exitFacingDir = DoorDirectionType.ne; 
		node000.door.iconOffsetX = 0;
		node000.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node000, this);


		NodeType node001 = new NodeType();
		node001.name = RoomID.id0841;
		node001.x = 428;
		node001.y = 293;
		node001.waypoint = false;
		node001.hidden = false;

		node001.questPredicates = new QuestConditionsType();
		node001.questPredicates.operation = ConditionsOperationType.all; 
		node001.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// defeatedSaveUID 40 and monsterNumber 97 differ from the 41 and 95 of the SkeletonWarrior
		// in R082. Facing is fixed to left, and iconOffsetX is positive (20), whereas the other
		// encounters use -13 and -29.
		node001.staticEncounter = new StaticEncounterType();
		node001.staticEncounter.monster = "Skeleton";
		node001.staticEncounter.iconOffsetX = 20;
		node001.staticEncounter.iconOffsetY = -11;
		node001.staticEncounter.defeatedSaveUID = 40;
		node001.staticEncounter.grid = "Circle";
		node001.staticEncounter.name = "[0521_ENCNAME]";
		node001.staticEncounter.ambush = false;	
		node001.staticEncounter.monsterNumber = 97;	
		node001.staticEncounter.asset = "img_icon_loot";
		node001.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(node001, this);


		NodeType node002 = new NodeType();
		node002.name = RoomID.id0842;
		node002.x = 262;
		node002.y = 376;
		node002.waypoint = false;
		node002.hidden = false;
		node002.questPredicates = new QuestConditionsType();
		node002.questPredicates.operation = ConditionsOperationType.all; 
		node002.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The other end of the link from id0812 in R081: that door faces ne toward here, and this
		// one faces sw back to it.
		node002.door = new DoorType();
		node002.door.dir = DoorDirectionType.sw;
		node002.door.name = "[0012_LOCKNAME]";
		node002.door.dest = new DestinationType();
		node002.door.dest.teleportArea = RoomID.R081;
		node002.door.dest.teleportNode = RoomID.id0812; 
		node002.door.dest.name = "[0012_1_DESTNAME]";
		node002.door.dest.exitFacingDir = DoorDirectionType.sw; 
		node002.door.iconOffsetX = 0;
		node002.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node002, this);
		
		NodeType node003 = new NodeType();
		node003.name = RoomID.id0843;
		node003.x = 386;
		node003.y = 266;
		node003.waypoint = false;
		node003.hidden = false;
		node003.questPredicates = new QuestConditionsType();
		node003.questPredicates.operation = ConditionsOperationType.all; 
		node003.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The detection difficulty of 1 is lower than the disarm difficulty of 3, and trapSaveUID
		// 20 is the trap's own save value, separate from the encounter and loot save values.
		node003.trap = new TrapType();
		node003.trap.disarmDifficulty = 3;
		node003.trap.detectDifficulty = 1;
		node003.trap.name = "[0303_TRAPNAME]";
		node003.trap.effect = 20;
		node003.trap.iconOffsetX = -1;
		node003.trap.iconOffsetY = -1;
		node003.trap.trapSaveUID = 20;
		node003.trap.ignoreStats = false;
		
		// The last node of the room; the trap node has no door and no encounter, so it adds no
		// link to another room.
		LocationHelpers.construct_node(node003, this);
		
	}
}
