/*
 * Builds one room's node graph entirely in the R247 constructor. Five NodeType records are filled
 * in field by field: three doors, one encounter drawn with the loot icon, and one NPC. Each
 * finished record is handed to LocationHelpers.construct_node together with this graph. Nothing is
 * computed; every value is a literal or a RoomID constant, so the work lies in keeping those
 * values consistent with the rooms they point at. Two doors pair with doors in R248 and R249 that
 * point back at this room's matching nodes, so an id changed here must be changed on the other
 * side too.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R247 extends Graph
{
	/**
	 * All work happens here; each node's fields, including its nested door, encounter or NPC
	 * object, are fully assigned before construct_node is called for it.
	 */
	public R247()
    {		
		// Doors
			
			NodeType newNode1 = new NodeType();
			// Node ids in this room run id2470 to id2474, but the local variable names (newNode1,
			// newNode1a, newNode5) don't follow that numbering, so match nodes by their RoomID
			// constant.
			newNode1.name = RoomID.id2470;
			newNode1.x = 638;
			newNode1.y = 150;
			newNode1.waypoint = false;
			newNode1.hidden = false;
			
			newNode1.questPredicates = new QuestConditionsType();
			newNode1.questPredicates.operation = ConditionsOperationType.all;
			newNode1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This door lists one condition, quest 55 completed, under the "all" operation; the
			// other two doors in this room leave their condition lists empty.
			newNode1.questPredicates.conditions.add(new QuestConditionType(55, QuestPredicateType.completed));
	
			newNode1.door = new DoorType();
			newNode1.door.dir = DoorDirectionType.ne;
			newNode1.door.name = "[2084_DOORNAME]";
	    	newNode1.door.dest = new DestinationType();
	    	// The destination is an area plus a node within it, here R246 and id2462; the arrival
	    	// direction below equals this door's dir, as it does on every door in these three
	    	// rooms.
	    	newNode1.door.dest.teleportArea = RoomID.R246;
	    	newNode1.door.dest.teleportNode = RoomID.id2462;
	    	newNode1.door.dest.name = "[0036_1_DESTNAME]";
	    	newNode1.door.dest.exitFacingDir = DoorDirectionType.ne;
			newNode1.door.iconOffsetX = 0;
			newNode1.door.iconOffsetY = 0;		
		
			// construct_node receives the node only after all its fields are set, so any new field
			// for this node must be assigned above this call.
			LocationHelpers.construct_node(newNode1,this);

		
		// Loot
			NodeType newNode1a = new NodeType();
			newNode1a.name = RoomID.id2471;
			newNode1a.x = 380;
			newNode1a.y = 275;
			newNode1a.waypoint = false;
			newNode1a.hidden = false;
			
			newNode1a.questPredicates = new QuestConditionsType();
			newNode1a.questPredicates.operation = ConditionsOperationType.all;
			newNode1a.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// This node carries a questEncounter with an empty monster string and the loot icon
			// asset instead of a door or NPC; its monsterNumber 248 starts a run, 248 to 253, used
			// across R247, R248 and R249, with each value distinct.
			newNode1a.questEncounter = new EncounterType();
			newNode1a.questEncounter.monster = "";
			newNode1a.questEncounter.iconOffsetX = 7;
			newNode1a.questEncounter.iconOffsetY = -40;
			newNode1a.questEncounter.grid = "Default8x8";
			newNode1a.questEncounter.name = "None";
			newNode1a.questEncounter.ambush = false;
			newNode1a.questEncounter.monsterNumber = 248;
			newNode1a.questEncounter.asset = "img_icon_loot";
			newNode1a.questEncounter.facing = MonsterFacingDirection.automatic;
			
			LocationHelpers.construct_node(newNode1a, this);
						
		// Doors

			NodeType newNode2 = new NodeType();
			newNode2.name = RoomID.id2472;
			newNode2.x = 137;
			newNode2.y = 155;
			newNode2.waypoint = false;
			newNode2.hidden = false;
			
			newNode2.questPredicates = new QuestConditionsType();
			newNode2.questPredicates.operation = ConditionsOperationType.all;
			newNode2.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Requires quest 53 completed, the opposite state from the NPC's own condition on
			// quest 53 further down.
			newNode2.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.completed));
	
			newNode2.door = new DoorType();
			newNode2.door.dir = DoorDirectionType.nw;
			newNode2.door.name = "[2089_DOORNAME]";
	    	newNode2.door.dest = new DestinationType();
	    	// Pairs with R249's node id2493, whose door targets id2472 here; renaming either id
	    	// breaks the round trip.
	    	newNode2.door.dest.teleportArea = RoomID.R249;
	    	newNode2.door.dest.teleportNode = RoomID.id2493;
	    	newNode2.door.dest.name = "[0025_1_DESTNAME]";
	    	newNode2.door.dest.exitFacingDir = DoorDirectionType.nw;
			newNode2.door.iconOffsetX = 0;
			newNode2.door.iconOffsetY = 2;

			LocationHelpers.construct_node(newNode2, this);	
			
			NodeType newNode3 = new NodeType();
			newNode3.name = RoomID.id2473;
			newNode3.x = 221;
			newNode3.y = 347;
			newNode3.waypoint = false;
			newNode3.hidden = false;
				
			newNode3.questPredicates = new QuestConditionsType();
			newNode3.questPredicates.operation = ConditionsOperationType.all;
			newNode3.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
		 	newNode3.door = new DoorType();
		 	newNode3.door.dir = DoorDirectionType.sw;
		 	newNode3.door.name = "[2100_DOORNAME]";
		    newNode3.door.dest = new DestinationType();
		    // Pairs with R248's node id2480, whose door leads back to id2473 in this room.
		    newNode3.door.dest.teleportArea = RoomID.R248;
		    newNode3.door.dest.teleportNode = RoomID.id2480;
		    newNode3.door.dest.name = "[0012_1_DESTNAME]";
		    newNode3.door.dest.exitFacingDir = DoorDirectionType.sw;
		 	newNode3.door.iconOffsetX = 0;
		 	newNode3.door.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode3,this);
			
			// NPCs
			NodeType newNode5 = new NodeType();
			// The local is named newNode5 but holds id2474; there is no newNode4 in this room.
			newNode5.name = RoomID.id2474;
			newNode5.x = 527;
			newNode5.y = 221;
			newNode5.waypoint = false;
			newNode5.hidden = false;
			
			newNode5.questPredicates = new QuestConditionsType();
			newNode5.questPredicates.operation = ConditionsOperationType.all;
			newNode5.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
			// Every service flag is false and the quest list is empty, so this NPC carries only
			// its alerts and its own quest condition.
			newNode5.npc = new NPCType();
			newNode5.npc.avatar = "Laurella";
			newNode5.npc.iconOffsetX = 48;
			newNode5.npc.iconOffsetY = -15;
			newNode5.npc.name = "[0453_NPC_NAME]";
			newNode5.npc.mercenary = false;
			newNode5.npc.crafting = false;
			newNode5.npc.gambling = false;
			newNode5.npc.healing = false;
			newNode5.npc.rebuilding = false;
			newNode5.npc.quests = new ArrayList<>();
			newNode5.npc.alerts = new ArrayList<NPCAlertType>();
			
			// Both alerts share the same quest-53 condition, state_at "defeat_the_basilisk", and
			// the same loopDelay of 10000; they differ only in text and in delay, 3000 versus
			// 8000.
			NPCAlertType alert1 = new NPCAlertType();
			alert1.text = "[2474_1A_TEXT]";
			alert1.delay = 3000;
			alert1.loopDelay = 10000;
			alert1.questPredicates = new QuestConditionsType();
			alert1.questPredicates.operation = ConditionsOperationType.all;
			alert1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			alert1.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.state_at, "defeat_the_basilisk"));
			newNode5.npc.alerts.add(alert1);
			
			// alert1 is pointed at a fresh object rather than edited in place. The list already
			// holds a reference to the first alert, so changing that object would alter the entry
			// added above.
			alert1 = new NPCAlertType();
			alert1.text = "[2474_2A_TEXT]";
			alert1.delay = 8000;
			alert1.loopDelay = 10000;
			alert1.questPredicates = new QuestConditionsType();
			alert1.questPredicates.operation = ConditionsOperationType.all;
			alert1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			alert1.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.state_at, "defeat_the_basilisk"));
			newNode5.npc.alerts.add(alert1);
			
			newNode5.npc.facing = NPCFacingDirection.left;
			newNode5.npc.questPredicates = new QuestConditionsType();
			newNode5.npc.questPredicates.operation = ConditionsOperationType.all;
			newNode5.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The NPC lists quest 53 not_completed while door id2472 lists quest 53 completed, so
			// the two name opposite states of the same quest.
			newNode5.npc.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.not_completed, ""));
			
			LocationHelpers.construct_node(newNode5,this);			
    }
}
