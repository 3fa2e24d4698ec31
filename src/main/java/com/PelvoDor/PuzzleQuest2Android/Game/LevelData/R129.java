/*
 * Builds a map area as a Graph of five nodes, each created in its own brace block and passed with
 * this graph to LocationHelpers.construct_node once filled in. Four nodes are doors with the same
 * name key "[1274_DOORNAME]". id1293 leads back to id1274 in R127, while id1290, id1292 and id1294
 * lead on to R131, R132 and R130. The remaining node, id1291, holds a quest encounter. No node
 * here adds a quest condition, so each condition list is created empty and stays empty.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

public class R129 extends Graph {
	
	public R129() {
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1290;
			nd.x = 599;
			nd.y = 333;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// curNode is another name for nd, so the door fields set below land on the node handed
			// to construct_node.
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.se;
			curNode.door.name = "[1274_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// Leads to id1310 in R131, one of the three exits from this area whose targets lie
			// outside the areas built in R126 to R129.
			curNode.door.dest.teleportArea = RoomID.R131;
			curNode.door.dest.teleportNode = RoomID.id1310;
			curNode.door.dest.name = "[0023_1_DESTNAME]";
			// As with every door in these four areas, the exit facing copies the door direction,
			// here se.
			curNode.door.dest.exitFacingDir = DoorDirectionType.se;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1291;
			nd.x = 410;
			nd.y = 253;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

			NodeType curNode = nd;
			
			curNode.questEncounter = new EncounterType();
			curNode.questEncounter.monster = "";
			curNode.questEncounter.iconOffsetX = 0;
			// Only the y offset is shifted, by -36, while x stays 0. The facing below is the
			// automatic constant, as on the static encounter in R127.
			curNode.questEncounter.iconOffsetY = -36;
			curNode.questEncounter.grid = "";
			curNode.questEncounter.name = "None";
			curNode.questEncounter.ambush = false;
			// monsterNumber 146 follows 144 in R127 and 145 in R128, so each encounter node in
			// these areas has its own number.
			curNode.questEncounter.monsterNumber = 146;
			curNode.questEncounter.asset = "img_icon_loot";
			curNode.questEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1292;
			nd.x = 625;
			nd.y = 160;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.ne;
			curNode.door.name = "[1274_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			curNode.door.dest.teleportArea = RoomID.R132;
			curNode.door.dest.teleportNode = RoomID.id1320;
			// Every ne door shown uses the destination name key "[0036_1_DESTNAME]", as the ne
			// door at id1262 in R126 also does. The key follows the door direction across these
			// areas: sw with "[0012_1_DESTNAME]", nw with "[0025_1_DESTNAME]", se with
			// "[0023_1_DESTNAME]".
			curNode.door.dest.name = "[0036_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.ne;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1293;
			nd.x = 183;
			nd.y = 158;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.nw;
			curNode.door.name = "[1274_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// Returns to id1274 in R127, whose se door leads here; both doors use
			// "[1274_DOORNAME]".
			curNode.door.dest.teleportArea = RoomID.R127;
			curNode.door.dest.teleportNode = RoomID.id1274;
			curNode.door.dest.name = "[0025_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.nw;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1294;
			nd.x = 239;
			nd.y = 340;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.sw;
			curNode.door.name = "[1274_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// id1300 in R130 is the target; this sw door pairs with "[0012_1_DESTNAME]", as every
			// sw door in these areas does.
			curNode.door.dest.teleportArea = RoomID.R130;
			curNode.door.dest.teleportNode = RoomID.id1300;
			curNode.door.dest.name = "[0012_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.sw;
			
			// Both offsets are 0, as on the other three doors of this area, so only the R126 and
			// R127 doors shift their icons.
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
	}
}
