/*
 * Builds room R244 as a Graph of four nodes: a door back to R243, a quest encounter, a door on to
 * R245 and an NPC. Each node is filled into a fresh NodeType and passed with this graph to
 * LocationHelpers.construct_node once all its fields are set. The door to R245 and the NPC both
 * test condition id 55. The door requires completed and the NPC requires not_completed, so they
 * depend on opposite states of the same id.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R244 extends Graph
{
	public R244()
	{
		NodeType n;
		
		// Creating node id2440
		n = new NodeType();
		n.name = RoomID.id2440;
		n.x = 226;
		n.y = 356;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.sw;
		n.door.name = "[2100_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		// Returns to id2432 in R243, whose ne door targets id2440 here.
		n.door.dest.teleportArea = RoomID.R243;
		n.door.dest.teleportNode = RoomID.id2432;
		n.door.dest.name = "[0012_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		// Door
		n.door.iconOffsetX = 1;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2441
		n = new NodeType();
		n.name = RoomID.id2441;
		n.x = 408;
		n.y = 270;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating encounter
		n.questEncounter = new EncounterType();
		n.questEncounter.monster = "";
		n.questEncounter.iconOffsetX = -1;
		n.questEncounter.iconOffsetY = -23;
		n.questEncounter.grid = "";
		
		// Encounter
		n.questEncounter.name = "None";
		n.questEncounter.ambush = false;
		// 245 sits between R243's 244 and R245's 246 in the run of monster numbers.
		n.questEncounter.monsterNumber = 245;
		n.questEncounter.asset = "img_icon_loot";
		n.questEncounter.facing = MonsterFacingDirection.automatic;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2442
		n = new NodeType();
		n.name = RoomID.id2442;
		n.x = 582;
		n.y = 350;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		// This is the only entry in the node's list, so the door's predicate set rests on id 55
		// being completed. The other three nodes in this room add no condition.
		n.questPredicates.conditions.add(new QuestConditionType(55, QuestPredicateType.completed));
		
		// Creating door
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.se;
		n.door.name = "[2090_DOORNAME]";
		
		// Creating door destination
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R245;
		n.door.dest.teleportNode = RoomID.id2450;
		n.door.dest.name = "[0023_1_DESTNAME]";
		// exitFacingDir is se, the same as the door. The door on id2450 in R245, which leads
		// back here, faces nw.
		n.door.dest.exitFacingDir = DoorDirectionType.se;
		
		// Door
		n.door.iconOffsetX = -1;
		n.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node (n, this);
		
		// Creating node id2443
		n = new NodeType();
		n.name = RoomID.id2443;
		n.x = 315;
		n.y = 221;
		n.waypoint = false;
		n.hidden = false;
		
		// Creating quest predicates
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<>();
		
		// Creating npc
		n.npc = new NPCType();
		// The NPC has every service flag off, and its quest and alert lists start empty.
		n.npc.avatar = "DraylePerden";
		n.npc.iconOffsetX = -13;
		n.npc.iconOffsetY = -20;
		n.npc.name = "[9018_NPC_NAME]";
		n.npc.mercenary = false;
		n.npc.crafting = false;
		n.npc.gambling = false;
		n.npc.healing = false;
		n.npc.rebuilding = false;
		n.npc.quests = new ArrayList<>();
		n.npc.alerts = new ArrayList<>();
		n.npc.facing = NPCFacingDirection.right;
		
		// NPC quest predicates
		n.npc.questPredicates = new QuestConditionsType();
		n.npc.questPredicates.operation = ConditionsOperationType.all;
		n.npc.questPredicates.conditions = new ArrayList<>();
		// Uses the three-argument constructor, where the door above uses two arguments. It tests
		// not_completed on the same id 55, the opposite of the door's completed.
		n.npc.questPredicates.conditions.add(new QuestConditionType(55, QuestPredicateType.not_completed, ""));
		
		LocationHelpers.construct_node (n, this);
		
	}
}
