/*
 * Builds the location graph for room R145 in its constructor. Four nodes are filled in one after
 * another: a door into room R144, a quest encounter, a loot chest and a quest barrier. Each
 * finished node is passed together with this graph to LocationHelpers.construct_node. Every node
 * and every nested block gets its own QuestConditionsType, set to operation all with a freshly
 * created list, so no condition list is shared between nodes. All values are literals or RoomID
 * and enum constants, so the room comes out the same on every construction.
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

public class R145 extends Graph
{
	public R145()
	{
		
		// One local is reused for every node. It is pointed at a new NodeType before each block,
		// so the object already handed to construct_node is not changed by the next block's
		// assignments; reusing one instance would rewrite a node that was already passed on.
		NodeType gameLocation = null;

		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1450;
		gameLocation.x = 565;
		gameLocation.y = 187;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		// Nothing is added to this node-level list. Of the four nodes in this room, only the
		// barrier's predicate list, built below, gets an entry.
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.door = new DoorType();
		// The door direction and the destination's exitFacingDir are both ne. Every door in these
		// rooms pairs the same value in both fields, so change them together.
		gameLocation.door.dir = DoorDirectionType.ne;
		gameLocation.door.name = "[1033_DOORNAME]";
		gameLocation.door.dest = new DestinationType();
		gameLocation.door.dest.teleportArea = RoomID.R144;
		// The target is given as an area plus a node within it: node id1444 inside room R144.
		gameLocation.door.dest.teleportNode = RoomID.id1444;
		gameLocation.door.dest.name = "[0036_1_DESTNAME]";
		gameLocation.door.dest.exitFacingDir = DoorDirectionType.ne;
		gameLocation.door.iconOffsetX = 0;
		gameLocation.door.iconOffsetY = 0;
		// Called only after every field of the node and its nested door is set, so construct_node
		// receives a complete node.
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1451;
		gameLocation.x = 407;
		gameLocation.y = 268;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.questEncounter = new EncounterType();
		gameLocation.questEncounter.monster = "";
		gameLocation.questEncounter.iconOffsetX = -39;
		gameLocation.questEncounter.iconOffsetY = -22;
		gameLocation.questEncounter.grid = "";
		gameLocation.questEncounter.name = "[1451_ENCNAME]";
		gameLocation.questEncounter.ambush = false;
		// Each encounter node in these rooms uses a different monsterNumber: 160 here, then 161,
		// 162 and 163 in the rooms that follow.
		gameLocation.questEncounter.monsterNumber = 160;
		gameLocation.questEncounter.asset = "img_icon_loot";
		gameLocation.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1452;
		gameLocation.x = 525;
		gameLocation.y = 325;
		gameLocation.waypoint = false;
		gameLocation.hidden = false;
		gameLocation.questPredicates = new QuestConditionsType();
		gameLocation.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.questPredicates.conditions = new ArrayList<QuestConditionType>();
		gameLocation.loot = new LootType();
		gameLocation.loot.difficulty = 2;
		gameLocation.loot.name = "[0255_LOOTNAME]";
		gameLocation.loot.asset = "Chest2_NW";
		gameLocation.loot.iconOffsetX = 26;
		gameLocation.loot.iconOffsetY = 13;
		// The chests in these rooms use the lootSaveUID values 26, 27, 28 and 29, one per chest,
		// with none repeated.
		gameLocation.loot.lootSaveUID = 26;
		// The chest has its own predicate object, separate from the node's. Its list is left
		// empty.
		gameLocation.loot.questPredicates = new QuestConditionsType();
		gameLocation.loot.questPredicates.operation = ConditionsOperationType.all;
		gameLocation.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(gameLocation, this);
		
		gameLocation = new NodeType();
		gameLocation.name = RoomID.id1453;
		gameLocation.x = 307;
		gameLocation.y = 226;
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
		// This is the only condition in the room. Under operation all with a single entry, the
		// barrier's predicate set reduces to this one check built from 42 and
		// QuestPredicateType.completed. The matching barriers in R146 and R147 use 41 and 40
		// instead.
		gameLocation.barrier.questPredicates.conditions.add(new QuestConditionType(42, QuestPredicateType.completed, ""));
		LocationHelpers.construct_node(gameLocation, this);
	}

}
