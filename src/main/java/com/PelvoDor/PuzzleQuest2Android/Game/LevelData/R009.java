/*
 * Builds a three-location room graph in the same way: a reused NodeType is filled field by field
 * and passed with this Graph to LocationHelpers.construct_node. The first node is a door back to
 * R008. The second holds a RatSwarm encounter. The third combines a lock barrier with a door
 * leading on to room R010.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R009 extends Graph{
	public R009()
{

	// One variable serves all three nodes. Each construct_node call must come before the next new
	// NodeType() replaces it.
	NodeType node;

	node = new NodeType();
	node.name = RoomID.id0090;
	node.x = 220;
	node.y = 352;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.sw;
	node.door.name = "[0047_DOORNAME]";
	node.door.dest = new DestinationType();
	// This is the reverse of R008's id0084 door, so edit both ends together to keep the link
	// two-way.
	node.door.dest.teleportArea = RoomID.R008;
	node.door.dest.teleportNode = RoomID.id0084;
	node.door.dest.name = "[0090_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.sw;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0091;
	node.x = 363;
	node.y = 287;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.staticEncounter = new StaticEncounterType();
	node.staticEncounter.monster = "RatSwarm";
	node.staticEncounter.iconOffsetX = 35;
	node.staticEncounter.iconOffsetY = -15;
	// This placement uses save id 16 and monster number 22. The same monster name in R00B uses 1
	// and 11, so these numbers vary per placement rather than per monster name.
	node.staticEncounter.defeatedSaveUID = 16;
	node.staticEncounter.grid = "Default8x8";
	node.staticEncounter.name = "[0091_ENCNAME]";
	node.staticEncounter.ambush = false;
	node.staticEncounter.monsterNumber = 22;
	node.staticEncounter.asset = "img_icon_loot";
	node.staticEncounter.facing = MonsterFacingDirection.automatic;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id0092;
	node.x = 563;
	node.y = 205;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	// This is the only node in these rooms that has both a barrier and a door. The barrier is
	// filled first, and all three no-flags and ignoreStats are left false.
	node.barrier = new BarrierType();
	node.barrier.class_type = BarrierClassType.lock_;
	node.barrier.noPicking = false;
	node.barrier.noBashing = false;
	node.barrier.noKnocking = false;
	node.barrier.name = "[0092_LOCKNAME]";
	node.barrier.ignoreStats = false;
	// lock_id is a plain string. Nothing in this file checks it against any other lock.
	node.barrier.lock_id = "L002";

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.ne;
	// This door's name uses a LOCKNAME key, while every other door in these rooms uses a DOORNAME
	// key.
	node.door.name = "[0012_LOCKNAME]";
	node.door.dest = new DestinationType();
	node.door.dest.teleportArea = RoomID.R010;
	// The exit leads to node id0100 of room R010. No node in these rooms points back here.
	node.door.dest.teleportNode = RoomID.id0100;
	node.door.dest.name = "[0092_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.ne;
	node.door.iconOffsetX = 0;
	node.door.iconOffsetY = 0;

	LocationHelpers.construct_node(node, this);

}
}
