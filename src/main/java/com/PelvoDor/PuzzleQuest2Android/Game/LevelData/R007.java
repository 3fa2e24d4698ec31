/*
 * Builds room R007's graph from six locations, id0070 through id0075. Each is put into a new
 * NodeType and handed to LocationHelpers.construct_node with this graph, in the order written.
 * Quest 4 drives its content. id0073 requires quest 4 started and carries a quest-class barrier.
 * The portal at id0075 repeats that barrier's three quest 4 conditions under operation any. id0070
 * holds a door to id0082 in R008, id0072 holds a quest encounter, and id0071 and id0074 are
 * waypoints.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R007 extends Graph 
{
	public R007() 
	{
		// Reused for each node, each time holding a fresh NodeType, so nothing set for one
		// location touches another.
		NodeType location;

		// id0070 at (519, 337) carries this room's only door. It faces se toward node id0082 in
		// area R008 and reuses the [0034_DOORNAME] key of the R004 door at id0040.
		location = new NodeType();
		location.name = RoomID.id0070;
		location.x = 519;
		location.y = 337;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();

		{
			location.door = new DoorType();
			location.door.dir = DoorDirectionType.se;
			location.door.name = "[0034_DOORNAME]";

			{
				location.door.dest = new DestinationType();
				location.door.dest.teleportArea = RoomID.R008;
				location.door.dest.teleportNode = RoomID.id0082;
				location.door.dest.name = "[0070_1_DESTNAME]";
				location.door.dest.exitFacingDir = DoorDirectionType.se;
			}

			location.door.iconOffsetX = 0;
			location.door.iconOffsetY = 0;
		}
		LocationHelpers.construct_node(location, this);

		// id0071 at (469, 290) is the first of the two waypoints in this file.
		location = new NodeType();
		location.name = RoomID.id0071;
		location.x = 469;
		location.y = 290;
		location.waypoint = true;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();

		LocationHelpers.construct_node(location, this);

		location = new NodeType();
		location.name = RoomID.id0072;
		location.x = 376;
		location.y = 206;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();


		{
			// Quest encounter with monsterNumber 16 and automatic facing. As in R006, this block
			// sets no defeatedSaveUID, unlike the static polar bear encounters in R004 and R005.
			location.questEncounter = new EncounterType();
			location.questEncounter.monster = "";
			location.questEncounter.iconOffsetX = -43;
			location.questEncounter.iconOffsetY = -26;
			location.questEncounter.grid = "";
			location.questEncounter.name = "None";

			location.questEncounter.ambush = false;
			location.questEncounter.monsterNumber = 16;
			location.questEncounter.asset = "img_icon_loot";
			location.questEncounter.facing = MonsterFacingDirection.automatic;
		}
		LocationHelpers.construct_node(location, this);

		location = new NodeType();
		location.name = RoomID.id0073;
		location.x = 276;
		location.y = 157;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();

		{
			// The node's all list holds the single entry quest 4 started, made with the
			// two-argument constructor.
			location.questPredicates.conditions.add(
				new QuestConditionType(4, QuestPredicateType.started));
		}

		{
			// Barrier of class quest_ with noPicking, noBashing, noKnocking and ignoreStats all
			// false.
			location.barrier = new BarrierType();
			location.barrier.class_type = BarrierClassType.quest_;
			location.barrier.noPicking = false;
			location.barrier.noBashing = false;
			location.barrier.noKnocking = false;
			location.barrier.name = "[0073_LOCKNAME]";
			location.barrier.questIcon = "";
			location.barrier.questText = "None";
			location.barrier.ignoreStats = false;

			{
				// The barrier's predicate is a separate list from the node's and uses operation
				// any over three quest 4 entries: completed, state return_to_matt, or state
				// portal_to_town.
				location.barrier.questPredicates = new QuestConditionsType();
				location.barrier.questPredicates.operation = ConditionsOperationType.any;
				location.barrier.questPredicates.conditions = new ArrayList();

				location.barrier.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.completed, ""));
				location.barrier.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.state_at, "return_to_matt"));
				location.barrier.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.state_at,"portal_to_town"));


			}
		
		// This construct_node call sits inside the barrier's brace block. A plain Java block only
		// limits scope, so the call still runs once, after the barrier is fully set.
		LocationHelpers.construct_node(location, this);
		}

		// id0074 at (524, 270) is the second waypoint.
		location = new NodeType();
		location.name = RoomID.id0074;
		location.x = 524;
		location.y = 270;
		location.waypoint = true;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();

		LocationHelpers.construct_node(location, this);

		location = new NodeType();
		location.name = RoomID.id0075;
		location.x = 539;
		location.y = 218;
		location.waypoint = false;
		location.hidden = false;
		location.questPredicates = new QuestConditionsType();
		location.questPredicates.operation = ConditionsOperationType.all;
		location.questPredicates.conditions = new ArrayList();

		{
			// The portal predicate lists the barrier's three quest 4 conditions, with
			// portal_to_town placed before return_to_matt. The two lists are built separately, so
			// a change to one set must be copied to the other by hand.
			location.portal = new PortalType();

			{
				location.portal.questPredicates = new QuestConditionsType();
				location.portal.questPredicates.operation = ConditionsOperationType.any;
				location.portal.questPredicates.conditions = new ArrayList();

				location.portal.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.completed, ""));
				
				location.portal.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.state_at,"portal_to_town"));
				
				location.portal.questPredicates.conditions.add(
					new QuestConditionType(4, QuestPredicateType.state_at,"return_to_matt"));
			}

			location.portal.iconOffsetX = 0;
			location.portal.iconOffsetY = 0;
		}

		LocationHelpers.construct_node(location, this);

		// All six nodes are registered by this point. The return adds nothing to this void
		// constructor.
		return;
	}

};
