/*
 * Builds a three-node room graph: a return door to R152, one encounter, and a locked door to R154.
 * As in the other rooms, each node is a fresh NodeType filled in full and then passed with this
 * graph to LocationHelpers.construct_node, in the order listed. The locked door is the only node
 * here with a barrier. Its lock id, lock name and door name match those of the door R154 builds on
 * the other side.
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

public class R153 extends Graph {
	public R153() {
		NodeType newNode;

		newNode = new NodeType();
		newNode.name = RoomID.id1530;
		newNode.x = 587;
		newNode.y = 356;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.se;
		newNode.door.name = "[1033_DOORNAME]";
		newNode.door.dest = new DestinationType();
		// The destination is R152 node id1522, whose own door targets this node id1530, so the two
		// form a pair; se here is the opposite of nw there.
		newNode.door.dest.teleportArea = RoomID.R152;
		newNode.door.dest.teleportNode = RoomID.id1522;
		newNode.door.dest.name = "[0023_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.se;
		newNode.door.iconOffsetX = -1;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1531;
		newNode.x = 431;
		newNode.y = 283;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.staticEncounter = new StaticEncounterType();
		newNode.staticEncounter.monster = "Skeleton";
		newNode.staticEncounter.iconOffsetX = -26;
		newNode.staticEncounter.iconOffsetY = -14;
		// This encounter has defeatedSaveUID 54, which differs from the 143, 144 and 146 used by
		// the other encounters in these rooms.
		newNode.staticEncounter.defeatedSaveUID = 54;
		newNode.staticEncounter.grid = "Cross";
		newNode.staticEncounter.name = "[0333_ENCNAME]";
		newNode.staticEncounter.ambush = false;
		newNode.staticEncounter.monsterNumber = 168;
		newNode.staticEncounter.asset = "img_icon_loot";
		// Unlike the automatic facing used in R152, this encounter is fixed to face right.
		newNode.staticEncounter.facing = MonsterFacingDirection.right;
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1532;
		newNode.x = 250;
		newNode.y = 193;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node id1532 carries both a barrier and a door, and the lock_ barrier with lock_id "L024"
		// is set identically on R154 node id1540, the destination of this door.
		newNode.barrier = new BarrierType();
		newNode.barrier.class_type = BarrierClassType.lock_;
		// The three no-flags and ignoreStats are false on both sides of this lock pair.
		newNode.barrier.noPicking = false;
		newNode.barrier.noBashing = false;
		newNode.barrier.noKnocking = false;
		newNode.barrier.name = "[0502_LOCKNAME]";
		newNode.barrier.ignoreStats = false;
		newNode.barrier.lock_id = "L024";
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.nw;
		newNode.door.name = "[1150_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R154;
		newNode.door.dest.teleportNode = RoomID.id1540;
		newNode.door.dest.name = "[0025_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.nw;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);
	}
}
