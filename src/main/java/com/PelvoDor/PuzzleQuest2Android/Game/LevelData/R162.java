/*
 * Builds a room graph of eight nodes: four doors leading to R163, R160, R161 and R164, two plain
 * nodes, an NPC and a portal. Each node is filled into a NodeType and handed, with this graph, to
 * LocationHelpers.construct_node. The NPC and the portal are tied together by quest 68. The NPC
 * lists 68 among its quests and is conditioned on it being not_started, while the portal is
 * conditioned on it being completed. Changing that quest number therefore means changing all three
 * places together.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R162 extends Graph
{
	public R162()
	{
		super();

		NodeType node = new NodeType();
		
		node.name = RoomID.id1620;
		node.x = 566;
		node.y = 351;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door leads to id1632 in R163, and the door there returns to id1620 here, so both
		// ends must be kept in step.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R163;
		node.door.dest.teleportNode = RoomID.id1632;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 1;
		node.door.iconOffsetY = -1;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1621;
		node.x = 388;
		node.y = 266;
		// id1621 is one of only two nodes in these rooms with waypoint set to true; the other is
		// id1641 in R164.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1622;
		node.x = 565;
		node.y = 179;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		// This door's name string is used by no other door in these rooms; it targets id1600 in
		// R160 and faces ne on exit.
		node.door.name = "[1032_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R160;
		node.door.dest.teleportNode = RoomID.id1600;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1623;
		node.x = 180;
		node.y = 164;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the return end of the link from id1610 in R161. It sends to id1610 facing nw,
		// the opposite of the se door there.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R161;
		node.door.dest.teleportNode = RoomID.id1610;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1624;
		node.x = 239;
		node.y = 340;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door pairs with id1642 in R164, whose ne door targets id1624 here; changing the
		// target on one side means changing it on the other.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R164;
		node.door.dest.teleportNode = RoomID.id1642;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1625;
		node.x = 299;
		node.y = 223;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1626;
		node.x = 329;
		node.y = 205;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The NPC has its own flags, quest list and condition set, separate from the node's. All
		// five service flags are false, and its quest list holds only 68.
		node.npc = new NPCType();
		node.npc.avatar = "GoblinWizard";
		node.npc.iconOffsetX = 24;
		node.npc.iconOffsetY = -15;
		node.npc.name = "[0024_ENCNAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer>();
		node.npc.quests.add(68);
		// alerts is given an empty list rather than being left unset, like every other list on
		// this node.
		node.npc.alerts = new ArrayList<>();
		node.npc.facing = NPCFacingDirection.left;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This condition checks quest 68 with the predicate not_started, so the same quest number
		// appears both in this condition and in the quest list above.
		node.npc.questPredicates.conditions.add(new QuestConditionType(
				68,QuestPredicateType.not_started,""));
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1627;
		node.x = 502;
		node.y = 268;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The portal keeps its own condition set instead of using the node's, which stays empty.
		// It uses completed where the NPC uses not_started, for the same quest 68.
		node.portal = new PortalType();
		node.portal.questPredicates = new QuestConditionsType();
		node.portal.questPredicates.operation = ConditionsOperationType.all;
		node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.portal.questPredicates.conditions.add(new QuestConditionType(
				68,QuestPredicateType.completed,""));
		node.portal.iconOffsetX = 1;
		node.portal.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
	}
}
