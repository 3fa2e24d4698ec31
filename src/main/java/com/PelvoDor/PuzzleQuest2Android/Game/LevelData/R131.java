/*
 * Builds an area graph of four nodes inside the constructor, each a fresh NodeType filled in place
 * and passed to LocationHelpers.construct_node with this graph. The first node is a nw door at
 * (179,134) to node id1290 of area R129, and the second holds a static encounter. The last two
 * hold lock-barred chests with locks L028 and L027, in that order. No node here is a waypoint or
 * hidden. Each node and each loot gets a new condition set with operation all and no conditions,
 * so no list object is shared between nodes.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R131
extends Graph
{
	public R131()
	{
		// Because the build runs in the constructor, construct_node sees this after the Graph
		// constructor has finished and before any caller gets the object.
		x131();
	}
	
	private void x131()
	{
		NodeType node;
		
		node = new NodeType();
		node.name = RoomID.id1310;
		node.x = 179;
		node.y = 134;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1274_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R129;
		// Area R129 is also the target of the doors in R130 and R132, which land on id1294 and
		// id1292 instead of id1290.
		node.door.dest.teleportNode = RoomID.id1290;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1311;
		node.x = 342;
		node.y = 225;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		// This node carries a static encounter instead of a door, barrier or loot, and its fields
		// are all set before construct_node receives the node.
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Ghost";
		node.staticEncounter.iconOffsetX = 35;
		node.staticEncounter.iconOffsetY = -22;
		// 260 is the encounter's defeated save UID, a number apart from the loot save UIDs 20 to
		// 23 and 109 used in these areas.
		node.staticEncounter.defeatedSaveUID = 260;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "None";
		node.staticEncounter.ambush = false;
		// The encounter sets both a monster string, "Ghost", and a monsterNumber, 147, and both go
		// to construct_node on the same node.
		node.staticEncounter.monsterNumber = 147;
		node.staticEncounter.asset = "img_icon_loot";
		// Facing is left to automatic instead of a fixed direction such as the doors use.
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1312;
		node.x = 442;
		node.y = 247;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0502_LOCKNAME]";
		node.barrier.ignoreStats = false;
		// The chests in this area take L028 and then L027, so lock numbers here do not follow node
		// order.
		node.barrier.lock_id = "L028";
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0255_LOOTNAME]";
		node.loot.asset = "Chest2_NW";
		// Offsets track the asset's direction in the data shown: the NW chest here and the SW
		// chest in R132 use x 30, while the NE chests use -27 and -22.
		node.loot.iconOffsetX = 30;
		node.loot.iconOffsetY = 12;
		node.loot.lootSaveUID = 21;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1313;
		node.x = 340;
		node.y = 318;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0502_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L027";
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0255_LOOTNAME]";
		node.loot.asset = "Chest2_NE";
		node.loot.iconOffsetX = -22;
		node.loot.iconOffsetY = 18;
		// Save UID 22 follows 21 on the chest above, and 20 and 23 belong to the chests in R130
		// and R132.
		node.loot.lootSaveUID = 22;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
