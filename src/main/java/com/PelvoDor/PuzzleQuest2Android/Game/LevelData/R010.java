/*
 * Builds one room's map graph in its constructor, with no other methods. Six nodes are each
 * created, given a position, flags and a new quest-condition set, optionally given a door, barrier
 * or static encounter, and then passed with this graph to LocationHelpers.construct_node in the
 * order written. Three nodes carry doors: to R009, to R036, and from id0105 to R011. In R011, node
 * id0110 has a door that leads back to id0105. Two nodes hold encounters, each with its own save
 * and monster numbers.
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

public class R010 extends Graph
{
	public R010()
	{
		NodeType node0100 = new NodeType();
		node0100.name = RoomID.id0100;
		node0100.x = 222;
		node0100.y = 355;
		node0100.waypoint = false;
		node0100.hidden = false;
		// Each node gets its own QuestConditionsType and ArrayList, so no condition list is shared
		// between nodes and adding a condition to one leaves the others unchanged. Every list here
		// starts empty under the all operation.
		node0100.questPredicates = new QuestConditionsType();
		node0100.questPredicates.operation = ConditionsOperationType.all;
		node0100.questPredicates.conditions = new ArrayList<>();
		// This node carries both a lock-class barrier and a door, and the barrier reuses the
		// door's name key. All three no- flags are false.
		node0100.barrier = new BarrierType();
		node0100.barrier.class_type = BarrierClassType.lock_;
		node0100.barrier.noPicking = false;
		node0100.barrier.noBashing = false;
		node0100.barrier.noKnocking = false;
		node0100.barrier.name = "[0012_LOCKNAME]";
		node0100.barrier.ignoreStats = false;
		node0100.barrier.lock_id = "L002";
		node0100.door = new DoorType();
		node0100.door.dir = DoorDirectionType.sw;
		node0100.door.name = "[0012_LOCKNAME]";
		node0100.door.dest = new DestinationType();
		// A destination pairs an area with a node inside it, here node id0092 of R009.
		node0100.door.dest.teleportArea = RoomID.R009;
		node0100.door.dest.teleportNode = RoomID.id0092;
		node0100.door.dest.name = "[0100_1_DESTNAME]";
		node0100.door.dest.exitFacingDir = DoorDirectionType.sw;
		node0100.door.iconOffsetX = 0;
		node0100.door.iconOffsetY = 0;
		// Every field is set before this call, so the node handed over is complete whether
		// construct_node keeps the reference or copies values out of it.
		LocationHelpers.construct_node(node0100, this);

		NodeType node0101 = new NodeType();
		node0101.name = RoomID.id0101;
		node0101.x = 406;
		node0101.y = 257;
		node0101.waypoint = false;
		node0101.hidden = false;
		node0101.questPredicates = new QuestConditionsType();
		node0101.questPredicates.operation = ConditionsOperationType.all;
		node0101.questPredicates.conditions = new ArrayList<>();
		// A bare node with only position, flags and an empty condition set, and no door, barrier
		// or encounter.
		LocationHelpers.construct_node(node0101, this);

		NodeType node0102 = new NodeType();
		node0102.name = RoomID.id0102;
		node0102.x = 327;
		node0102.y = 216;
		node0102.waypoint = false;
		node0102.hidden = false;
		node0102.questPredicates = new QuestConditionsType();
		node0102.questPredicates.operation = ConditionsOperationType.all;
		node0102.questPredicates.conditions = new ArrayList<>();
		node0102.staticEncounter = new StaticEncounterType();
		node0102.staticEncounter.monster = "GoblinRatKeeper";
		node0102.staticEncounter.iconOffsetX = -48;
		node0102.staticEncounter.iconOffsetY = -36;
		// Encounters here each get a distinct defeatedSaveUID and monsterNumber: 17 and 23 here,
		// 18 and 24 on id0103, then 19 and 25, 21 and 26, and 20 and 27 in the next rooms. A
		// copied node needs new values so it does not share them.
		node0102.staticEncounter.defeatedSaveUID = 17;
		node0102.staticEncounter.grid = "Default8x8";
		node0102.staticEncounter.name = "[0102_ENCNAME]";
		node0102.staticEncounter.ambush = false;
		node0102.staticEncounter.monsterNumber = 23;
		node0102.staticEncounter.asset = "img_icon_loot";
		node0102.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0102, this);

		NodeType node0103 = new NodeType();
		node0103.name = RoomID.id0103;
		node0103.x = 457;
		node0103.y = 233;
		node0103.waypoint = false;
		node0103.hidden = false;
		node0103.questPredicates = new QuestConditionsType();
		node0103.questPredicates.operation = ConditionsOperationType.all;
		node0103.questPredicates.conditions = new ArrayList<>();
		node0103.staticEncounter = new StaticEncounterType();
		node0103.staticEncounter.monster = "Troll";
		node0103.staticEncounter.iconOffsetX = 41;
		node0103.staticEncounter.iconOffsetY = -19;
		node0103.staticEncounter.defeatedSaveUID = 18;
		node0103.staticEncounter.grid = "Default8x8";
		node0103.staticEncounter.name = "[0103_ENCNAME]";
		node0103.staticEncounter.ambush = false;
		node0103.staticEncounter.monsterNumber = 24;
		node0103.staticEncounter.asset = "img_icon_loot";
		node0103.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0103, this);

		NodeType node0104 = new NodeType();
		node0104.name = RoomID.id0104;
		node0104.x = 577;
		node0104.y = 175;
		node0104.waypoint = false;
		node0104.hidden = false;
		node0104.questPredicates = new QuestConditionsType();
		node0104.questPredicates.operation = ConditionsOperationType.all;
		node0104.questPredicates.conditions = new ArrayList<>();
		node0104.door = new DoorType();
		// The door faces ne but exitFacingDir is sw, so the direction on arrival is set
		// independently of the door's own direction.
		node0104.door.dir = DoorDirectionType.ne;
		node0104.door.name = "[0010_DOORNAME]";
		node0104.door.dest = new DestinationType();
		node0104.door.dest.teleportArea = RoomID.R036;
		node0104.door.dest.teleportNode = RoomID.id0360;
		node0104.door.dest.name = "[0104_1_DESTNAME]";
		node0104.door.dest.exitFacingDir = DoorDirectionType.sw;
		node0104.door.iconOffsetX = 0;
		node0104.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0104, this);

		NodeType node0105 = new NodeType();
		node0105.name = RoomID.id0105;
		node0105.x = 568;
		node0105.y = 341;
		node0105.waypoint = false;
		node0105.hidden = false;
		node0105.questPredicates = new QuestConditionsType();
		node0105.questPredicates.operation = ConditionsOperationType.all;
		node0105.questPredicates.conditions = new ArrayList<>();
		node0105.door = new DoorType();
		node0105.door.dir = DoorDirectionType.se;
		node0105.door.name = "[0012_LOCKNAME]";
		node0105.door.dest = new DestinationType();
		// Leads to R011's id0110, whose door names id0105 as its destination. This door uses se
		// for both dir and exitFacingDir, and the return door uses nw for both.
		node0105.door.dest.teleportArea = RoomID.R011;
		node0105.door.dest.teleportNode = RoomID.id0110;
		node0105.door.dest.name = "[0023_1_DESTNAME]";
		node0105.door.dest.exitFacingDir = DoorDirectionType.se;
		node0105.door.iconOffsetX = 0;
		node0105.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node0105, this);
	}
}
