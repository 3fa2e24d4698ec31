/*
 * Builds a map area as a Graph of five nodes, each created in its own brace block. Each node is
 * filled with a position, flags and an empty quest condition list, then passed to
 * LocationHelpers.construct_node with this graph. Three nodes hold doors: id1270 leads to id1262
 * in R126, id1272 to id1280 in R128, and id1274 to id1293 in R129. Each of those targets holds a
 * door pointing back to the node here. Of the two other nodes, one holds a static encounter, and
 * the other has no feature at all but is marked as a waypoint.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

public class R127 extends Graph {
	
	public R127() {
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1270;
			nd.x = 269;
			nd.y = 371;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// curNode aliases nd, so the door written through it belongs to the same node that
			// construct_node receives.
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.sw;
			curNode.door.name = "[1184_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// Target id1262 in R126 is the node whose door, gated on quest 73, leads here; the
			// exit faces sw, the same as this door.
			curNode.door.dest.teleportArea = RoomID.R126;
			curNode.door.dest.teleportNode = RoomID.id1262;
			curNode.door.dest.name = "[0012_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.sw;
			
			curNode.door.iconOffsetX = 0;
			// An iconOffsetY of 1 moves this door icon one unit on y, while the other doors in
			// this area keep 0 and 0.
			curNode.door.iconOffsetY = 1;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1271;
			nd.x = 410;
			nd.y = 279;
			// id1271 is the only node in these four areas with waypoint set to true. It gets no
			// door, NPC, portal, encounter or loot, so no curNode alias is declared.
			nd.waypoint = true;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1272;
			nd.x = 250;
			nd.y = 181;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.nw;
			// This door uses the name key "[0452_DOORNAME]", the same key as the matching door at
			// id1280 in R128, not the "[1184_DOORNAME]" used on the door to R126.
			curNode.door.name = "[0452_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			curNode.door.dest.teleportArea = RoomID.R128;
			curNode.door.dest.teleportNode = RoomID.id1280;
			curNode.door.dest.name = "[0025_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.nw;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1273;
			nd.x = 621;
			nd.y = 227;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			
			// staticEncounter is a different field from the questEncounter used in R128 and R129.
			// Unlike those, it gets a defeatedSaveUID, 127, next to monsterNumber 144 and the grid
			// "Undead10x10".
			curNode.staticEncounter = new StaticEncounterType();
			curNode.staticEncounter.monster = "GiantSkeleton";
			curNode.staticEncounter.iconOffsetX = 25;
			curNode.staticEncounter.iconOffsetY = -20;
			curNode.staticEncounter.defeatedSaveUID = 127;
			curNode.staticEncounter.grid = "Undead10x10";
			curNode.staticEncounter.name = "[1041_ENCNAME]";
			curNode.staticEncounter.ambush = false;
			curNode.staticEncounter.monsterNumber = 144;
			curNode.staticEncounter.asset = "img_icon_loot";
			// Facing is the automatic constant here, whereas the encounter at id1281 in R128 is
			// fixed to right.
			curNode.staticEncounter.facing = MonsterFacingDirection.automatic;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1274;
			nd.x = 570;
			nd.y = 348;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.se;
			curNode.door.name = "[1274_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			// Leads to id1293 in R129, whose door points back to id1274; the se direction here is
			// matched by nw on that return door.
			curNode.door.dest.teleportArea = RoomID.R129;
			curNode.door.dest.teleportNode = RoomID.id1293;
			curNode.door.dest.name = "[0023_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.se;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
	}
}
