/*
 * Builds a four-location room graph. Each NodeType is filled on the reused local and passed with
 * this Graph to LocationHelpers.construct_node, in the order id00B0, id00B1, id00B2, id00B3. Doors
 * lead back to R00A and on to R001, id00B1 holds a RatSwarm encounter, and id00B3 has only a
 * position and flags. Construction order follows the ids, not the positions: id00B3 at x 393 is
 * added after id00B2 at x 572.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R00B extends Graph{
	public R00B()
{

	NodeType node;

	node = new NodeType();
	node.name = RoomID.id00B0;
	node.x = 195;
	node.y = 210;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.nw;
	node.door.name = "[00B0_DOORNAME]";
	node.door.dest = new DestinationType();
	node.door.dest.teleportArea = RoomID.R00A;
	// This door leads back to id00A3 in R00A, whose door points here, so the two entries must stay
	// matched.
	node.door.dest.teleportNode = RoomID.id00A3;
	node.door.dest.name = "[00B0_1_DESTNAME]";
	node.door.dest.exitFacingDir = DoorDirectionType.nw;
	// Unlike the doors in R008, R009 and R00A, which all use 0,0, this one sets small non-zero
	// icon offsets of -3 and -3.
	node.door.iconOffsetX = -3;
	node.door.iconOffsetY = -3;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00B1;
	node.x = 451;
	node.y = 231;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.staticEncounter = new StaticEncounterType();
	node.staticEncounter.monster = "RatSwarm";
	node.staticEncounter.iconOffsetX = 14;
	node.staticEncounter.iconOffsetY = -32;
	// Save id 1 and monster number 11 are the smallest of the four encounters in these rooms. The
	// others use 6/17, 7/18 and 16/22.
	node.staticEncounter.defeatedSaveUID = 1;
	node.staticEncounter.grid = "Default8x8";
	node.staticEncounter.name = "[00B1_ENCNAME]";
	node.staticEncounter.ambush = false;
	node.staticEncounter.monsterNumber = 11;
	node.staticEncounter.asset = "img_icon_loot";
	node.staticEncounter.facing = MonsterFacingDirection.automatic;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00B2;
	node.x = 572;
	node.y = 168;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	node.door = new DoorType();
	node.door.dir = DoorDirectionType.ne;
	node.door.name = "[00B2_DOORNAME]";
	node.door.dest = new DestinationType();
	node.door.dest.teleportArea = RoomID.R001;
	node.door.dest.teleportNode = RoomID.id0010;
	// The destination key 9120_1 has no link to this node's id.
	node.door.dest.name = "[9120_1_DESTNAME]";
	// The exit facing is sw although the door direction is ne. Every other door in these rooms
	// uses one direction for both, so these two fields are set independently.
	node.door.dest.exitFacingDir = DoorDirectionType.sw;
	node.door.iconOffsetX = -1;
	node.door.iconOffsetY = 1;

	LocationHelpers.construct_node(node, this);

	node = new NodeType();
	node.name = RoomID.id00B3;
	node.x = 393;
	node.y = 261;
	node.waypoint = false;
	node.hidden = false;
	node.questPredicates = new QuestConditionsType();
	node.questPredicates.operation = ConditionsOperationType.all;
	node.questPredicates.conditions = new ArrayList<>();

	// id00B3 has no door, encounter or loot, and it is the last node passed to construct_node.
	LocationHelpers.construct_node(node, this);

}
}
