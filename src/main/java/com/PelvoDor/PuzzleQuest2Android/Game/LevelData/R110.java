/*
 * Builds the map graph for area R110 entirely in its constructor. It fills four NodeType records
 * one after another and passes each one, with this graph, to LocationHelpers.construct_node. Every
 * node gets a name from RoomID, a position, waypoint and hidden flags, and a quest-predicate set.
 * Each node then gets exactly one feature: a door to R109, a static encounter, a quest barrier or
 * a portal. The nodes share no state beyond the single reused local variable, and nothing is read
 * back once built.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R110 extends Graph {

    public R110() {        
        // The variable points at a fresh NodeType at the start of every block. Editing it without
        // that reassignment would change the object already handed to construct_node.
        NodeType room; // Use this to avoid creating new vairables all the time

		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1100;
        room.x = 254;
        room.y = 181;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Door        
		room.door = new DoorType();
		room.door.dir = DoorDirectionType.nw;
		room.door.name = "[0452_DOORNAME]";		
		room.door.dest = new DestinationType();
		// teleportArea and teleportNode are set as a pair, area R109 and node id1092 within it, so
		// moving the target node means updating both.
		room.door.dest.teleportArea = RoomID.R109;
		room.door.dest.teleportNode = RoomID.id1092;
		room.door.dest.name = "[0025_1_DESTNAME]";	
		// exitFacingDir repeats the door's own direction, nw, as every door in these level files
		// does.
		room.door.dest.exitFacingDir = DoorDirectionType.nw;
		room.door.iconOffsetX = 0;
		room.door.iconOffsetY = 0;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1101;
        room.x = 403;
        room.y = 252;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: initialize Static Encounter
		room.staticEncounter = new StaticEncounterType();
		room.staticEncounter.monster = "Vampire";
		room.staticEncounter.iconOffsetX = 24;
		room.staticEncounter.iconOffsetY = -12;
		// Save UID 72 differs from every other encounter and loot save UID set in these files (60,
		// 67, 68, 69, 71, 114).
		room.staticEncounter.defeatedSaveUID = 72;
		room.staticEncounter.grid = "Cross";
		room.staticEncounter.name = "[1101_ENCNAME]";
		room.staticEncounter.ambush = false;
		// monsterNumber 125 begins a run that continues with 126 to 129 in R111 and 130 in R112.
		room.staticEncounter.monsterNumber = 125;
		room.staticEncounter.asset = "img_icon_loot";
		room.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1102;
        room.x = 556;
        room.y = 176;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The node itself requires quest 28 completed, a condition separate from the barrier's
		// quest-70 condition set below.
		room.questPredicates.conditions.add(new QuestConditionType(28, QuestPredicateType.completed));	
	
		// Room Data: Initialize barrier     
		room.barrier = new BarrierType();
		// Quest barrier: it is described by questIcon, questText and its own predicate set instead
		// of the lock_id that lock barriers use.
		room.barrier.class_type = BarrierClassType.quest_;
		room.barrier.noPicking = false;
		room.barrier.noBashing = false;
		room.barrier.noKnocking = false;
		room.barrier.name = "[1102_LOCKNAME]";
		room.barrier.ignoreStats = false;
		room.barrier.questIcon = "Rhan";
		room.barrier.questText = "[1102_QUESTTEXT]";
	
		// Room Data: Initialize quest_predicates
		room.barrier.questPredicates = new QuestConditionsType();
		room.barrier.questPredicates.operation = ConditionsOperationType.all;
		room.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Uses the three-argument QuestConditionType constructor, unlike the two-argument form on
		// the node's own predicates above.
		room.barrier.questPredicates.conditions.add(new QuestConditionType(70, QuestPredicateType.completed, ""));	
		LocationHelpers.construct_node(room, this);        

		
		// Room Data: Node Definitions
        room = new NodeType();
        room.name = RoomID.id1103;
        room.x = 388;
        room.y = 306;
        room.waypoint = false;
        room.hidden = false;
		
		// Room Data: Initialize quest_predicates
		room.questPredicates = new QuestConditionsType();
		room.questPredicates.operation = ConditionsOperationType.all;
		room.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		// Room Data: Initialize portal       
        room.portal = new PortalType();    
		room.portal.questPredicates = new QuestConditionsType();
		room.portal.questPredicates.operation = ConditionsOperationType.all;
		room.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Gated on quest 70 completed, the same condition as the barrier at id1102, so the portal
		// and the barrier both depend on one quest state.
		room.portal.questPredicates.conditions.add(new QuestConditionType(70, QuestPredicateType.completed, ""));
		room.portal.iconOffsetX = 0;
		room.portal.iconOffsetY = 1;
        LocationHelpers.construct_node(room, this);        
		
		
    }    
    
}
