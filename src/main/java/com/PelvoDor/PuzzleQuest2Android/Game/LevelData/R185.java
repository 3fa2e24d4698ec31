/*
 * Builds the five nodes of room R185 in the constructor, one node at a time. Each NodeType gets a
 * map position, two flags and an empty node-level condition list, plus at most one feature: a
 * door, an NPC or a portal. It is then passed with this graph to LocationHelpers.construct_node.
 * Two doors lead out, to R181 and to R186. Quest 88 gates the other two features: the NPC offers
 * it and its conditions require 88 unfinished, while the portal's condition requires 88 finished.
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

/**
 * All setup happens in the constructor; the class declares no fields or methods of its own.
 */
public class R185 extends Graph
{

	public R185()
	{
		// One variable is reused, but each node gets a new NodeType, so an object already passed
		// to construct_node is not changed by the assignments that follow.
		NodeType temp;	
		
		temp = new NodeType();
		temp.name = RoomID.id1850;
		temp.x = 518;
		temp.y = 393;
		temp.waypoint = false;
		temp.hidden = false;

		// Every node gets its own QuestConditionsType with an empty list. None of the five nodes
		// adds a condition at node level; only the NPC and the portal below carry conditions.
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.se;
		temp.door.name = "[1813_DOORNAME]";
		temp.door.dest = new DestinationType();
		// teleportArea picks the room and teleportNode a node inside it. id1814 follows the same
		// pattern as this room's own names, where R185 holds id1850 to id1854.
		temp.door.dest.teleportArea = RoomID.R181;
		temp.door.dest.teleportNode = RoomID.id1814;
		temp.door.dest.name = "[0023_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.se;
		temp.door.iconOffsetX = 1;
		temp.door.iconOffsetY = -1;

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1851;
		temp.x = 344;
		temp.y = 306;
		// Waypoint node: it is the only one of the five that gets no feature, only position and
		// flags.
		temp.waypoint = true;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		//No Door

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1852;
		temp.x = 165;
		temp.y = 221;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.nw;
		// Paired with R186 node id1860, whose door leads back to id1852 and uses the same name
		// string. The directions are opposite: nw here, se there.
		temp.door.name = "[1852_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R186;
		temp.door.dest.teleportNode = RoomID.id1860;
		temp.door.dest.name = "[0025_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.nw;
		temp.door.iconOffsetX = -1;
		temp.door.iconOffsetY = 1;

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1853;
		temp.x = 367;
		temp.y = 293;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		
		temp.npc = new NPCType();
		temp.npc.avatar = "GoblinWizard";
		temp.npc.iconOffsetX = 23;
		temp.npc.iconOffsetY = -15;
		temp.npc.name = "[0024_ENCNAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = false;
		temp.npc.rebuilding = false;
		// The NPC offers quest 88 through this list; its alerts list is left empty.
		temp.npc.quests = new ArrayList<Integer>();
		temp.npc.quests.add(88);
		temp.npc.alerts = new ArrayList<>();
		temp.npc.facing = NPCFacingDirection.left;
		// Both conditions sit in one list under the all operation: quest 68 completed and quest 88
		// not completed. For example, with 68 done and 88 open, both hold; once 88 is completed,
		// the second one fails.
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		{
			temp.npc.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, ""));
			temp.npc.questPredicates.conditions.add(new QuestConditionType(88, QuestPredicateType.not_completed, ""));
		}
		//No Door
		
		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1854;
		temp.x = 329;
		temp.y = 260;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		
		temp.portal = new PortalType();
		temp.portal.questPredicates = new QuestConditionsType();
		temp.portal.questPredicates.operation = ConditionsOperationType.all;
		temp.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		{
			// This is the reverse of the NPC's second condition. Whatever the state of quest 88,
			// the NPC's list and the portal's list are never both satisfied.
			temp.portal.questPredicates.conditions.add(new QuestConditionType(88, QuestPredicateType.completed, ""));
		}
		temp.portal.iconOffsetX = 0;
		temp.portal.iconOffsetY = -1;
		
		LocationHelpers.construct_node(temp, this);
	}
}
