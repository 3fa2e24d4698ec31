/*
 * Builds room R006's graph from five locations, id0060 through id0064. Each is filled into a new
 * NodeType and registered through LocationHelpers.construct_node in the order written. Unlike R004
 * and R005, its content is tied to quest 8. Node id0062 and its loot each require quest 8 started.
 * The portal at id0064 lists quest 8 completed or the state return_to_heraldt under operation any.
 * id0060 holds the door back to id0052 in R005, and id0061 holds a quest encounter.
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

public class R006 extends Graph
{
	public R006() {
    	NodeType location;
    	
        // id0060 at (545, 355) is where the R005 door at id0052 arrives. Its se door leads back to
        // that node.
        location = new NodeType();
    	location.name = RoomID.id0060;
    	location.x = 545;
        location.y = 355;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        {
        	location.door = new DoorType();
        	location.door.dir = DoorDirectionType.se;
        	location.door.name = "[0047_DOORNAME]";
        	
        	{
        		location.door.dest = new DestinationType();
        		location.door.dest.teleportArea = RoomID.R005;
        		location.door.dest.teleportNode = RoomID.id0052;
        		location.door.dest.name = "[0060_1_DESTNAME]";
        		location.door.dest.exitFacingDir = DoorDirectionType.se;
        	}
        	
        	// Offsets of 1 and 2 are the only nonzero door icon offsets among the doors in R004 to
        	// R007.
        	location.door.iconOffsetX = 1;
        	location.door.iconOffsetY = 2;
        }
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0061;
    	location.x = 343;
        location.y = 306;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();

        {
        	
        	// Uses questEncounter rather than staticEncounter, and this block sets no
        	// defeatedSaveUID. Its monsterNumber of 21 follows the 19 and 20 of the two polar
        	// bears, and its facing is right instead of automatic.
        	location.questEncounter = new EncounterType();
        	location.questEncounter.monster = "";
        	location.questEncounter.iconOffsetX = -58;
        	location.questEncounter.iconOffsetY = -21;
        	location.questEncounter.grid = "";
        	location.questEncounter.name = "None";
        	            
        	location.questEncounter.ambush = false;
        	location.questEncounter.monsterNumber = 21;
        	location.questEncounter.asset = "img_icon_loot";
        	location.questEncounter.facing = MonsterFacingDirection.right;
        }
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0062;
    	location.x = 216;
        location.y = 203;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// With operation all, this node's list holds just this one entry, quest 8 started,
        	// made with the two-argument constructor.
        	location.questPredicates.conditions.add(
	            new QuestConditionType(8, QuestPredicateType.started));
        }
        
        {
        	// Loot pile with difficulty 1 and lootSaveUID 2. Its own predicate repeats quest 8
        	// started using the three-argument constructor. Node and loot keep separate lists, so
        	// a change to the requirement must be made in both.
        	location.loot = new LootType();
        	location.loot.difficulty = 1;
        	location.loot.name = "[0062_LOOTNAME]";
        	location.loot.asset = "LootPile1";
        	location.loot.iconOffsetX = -9;
        	location.loot.iconOffsetY = -21;
        	location.loot.lootSaveUID = 2;
        	location.loot.questPredicates = new QuestConditionsType();
        	location.loot.questPredicates.operation = ConditionsOperationType.all;
        	location.loot.questPredicates.conditions = new ArrayList();
        	location.loot.questPredicates.conditions.add(
	                new QuestConditionType(8, QuestPredicateType.started, ""));
        }
        
        LocationHelpers.construct_node(location, this);
        
        // id0063 at (484, 287) is the only waypoint in this file.
        location = new NodeType();
    	location.name = RoomID.id0063;
    	location.x = 484;
        location.y = 287;
        location.waypoint = true;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        LocationHelpers.construct_node(location, this);
        
        location = new NodeType();
    	location.name = RoomID.id0064;
    	location.x = 561;
        location.y = 220;
        location.waypoint = false;
        location.hidden = false;
        location.questPredicates = new QuestConditionsType();
        location.questPredicates.operation = ConditionsOperationType.all;
        location.questPredicates.conditions = new ArrayList();
        
        {
        	// Portal whose predicate uses operation any over two quest 8 entries: completed, or
        	// the state return_to_heraldt. The node's own list stays empty, so only the portal's
        	// predicate has entries here.
        	location.portal = new PortalType();
        	location.portal.questPredicates = new QuestConditionsType();
        	location.portal.questPredicates.operation = ConditionsOperationType.any;
        	location.portal.questPredicates.conditions =  new ArrayList();
        	location.portal.questPredicates.conditions.add(
        			 new QuestConditionType(8, QuestPredicateType.completed, ""));
        	
        	location.portal.questPredicates.conditions.add(
        			 new QuestConditionType(8, QuestPredicateType.state_at, "return_to_heraldt"));
        	
        	location.portal.iconOffsetX = 0;
        	location.portal.iconOffsetY = 0;
        	
        }
        
        LocationHelpers.construct_node(location, this);
    	
    	// All five nodes are registered by this point. The return adds nothing to this void
    	// constructor.
    	return;        	
    }	
}
