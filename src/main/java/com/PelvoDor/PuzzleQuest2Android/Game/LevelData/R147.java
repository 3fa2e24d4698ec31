/*
 * Builds the location graph for room R147 in its constructor, with four nodes: a door to node
 * id144A in room R144, a quest encounter, one loot chest and a quest barrier. They are filled in
 * that order and each is handed with this graph to LocationHelpers.construct_node. Every node and
 * nested block gets its own new QuestConditionsType and list with operation all. Only the
 * barrier's list gets a condition. The structure matches R145, with different positions, offsets
 * and identifiers.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R147 extends Graph
{
	public R147()
	{
		
		// A single local serves every node. A new NodeType is assigned before each block, so nodes
		// already passed to construct_node keep their own field values.
		NodeType gameLocation = null;

		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1470;
		gameLocation.x = 252;
		gameLocation.y = 342;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.door = new DoorType();
		// The door direction and the destination's exitFacingDir are both sw. The area is R144,
		// the same one the R145 and R146 doors lead into, but the target node is id144A.
		gameLocation.door.dir = DoorDirectionType.sw;
		gameLocation.door.name = "[1033_DOORNAME]";
		gameLocation.door.dest = new DestinationType();
		gameLocation.door.dest.teleportArea = RoomID.R144;
		gameLocation.door.dest.teleportNode = RoomID.id144A;
		gameLocation.door.dest.name = "[0012_1_DESTNAME]";
		gameLocation.door.dest.exitFacingDir = DoorDirectionType.sw;
		gameLocation.door.iconOffsetX = 0;
		gameLocation.door.iconOffsetY = 0;
		LocationHelpers.construct_node(gameLocation, this);
		// The next node object is created before the blank line here. The result is the same as in
		// the other blocks, since its fields are all set before construct_node is called.
		gameLocation = new NodeType();
		
		gameLocation.name = RoomID.id1471;
		gameLocation.x = 402;
		gameLocation.y = 269;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.questEncounter = new EncounterType();
		gameLocation.questEncounter.monster = "";
		// The encounter icon offsets here are 42 and -21, while R145 uses -39 and -22 and R146
		// uses -25 and -13. Positive and negative values are both used.
		gameLocation.questEncounter.iconOffsetX = 42;
		gameLocation.questEncounter.iconOffsetY = -21;
		gameLocation.questEncounter.grid = "";
		// This encounter's name is the literal None, while the encounters in R145 and R146 use
		// bracketed keys.
		gameLocation.questEncounter.name = "None";
		gameLocation.questEncounter.ambush = false;
		// The monster number 162 keeps the encounter numbers distinct across these rooms.
		gameLocation.questEncounter.monsterNumber = 162;
		gameLocation.questEncounter.asset = "img_icon_loot";
		gameLocation.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1472;
		gameLocation.x = 523;
		gameLocation.y = 208;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.loot = new LootType();
		gameLocation.loot.difficulty = 2;
		gameLocation.loot.name = "[0255_LOOTNAME]";
		gameLocation.loot.asset = "Chest2_SW";
		gameLocation.loot.iconOffsetX = 6;
		gameLocation.loot.iconOffsetY = -19;
		// The save UID 29 follows 26 to 28 from the chests in R145 and R146, so no two chests in
		// these rooms share a value.
		gameLocation.loot.lootSaveUID = 29;
		gameLocation.loot.questPredicates = new QuestConditionsType();
		gameLocation.loot.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1473;
		gameLocation.x = 308;
		gameLocation.y = 221;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.barrier = new BarrierType();
		gameLocation.barrier.class_type = BarrierClassType.quest_;
		gameLocation.barrier.noPicking = false;
		gameLocation.barrier.noBashing = false;
		gameLocation.barrier.noKnocking = false;
		gameLocation.barrier.name = "[1453_LOCKNAME]";
		gameLocation.barrier.ignoreStats = false;
		gameLocation.barrier.questIcon = "Rhan";
		gameLocation.barrier.questText = "None";
		gameLocation.barrier.questPredicates = new QuestConditionsType();
		gameLocation.barrier.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier's one condition is built from 40 and QuestPredicateType.completed. The other
		// two barriers differ only here, using 42 and 41.
		gameLocation.barrier.questPredicates.conditions.add(new QuestConditionType(40, QuestPredicateType.completed, ""));
		LocationHelpers.construct_node(gameLocation, this);
	}

}
