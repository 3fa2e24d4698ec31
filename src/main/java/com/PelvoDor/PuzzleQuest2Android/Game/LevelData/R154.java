/*
 * Builds a six-node room graph whose special nodes all refer to quest number 36. A locked return
 * door leads back to R153, and two plain nodes carry only a position. An NPC node lists quest 36,
 * a quest barrier node tests it with two conditions joined by any, and a portal node tests that it
 * is completed. Each node is a fresh NodeType filled in full and passed with this graph to
 * LocationHelpers.construct_node. Quest 36 appears as a literal in three different nodes, so
 * changing the quest means editing every one of them.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R154 extends Graph {
	public R154() {
		NodeType newNode;

		newNode = new NodeType();
		newNode.name = RoomID.id1540;
		newNode.x = 610;
		newNode.y = 336;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the same lock as R153 node id1532: lock_id "L024", the lock name key and the
		// door name all match, and the destination points back at that node.
		newNode.barrier = new BarrierType();
		newNode.barrier.class_type = BarrierClassType.lock_;
		newNode.barrier.noPicking = false;
		newNode.barrier.noBashing = false;
		newNode.barrier.noKnocking = false;
		newNode.barrier.name = "[0502_LOCKNAME]";
		newNode.barrier.ignoreStats = false;
		newNode.barrier.lock_id = "L024";
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.se;
		newNode.door.name = "[1150_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R153;
		newNode.door.dest.teleportNode = RoomID.id1532;
		newNode.door.dest.name = "[0023_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.se;
		newNode.door.iconOffsetX = 0;
		newNode.door.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);

		// Nodes id1541 and id1542 set only position, flags and an empty predicate set, with no
		// door, encounter, NPC or portal.
		newNode = new NodeType();
		newNode.name = RoomID.id1541;
		newNode.x = 473;
		newNode.y = 271;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1542;
		newNode.x = 361;
		newNode.y = 204;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1543;
		newNode.x = 242;
		newNode.y = 217;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.npc = new NPCType();
		newNode.npc.avatar = "Crye";
		newNode.npc.iconOffsetX = -32;
		newNode.npc.iconOffsetY = -22;
		newNode.npc.name = "[9074_NPC_NAME]";
		newNode.npc.mercenary = false;
		newNode.npc.crafting = false;
		newNode.npc.gambling = false;
		newNode.npc.healing = false;
		newNode.npc.rebuilding = false;
		// The quest list holds the single quest number 36, the same number tested by the barrier
		// and portal below.
		newNode.npc.quests = new ArrayList<Integer>();
		newNode.npc.quests.add(36);
		newNode.npc.alerts = new ArrayList<>();
		newNode.npc.facing = NPCFacingDirection.right;
		newNode.npc.questPredicates = new QuestConditionsType();
		newNode.npc.questPredicates.operation = ConditionsOperationType.all;
		newNode.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1544;
		newNode.x = 322;
		newNode.y = 171;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.barrier = new BarrierType();
		// This barrier is of class quest_ rather than lock_, so it sets quest text and its own
		// predicate set instead of a lock_id.
		newNode.barrier.class_type = BarrierClassType.quest_;
		newNode.barrier.noPicking = false;
		newNode.barrier.noBashing = false;
		newNode.barrier.noKnocking = false;
		newNode.barrier.name = "[1544_LOCKNAME]";
		newNode.barrier.ignoreStats = false;
		newNode.barrier.questIcon = "";
		newNode.barrier.questText = "[1544_QUESTTEXT]";
		newNode.barrier.questPredicates = new QuestConditionsType();
		// These two conditions are joined with any, the only set in these rooms not using all:
		// quest 36 completed, or quest 36 at state "return_to_crye".
		newNode.barrier.questPredicates.operation = ConditionsOperationType.any;
		newNode.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.barrier.questPredicates.conditions
				.add(new QuestConditionType(36, QuestPredicateType.completed, ""));
		// The third argument names a state for state_at and is left empty for completed.
		newNode.barrier.questPredicates.conditions
				.add(new QuestConditionType(36, QuestPredicateType.state_at, "return_to_crye"));
		LocationHelpers.construct_node(newNode, this);

		newNode = new NodeType();
		newNode.name = RoomID.id1545;
		newNode.x = 568;
		newNode.y = 213;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.portal = new PortalType();
		// Unlike the barrier, the portal's set lists only the completed condition on quest 36; the
		// "return_to_crye" state condition is not included here.
		newNode.portal.questPredicates = new QuestConditionsType();
		newNode.portal.questPredicates.operation = ConditionsOperationType.all;
		newNode.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.portal.questPredicates.conditions
				.add(new QuestConditionType(36, QuestPredicateType.completed, ""));
		newNode.portal.iconOffsetX = 0;
		newNode.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(newNode, this);
	}
}
