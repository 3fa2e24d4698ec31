/*
 * Builds another area Graph from five nodes, passing each one to LocationHelpers.construct_node
 * with this graph right after its fields are set. Node id2040 is a door back to R203 node id2034,
 * id2041 holds a quest encounter, id2044 a quest-class barrier, id2045 a bare waypoint and id2042
 * a portal. The barrier and the portal each carry one condition built from 48 and
 * QuestPredicateType.completed, each in its own list. The blocks run in the order id2040, id2041,
 * id2044, id2045, id2042, which is not numeric order.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R204 extends Graph {

	public R204() {
	
		NodeType n;

		{
			n = new NodeType();
			n.name = RoomID.id2040;
			n.x = 571;
			n.y = 346;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			n.door.dir = DoorDirectionType.se;
			n.door.name = "[1813_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R203;
			n.door.dest.teleportNode = RoomID.id2034;
			n.door.dest.name = "[0023_1_DESTNAME]";
			// The exit facing matches the door direction (se), whereas the R203 door at id2030
			// pairs se with ne.
			n.door.dest.exitFacingDir = DoorDirectionType.se;
			n.door.iconOffsetX = 0;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2041;
			n.x = 467;
			n.y = 286;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This node uses questEncounter, an EncounterType, instead of staticEncounter, and no
			// defeatedSaveUID is assigned.
			n.questEncounter = new EncounterType();
			n.questEncounter.monster = "";
			n.questEncounter.iconOffsetX = -30;
			n.questEncounter.iconOffsetY = -18;
			n.questEncounter.grid = "";
			n.questEncounter.name = "None";
			n.questEncounter.ambush = false;
			// The number 202 continues the sequence after 200 and 201 in R203.
			n.questEncounter.monsterNumber = 202;
			n.questEncounter.asset = "img_icon_loot";
			// Facing is fixed to right, while every static encounter in these rooms uses
			// automatic.
			n.questEncounter.facing = MonsterFacingDirection.right;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2044;
			n.x = 390;
			n.y = 204;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.barrier = new BarrierType();
			// The barrier is quest-class; picking, bashing and knocking are all left allowed
			// (their no- flags are false), and ignoreStats is false.
			n.barrier.class_type = BarrierClassType.quest_;
			n.barrier.noPicking = false;
			n.barrier.noBashing = false;
			n.barrier.noKnocking = false;
			n.barrier.name = "[1453_LOCKNAME]";
			n.barrier.ignoreStats = false;
			n.barrier.questIcon = "";
			n.barrier.questText = "None";
			// The barrier holds its own condition set, separate from the node's empty set at
			// n.questPredicates.
			n.barrier.questPredicates = new QuestConditionsType();
			n.barrier.questPredicates.operation = ConditionsOperationType.all;
			n.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This is the only condition, under operation all. The portal at id2042 is built with
			// the same arguments in its own list, so editing one list leaves the other unchanged.
			n.barrier.questPredicates.conditions.add(new QuestConditionType(48,QuestPredicateType.completed,""));
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2045;
			n.x = 351;
			n.y = 225;
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2042;
			n.x = 328;
			n.y = 274;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The portal builds a condition set of its own rather than reusing the node's set or
			// the barrier's.
			n.portal = new PortalType();
			n.portal.questPredicates = new QuestConditionsType();
			n.portal.questPredicates.operation = ConditionsOperationType.all;
			n.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.portal.questPredicates.conditions.add(new QuestConditionType(48,QuestPredicateType.completed,""));
			n.portal.iconOffsetX = 0;
			n.portal.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
	}
}
