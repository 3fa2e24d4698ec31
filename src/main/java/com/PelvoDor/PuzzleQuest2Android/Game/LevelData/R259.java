/*
 * Builds the R259 area graph from four nodes, each filled in and then handed with this graph to
 * LocationHelpers.construct_node. Two doors link the area to node id2514 in R251 and to node
 * id2600 in R260, and R260's entrance leads back to id2592 here. Node id2593 holds an NPC with the
 * "GoblinWizard" avatar. Whether it is shown is governed by two quest conditions, and one of them
 * involves the same number as the quest it lists.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R259 extends Graph {
public R259() {
	// None of the four nodes in this area is a waypoint; all of them set waypoint to false.
	NodeType node0 = new NodeType();

	node0.name = RoomID.id2590;
	node0.x = 538;
	node0.y = 376;
	node0.waypoint = false;
	node0.hidden = false;

	node0.questPredicates = new QuestConditionsType();
	node0.questPredicates.operation = ConditionsOperationType.all;
	node0.questPredicates.conditions = new ArrayList<>();

	node0.door = new DoorType();
  node0.door.dir = DoorDirectionType.se;
	// Both doors in this area use the same door name token, so only their dest fields and
	// directions tell them apart.
	node0.door.name = "[1813_DOORNAME]";
	node0.door.dest = new DestinationType();
	node0.door.dest.teleportArea = RoomID.R251;
	node0.door.dest.teleportNode = RoomID.id2514;
	node0.door.dest.name = "[0023_1_DESTNAME]";
	node0.door.dest.exitFacingDir = DoorDirectionType.se;
  node0.door.iconOffsetX = 0;
  node0.door.iconOffsetY = 0;

  LocationHelpers.construct_node(node0, this);

	NodeType node1 = new NodeType();

	node1.name = RoomID.id2591;
	node1.x = 310;
	node1.y = 274;
	node1.waypoint = false;
	node1.hidden = false;

	node1.questPredicates = new QuestConditionsType();
	node1.questPredicates.operation = ConditionsOperationType.all;
	node1.questPredicates.conditions = new ArrayList<>();

  LocationHelpers.construct_node(node1, this);

	NodeType node2 = new NodeType();

	node2.name = RoomID.id2592;
	node2.x = 180;
	node2.y = 213;
	node2.waypoint = false;
	node2.hidden = false;

	node2.questPredicates = new QuestConditionsType();
	node2.questPredicates.operation = ConditionsOperationType.all;
	node2.questPredicates.conditions = new ArrayList<>();

	node2.door = new DoorType();
  node2.door.dir = DoorDirectionType.nw;
	node2.door.name = "[1813_DOORNAME]";
	node2.door.dest = new DestinationType();
	node2.door.dest.teleportArea = RoomID.R260;
	node2.door.dest.teleportNode = RoomID.id2600;
	node2.door.dest.name = "[0025_1_DESTNAME]";
	node2.door.dest.exitFacingDir = DoorDirectionType.nw;
  node2.door.iconOffsetX = -3;
  node2.door.iconOffsetY = -2;

  LocationHelpers.construct_node(node2, this);

	NodeType node3 = new NodeType();

	node3.name = RoomID.id2593;
	node3.x = 338;
	node3.y = 258;
	node3.waypoint = false;
	node3.hidden = false;

	node3.questPredicates = new QuestConditionsType();
	node3.questPredicates.operation = ConditionsOperationType.all;
	node3.questPredicates.conditions = new ArrayList<>();

  // Every service flag on this NPC (mercenary, crafting, gambling, healing, rebuilding) is false,
  // and its alerts list is empty. Its quest list is the only content it carries.
  node3.npc = new NPCType();
  node3.npc.avatar = "GoblinWizard";
	node3.npc.iconOffsetX = 32;
	node3.npc.iconOffsetY = -19;
	node3.npc.name = "[0024_ENCNAME]";
	node3.npc.mercenary = false;
	node3.npc.crafting = false;
	node3.npc.gambling = false;
	node3.npc.healing = false;
	node3.npc.rebuilding = false;
	node3.npc.quests = new ArrayList<>();
  // 91 is also the number in the not_completed condition below, so the two must be changed
  // together.
  node3.npc.quests.add(91);
	node3.npc.alerts = new ArrayList<>();
	node3.npc.facing = NPCFacingDirection.left;

	// Both conditions are listed under operation all: 68 must be completed and 91 not completed.
	// For example, once 91 is completed, the second condition no longer holds.
	node3.npc.questPredicates = new QuestConditionsType();
  node3.npc.questPredicates.operation = ConditionsOperationType.all;
	node3.npc.questPredicates.conditions = new ArrayList<>();
  node3.npc.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, ""));
  node3.npc.questPredicates.conditions.add(new QuestConditionType(91, QuestPredicateType.not_completed, ""));

  LocationHelpers.construct_node(node3, this);
}
}
