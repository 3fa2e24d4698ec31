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
 * The R081 area, a Graph whose nodes are all added in the constructor. Its doors lead to R086,
 * R084, R082 and R080.
 */
public class R081 extends Graph
{
	public R081()
	{
		// Every node is fully filled in, including any door, barrier or NPC, before construct_node
		// adds it to this graph. No node is changed after that call.
		NodeType b080 = new NodeType();
		b080.name = RoomID.id0810;
		b080.x = 579;
		b080.y = 340;
		b080.waypoint = false;
		b080.hidden = false;
		b080.questPredicates = new QuestConditionsType();
		b080.questPredicates.operation = ConditionsOperationType.all; 
		b080.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Node id0810 has both a lock barrier (lock L031) and a door. All three of noPicking,
		// noBashing and noKnocking are false here.
		b080.barrier = new BarrierType();
		b080.barrier.class_type = BarrierClassType.lock_;
		b080.barrier.noPicking = false;
		b080.barrier.noBashing = false;
		b080.barrier.noKnocking = false;
		b080.barrier.name = "[0423_LOCKNAME]";
		b080.barrier.ignoreStats = false;
		b080.barrier.lock_id = "L031";
		

		
		b080.door = new DoorType();
		b080.door.dir = DoorDirectionType.se;
		b080.door.name = "[0012_LOCKNAME]";
		b080.door.dest = new DestinationType();
		// Leads to node id0862 of area R086. exitFacingDir matches the door direction, as on every
		// door in these areas.
		b080.door.dest.teleportArea = RoomID.R086;
		b080.door.dest.teleportNode = RoomID.id0862;
		b080.door.dest.name ="[0023_1_DESTNAME]";
		b080.door.dest.exitFacingDir = DoorDirectionType.se; 
		b080.door.iconOffsetX = 0;
		b080.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(b080, this);


		
		NodeType b081 = new NodeType();
		b081.name = RoomID.id0811;
		b081.x = 405;
		b081.y = 253;
		// In this area, waypoint is true only for id0811 and id0816.
		b081.waypoint = true;
		b081.hidden = false;
		b081.questPredicates = new QuestConditionsType();
		b081.questPredicates.operation = ConditionsOperationType.all; 
		b081.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(b081, this);

		NodeType b082 = new NodeType();
		b082.name = RoomID.id0812;
		b082.x = 538;
		b082.y = 185;
		b082.waypoint = false;
		b082.hidden = false;
		b082.questPredicates = new QuestConditionsType();
		b082.questPredicates.operation = ConditionsOperationType.all; 
		b082.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b082.door = new DoorType();
		b082.door.dir = DoorDirectionType.ne;
		b082.door.name = "[0012_LOCKNAME]";
		b082.door.dest = new DestinationType();
		// Paired with node id0842 in R084, whose sw door leads back to id0812. The directions are
		// opposite sides, ne and sw, so change both ends together.
		b082.door.dest.teleportArea = RoomID.R084;
		b082.door.dest.teleportNode = RoomID.id0842; 
		b082.door.dest.name ="[0036_1_DESTNAME]";
		b082.door.dest.exitFacingDir = DoorDirectionType.ne; 
		b082.door.iconOffsetX = 0;
		b082.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(b082, this);

		NodeType b083 = new NodeType();
		b083.name = RoomID.id0813;
		b083.x = 244;
		b083.y = 185;
		b083.waypoint = false;
		b083.hidden = false;
		b083.questPredicates = new QuestConditionsType();
		b083.questPredicates.operation = ConditionsOperationType.all; 
		b083.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b083.door = new DoorType();
		b083.door.dir = DoorDirectionType.nw;
		b083.door.name = "[0012_LOCKNAME]";
		b083.door.dest = new DestinationType();
		// Paired with id0820 in R082, whose se door leads back to id0813.
		b083.door.dest.teleportArea = RoomID.R082;
		b083.door.dest.teleportNode = RoomID.id0820; 
		b083.door.dest.name ="[0025_1_DESTNAME]";
		b083.door.dest.exitFacingDir = DoorDirectionType.nw; 
		b083.door.iconOffsetX = 0;
		b083.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(b083, this);

		
		NodeType b084 = new NodeType();
		b084.name = RoomID.id0814;
		b084.x = 239;
		b084.y = 340;
		b084.waypoint = false;
		b084.hidden = false;
		b084.questPredicates = new QuestConditionsType();
		b084.questPredicates.operation = ConditionsOperationType.all; 
		b084.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// Unlike the lock on id0810, picking and bashing are turned off. Of the three flags, only
		// knocking stays allowed.
		b084.barrier = new BarrierType();
		b084.barrier.class_type = BarrierClassType.lock_;
		b084.barrier.noPicking = true;
		b084.barrier.noBashing = true;
		b084.barrier.noKnocking = false;
		b084.barrier.name = "[0423_LOCKNAME]";
		b084.barrier.ignoreStats = false;
		b084.barrier.lock_id = "L015";
		

		b084.door = new DoorType();
		b084.door.dir = DoorDirectionType.sw;
		b084.door.name = "[0012_LOCKNAME]";
		b084.door.dest = new DestinationType();
		// Leads to id0800 of area R080.
		b084.door.dest.teleportArea = RoomID.R080;
		b084.door.dest.teleportNode = RoomID.id0800; 
		b084.door.dest.name = "[0012_1_DESTNAME]";
		b084.door.dest.exitFacingDir = DoorDirectionType.sw; 
		b084.door.iconOffsetX = 0;
		b084.door.iconOffsetY = 0;
		
		
		LocationHelpers.construct_node(b084, this);

		
		NodeType b085 = new NodeType();
		b085.name = RoomID.id0815;
		b085.x = 190;
		b085.y = 258;
		b085.waypoint = false;
		b085.hidden = false;
		b085.questPredicates = new QuestConditionsType();
		b085.questPredicates.operation = ConditionsOperationType.all; 
		b085.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b085.npc = new NPCType();
		b085.npc.avatar = "Goblin";
		b085.npc.iconOffsetX = -18;
		b085.npc.iconOffsetY = -15;
		b085.npc.name = "[0035_ENCNAME]";
		b085.npc.mercenary = false;
		b085.npc.crafting = false;
		b085.npc.gambling = false;
		b085.npc.healing = false;
		b085.npc.rebuilding = false;
		b085.npc.quests = new ArrayList<Integer>();
		// The offered quest id 63 must match the id in the NPC condition below.
		b085.npc.quests.add(63); 
		b085.npc.alerts = new ArrayList<>();
		b085.npc.facing = NPCFacingDirection.right;
		b085.npc.questPredicates = new QuestConditionsType();
		b085.npc.questPredicates.operation = ConditionsOperationType.all; 
		b085.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The NPC's own predicate requires quest 63 not completed, while the node's own list above
		// stays empty. The third argument is an empty string.
		b085.npc.questPredicates.conditions.add( new QuestConditionType(63, QuestPredicateType.not_completed, "") );
		LocationHelpers.construct_node(b085, this);

		NodeType b086 = new NodeType();
		b086.name = RoomID.id0816;
		b086.x = 299;
		b086.y = 306;
		b086.waypoint = true;
		b086.hidden = false;
		b086.questPredicates = new QuestConditionsType();
		b086.questPredicates.operation = ConditionsOperationType.all; 
		b086.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(b086, this);


	}
}
