/*
 * Builds an area graph of three nodes in the constructor, filling a new NodeType for each and
 * passing it with this graph to LocationHelpers.construct_node. A sw door at (200,361) leads to
 * node id1292 of area R129, and a plain node sits at (310,297). A chest behind lock L029 sits at
 * (469,256). Each node and the loot get their own condition set with operation all and an empty
 * list.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R132
extends Graph
{
	public R132()
	{
		// Graph's constructor runs first, so construct_node receives an initialized graph.
		x132();
	}
	
	private void x132()
	{
		NodeType node;
		
		node = new NodeType();
		node.name = RoomID.id1320;
		node.x = 200;
		node.y = 361;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[1274_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R129;
		node.door.dest.teleportNode = RoomID.id1292;
		node.door.dest.name = "[0012_1_DESTNAME]";
		// The exit facing repeats the door direction, sw.
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1321;
		node.x = 310;
		node.y = 297;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		// With waypoint false and no door, barrier or loot attached, this node adds only a
		// position between the door at (200,361) and the chest at (469,256).
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1322;
		node.x = 469;
		node.y = 256;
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
		// L029 follows L026 in R130 and L027 and L028 in R131.
		node.barrier.lock_id = "L029";
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0255_LOOTNAME]";
		// The SW asset goes with a positive x offset of 30, like the NW chest in R131, while the
		// NE chests use -27 and -22.
		node.loot.asset = "Chest2_SW";
		node.loot.iconOffsetX = 30;
		// At -28, this is the only negative y offset among the Chest2 loot; the others are 18, 12
		// and 18.
		node.loot.iconOffsetY = -28;
		// 23 is the last of the chest save UIDs 20 to 23 in these areas.
		node.loot.lootSaveUID = 23;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
