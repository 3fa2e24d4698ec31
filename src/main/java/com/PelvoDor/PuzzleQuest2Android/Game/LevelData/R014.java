/*
 * Builds one map area as a Graph of twelve nodes, all created in the constructor. Each node is
 * filled in field by field: screen position, waypoint and hidden flags, a quest predicate list,
 * and sometimes a door, encounter or barrier. Only then is it passed, with this graph, to
 * LocationHelpers.construct_node. Doors name a target area and node from RoomID, which links this
 * graph to R024, R040 and R098. The link to R024 is matched by a door there that leads back to
 * id0144.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Holds no fields of its own. Everything it builds reaches the Graph base through the
 * construct_node calls.
 */
public class R014 extends Graph
{
	/**
	 * Nodes are built in RoomID order, from id0140 to id014B. Each node must be fully set before
	 * its construct_node call, because node is pointed at a new object right after it.
	 */
	public R014()
	{
		// One local variable serves every node. Each block gives it a fresh NodeType, so later
		// assignments never touch an object that has already been handed over.
		NodeType node;
		node = new NodeType();
		node.name = RoomID.id0140;
		node.x = 128;
		node.y = 241;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This node carries a condition, unlike most nodes here. It is one QuestConditionType
		// built from 35 with the completed predicate and an empty third argument, under the all
		// operation. id0146 repeats it later.
		node.questPredicates.conditions.add(new QuestConditionType(35, QuestPredicateType.completed, ""));
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0141;
		node.x = 180;
		node.y = 271;
		// Waypoint nodes here, such as this one and id0142 and id0143, set no door, encounter or
		// barrier, and their predicate lists stay empty.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0142;
		node.x = 137;
		node.y = 294;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0143;
		node.x = 160;
		node.y = 308;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0144;
		node.x = 129;
		node.y = 327;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door pairs with the door on R024's id0240, which targets R014 id0144, so the two
		// nodes form a two-way link. Changing the RoomID on one side leaves the other side
		// pointing at the old node. Door and exit facing are both sw here, while the return door
		// uses ne for both.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0144_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R024;
		node.door.dest.teleportNode = RoomID.id0240;
		node.door.dest.name = "[0144_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0145;
		node.x = 213;
		node.y = 333;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The questEncounter sets monster and grid to empty strings, the name to "None" and the
		// asset to the loot icon. Its offset moves the icon 44 right and 21 up from the node. Its
		// monsterNumber 28 starts a run that continues with 29 in R024 and 30 to 32 in R025.
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = "";
		node.questEncounter.iconOffsetX = 44;
		node.questEncounter.iconOffsetY = -21;
		node.questEncounter.grid = "";
		node.questEncounter.name = "None";
		node.questEncounter.ambush = false;
		node.questEncounter.monsterNumber = 28;
		node.questEncounter.asset = "img_icon_loot";
		node.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0146;
		node.x = 256;
		node.y = 310;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This node repeats id0140's condition on 35 with completed. Here it uses the two-argument
		// QuestConditionType constructor instead of passing an empty string as the third argument.
		node.questPredicates.conditions.add(new QuestConditionType(35, QuestPredicateType.completed));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0146_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R040;
		node.door.dest.teleportNode = RoomID.id0400;
		node.door.dest.name = "[0146_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0147;
		node.x = 396;
		node.y = 427;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0148;
		node.x = 673;
		node.y = 296;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id0149;
		node.x = 613;
		node.y = 268;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id014A;
		node.x = 666;
		node.y = 246;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);

		node = new NodeType();
		node.name = RoomID.id014B;
		node.x = 669;
		node.y = 226;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This node carries both a quest_ barrier and a door. The barrier's two conditions, both
		// built from 17, are joined with the any operation, while every node-level list in this
		// file uses all. One condition checks state_at "enter_level_2" and the other checks
		// completed.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[014B_LOCKNAME]";
		node.barrier.ignoreStats = false;
		// questIcon here is a plain name, whereas the barrier on R024's id0240 uses an img_ asset
		// string.
		node.barrier.questIcon = "Rhan";
		node.barrier.questText = "[014B_QUESTTEXT]";
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.any;
		node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.barrier.questPredicates.conditions.add(new QuestConditionType(17, QuestPredicateType.state_at, "enter_level_2"));
		node.barrier.questPredicates.conditions.add(new QuestConditionType(17, QuestPredicateType.completed, ""));
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0010_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R098;
		node.door.dest.teleportNode = RoomID.id0980;
		node.door.dest.name = "[9120_1_DESTNAME]";
		// The exit faces sw while the door itself faces ne. Every other door in this file uses the
		// same direction for both.
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);


	}
}
