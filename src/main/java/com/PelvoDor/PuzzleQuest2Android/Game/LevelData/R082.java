package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * The R082 area. Its doors connect it to R081 (node id0813) and R083 (node id0830).
 */
public class R082 extends Graph
{
	public R082()
	{
		NodeType b100 = new NodeType();
		b100.name = RoomID.id0820;
		b100.x = 476;
		b100.y = 348;
		b100.waypoint = false;
		b100.hidden = false;

		b100.questPredicates = new QuestConditionsType();
		b100.questPredicates.operation = ConditionsOperationType.all; 
		b100.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b100.door = new DoorType();
		b100.door.dir = DoorDirectionType.se;
		b100.door.name = "[0012_LOCKNAME]";
		b100.door.dest = new DestinationType();
		// This is the return side of the nw door on R081 node id0813; the two doors point at each
		// other.
		b100.door.dest.teleportArea = RoomID.R081;
		b100.door.dest.teleportNode = RoomID.id0813; 
		b100.door.dest.name = "[0023_1_DESTNAME]";
		b100.door.dest.exitFacingDir = DoorDirectionType.se; 
		b100.door.iconOffsetX = 0;
		b100.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(b100, this);

		NodeType b101 = new NodeType();
		b101.name = RoomID.id0821;
		b101.x = 359;
		b101.y = 295;
		b101.waypoint = false;
		b101.hidden = false;
		b101.questPredicates = new QuestConditionsType();
		b101.questPredicates.operation = ConditionsOperationType.all; 
		b101.questPredicates.conditions = new ArrayList<QuestConditionType>();
		b101.staticEncounter = new StaticEncounterType();
		b101.staticEncounter.monster = "SkeletonWarrior";
		b101.staticEncounter.iconOffsetX = -13;
		b101.staticEncounter.iconOffsetY = -16;
		// The value 41 here and 40 on the Skeleton in R084 keep the two encounters'
		// defeatedSaveUID values distinct.
		b101.staticEncounter.defeatedSaveUID = 41;
		b101.staticEncounter.grid = "ArrowHead";
		b101.staticEncounter.name = "[0521_ENCNAME]";
		b101.staticEncounter.ambush = false;	
		// monsterNumber runs 95 here, 96 on the quest encounter in R083 and 97 in R084.
		b101.staticEncounter.monsterNumber = 95;	
		b101.staticEncounter.asset = "img_icon_loot";
		b101.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(b101, this);

		NodeType b102 = new NodeType();
		b102.name = RoomID.id0822;
		b102.x = 334;
		b102.y = 243;
		// id0822 and id0823 are the only waypoints in this area.
		b102.waypoint = true;
		b102.hidden = false;
		b102.questPredicates = new QuestConditionsType();
		b102.questPredicates.operation = ConditionsOperationType.all; 
		b102.questPredicates.conditions = new ArrayList<QuestConditionType>();

		
		LocationHelpers.construct_node(b102, this);


		NodeType b103 = new NodeType();
		b103.name = RoomID.id0823;
		b103.x = 276;
		b103.y = 216;
		b103.waypoint = true;
		b103.hidden = false;
		b103.questPredicates = new QuestConditionsType();
		b103.questPredicates.operation = ConditionsOperationType.all; 
		b103.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(b103, this);

		NodeType b104 = new NodeType();
		b104.name = RoomID.id0824;
		b104.x = 212;
		b104.y = 214;
		b104.waypoint = false;
		b104.hidden = false;
		b104.questPredicates = new QuestConditionsType();
		b104.questPredicates.operation = ConditionsOperationType.all; 
		b104.questPredicates.conditions = new ArrayList<QuestConditionType>();


		
		b104.door = new DoorType();
		b104.door.dir = DoorDirectionType.nw;
		// "[0412_DOORNAME]" is also the name of the matching se door on R083 node id0830, unlike
		// the "[0012_LOCKNAME]" doors elsewhere.
		b104.door.name = "[0412_DOORNAME]";
		b104.door.dest = new DestinationType();
		// Paired with id0830 in R083, whose door leads back here to id0824.
		b104.door.dest.teleportArea = RoomID.R083;
		b104.door.dest.teleportNode = RoomID.id0830; 
		b104.door.dest.name = "[0824_1_DESTNAME]";
		b104.door.dest.exitFacingDir = DoorDirectionType.nw; 
		b104.door.iconOffsetX = 0;
		b104.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(b104, this);

	}
}
