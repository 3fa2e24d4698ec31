/*
 * Builds a room graph of four nodes by filling one NodeType at a time and passing it, together
 * with this graph, to LocationHelpers.construct_node. The first node is a door that names area
 * R010 and node id0104 as its destination. The second holds a quest encounter, the third a loot
 * pile gated on a started condition for 15, and the fourth a portal with its own conditions. Each
 * node gets its own QuestConditionsType and a fresh conditions list, even where that list stays
 * empty, so no two nodes share a predicate object.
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

import java.util.ArrayList;

public class R036 extends Graph {
	public R036()
	{
		// Position and both flags are set explicitly on every node of this room. Every node here
		// uses waypoint false and hidden false.
		NodeType nt = new NodeType();
		nt.name = RoomID.id0360;
		nt.x = 582;
		nt.y = 166;
		nt.waypoint = false;
		nt.hidden = false;
		
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The door points ne, and its destination's exitFacingDir is sw, the opposite direction.
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name     = "[0010_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R010;
		nt.door.dest.teleportNode = RoomID.id0104;
		nt.door.dest.name = "[0360_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.sw;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);

		// nt is pointed at a new NodeType before each node, so setting fields for the next node
		// never touches the object already handed to construct_node.
		nt = new NodeType();
		nt.name = RoomID.id0361;
		nt.x = 407;
		nt.y = 238;
		nt.waypoint = false;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// This node fills questEncounter, whereas R038 uses staticEncounter with a
		// defeatedSaveUID. The icon is drawn at offset -97, 41 from the node position.
		nt.questEncounter = new EncounterType();
		nt.questEncounter.monster = "GelatinousCube";
		nt.questEncounter.iconOffsetX    = -97;
		nt.questEncounter.iconOffsetY    = 41;
		nt.questEncounter.grid = "Default8x8";
		nt.questEncounter.name           = "[0361_ENCNAME]";
		nt.questEncounter.ambush         = false;
		nt.questEncounter.monsterNumber    = 44;
		nt.questEncounter.asset          = "img_icon_loot";
		nt.questEncounter.facing         = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0362;
		nt.x = 128;
		nt.y = 276;
		nt.waypoint = false;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the only node in the room whose own predicate list is not empty; it holds one
		// condition, 15 with started, under the all operation.
		nt.questPredicates.conditions.add(new QuestConditionType(15, QuestPredicateType.started));

		nt.loot = new LootType();
		nt.loot.difficulty    = 1;
		nt.loot.name        = "[0255_LOOTNAME]";
		nt.loot.asset         = "LootPile2";
		nt.loot.iconOffsetX         = 1;
		nt.loot.iconOffsetY         = 0;
		// The loot has a predicate list separate from the node's, and that list is left empty. Its
		// lootSaveUID of 4 differs from the 7 used by the chest in R037.
		nt.loot.lootSaveUID = 4;
		
		nt.loot.questPredicates = new QuestConditionsType();
		nt.loot.questPredicates.operation = ConditionsOperationType.all;
		nt.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0363;
		nt.x = 385;
		nt.y = 187;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The portal's predicates use any, while every other predicate set in this room uses all.
		// They list two conditions on 15: completed with an empty text argument, and state_at with
		// the state name return_to_gibbins.
		nt.portal = new PortalType();
		nt.portal.questPredicates = new QuestConditionsType();
		nt.portal.questPredicates.operation = ConditionsOperationType.any;
		nt.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		nt.portal.questPredicates.conditions.add(new QuestConditionType(15,QuestPredicateType.completed,""));
		nt.portal.questPredicates.conditions.add(new QuestConditionType(15, QuestPredicateType.state_at, "return_to_gibbins"));
		nt.portal.iconOffsetX = 0;
		nt.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);

	}
}
