/*
 * Builds an area graph with five nodes: two doors, a quest barrier, a quest encounter and a plain
 * node. Each is a NodeType filled in and handed, with this graph, to
 * LocationHelpers.construct_node. The doors lead to node id0674 in area R067 and node id0680 in
 * area R068. Only the barrier has non-empty conditions, three entries on the value 30 combined
 * with 'any'. All node-level lists are empty under 'all'.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R066 extends Graph
{
	public R066()
	{
		//node 0660 - door - nw
		NodeType n0660 = new NodeType();
		n0660.name = RoomID.id0660;
		n0660.x = 238;
		n0660.y = 180;
		n0660.waypoint = false;
		n0660.hidden = false;
		n0660.questPredicates = new QuestConditionsType();
		n0660.questPredicates.operation = ConditionsOperationType.all;
		n0660.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0660.door = new DoorType();
		n0660.door.dir = DoorDirectionType.nw;
		n0660.door.name = "[0012_LOCKNAME]";
		n0660.door.dest = new DestinationType();
		// The exit enters R067 at id0674, a different node from the id0672 used by R065's door.
		// R067 is therefore reached from two areas through separate nodes.
		n0660.door.dest.teleportArea = RoomID.R067;
		n0660.door.dest.teleportNode = RoomID.id0674;
		n0660.door.dest.name = "[0025_1_DESTNAME]";
		n0660.door.dest.exitFacingDir = DoorDirectionType.nw;
		n0660.door.iconOffsetX = 0;
		n0660.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n0660, this);

		//node 0661 - barrier
		NodeType n0661 = new NodeType();
		n0661.name = RoomID.id0661;
		n0661.x = 499;
		n0661.y = 206;
		n0661.waypoint = false;
		n0661.hidden = false;
		n0661.questPredicates = new QuestConditionsType();
		n0661.questPredicates.operation = ConditionsOperationType.all;
		n0661.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0661.barrier = new BarrierType();
		n0661.barrier.class_type = BarrierClassType.quest_;
		n0661.barrier.noPicking = false;
		n0661.barrier.noBashing = false;
		n0661.barrier.noKnocking = false;
		n0661.barrier.name = "[0661_LOCKNAME]";
		n0661.barrier.ignoreStats = false;
		n0661.barrier.questIcon = "";
		n0661.barrier.questText = "[0661_QUESTTEXT]";
		n0661.barrier.questPredicates = new QuestConditionsType();
		// With 'any', the barrier's conditions hold when 30 is completed, when 30 is at
		// "return_to_gess", or when 30 is not started. The only case that matches none of them is
		// 30 started, not completed, and at some other state.
		n0661.barrier.questPredicates.operation = ConditionsOperationType.any;
		n0661.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// cond is reassigned to a new QuestConditionType before each add, so every list entry is a
		// separate object.
		QuestConditionType cond = new QuestConditionType(30, QuestPredicateType.completed, "");
		n0661.barrier.questPredicates.conditions.add(cond);
		cond = new QuestConditionType(30, QuestPredicateType.state_at, "return_to_gess");
		n0661.barrier.questPredicates.conditions.add(cond);
		cond = new QuestConditionType(30, QuestPredicateType.not_started, "");
		n0661.barrier.questPredicates.conditions.add(cond);
		LocationHelpers.construct_node(n0661, this);
		
		//node 0662 - Quest Encounter: 72
		NodeType n0662 = new NodeType();
		n0662.name = RoomID.id0662;
		n0662.x = 408;
		n0662.y = 256;
		n0662.waypoint = false;
		n0662.hidden = false;
		n0662.questPredicates = new QuestConditionsType();
		n0662.questPredicates.operation = ConditionsOperationType.all;
		n0662.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Neither the node nor this encounter carries any condition, unlike the barrier next to
		// it. The icon offsets -9 and -31 apply relative to the node point (408, 256).
		n0662.questEncounter = new EncounterType();
		n0662.questEncounter.monster = "";
		n0662.questEncounter.iconOffsetX = -9;
		n0662.questEncounter.iconOffsetY = -31;
		n0662.questEncounter.grid = "Default8x8";
		n0662.questEncounter.name = "None";
		n0662.questEncounter.ambush = false;
		// The monster string is left empty while monsterNumber is set to 72, the number also cited
		// in the node's heading comment.
		n0662.questEncounter.monsterNumber = 72;
		n0662.questEncounter.asset = "img_icon_loot";
		n0662.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(n0662, this);
		
		//node 0663 - door - se
		NodeType n0663 = new NodeType();
		n0663.name = RoomID.id0663;
		n0663.x = 570;
		n0663.y = 338;
		n0663.waypoint = false;
		n0663.hidden = false;
		n0663.questPredicates = new QuestConditionsType();
		n0663.questPredicates.operation = ConditionsOperationType.all;
		n0663.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0663.door = new DoorType();
		n0663.door.dir = DoorDirectionType.se;
		n0663.door.name = "[0012_LOCKNAME]";
		n0663.door.dest = new DestinationType();
		// This is the only exit to R068 in these files. It arrives at id0680 with exit facing se,
		// the same as the door's own direction.
		n0663.door.dest.teleportArea = RoomID.R068;
		n0663.door.dest.teleportNode = RoomID.id0680;
		n0663.door.dest.name = "[0023_1_DESTNAME]";
		n0663.door.dest.exitFacingDir = DoorDirectionType.se;
		n0663.door.iconOffsetX = -1;
		n0663.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n0663, this);
		
		//node 0664 - plain node
		NodeType n0664 = new NodeType();
		n0664.name = RoomID.id0664;
		n0664.x = 460;
		n0664.y = 226;
		n0664.waypoint = false;
		n0664.hidden = false;
		n0664.questPredicates = new QuestConditionsType();
		n0664.questPredicates.operation = ConditionsOperationType.all;
		n0664.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The plain node has waypoint false and no door, barrier, NPC or encounter. R065's
		// waypoint nodes are built the same way but with the flag set to true.
		LocationHelpers.construct_node(n0664, this);
	}
}
