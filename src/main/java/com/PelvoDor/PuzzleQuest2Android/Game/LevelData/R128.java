/*
 * Builds a map area as a Graph of four nodes, each made in its own brace block and passed to
 * LocationHelpers.construct_node with this graph once filled in. The entry node id1280 holds the
 * door back to id1272 in R127. The other three hold a quest encounter, a loot pile and a portal.
 * The loot and the portal both test quest 79. The loot uses operation all with the single entry
 * completed, while the portal uses operation any with two entries: completed, and state_at with
 * the state string "return_to_crye".
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

public class R128 extends Graph {
	
	public R128() {
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1280;
			nd.x = 527;
			nd.y = 322;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			// curNode refers to the same object as nd, and each feature below is written through
			// it onto the node that construct_node receives.
			NodeType curNode = nd;
			curNode.door = new DoorType();
			curNode.door.dir = DoorDirectionType.se;
			curNode.door.name = "[0452_DOORNAME]";
			
			curNode.door.dest = new DestinationType();
			curNode.door.dest.teleportArea = RoomID.R127;
			// Target id1272 in R127 holds the matching door back to id1280; both are named
			// "[0452_DOORNAME]", and the se direction here faces the nw of that door.
			curNode.door.dest.teleportNode = RoomID.id1272;
			curNode.door.dest.name = "[0023_1_DESTNAME]";
			curNode.door.dest.exitFacingDir = DoorDirectionType.se;
			
			curNode.door.iconOffsetX = 0;
			curNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1281;
			nd.x = 465;
			nd.y = 285;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();

			NodeType curNode = nd;
			
			// This is a questEncounter rather than a staticEncounter, and unlike the one in R127
			// it sets no defeatedSaveUID. monsterNumber runs from 144 there to 145 here.
			curNode.questEncounter = new EncounterType();
			curNode.questEncounter.monster = "Leprechaun";
			curNode.questEncounter.iconOffsetX = -28;
			curNode.questEncounter.iconOffsetY = -21;
			// The grid is "Default8x8", where the R127 encounter uses "Undead10x10"; both are
			// passed as plain strings.
			curNode.questEncounter.grid = "Default8x8";
			curNode.questEncounter.name = "[1281_ENCNAME]";
			curNode.questEncounter.ambush = false;
			curNode.questEncounter.monsterNumber = 145;
			curNode.questEncounter.asset = "img_icon_loot";
			curNode.questEncounter.facing = MonsterFacingDirection.right;

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1282;
			nd.x = 297;
			nd.y = 347;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;

			// The loot carries its own questPredicates, separate from the node's empty list, so
			// the node itself has no condition while the loot is tied to quest 79 completed.
			curNode.loot = new LootType();
			curNode.loot.difficulty = 2;
			curNode.loot.name = "[0255_LOOTNAME]";
			curNode.loot.asset = "LootPile1";
			curNode.loot.iconOffsetX = 0;
			curNode.loot.iconOffsetY = 0;
	    	// lootSaveUID 19 sits beside difficulty 2 and is the only loot save id set in these
	    	// four areas.
	    	curNode.loot.lootSaveUID = 19;
	    	curNode.loot.questPredicates = new QuestConditionsType();
	    	curNode.loot.questPredicates.operation = ConditionsOperationType.all;
	    	curNode.loot.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
	    	curNode.loot.questPredicates.conditions.add(new QuestConditionType(79, QuestPredicateType.completed, ""));

			LocationHelpers.construct_node(nd, this);
			
		}
		{
			NodeType nd = new NodeType();
			nd.name = RoomID.id1283;
			nd.x = 565;
			nd.y = 234;
			nd.waypoint = false;
			nd.hidden = false;
			nd.questPredicates = new QuestConditionsType();
			nd.questPredicates.operation = ConditionsOperationType.all;
			nd.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			
			NodeType curNode = nd;
			
			curNode.portal = new PortalType();
			curNode.portal.questPredicates = new QuestConditionsType();
			// This is the only condition list in these areas built with operation any instead of
			// all. Both of its entries concern quest 79.
			curNode.portal.questPredicates.operation = ConditionsOperationType.any;
			curNode.portal.questPredicates.conditions = new java.util.ArrayList<QuestConditionType>();
			curNode.portal.questPredicates.conditions.add(new QuestConditionType(79, QuestPredicateType.completed, ""));
			// The third constructor argument holds a state name only for this state_at entry;
			// every other three-argument condition in these areas passes an empty string.
			curNode.portal.questPredicates.conditions.add(new QuestConditionType(79, QuestPredicateType.state_at, "return_to_crye"));
			curNode.portal.iconOffsetX = 0;
			// An iconOffsetY of 1 moves the portal icon one unit on y, whereas the R126 portal
			// uses 0 and 0.
			curNode.portal.iconOffsetY = 1;

			LocationHelpers.construct_node(nd, this);
			
		}
	}
}
