/*
 * Builds one area graph as a fixed sequence of nodes. The constructor fills in a fresh NodeType
 * for each location with map coordinates, waypoint and hidden flags and a quest condition set. It
 * may attach a door, a quest barrier or an NPC, then passes the node with this graph to
 * LocationHelpers.construct_node. Doors name another area and a node in it by RoomID. The north
 * entrance pairs with the west entrance built in R902, whose door leads back here. Conditions are
 * QuestConditionType entries combined with an all or any operation.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R901 extends Graph
{
	public R901()
	{
		// n gets a new NodeType before each node, so nothing set on one node carries into the
		// next. construct_node is called only after every field of that node is set.
		NodeType n;

		//south entrance
		n = new NodeType();
		n.name = RoomID.id9010;
		n.x = 501;
		n.y = 355;
		// In this graph, waypoint is false on each node that carries a door, barrier or NPC, and
		// true on the plain nodes.
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		// dir and exitFacingDir match on each door in this graph: se here, nw on the barrier door
		// and ne on the north entrance.
		n.door.dir = DoorDirectionType.se;
		n.door.name = "[9004_DOORNAME]";
		n.door.dest = new DestinationType();
		// The destination is an area plus a node within it, both given as RoomID constants; here
		// that is node id9002 of area R900.
		n.door.dest.teleportArea = RoomID.R900;
		n.door.dest.teleportNode = RoomID.id9002;
		n.door.dest.name = "[9092_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 2;
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9011;
		n.x = 356;
		n.y = 263;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		//quest-locked door
		n = new NodeType();
		n.name = RoomID.id9012;
		n.x = 289;
		n.y = 223;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The node itself requires quest 13 to be started. This condition uses the two-argument
		// QuestConditionType constructor, while the other conditions pass a third string.
		n.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.started));
		n.barrier = new BarrierType();
		// The quest_ barrier has a condition set separate from the node's. Its noPicking,
		// noBashing and noKnocking flags are all false.
		n.barrier.class_type = BarrierClassType.quest_;
		n.barrier.noPicking = false;
		n.barrier.noBashing = false;
		n.barrier.noKnocking = false;
		n.barrier.name = "[9012_LOCKNAME]";
		n.barrier.ignoreStats = false;
		n.barrier.questIcon = "";
		n.barrier.questText = "[9012_QUESTTEXT]";
		n.barrier.questPredicates = new QuestConditionsType();
		// any means one match is enough. The set holds for quest 13 at enter_the_door,
		// defeat_the_goblin or return_to_drayle, or once that quest is completed. The
		// bash_the_door state, which has its own Drayle alert, is not in this list.
		n.barrier.questPredicates.operation = ConditionsOperationType.any;
		n.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.barrier.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.state_at,
				"enter_the_door"));
		n.barrier.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.completed,
				""));
		n.barrier.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.state_at,
				"defeat_the_goblin"));
		n.barrier.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.state_at,
				"return_to_drayle"));
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.nw;
		n.door.name = "[9012_DOORNAME]";
		n.door.dest = new DestinationType();
		// Leads to node id9100 of area R910.
		n.door.dest.teleportArea = RoomID.R910;
		n.door.dest.teleportNode = RoomID.id9100;
		n.door.dest.name = "[9012_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.nw;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9013;
		n.x = 472;
		n.y = 195;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9014;
		n.x = 416;
		n.y = 165;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9015;
		n.x = 452;
		n.y = 142;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
		
		//north entrance
		n = new NodeType();
		n.name = RoomID.id9016;
		n.x = 561;
		n.y = 148;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		// any across three quests: for each of quests 4, 9 and 8 the node accepts either completed
		// or that quest's return_to_ state. For example, quest 9 at return_to_gess alone satisfies
		// it. R902 uses the same six conditions on its portal node id902D.
		n.questPredicates.operation = ConditionsOperationType.any;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.questPredicates.conditions.add(
			new QuestConditionType(
				4,
				QuestPredicateType.completed,
				""));
		n.questPredicates.conditions.add(
			new QuestConditionType(
				4,
				QuestPredicateType.state_at,
				"return_to_matt"));
		n.questPredicates.conditions.add(
			new QuestConditionType(
				9,
				QuestPredicateType.completed,
				""));
		n.questPredicates.conditions.add(
			new QuestConditionType(
				9,
				QuestPredicateType.state_at,
				"return_to_gess"));
		n.questPredicates.conditions.add(
			new QuestConditionType(
				8,
				QuestPredicateType.completed,
				""));
		n.questPredicates.conditions.add(
			new QuestConditionType(
				8,
				QuestPredicateType.state_at,
				"return_to_heraldt"));
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[9003_DOORNAME]";
		n.door.dest = new DestinationType();
		// Lands on the west entrance id9021 in R902, whose door points back to id9016 here, so the
		// two nodes link both ways.
		n.door.dest.teleportArea = RoomID.R902;
		n.door.dest.teleportNode = RoomID.id9021;
		n.door.dest.name = "[9016_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 4;
		LocationHelpers.construct_node(n, this);
		
		//*****************************************************************************
		//Drayle
		//*****************************************************************************
		
		n = new NodeType();
		n.name = RoomID.id9017;
		n.x = 271;
		n.y = 305;
		n.waypoint = true;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id9018;
		n.x = 248;
		n.y = 291;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The NPC's quests list holds 13, and the three alerts below are each keyed to a different
		// state of that same quest.
		n.npc = new NPCType();
		n.npc.avatar = "DraylePerden";
		n.npc.iconOffsetX = -29;
		n.npc.iconOffsetY = -30;
		n.npc.name = "[9018_NPC_NAME]";
		n.npc.mercenary = false;
		n.npc.crafting = false;
		n.npc.gambling = false;
		n.npc.healing = false;
		n.npc.rebuilding = false;
		n.npc.quests = new ArrayList<Integer>();
		n.npc.quests.add(13);
		n.npc.alerts = new ArrayList<NPCAlertType>();
		// a is reused like n: a new NPCAlertType per alert, added to the list only after its
		// conditions are set. The alerts cover not_started, bash_the_door and enter_the_door, and
		// all three share delay 3000 and loopDelay 10000.
		NPCAlertType a = new NPCAlertType();
		a.text = "[9018_1A_TEXT]";
		a.delay = 3000;
		a.loopDelay = 10000;
		a.questPredicates = new QuestConditionsType();
		a.questPredicates.operation = ConditionsOperationType.all;
		a.questPredicates.conditions = new ArrayList<QuestConditionType>();
		a.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.not_started,
				""));
		n.npc.alerts.add(a);
		a = new NPCAlertType();
		a.text = "[9018_2A_TEXT]";
		a.delay = 3000;
		a.loopDelay = 10000;
		a.questPredicates = new QuestConditionsType();
		a.questPredicates.operation = ConditionsOperationType.all;
		a.questPredicates.conditions = new ArrayList<QuestConditionType>();
		a.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.state_at,
				"bash_the_door"));
		n.npc.alerts.add(a);
		a = new NPCAlertType();
		a.text = "[9018_3A_TEXT]";
		a.delay = 3000;
		a.loopDelay = 10000;
		a.questPredicates = new QuestConditionsType();
		a.questPredicates.operation = ConditionsOperationType.all;
		a.questPredicates.conditions = new ArrayList<QuestConditionType>();
		a.questPredicates.conditions.add(
			new QuestConditionType(
				13,
				QuestPredicateType.state_at,
				"enter_the_door"));
		n.npc.alerts.add(a);
		n.npc.facing = NPCFacingDirection.right;
		n.npc.questPredicates = new QuestConditionsType();
		n.npc.questPredicates.operation = ConditionsOperationType.all;
		n.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The NPC's own all set needs quest 66 both not at speak_to_rhan and not completed. None
		// of its conditions refer to quest 13.
		n.npc.questPredicates.conditions.add(
			new QuestConditionType(
				66,
				QuestPredicateType.state_not_at,
				"speak_to_rhan"));
		n.npc.questPredicates.conditions.add(
			new QuestConditionType(
				66,
				QuestPredicateType.not_completed,
				""));
		LocationHelpers.construct_node(n, this);

	}
}
