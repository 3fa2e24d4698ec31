/*
 * Builds the R248 room graph in its constructor from four NodeType records: two doors, a static
 * Troll encounter and a chest. Each record is passed to LocationHelpers.construct_node with this
 * graph once its fields are set. Door id2480 mirrors R247's door id2473. Every node here, and the
 * chest's own condition set, leaves its quest condition list empty.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R248 extends Graph
{
	public R248()
    {
		// Doors
		
			NodeType newNode2 = new NodeType();
			// Target of R247's sw door; its own door leads back to id2473 in R247, so the two ids
			// must stay in step.
			newNode2.name = RoomID.id2480;
			newNode2.x = 591;
			newNode2.y = 117;
			newNode2.waypoint = false;
			newNode2.hidden = false;
			
			newNode2.questPredicates = new QuestConditionsType();
			newNode2.questPredicates.operation = ConditionsOperationType.all;
			newNode2.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode2.door = new DoorType();
			newNode2.door.dir = DoorDirectionType.ne;
			newNode2.door.name = "[2084_DOORNAME]";
	    	newNode2.door.dest = new DestinationType();
	    	newNode2.door.dest.teleportArea = RoomID.R247;
	    	newNode2.door.dest.teleportNode = RoomID.id2473;
	    	newNode2.door.dest.name = "[0036_1_DESTNAME]";
	    	newNode2.door.dest.exitFacingDir = DoorDirectionType.ne;
			newNode2.door.iconOffsetX = -1;
			newNode2.door.iconOffsetY = 0;
		
			LocationHelpers.construct_node(newNode2, this);
			
		// Monster
			NodeType newNode3 = new NodeType();
			newNode3.name = RoomID.id2481;
			newNode3.x = 395;
			newNode3.y = 222;
			newNode3.waypoint = false;
			newNode3.hidden = false;
			
			newNode3.questPredicates = new QuestConditionsType();
			newNode3.questPredicates.operation = ConditionsOperationType.all;
			newNode3.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			newNode3.staticEncounter = new StaticEncounterType();
			newNode3.staticEncounter.monster = "Troll";
			newNode3.staticEncounter.iconOffsetX = 1;
			newNode3.staticEncounter.iconOffsetY = -34;
			// defeatedSaveUID 172 is distinct from the values 166 to 169 used by R249's four
			// skeletons.
			newNode3.staticEncounter.defeatedSaveUID = 172;
			newNode3.staticEncounter.grid = "Default8x8";
			newNode3.staticEncounter.name = "[0103_ENCNAME]";
			newNode3.staticEncounter.ambush = false;
			newNode3.staticEncounter.monsterNumber = 249;
			// Uses the same "img_icon_loot" asset string as every static encounter in these rooms
			// and as R247's loot-icon node.
			newNode3.staticEncounter.asset = "img_icon_loot";
			newNode3.staticEncounter.facing = MonsterFacingDirection.automatic;
	
			LocationHelpers.construct_node(newNode3, this);
				
		// To next zone
	    	
			NodeType newNode4 = new NodeType();
			newNode4.name = RoomID.id2482;
			newNode4.x = 223;
			newNode4.y = 138;
			newNode4.waypoint = false;
			newNode4.hidden = false;
			
			newNode4.questPredicates = new QuestConditionsType();
			newNode4.questPredicates.operation = ConditionsOperationType.all;
			newNode4.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode4.door = new DoorType();
			newNode4.door.dir = DoorDirectionType.nw;
			newNode4.door.name = "[2089_DOORNAME]";
	    	newNode4.door.dest = new DestinationType();
	    	// Leads to area R999 at node id9991; R249's sw door also targets R999, but at id9993.
	    	newNode4.door.dest.teleportArea = RoomID.R999;
	    	newNode4.door.dest.teleportNode = RoomID.id9991;
	    	newNode4.door.dest.name = "[0025_1_DESTNAME]";
	    	newNode4.door.dest.exitFacingDir = DoorDirectionType.nw;
			newNode4.door.iconOffsetX = 0;
			newNode4.door.iconOffsetY = 1;
		
			LocationHelpers.construct_node(newNode4, this);
	
		// Chest
			NodeType newNode5 = new NodeType();
			newNode5.name = RoomID.id2483;
			newNode5.x = 421;
			newNode5.y = 266;
			newNode5.waypoint = false;
			newNode5.hidden = false;
			
			newNode5.questPredicates = new QuestConditionsType();
			newNode5.questPredicates.operation = ConditionsOperationType.all;
			newNode5.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			newNode5.loot = new LootType();
			// Difficulty 3 is the same level used for both difficulties of R249's trap.
			newNode5.loot.difficulty = 3;
			newNode5.loot.name = "[9123_LOOTNAME]";
			newNode5.loot.asset = "Chest1_NW";
			newNode5.loot.iconOffsetX = 29;
			newNode5.loot.iconOffsetY = 25;
			// lootSaveUID 89 is the only loot save id set in these rooms.
			newNode5.loot.lootSaveUID = 89;
			
			// The loot keeps a condition set of its own, separate from the node-level set above;
			// both are created empty here.
			newNode5.loot.questPredicates = new QuestConditionsType();
			newNode5.loot.questPredicates.operation = ConditionsOperationType.all;
			newNode5.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			LocationHelpers.construct_node(newNode5, this);
    	
    }
}
