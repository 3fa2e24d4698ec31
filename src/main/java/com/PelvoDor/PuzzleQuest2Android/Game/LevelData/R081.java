/*
 * Builds the room graph for R081 from seven NodeType objects, filling each one field by field and
 * passing it, together with this graph, to LocationHelpers.construct_node. Four nodes carry doors,
 * leading to R086, R084, R082 and R080, and two of those doors sit behind lock barriers. One node
 * hosts an NPC tied to quest 63, and two are plain waypoints. The graph is the only thing the
 * nodes share, and each node is complete before its construct_node call.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * A Graph whose whole content comes from its constructor; it declares no fields or methods of its
 * own.
 */
public class R081 extends Graph
{
	public R081()
	{
		NodeType node080 = new NodeType();
		node080.name = RoomID.id0810;
		node080.x = 579;
		node080.y = 340;
		node080.waypoint = false;
		node080.hidden = false;
		node080.questPredicates = new QuestConditionsType();
		node080.questPredicates.operation = ConditionsOperationType.all; 
		node080.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier and the door share this node. All three no-flags are false, so picking,
		// bashing and knocking are not disabled for lock L031, in contrast with id0814.
		node080.barrier = new BarrierType();
		node080.barrier.class_type = BarrierClassType.lock_;
		node080.barrier.noPicking = false;
		node080.barrier.noBashing = false;
		node080.barrier.noKnocking = false;
		node080.barrier.name = "[0423_LOCKNAME]";
		node080.barrier.ignoreStats = false;
		node080.barrier.lock_id = "L031";
		

		
		node080.door = new DoorType();
		node080.door.dir = DoorDirectionType.se;
		node080.door.name = "[0012_LOCKNAME]";
		node080.door.dest = new DestinationType();
		// A destination is given as an area plus a node inside it, so both teleportArea and
		// teleportNode must name the same target room.
		node080.door.dest.teleportArea = RoomID.R086;
		node080.door.dest.teleportNode = RoomID.id0862;
		node080.door.dest.name ="[0023_1_DESTNAME]";
		// Every door in these rooms sets exitFacingDir to the same value as its own dir, here se.
		node080.door.dest.exitFacingDir = DoorDirectionType.se; 
		node080.door.iconOffsetX = 0;
		node080.door.iconOffsetY = 0;
		
		// Each node is handed to construct_node only after all of its fields are set, and every
		// node below follows the same pattern.
		LocationHelpers.construct_node(node080, this);


		
		NodeType node081 = new NodeType();
		node081.name = RoomID.id0811;
		node081.x = 405;
		node081.y = 253;
		// One of the two waypoint nodes in this room; it has a position and an empty predicate
		// list, but no door, barrier or NPC.
		node081.waypoint = true;
		node081.hidden = false;
		node081.questPredicates = new QuestConditionsType();
		node081.questPredicates.operation = ConditionsOperationType.all; 
		node081.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node081, this);

		NodeType node082 = new NodeType();
		node082.name = RoomID.id0812;
		node082.x = 538;
		node082.y = 185;
		node082.waypoint = false;
		node082.hidden = false;
		node082.questPredicates = new QuestConditionsType();
		node082.questPredicates.operation = ConditionsOperationType.all; 
		node082.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Paired with node id0842 in R084, whose door leads back to id0812. This door faces ne and
		// that one faces sw, so renaming either node id means editing both files.
		node082.door = new DoorType();
		node082.door.dir = DoorDirectionType.ne;
		node082.door.name = "[0012_LOCKNAME]";
		node082.door.dest = new DestinationType();
		node082.door.dest.teleportArea = RoomID.R084;
		node082.door.dest.teleportNode = RoomID.id0842; 
		node082.door.dest.name ="[0036_1_DESTNAME]";
		node082.door.dest.exitFacingDir = DoorDirectionType.ne; 
		node082.door.iconOffsetX = 0;
		node082.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node082, this);

		NodeType node083 = new NodeType();
		node083.name = RoomID.id0813;
		node083.x = 244;
		node083.y = 185;
		node083.waypoint = false;
		node083.hidden = false;
		node083.questPredicates = new QuestConditionsType();
		node083.questPredicates.operation = ConditionsOperationType.all; 
		node083.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Paired with id0820 in R082, whose se door points back to id0813, the reverse of this nw
		// one.
		node083.door = new DoorType();
		node083.door.dir = DoorDirectionType.nw;
		node083.door.name = "[0012_LOCKNAME]";
		node083.door.dest = new DestinationType();
		node083.door.dest.teleportArea = RoomID.R082;
		node083.door.dest.teleportNode = RoomID.id0820; 
		node083.door.dest.name ="[0025_1_DESTNAME]";
		node083.door.dest.exitFacingDir = DoorDirectionType.nw; 
		node083.door.iconOffsetX = 0;
		node083.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node083, this);

		
		NodeType node084 = new NodeType();
		node084.name = RoomID.id0814;
		node084.x = 239;
		node084.y = 340;
		node084.waypoint = false;
		node084.hidden = false;
		node084.questPredicates = new QuestConditionsType();
		node084.questPredicates.operation = ConditionsOperationType.all; 
		node084.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// noPicking and noBashing are both true, so knocking is the only one of the three flags
		// left enabled for lock L015.
		node084.barrier = new BarrierType();
		node084.barrier.class_type = BarrierClassType.lock_;
		node084.barrier.noPicking = true;
		node084.barrier.noBashing = true;
		node084.barrier.noKnocking = false;
		node084.barrier.name = "[0423_LOCKNAME]";
		node084.barrier.ignoreStats = false;
		node084.barrier.lock_id = "L015";
		

		node084.door = new DoorType();
		node084.door.dir = DoorDirectionType.sw;
		node084.door.name = "[0012_LOCKNAME]";
		node084.door.dest = new DestinationType();
		node084.door.dest.teleportArea = RoomID.R080;
		node084.door.dest.teleportNode = RoomID.id0800; 
		node084.door.dest.name = "[0012_1_DESTNAME]";
		node084.door.dest.exitFacingDir = DoorDirectionType.sw; 
		node084.door.iconOffsetX = 0;
		node084.door.iconOffsetY = 0;
		
		
		LocationHelpers.construct_node(node084, this);

		
		NodeType node085 = new NodeType();
		node085.name = RoomID.id0815;
		node085.x = 190;
		node085.y = 258;
		node085.waypoint = false;
		node085.hidden = false;
		node085.questPredicates = new QuestConditionsType();
		node085.questPredicates.operation = ConditionsOperationType.all; 
		node085.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The NPC's quest list holds 63, and its own predicate below requires quest 63 to be
		// not_completed, so both values must change together if the NPC is given a different
		// quest.
		node085.npc = new NPCType();
		node085.npc.avatar = "Goblin";
		node085.npc.iconOffsetX = -18;
		node085.npc.iconOffsetY = -15;
		node085.npc.name = "[0035_ENCNAME]";
		node085.npc.mercenary = false;
		node085.npc.crafting = false;
		node085.npc.gambling = false;
		node085.npc.healing = false;
		node085.npc.rebuilding = false;
		node085.npc.quests = new ArrayList<Integer>();
		node085.npc.quests.add(63); 
		node085.npc.alerts = new ArrayList<>();
		node085.npc.facing = NPCFacingDirection.right;
		node085.npc.questPredicates = new QuestConditionsType();
		node085.npc.questPredicates.operation = ConditionsOperationType.all; 
		node085.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This condition is attached to the NPC, not to the node, whose own condition list stays
		// empty.
		node085.npc.questPredicates.conditions.add( new QuestConditionType(63, QuestPredicateType.not_completed, "") );
		LocationHelpers.construct_node(node085, this);

		NodeType node086 = new NodeType();
		node086.name = RoomID.id0816;
		node086.x = 299;
		node086.y = 306;
		// The second waypoint; like id0811, it carries only a position and an empty predicate
		// list.
		node086.waypoint = true;
		node086.hidden = false;
		node086.questPredicates = new QuestConditionsType();
		node086.questPredicates.operation = ConditionsOperationType.all; 
		node086.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node086, this);


	}
}
