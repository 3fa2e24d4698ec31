/*
 * Builds an area graph of four nodes in the constructor, each a fresh NodeType handed with this
 * graph to LocationHelpers.construct_node. Two doors lead out: a se door at (550,336) to node
 * id1163 of area R116, and a nw door at (186,164) to node id1340 of area R134. Between them sit a
 * waypoint at (446,288) and a hidden loot node at (469,276). Unlike the other areas, no node here
 * sets a barrier, so the loot has no lock.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R133
extends Graph
{
	public R133()
	{
		// The full build runs here, so the graph is complete when the constructor returns.
		x133();
	}
	
	private void x133()
	{
		NodeType node;
		
		node = new NodeType();
		node.name = RoomID.id1330;
		node.x = 550;
		node.y = 336;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		// Both doors here use a different door name string from the doors in R130 to R132.
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R116;
		node.door.dest.teleportNode = RoomID.id1163;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1331;
		node.x = 446;
		node.y = 288;
		// This is the only waypoint in this area; R130 also has one, while R131 and R132 have
		// none.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1332;
		node.x = 186;
		node.y = 164;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[1033_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R134;
		node.door.dest.teleportNode = RoomID.id1340;
		node.door.dest.name = "[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id1333;
		// The loot node sits 23 to the right of the waypoint at (446,288) and 12 lower in y: 469
		// minus 446 is 23, and 288 minus 276 is 12.
		node.x = 469;
		node.y = 276;
		node.waypoint = false;
		// This is the only node in these areas with hidden set true.
		node.hidden = true;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<>();
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0743_LOOTNAME]";
		// The asset is LootPile1 rather than a Chest2 variant, and the loot name string also
		// differs from the one the chests use.
		node.loot.asset = "LootPile1";
		node.loot.iconOffsetX = 13;
		node.loot.iconOffsetY = -4;
		// 109 stands apart from the chest UIDs 20 to 23 and from the encounter's 260, so it
		// matches no other save UID set in these areas.
		node.loot.lootSaveUID = 109;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
