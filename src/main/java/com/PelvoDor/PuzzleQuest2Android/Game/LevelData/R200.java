/*
 * Builds an area graph of three nodes: a locked door back to R188, a Cockatrice encounter and an
 * unlocked door to R201. The constructor fills each node as a fresh NodeType and passes it with
 * this graph to LocationHelpers.construct_node, so the graph is complete once constructed. Each
 * door names its target area and node, so every exit depends on that node existing in the other
 * graph.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R200 extends Graph
{

	public R200()
	{
		NodeType node = new NodeType();
		
		//2000: 631 218	/Locked
		node.name = RoomID.id2000;
		node.x 	= 631;
		node.y 	= 218;
		node.waypoint = false;
		node.hidden = false;

		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The barrier is set up the same way as the one in R189, but with lock_id L031 and its own
		// name key. This locked door lands on id1885 in R188, a different node from the id1883
		// used by R189's door.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0423_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L031";
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[1885_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea	= RoomID.R188;
		node.door.dest.teleportNode	= RoomID.id1885;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
		
		//2001: 422 316	/Encounter
		node = new NodeType();
		node.name = RoomID.id2001;
		node.x 	= 422;
		node.y 	= 316;
		node.waypoint = false;
		node.hidden = false;

		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Cockatrice";
		// Unlike the other encounters in these files, which all use automatic facing, this monster
		// is fixed to face right.
		node.staticEncounter.iconOffsetX = -33;
		node.staticEncounter.iconOffsetY = -18;
		node.staticEncounter.defeatedSaveUID = 213;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "None";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 197;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.right;
		

		LocationHelpers.construct_node(node, this);
		
		//2002: 262 391	/Door
		node = new NodeType();
		node.name = RoomID.id2002;
		node.x 	= 262;
		node.y 	= 391;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// This door and node id2010 in R201 point at each other. The direction is sw here and ne
		// there, and both use the same door name key. Changing the area, node or direction on one
		// side means updating the other to keep the pair consistent.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R201;
		node.door.dest.teleportNode = RoomID.id2010;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
	}

}
