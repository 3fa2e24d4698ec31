/*
 * Builds one map area as a Graph: the constructor creates four NodeType records in turn. It gives
 * each a screen position, flags, quest conditions and one feature (a door, an NPC or a portal),
 * then hands each to LocationHelpers.construct_node together with this graph. Each node sits in
 * its own brace block, so the locals nd and curNode can be declared again for the next node. Doors
 * name a target area and node through RoomID. For example, the door at id1262 leads to id1270 in
 * R127, whose own door leads back to id1262.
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

public class R126 extends Graph {
	
	public R126() {
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1260;
			nd.x = 279;
			nd.y = 388;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// curNode is a second reference to the same object as nd, so door fields written
			// through it end up on the node that construct_node receives.
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.sw;
			curNode.door.name = "[1184_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// The destination is the pair teleportArea and teleportNode, here node id1252 of area
			// R125; exitFacingDir repeats the door's own direction, sw.
			curNode.door.dest.teleportArea = RoomID.R125;
			curNode.door.dest.teleportNode = RoomID.id1252;
			curNode.door.dest.name = "[0012_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.sw;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;
			
			// construct_node is called only after every field of the node, including its door, has
			// been assigned, and it receives this graph as the second argument.
			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1261;
			nd.x = 506;
			nd.y = 279;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			
			
			// The NPC is a feature of the node, and its questPredicates are a separate list from
			// the node's own list, which stays empty here.
			curNode.npc = new NPCType();
			curNode.npc.avatar = "Laurella";
			curNode.npc.iconOffsetX = 22;
			curNode.npc.iconOffsetY = -40;
			curNode.npc.name = "[0453_NPC_NAME]";
			curNode.npc.mercenary = false;
			curNode.npc.crafting = false;
			curNode.npc.gambling = false;
			curNode.npc.healing = false;
			curNode.npc.rebuilding = false;
			// quests and alerts start as empty raw ArrayLists, and this block adds no entries to
			// them.
			curNode.npc.quests = new java.util.ArrayList();
			
			curNode.npc.alerts = new java.util.ArrayList();
			
			curNode.npc.facing = NPCFacingDirection.left;
			curNode.npc.questPredicates = new QuestConditionsType();
			curNode.npc.questPredicates.operation = ConditionsOperationType.all;
			curNode.npc.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// The three-argument QuestConditionType form takes a quest number, a predicate and a
			// string: here quest 38, not_started, and an empty string.
			curNode.npc.questPredicates.conditions.add(new QuestConditionType(38, QuestPredicateType.not_started, ""));

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1262;
			nd.x = 647;
			nd.y = 217;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// Unlike the other nodes in this area, this node's own list gets an entry: quest 73
			// with completed, built with the two-argument constructor, which omits the string.
			// Under operation all, this single entry is the whole condition set for the node that
			// holds the door to R127.
			nd.questPredicates.conditions.add(new QuestConditionType(73, QuestPredicateType.completed));

			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.ne;
			curNode.door.name = "[1184_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			curNode.door.dest.teleportArea = RoomID.R127;
			curNode.door.dest.teleportNode = RoomID.id1270;
			curNode.door.dest.name = "[0036_1_DESTNAME]";
			// Direction and exit facing are both ne here, while the return door at id1270 in R127
			// uses sw for both.
			curNode.door.dest.exitFacingDir = DoorDirectionType.ne;
			
			// The offsets -3 and 2 shift this door icon, while the door at id1260 keeps 0 and 0.
			curNode.door.iconOffsetX = -3;
			curNode.door.iconOffsetY = 2;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1263;
			nd.x = 467;
			nd.y = 247;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			
			// The portal carries its own condition list, tied to quest 28 with completed, while
			// the node's list stays empty. No destination fields are set on this portal.
			curNode.portal = new PortalType();
			curNode.portal.questPredicates = new QuestConditionsType();
			curNode.portal.questPredicates.operation = ConditionsOperationType.all;
			curNode.portal.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			curNode.portal.questPredicates.conditions.add(new QuestConditionType(28, QuestPredicateType.completed, ""));
			curNode.portal.iconOffsetX = 0;
			curNode.portal.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
	}
}
