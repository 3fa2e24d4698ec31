/*
 * Builds the R082 room graph from five nodes, each filled in and then handed, together with this
 * graph, to LocationHelpers.construct_node. Two doors link it outward: id0820 leads to id0813 in
 * R081, and id0824 leads to id0830 in R083. In both cases the target room's door returns to the
 * node here. Between them sit a static SkeletonWarrior encounter on id0821 and two waypoints,
 * id0822 and id0823.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * A Graph subclass whose constructor alone defines the room's content.
 */
public class R082 extends Graph
{
	public R082()
	{
		NodeType node100 = new NodeType();
		node100.name = RoomID.id0820;
		node100.x = 476;
		node100.y = 348;
		node100.waypoint = false;
		node100.hidden = false;

		node100.questPredicates = new QuestConditionsType();
		node100.questPredicates.operation = ConditionsOperationType.all; 
		node100.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Direction se is the reverse of the nw door at id0813 in R081 that leads here, and
		// exitFacingDir repeats se, as every door in these rooms does.
		node100.door = new DoorType();
		node100.door.dir = DoorDirectionType.se;
		node100.door.name = "[0012_LOCKNAME]";
		node100.door.dest = new DestinationType();
		node100.door.dest.teleportArea = RoomID.R081;
		node100.door.dest.teleportNode = RoomID.id0813; 
		node100.door.dest.name = "[0023_1_DESTNAME]";
		node100.door.dest.exitFacingDir = DoorDirectionType.se; 
		node100.door.iconOffsetX = 0;
		node100.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node100, this);

		NodeType node101 = new NodeType();
		node101.name = RoomID.id0821;
		node101.x = 359;
		node101.y = 295;
		node101.waypoint = false;
		node101.hidden = false;
		node101.questPredicates = new QuestConditionsType();
		node101.questPredicates.operation = ConditionsOperationType.all; 
		node101.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// defeatedSaveUID 41 differs from the 40 used by the Skeleton in R084. monsterNumber 95 is
		// followed by 96 in R083 and 97 in R084, so each encounter in these rooms carries its own
		// values.
		node101.staticEncounter = new StaticEncounterType();
		node101.staticEncounter.monster = "SkeletonWarrior";
		node101.staticEncounter.iconOffsetX = -13;
		node101.staticEncounter.iconOffsetY = -16;
		node101.staticEncounter.defeatedSaveUID = 41;
		node101.staticEncounter.grid = "ArrowHead";
		node101.staticEncounter.name = "[0521_ENCNAME]";
		// ambush is off and facing is automatic, whereas the Skeleton in R084 fixes its facing to
		// left.
		node101.staticEncounter.ambush = false;	
		node101.staticEncounter.monsterNumber = 95;	
		node101.staticEncounter.asset = "img_icon_loot";
		node101.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node101, this);

		NodeType node102 = new NodeType();
		node102.name = RoomID.id0822;
		node102.x = 334;
		node102.y = 243;
		// id0822 and id0823 are both waypoints, with no door, encounter or barrier attached.
		node102.waypoint = true;
		node102.hidden = false;
		node102.questPredicates = new QuestConditionsType();
		node102.questPredicates.operation = ConditionsOperationType.all; 
		node102.questPredicates.conditions = new ArrayList<QuestConditionType>();

		
		LocationHelpers.construct_node(node102, this);


		NodeType node103 = new NodeType();
		node103.name = RoomID.id0823;
		node103.x = 276;
		node103.y = 216;
		node103.waypoint = true;
		node103.hidden = false;
		node103.questPredicates = new QuestConditionsType();
		node103.questPredicates.operation = ConditionsOperationType.all; 
		node103.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node103, this);

		NodeType node104 = new NodeType();
		node104.name = RoomID.id0824;
		node104.x = 212;
		node104.y = 214;
		node104.waypoint = false;
		node104.hidden = false;
		node104.questPredicates = new QuestConditionsType();
		node104.questPredicates.operation = ConditionsOperationType.all; 
		node104.questPredicates.conditions = new ArrayList<QuestConditionType>();


		
		// Uses the [0412_DOORNAME] token rather than the LOCKNAME token of this room's other door.
		// The matching door at id0830 in R083 uses the same token.
		node104.door = new DoorType();
		node104.door.dir = DoorDirectionType.nw;
		node104.door.name = "[0412_DOORNAME]";
		node104.door.dest = new DestinationType();
		node104.door.dest.teleportArea = RoomID.R083;
		node104.door.dest.teleportNode = RoomID.id0830; 
		node104.door.dest.name = "[0824_1_DESTNAME]";
		node104.door.dest.exitFacingDir = DoorDirectionType.nw; 
		node104.door.iconOffsetX = 0;
		node104.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node104, this);

	}
}
