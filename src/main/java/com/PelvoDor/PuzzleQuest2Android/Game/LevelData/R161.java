/*
 * Builds one room graph of four nodes at fixed screen coordinates. Each node is filled into a
 * NodeType field by field and then handed, with this graph, to LocationHelpers.construct_node. Two
 * of the nodes carry doors into other rooms, one is a plain node, and one is a hidden node holding
 * loot. The door at id1610 pairs with the door at id1623 in R162, which leads back here to id1610,
 * so editing the target or facing at either end means editing the other end too.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R161 extends Graph
{
	public R161()
	{
		super();

		// The one local variable is rebound to a new NodeType before each node. Because of that,
		// no field set for a later node can touch an object already passed to construct_node.
		NodeType node = new NodeType();
		
		node.name = RoomID.id1610;
		node.x = 561;
		node.y = 350;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Every door in these rooms sets dir and dest.exitFacingDir to the same value; here both
		// are se, while the matching door in R162 uses nw for both.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R162;
		node.door.dest.teleportNode = RoomID.id1623;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		// id1611 sets no door, loot or other feature, and its conditions list is left empty.
		node = new NodeType();
		node.name = RoomID.id1611;
		node.x = 348;
		node.y = 243;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1612;
		node.x = 205;
		node.y = 176;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R149;
		node.door.dest.teleportNode = RoomID.id1490;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(node,this);
		
		node = new NodeType();
		node.name = RoomID.id1613;
		node.x = 299;
		node.y = 259;
		node.waypoint = false;
		// This is the only node in these rooms with hidden set to true, and the only one that
		// holds loot.
		node.hidden = true;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0743_LOOTNAME]";
		node.loot.asset = "LootPile1";
		node.loot.iconOffsetX = -19;
		node.loot.iconOffsetY = -1;
		node.loot.lootSaveUID = 108;
		// The loot has its own condition set, separate from the node's predicates above; both
		// lists are empty here.
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node,this);
	}
}
