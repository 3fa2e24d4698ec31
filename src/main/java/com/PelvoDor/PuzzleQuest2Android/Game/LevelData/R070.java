/*
 * Builds the room graph for area R070 from six nodes. Each node is filled into a fresh NodeType
 * and then passed, together with this graph, to LocationHelpers.construct_node. Node 0 has a door
 * to R069 and node 3 a door to R899, node 1 holds an encounter, node 2 an NPC, node 4 a portal,
 * and node 5 only a position. Quest numbers 18 and 24 gate the NPC, the barrier and the portal.
 * R070 declares no fields of its own, so everything it holds comes through Graph and the helper
 * calls.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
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
 * Adds only a constructor to Graph, and all room content comes from the node definitions below.
 */
public class R070 extends Graph
{
	public R070( )
	{
		super();
		// One local is reused for every node, so each object must reach construct_node before n is
		// reassigned, or this code keeps no other reference to it.
		NodeType n;

		// Node 0
		n = new NodeType();
		n.name = RoomID.id0700;
		n.x = 220;
		n.y = 356;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		// The node-level condition list stays empty on every node in this room, and gating is set
		// on the NPC, barrier and portal instead.
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.sw;
		n.door.name = "[0012_LOCKNAME]";
		n.door.dest = new DestinationType();
		// The destination pairs area R069 with node id0692, and exitFacingDir repeats the door's
		// sw direction.
		n.door.dest.teleportArea = RoomID.R069;
		n.door.dest.teleportNode = RoomID.id0692;
		n.door.dest.name = "[0012_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		n.door.iconOffsetX = 2;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		// Node 1
		n = new NodeType();
		n.name = RoomID.id0701;
		// This position differs from node 2's only by one in y (269 against 268), so the two nodes
		// nearly coincide.
		n.x = 357;
		n.y = 269;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Uses the EncounterType questEncounter field, and unlike the static encounters in R071 it
		// sets no defeatedSaveUID.
		n.questEncounter = new EncounterType();
		n.questEncounter.monster = "";
		n.questEncounter.iconOffsetX = 22;
		n.questEncounter.iconOffsetY = -16;
		n.questEncounter.grid = "";
		n.questEncounter.name = "None";
		n.questEncounter.ambush = false;
		// Number 78 comes just before the values 79 to 81 that R071 assigns to its encounters.
		n.questEncounter.monsterNumber = 78;
		n.questEncounter.asset = "img_icon_loot";
		n.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(n, this);

		// Node 2
		n = new NodeType();
		n.name = RoomID.id0702;
		n.x = 357;
		n.y = 268;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.npc = new NPCType();
		n.npc.avatar = "Brek";
		n.npc.iconOffsetX = 20;
		n.npc.iconOffsetY = -17;
		n.npc.name = "[0702_NPC_NAME]";
		n.npc.mercenary = false;
		n.npc.crafting = false;
		n.npc.gambling = false;
		n.npc.healing = false;
		n.npc.rebuilding = false;
		// The quests and alerts lists start empty, not null.
		n.npc.quests = new ArrayList<>();
		n.npc.alerts = new ArrayList<>();
		n.npc.facing = NPCFacingDirection.left;
		// The NPC pairs quest 24 as not_completed with quest 18 as completed under the all
		// operation. That links it to node 3's barrier, which wants 24 completed, and to node 4's
		// portal, which wants 18 completed.
		n.npc.questPredicates = new QuestConditionsType();
		n.npc.questPredicates.operation = ConditionsOperationType.all;
		n.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.npc.questPredicates.conditions.add(new QuestConditionType(24, QuestPredicateType.not_completed, ""));
		n.npc.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.completed, ""));
		LocationHelpers.construct_node(n, this);

		// Node 3
		n = new NodeType();
		n.name = RoomID.id0703;
		n.x = 450;
		n.y = 315;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier shares node 3 with the door to R899, and its own predicate list carries the
		// single quest 24 completed condition.
		n.barrier = new BarrierType();
		n.barrier.class_type = BarrierClassType.quest_;
		n.barrier.noPicking = false;
		n.barrier.noBashing = false;
		n.barrier.noKnocking = false;
		n.barrier.name = "[0703_LOCKNAME]";
		n.barrier.ignoreStats = false;
		// The questIcon "Rhan" and the questText key go with the barrier, not the door.
		n.barrier.questIcon = "Rhan";
		n.barrier.questText = "[0703_QUESTTEXT]";
		n.barrier.questPredicates = new QuestConditionsType();
		n.barrier.questPredicates.operation = ConditionsOperationType.all;
		n.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.barrier.questPredicates.conditions.add(new QuestConditionType(24, QuestPredicateType.completed, ""));
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[0512_DOORNAME]";
		n.door.dest = new DestinationType();
		// Unlike node 0's door, this destination leads to area R899, node id8990, with the exit
		// facing ne to match the door.
		n.door.dest.teleportArea = RoomID.R899;
		n.door.dest.teleportNode = RoomID.id8990;
		n.door.dest.name = "[0703_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		n.door.iconOffsetX = 0;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		// Node 4
		n = new NodeType();
		n.name = RoomID.id0704;
		n.x = 175;
		n.y = 251;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The portal's only condition, quest 18 completed, is the same as the second NPC condition
		// on node 2.
		n.portal = new PortalType();
		n.portal.questPredicates = new QuestConditionsType();
		n.portal.questPredicates.operation = ConditionsOperationType.all;
		n.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n.portal.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.completed, ""));
		n.portal.iconOffsetX = 0;
		n.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);

		// Node 5
		n = new NodeType();
		// Node 5 gets only a name, position and empty condition set: no door, encounter, NPC,
		// barrier or portal is assigned.
		n.name = RoomID.id0705;
		n.x = 305;
		n.y = 309;
		n.waypoint = false;
		n.hidden = false;
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n, this);
	}
}
