/*
 * Builds a five-node room as a Graph: each NodeType is filled in and passed with this graph to
 * LocationHelpers.construct_node before the next one is created. Unlike R042 and R043, it attaches
 * real quest conditions. One node is gated by a condition built from 36, and a portal by one built
 * from 23. It also holds the only waypoint node and the only quest encounter among these rooms.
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

public class R044 extends Graph
{		
	public R044() {
		
		  // BEGIN NODE
		  NodeType n0440 = new NodeType();
		  n0440.name = RoomID.id0440;
		  n0440.x = 595;
		  n0440.y = 350;
		  n0440.waypoint = false;
		  n0440.hidden = false;
		  n0440.questPredicates = new QuestConditionsType();
		  n0440.questPredicates.operation = ConditionsOperationType.all;
		  n0440.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0440.door = new DoorType();
		  n0440.door.dir = DoorDirectionType.se;
		  n0440.door.name = "[0440_DOORNAME]";
		  n0440.door.dest = new DestinationType();
		  // Leads to area R046, node id0464, a different R046 node from the one R043's door
		  // reaches.
		  n0440.door.dest.teleportArea = RoomID.R046;
		  n0440.door.dest.teleportNode = RoomID.id0464;
		  n0440.door.dest.name = "[0440_1_DESTNAME]";
		  n0440.door.dest.exitFacingDir = DoorDirectionType.se;
		  n0440.door.iconOffsetX = 0;
		  n0440.door.iconOffsetY = 0;

	    LocationHelpers.construct_node(n0440, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0441 = new NodeType();
		  n0441.name = RoomID.id0441;
		  n0441.x = 476;
		  n0441.y = 286;
		  n0441.waypoint = false;
		  n0441.hidden = false;
		  n0441.questPredicates = new QuestConditionsType();
		  n0441.questPredicates.operation = ConditionsOperationType.all;
		  n0441.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  // A quest encounter uses EncounterType rather than the random or static types. No pool,
		  // probability or save id is set on it, and monsterNumber 55 follows R042's 52 to 54.
		  n0441.questEncounter = new EncounterType();
		  n0441.questEncounter.monster = "";
		  n0441.questEncounter.iconOffsetX = -67;
		  n0441.questEncounter.iconOffsetY = -51;
		  n0441.questEncounter.grid = "";
		  n0441.questEncounter.name = "None";	
		  n0441.questEncounter.ambush = false;
		  n0441.questEncounter.monsterNumber = 55;
		  n0441.questEncounter.asset = "img_icon_loot";
		  n0441.questEncounter.facing = MonsterFacingDirection.automatic;		
		  
	    LocationHelpers.construct_node(n0441, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0442 = new NodeType();
		  n0442.name = RoomID.id0442;
		  n0442.x = 371;
		  n0442.y = 143;
		  n0442.waypoint = false;
		  n0442.hidden = false;
		  n0442.questPredicates = new QuestConditionsType();
		  n0442.questPredicates.operation = ConditionsOperationType.all;
		  n0442.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  // The only node-level condition in these rooms. The list gets one QuestConditionType
		  // built from 36 and completed, evaluated under operation all.
		  n0442.questPredicates.conditions.add(new QuestConditionType(36, QuestPredicateType.completed));
		  
		  // The chest keeps its own empty predicate list, separate from the node condition above.
		  n0442.loot = new LootType();
		  n0442.loot.difficulty = 1;
		  n0442.loot.name = "[0255_LOOTNAME]";
		  n0442.loot.asset = "LootPile2";
		  n0442.loot.iconOffsetX = 0;
		  n0442.loot.iconOffsetY = -2;		
		  // lootSaveUID is 8 here and 50 on R042's chest, so each loot shown has its own value.
		  n0442.loot.lootSaveUID = 8;
		  n0442.loot.questPredicates = new QuestConditionsType();
		  n0442.loot.questPredicates.operation = ConditionsOperationType.all;
		  n0442.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();		  

	    LocationHelpers.construct_node(n0442, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0443 = new NodeType();
		  n0443.name = RoomID.id0443;
		  n0443.x = 368;
		  n0443.y = 206;
		  // The only node in these three rooms with waypoint set to true.
		  n0443.waypoint = true;
		  n0443.hidden = false;
		  n0443.questPredicates = new QuestConditionsType();
		  n0443.questPredicates.operation = ConditionsOperationType.all;
		  n0443.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		  
	    LocationHelpers.construct_node(n0443, this);
		  // END NODE

		  // BEGIN NODE
		  NodeType n0444 = new NodeType();
		  n0444.name = RoomID.id0444;
		  n0444.x = 284;
		  n0444.y = 215;
		  n0444.waypoint = false;
		  n0444.hidden = false;
		  n0444.questPredicates = new QuestConditionsType();
		  n0444.questPredicates.operation = ConditionsOperationType.all;
		  n0444.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  // The portal carries its own predicate set, so the node stays unconditioned while the
		  // portal is not. Its condition uses the three-argument constructor with 23, completed
		  // and an empty string.
		  n0444.portal = new PortalType();
		  n0444.portal.questPredicates = new QuestConditionsType();
		  n0444.portal.questPredicates.operation = ConditionsOperationType.all;
		  n0444.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		  n0444.portal.questPredicates.conditions.add(new QuestConditionType(23, QuestPredicateType.completed, ""));		  
		  // Icon offsets of 0 match the doors in these rooms, which also use 0 for both.
		  n0444.portal.iconOffsetX = 0;
		  n0444.portal.iconOffsetY = 0;

	    LocationHelpers.construct_node(n0444, this);
		  // END NODE
	}
}
