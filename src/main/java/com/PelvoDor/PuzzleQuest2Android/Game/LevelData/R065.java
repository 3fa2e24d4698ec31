/*
 * Builds an area graph with six nodes: two doors, two waypoints, an NPC and a portal. Each is a
 * NodeType filled in and then handed, with this graph, to LocationHelpers.construct_node. Most of
 * the behaviour sits in QuestConditionsType values that combine QuestConditionType entries with
 * 'all' or 'any', and every entry is keyed on the same value 43. The barrier node, the NPC and the
 * portal are gated on different states of 43, and these gates are arranged so that the NPC and the
 * barrier's conditions never hold together.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R065 extends Graph
{
	public R065()
	{
		//node 0650 - door - se
		NodeType n0650 = new NodeType();
		n0650.name = RoomID.id0650;
		n0650.x = 561;
		n0650.y = 330;
		n0650.waypoint = false;
		n0650.hidden = false;
		n0650.questPredicates = new QuestConditionsType();
		n0650.questPredicates.operation = ConditionsOperationType.all;
		n0650.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0650.door = new DoorType();
		n0650.door.dir = DoorDirectionType.se;
		n0650.door.name = "[0012_LOCKNAME]";
		n0650.door.dest = new DestinationType();
		n0650.door.dest.teleportArea = RoomID.R067;
		// The exit targets node id0672 in area R067. RoomID constants name both the area and the
		// node, so the destination is another graph's node, not one built in this constructor.
		n0650.door.dest.teleportNode = RoomID.id0672;
		n0650.door.dest.name = "[0023_1_DESTNAME]";
		n0650.door.dest.exitFacingDir = DoorDirectionType.se;
		n0650.door.iconOffsetX = 0;
		n0650.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n0650, this);
		
		//node 0651 - waypoint
		NodeType n0651 = new NodeType();
		n0651.name = RoomID.id0651;
		n0651.x = 416;
		n0651.y = 256;
		// The waypoint flag is set and no door, NPC, barrier or portal is attached. Node 0654
		// below is built the same way.
		n0651.waypoint = true;
		n0651.hidden = false;
		n0651.questPredicates = new QuestConditionsType();
		n0651.questPredicates.operation = ConditionsOperationType.all;
		n0651.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n0651, this);
		
		//node 0652 - barrier
		NodeType n0652 = new NodeType();
		n0652.name = RoomID.id0652;
		n0652.x = 246;
		n0652.y = 173;
		n0652.waypoint = false;
		n0652.hidden = false;
		n0652.questPredicates = new QuestConditionsType();
		n0652.questPredicates.operation = ConditionsOperationType.all;
		n0652.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// Unlike the other nodes in this file, this node-level predicate list is not empty. It
		// holds the single entry 43 started.
		QuestConditionType cond = new QuestConditionType(43, QuestPredicateType.started, "");
		n0652.questPredicates.conditions.add(cond);
		n0652.barrier = new BarrierType();
		n0652.barrier.class_type = BarrierClassType.quest_;
		n0652.barrier.noPicking = false;
		n0652.barrier.noBashing = false;
		n0652.barrier.noKnocking = false;
		n0652.barrier.name = "[9103_LOCKNAME]";
		n0652.barrier.ignoreStats = false;
		n0652.barrier.questIcon = "";
		n0652.barrier.questText = "[0652_QUESTTEXT]";
		n0652.barrier.questPredicates = new QuestConditionsType();
		// With 'any', the two entries are alternatives: 43 completed, or 43 at state
		// "return_to_crye". Either one is enough to satisfy the barrier's conditions.
		n0652.barrier.questPredicates.operation = ConditionsOperationType.any;
		n0652.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		cond = new QuestConditionType(43, QuestPredicateType.completed, "");
		n0652.barrier.questPredicates.conditions.add(cond);
		cond = new QuestConditionType(43, QuestPredicateType.state_at, "return_to_crye");
		n0652.barrier.questPredicates.conditions.add(cond);
		// The same node carries both the barrier and a door back to R064's id0640. R064's door
		// targets this node, so the two areas connect through the node pair 0640 and 0652.
		n0652.door = new DoorType();
		n0652.door.dir = DoorDirectionType.nw;
		n0652.door.name = "[0012_LOCKNAME]";
		n0652.door.dest = new DestinationType();
		n0652.door.dest.teleportArea = RoomID.R064;
		n0652.door.dest.teleportNode = RoomID.id0640;
		n0652.door.dest.name = "[0025_1_DESTNAME]";
		n0652.door.dest.exitFacingDir = DoorDirectionType.nw;
		n0652.door.iconOffsetX = 2;
		n0652.door.iconOffsetY = 1;
		LocationHelpers.construct_node(n0652, this);
		
		//node 0653 - Crye
		NodeType n0653 = new NodeType();
		n0653.name = RoomID.id0653;
		n0653.x = 344;
		n0653.y = 183;
		n0653.waypoint = false;
		n0653.hidden = false;
		n0653.questPredicates = new QuestConditionsType();
		n0653.questPredicates.operation = ConditionsOperationType.all;
		n0653.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0653.npc = new NPCType();
		n0653.npc.avatar = "Crye";
		n0653.npc.iconOffsetX = 3;
		n0653.npc.iconOffsetY = -18;
		n0653.npc.name = "[9074_NPC_NAME]";
		n0653.npc.mercenary = false;
		n0653.npc.crafting = false;
		n0653.npc.gambling = false;
		n0653.npc.healing = false;
		n0653.npc.rebuilding = false;
		n0653.npc.quests = new ArrayList<Integer>();
		// This is the same 43 used by every condition in this file. It is the NPC's only list
		// entry, whereas R064's node with the same avatar gets an empty list.
		n0653.npc.quests.add(43);
		n0653.npc.alerts = new ArrayList<NPCAlertType>();
		n0653.npc.facing = NPCFacingDirection.left;
		n0653.npc.questPredicates = new QuestConditionsType();
		n0653.npc.questPredicates.operation = ConditionsOperationType.all;
		n0653.npc.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// These 'all' conditions are the exact negation of the barrier's 'any' pair: "not
		// completed and not at return_to_crye" versus "completed or at return_to_crye". For any
		// state of 43, exactly one of the two sets holds. For example, at "return_to_crye" the
		// barrier's second entry holds while this second entry fails.
		cond = new QuestConditionType(43, QuestPredicateType.not_completed, "");
		n0653.npc.questPredicates.conditions.add(cond);
		cond = new QuestConditionType(43, QuestPredicateType.state_not_at, "return_to_crye");
		n0653.npc.questPredicates.conditions.add(cond);
		LocationHelpers.construct_node(n0653, this);
		
		//node 0654 - waypoint
		NodeType n0654 = new NodeType();
		n0654.name = RoomID.id0654;
		n0654.x = 318;
		n0654.y = 205;
		n0654.waypoint = true;
		n0654.hidden = false;
		n0654.questPredicates = new QuestConditionsType();
		n0654.questPredicates.operation = ConditionsOperationType.all;
		n0654.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n0654, this);
		
		//node 0655 - portal
		NodeType n0655 = new NodeType();
		n0655.name = RoomID.id0655;
		n0655.x = 453;
		n0655.y = 228;
		n0655.waypoint = false;
		n0655.hidden = false;
		n0655.questPredicates = new QuestConditionsType();
		n0655.questPredicates.operation = ConditionsOperationType.all;
		n0655.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0655.portal = new PortalType();
		n0655.portal.questPredicates = new QuestConditionsType();
		n0655.portal.questPredicates.operation = ConditionsOperationType.all;
		n0655.portal.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// The portal uses 43 completed, the same condition as R064's alerts. The portal node
		// itself carries no conditions.
		cond = new QuestConditionType(43, QuestPredicateType.completed, "");
		n0655.portal.questPredicates.conditions.add(cond);
		n0655.portal.iconOffsetX = 3;
		n0655.portal.iconOffsetY = -1;
		LocationHelpers.construct_node(n0655, this);
	}
}
