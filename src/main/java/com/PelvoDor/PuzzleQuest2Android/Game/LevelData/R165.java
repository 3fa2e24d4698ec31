/*
 * Builds one map graph as a fixed table of five nodes. Each node gets its position, visibility
 * flags and quest predicates, then is handed, together with this graph, to
 * LocationHelpers.construct_node. Three nodes are locked doors to other rooms, one holds an NPC
 * offering quests, and one holds a portal gated on a quest. The doors to R166 and R167 pair with
 * doors in those rooms: the lock id matches, and each door's target node is the node that points
 * back here.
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

public class R165 extends Graph {
	/**
	 * All node setup runs in the constructor, and every construct_node call finishes before it
	 * returns. Nodes are passed in the order n0 to n4.
	 */
	public R165() {
		
		NodeType n0 = new NodeType();
			n0.name = RoomID.id1650;

			n0.x = 613;
			n0.y = 356;
			n0.waypoint = false;
			n0.hidden = false;
			// Every node gets its own predicate object and list under the all operation. The
			// node-level list stays empty here, while the NPC and portal below add entries to
			// their own separate predicate lists.
			n0.questPredicates = new QuestConditionsType();
			n0.questPredicates.operation = ConditionsOperationType.all;
			n0.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n0.barrier = new BarrierType();
			n0.barrier.class_type = BarrierClassType.lock_;
			n0.barrier.noPicking = false;
			n0.barrier.noBashing = false;
			n0.barrier.noKnocking = false;
			n0.barrier.name = "[0502_LOCKNAME]";
			n0.barrier.ignoreStats = false;
			// L018 is also the lock id on R166's node id1662, whose door targets id1650, the name
			// of this node. Both ends of this passage therefore carry the same lock.
			n0.barrier.lock_id = "L018";

			n0.door = new DoorType();
			n0.door.dir = DoorDirectionType.se;
			n0.door.name = "[1640_DOORNAME]";
			n0.door.dest = new DestinationType();
			// The target node id1662 in R166 is that room's locked northwest door, so arriving
			// there puts the player on the matching side of this passage.
			n0.door.dest.teleportArea = RoomID.R166;
			n0.door.dest.teleportNode = RoomID.id1662;
			n0.door.dest.name = "[0023_1_DESTNAME]";
			n0.door.dest.exitFacingDir = DoorDirectionType.se;

			n0.door.iconOffsetX = 0;
			n0.door.iconOffsetY = 0;
	
		// Every field on n0 is set before this call and none is changed after, so whatever
		// construct_node reads from the node is already final.
		LocationHelpers.construct_node(n0, this);
	
		NodeType n1 = new NodeType();
			n1.name = RoomID.id1651;

			n1.x = 410;
			n1.y = 256;
			n1.waypoint = false;
			n1.hidden = false;
			n1.questPredicates = new QuestConditionsType();
			n1.questPredicates.operation = ConditionsOperationType.all;
			n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n1.npc = new NPCType();
			n1.npc.avatar = "GoblinWitch";
			n1.npc.iconOffsetX = -25;
			n1.npc.iconOffsetY = -33;
			n1.npc.name = "[0033_ENCNAME]";
			n1.npc.mercenary = false;
			n1.npc.crafting = false;
			n1.npc.gambling = false;
			n1.npc.healing = false;
			n1.npc.rebuilding = false;
			n1.npc.quests = new ArrayList<Integer>();
			// Quests 74 and 75 are offered here. Quest 74 is the one the portal at id1654 checks
			// for completion.
			n1.npc.quests.add(74);
			n1.npc.quests.add(75);
			n1.npc.alerts = new ArrayList<>();
			n1.npc.facing = NPCFacingDirection.right;
			n1.npc.questPredicates = new QuestConditionsType();
			n1.npc.questPredicates.operation = ConditionsOperationType.all;
			n1.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Under the all operation both conditions must hold together: quest 67 completed and
			// quest 75 not completed. For example, once 67 is done and 75 is still open both hold,
			// but completing 75 makes the second fail.
			n1.npc.questPredicates.conditions.add(new QuestConditionType(67, QuestPredicateType.completed, ""));
			n1.npc.questPredicates.conditions.add(new QuestConditionType(75, QuestPredicateType.not_completed, ""));
	
		LocationHelpers.construct_node(n1, this);
	
		NodeType n2 = new NodeType();
			n2.name = RoomID.id1652;

			n2.x = 621;
			n2.y = 151;
			n2.waypoint = false;
			n2.hidden = false;
			n2.questPredicates = new QuestConditionsType();
			n2.questPredicates.operation = ConditionsOperationType.all;
			n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n2.barrier = new BarrierType();
			n2.barrier.class_type = BarrierClassType.lock_;
			n2.barrier.noPicking = false;
			n2.barrier.noBashing = false;
			n2.barrier.noKnocking = false;
			n2.barrier.name = "[0502_LOCKNAME]";
			n2.barrier.ignoreStats = false;
			// L017 ties this door to R164's node id1640. The lock name key is the same on all
			// three locks in this room; only the lock id differs.
			n2.barrier.lock_id = "L017";

			n2.door = new DoorType();
			n2.door.dir = DoorDirectionType.ne;
			n2.door.name = "[1640_DOORNAME]";
			n2.door.dest = new DestinationType();
			n2.door.dest.teleportArea = RoomID.R164;
			n2.door.dest.teleportNode = RoomID.id1640;
			n2.door.dest.name = "[0036_1_DESTNAME]";
			n2.door.dest.exitFacingDir = DoorDirectionType.ne;

			n2.door.iconOffsetX = 0;
			n2.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n2, this);
	
		NodeType n3 = new NodeType();
			n3.name = RoomID.id1653;

			n3.x = 203;
			n3.y = 362;
			n3.waypoint = false;
			n3.hidden = false;
			n3.questPredicates = new QuestConditionsType();
			n3.questPredicates.operation = ConditionsOperationType.all;
			n3.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n3.barrier = new BarrierType();
			n3.barrier.class_type = BarrierClassType.lock_;
			n3.barrier.noPicking = false;
			n3.barrier.noBashing = false;
			n3.barrier.noKnocking = false;
			n3.barrier.name = "[0502_LOCKNAME]";
			n3.barrier.ignoreStats = false;
			// L019 matches the lock on R167's id1672 door, which targets id1653 here. This
			// southwest door and that northeast door therefore form one passage.
			n3.barrier.lock_id = "L019";

			n3.door = new DoorType();
			n3.door.dir = DoorDirectionType.sw;
			n3.door.name = "[1640_DOORNAME]";
			n3.door.dest = new DestinationType();
			n3.door.dest.teleportArea = RoomID.R167;
			n3.door.dest.teleportNode = RoomID.id1672;
			n3.door.dest.name = "[0012_1_DESTNAME]";
			n3.door.dest.exitFacingDir = DoorDirectionType.sw;

			n3.door.iconOffsetX = 0;
			n3.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n3, this);
	
		NodeType n4 = new NodeType();
			n4.name = RoomID.id1654;

			n4.x = 448;
			n4.y = 193;
			n4.waypoint = false;
			n4.hidden = false;
			n4.questPredicates = new QuestConditionsType();
			n4.questPredicates.operation = ConditionsOperationType.all;
			n4.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n4.portal = new PortalType();
			n4.portal.questPredicates = new QuestConditionsType();
			n4.portal.questPredicates.operation = ConditionsOperationType.all;
			n4.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The portal keeps a predicate separate from the node's empty one. It requires quest
			// 74 completed, the first of the two quests the NPC at id1651 lists.
			n4.portal.questPredicates.conditions.add(new QuestConditionType(74, QuestPredicateType.completed, ""));

			n4.portal.iconOffsetX = 0;
			n4.portal.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n4, this);
	}
}
