/*
 * Builds an area graph of six nodes: a door back to R200, a GelatinousCube encounter, a plain
 * node, a chest, an NPC and a portal. The constructor fills each node as a fresh NodeType and
 * passes it with this graph to LocationHelpers.construct_node in the order listed. Every node's
 * own condition list is empty. In these files, only the NPC and the portal carry filled condition
 * lists, which tie them to quest progress, while their nodes stay unconditional.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R201 extends Graph
{

	public R201()
	{
		NodeType node = new NodeType();
		
		//2010: 602 205	/Door
		node.name = RoomID.id2010;
		node.x 	= 602;
		node.y 	= 205;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R200;
		node.door.dest.teleportNode = RoomID.id2002;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		// The x offset of -2 applies only to this door's icon; the paired door at id2002 in R200
		// keeps 0,0.
		node.door.iconOffsetX = -2;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
		
		//2011: 436 281	/Encounter
		node = new NodeType();
		node.name = RoomID.id2011;
		node.x 	= 436;
		node.y 	= 281;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "GelatinousCube";
		// At -109 this x offset is the largest icon shift in these files; it is the same monster
		// as in R189, which uses -67.
		node.staticEncounter.iconOffsetX = -109;
		node.staticEncounter.iconOffsetY = 38;
		node.staticEncounter.defeatedSaveUID = 220;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "None";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 198;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(node, this);
		
		//2012: 318 218	/Plain node
		node = new NodeType();
		node.name = RoomID.id2012;
		node.x 	= 318;
		node.y 	= 218;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node, this);
		
		//2013: 195 272	/SE Chest
		node = new NodeType();
		node.name = RoomID.id2013;
		node.x 	= 195;
		node.y 	= 272;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[9123_LOOTNAME]";
		node.loot.asset = "Chest2_SE";
		node.loot.iconOffsetX = -37;
		node.loot.iconOffsetY = -30;
		// lootSaveUID 35 follows the 31 and 34 used by the chests in R189 and does not repeat
		// either.
		node.loot.lootSaveUID = 35;
		
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		LocationHelpers.construct_node(node, this);
		
		//2014: 506 321	/NPC
		node = new NodeType();
		node.name = RoomID.id2014;
		node.x 	= 506;
		node.y 	= 321;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
		node.npc = new NPCType();
		node.npc.avatar = "GoblinWizard";
		node.npc.iconOffsetX = 48;
		node.npc.iconOffsetY = -6;
		
		node.npc.name = "[0024_ENCNAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		// The NPC offers quest 90, the same quest its second condition below tests.
		node.npc.quests = new ArrayList<Integer>();
		node.npc.quests.add(90);
		// alerts is created as an empty list rather than left null, like the quests list above it.
		node.npc.alerts = new ArrayList<>(); 
		node.npc.facing = NPCFacingDirection.left;
		
		// Both conditions sit under the all operation: quest 68 must be completed while quest 90
		// is not. For example, once 68 is done and before 90 is finished both hold; completing 90
		// makes the second one fail.
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.npc.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, "") );
		node.npc.questPredicates.conditions.add(new QuestConditionType(90,QuestPredicateType.not_completed, "") );

		LocationHelpers.construct_node(node, this);
		
		//2015: 438 234	/Portal
		node = new NodeType();
		node.name = RoomID.id2015;
		node.x 	= 438;
		node.y 	= 234;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.portal = new PortalType();
		
		// The portal keeps its own condition list, separate from the node's, and requires quest 91
		// to be completed.
		node.portal.questPredicates = new QuestConditionsType();
		node.portal.questPredicates.operation = ConditionsOperationType.all;
		node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.portal.questPredicates.conditions.add(new QuestConditionType(91, QuestPredicateType.completed, "") );
		node.portal.iconOffsetX = 1;
		node.portal.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
	}
}
