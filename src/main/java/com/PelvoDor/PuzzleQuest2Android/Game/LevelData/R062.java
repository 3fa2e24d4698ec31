/*
 * Builds a six-node area graph that acts as a hub. It has doors back to R061, out to R059 and on
 * to R063, plus an NPC, a quest encounter and a plain node. Each node is filled on a fresh
 * NodeType and passed with this graph to LocationHelpers.construct_node, one after another in the
 * constructor. Node-level predicate lists are all empty here, and the only quest condition sits on
 * the NPC's own predicates.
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

public class R062 extends Graph
{
	public R062()
	{
		NodeType node = new NodeType();
		
		node.name = RoomID.id0620;
		node.x = 574;
		node.y = 331;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door uses se, unlike the ne/sw pairs elsewhere, and leads to node id0592 in R059.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R059;
		node.door.dest.teleportNode = RoomID.id0592;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		// id0621 has coordinates and empty predicates but no door, encounter, NPC or loot.
		node = new NodeType();
		node.name = RoomID.id0621;
		node.x = 405;
		node.y = 253;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0622;
		node.x = 262;
		node.y = 326;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door is the return end of R061's id0610 door and lands there facing sw.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R061;
		node.door.dest.teleportNode = RoomID.id0610;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0623;
		node.x = 331;
		node.y = 219;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();		
		// The NPC has every service flag (mercenary, crafting, gambling, healing, rebuilding) set
		// to false, so what it offers comes from its quest list.
		node.npc = new NPCType();
		node.npc.avatar = "WolfMaster";
		node.npc.iconOffsetX = -29;
		node.npc.iconOffsetY = -18;
		node.npc.name = "[0623_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		// The NPC offers quest 62, the same id its predicate tests below.
		node.npc.quests = new ArrayList<Integer>();		
		node.npc.quests.add(62);		
		// Alerts start as an empty list, with the element type taken from the field's declaration.
		node.npc.alerts = new ArrayList<>();
		node.npc.facing = NPCFacingDirection.right;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The NPC's predicate holds only while quest 62 is not completed, which ties the NPC to
		// the quest it offers.
		QuestConditionType questCondition = new QuestConditionType(62, QuestPredicateType.not_completed, "");
		node.npc.questPredicates.conditions.add(questCondition);
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0624;
		node.x = 531;
		node.y = 183;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door leads on to id0630 in R063, whose door returns to id0624 here.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R063;
		node.door.dest.teleportNode = RoomID.id0630;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0625;
		node.x = 477;
		node.y = 255;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The quest encounter icon is offset by (49, -18) from the node's (477, 255), and unlike
		// R060's quest encounter it sets the "Default8x8" grid.
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = "";
		node.questEncounter.iconOffsetX = 49;
		node.questEncounter.iconOffsetY = -18;
		node.questEncounter.grid = "Default8x8";
		node.questEncounter.name = "None";
		node.questEncounter.ambush = false;
		node.questEncounter.monsterNumber = 71;
		node.questEncounter.asset = "img_icon_loot";
		node.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);		
	}
}
