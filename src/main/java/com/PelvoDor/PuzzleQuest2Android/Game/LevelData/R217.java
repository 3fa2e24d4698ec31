/*
 * Builds one area graph in its constructor by creating map nodes one after another and handing
 * each to LocationHelpers.construct_node together with the graph itself. Each node gets a RoomID
 * name, x and y coordinates and its own quest predicate set. A node can also carry a quest
 * barrier, a door, a loot-style encounter or an NPC, and one NPC also carries timed alerts. Most
 * of the conditions test quest 49, so the nodes and their features are set up around the states of
 * that quest. A single local variable is reused for every node, so each node must be passed to
 * construct_node before the variable is reassigned.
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

/**
 * Area graph whose whole content is set up by the constructor; it declares no fields or methods of
 * its own.
 */
public class R217 extends Graph
{
	/**
	 * Builds ten nodes in the order written, which is not numeric id order (id2174 comes before
	 * id2173, and id2175 comes near the end).
	 */
	public R217()
	{
		// First node: a door to another area that also carries a quest barrier, and both the node
		// and its barrier have conditions on quest 49.
		NodeType node = new NodeType();
		node.name = RoomID.id2170;
		node.x = 231;
		node.y = 349;
		node.waypoint = false;
		node.hidden = false;
		
		// The node's own predicates, here a single not_completed test on quest 49, are kept apart
		// from the barrier's predicate set built below.
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.not_completed, ""));
		
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[1791_1_DESTNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.questIcon = "";
		node.barrier.questText = "None";
		
		// The barrier has its own condition list, which checks that quest 49 is not in state
		// "escape" rather than repeating the node's not_completed test.
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.all;
		node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.barrier.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_not_at, "escape"));
		
		// The door leads to node id2160 in area R216, with dir and exitFacingDir both set to sw.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R216;
		node.door.dest.teleportNode = RoomID.id2160;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = -1;
		node.door.iconOffsetY = 0;
		
		// Registers the finished node with this graph; this has to happen before the next line
		// reassigns node, since that drops the only local reference to it.
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2171;
		node.x = 344;
		node.y = 295;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		// This condition list is left empty under the all operation, so no node-level condition is
		// added here.
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The encounter uses the img_icon_loot asset and monsterNumber 213; node id2176 repeats
		// this setup with 214 and different icon offsets (27, -11 instead of 33, -15).
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = "";
		node.questEncounter.iconOffsetX = 33;
		node.questEncounter.iconOffsetY = -15;
		node.questEncounter.grid = "";
		node.questEncounter.name = "None";
		node.questEncounter.ambush = false;
		node.questEncounter.monsterNumber = 213;
		node.questEncounter.asset = "img_icon_loot";
		node.questEncounter.facing = MonsterFacingDirection.automatic;
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2172;
		node.x = 582;
		node.y = 187;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The node itself requires quest 49 not_started, while its barrier below needs quests 46,
		// 47 and 48 all completed.
		node.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.not_started, ""));
		
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[2172_LOCKNAME]";
		node.barrier.ignoreStats = false;
		// Unlike the first barrier, this one sets a quest icon and a text key instead of an empty
		// icon and "None".
		node.barrier.questIcon = "Rhan";
		node.barrier.questText = "[2172_QUESTTEXT]";
		
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.all;
		node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The three completed conditions share one list under the all operation, so another
		// required quest would be one more add call on this list.
		node.barrier.questPredicates.conditions.add(new QuestConditionType(46, QuestPredicateType.completed, ""));
		
		node.barrier.questPredicates.conditions.add(new QuestConditionType(47, QuestPredicateType.completed, ""));
		
		node.barrier.questPredicates.conditions.add(new QuestConditionType(48, QuestPredicateType.completed, ""));
		
		
		LocationHelpers.construct_node(node, this);
		// Barrier node with a single condition, quest 45 completed; it uses the same icon "Rhan"
		// as the previous barrier but keeps questText "None".
		node = new NodeType();
		node.name = RoomID.id2174;
		node.x = 252;
		node.y = 252;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.quest_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[1453_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.questIcon = "Rhan";
		node.barrier.questText = "None";
		
		node.barrier.questPredicates = new QuestConditionsType();
		node.barrier.questPredicates.operation = ConditionsOperationType.all;
		node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.barrier.questPredicates.conditions.add(new QuestConditionType(45, QuestPredicateType.completed, ""));
		
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2173;
		node.x = 568;
		node.y = 241;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The NPC's conditions are quest 49 started and at state "defeat_the_warrior"; the same
		// state name gates two of the alerts on the NPC at id2175.
		node.npc = new NPCType();
		node.npc.avatar = "DarkElvenWarMage";
		node.npc.iconOffsetX = -1;
		node.npc.iconOffsetY = 1;
		node.npc.name = "[2173_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		// The quests and alerts lists start empty and stay empty for this NPC.
		node.npc.quests = new ArrayList<>();
		node.npc.alerts = new ArrayList<NPCAlertType>();
		node.npc.facing = NPCFacingDirection.left;
		
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.started, ""));
		
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "defeat_the_warrior"));
		
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2176;
		node.x = 395;
		node.y = 273;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = "";
		node.questEncounter.iconOffsetX = 27;
		node.questEncounter.iconOffsetY = -11;
		node.questEncounter.grid = "";
		node.questEncounter.name = "None";
		node.questEncounter.ambush = false;
		node.questEncounter.monsterNumber = 214;
		node.questEncounter.asset = "img_icon_loot";
		node.questEncounter.facing = MonsterFacingDirection.automatic;
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		// Nodes id2177 and id2178 use the same avatar and name key but are given opposite tests on
		// quest 49, one set per node.
		node.name = RoomID.id2177;
		node.x = 448;
		node.y = 248;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.npc = new NPCType();
		node.npc.avatar = "BlackIronGolem";
		node.npc.iconOffsetX = 0;
		node.npc.iconOffsetY = -20;
		node.npc.name = "[2177_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<>();
		node.npc.alerts = new ArrayList<NPCAlertType>();
		node.npc.facing = NPCFacingDirection.left;
		
		node.npc.questPredicates = new QuestConditionsType();
		// This list uses any rather than all, listing quest 49 at state "escape" or quest 49
		// completed; every other condition list in this constructor uses all.
		node.npc.questPredicates.operation = ConditionsOperationType.any;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "escape"));
		
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.completed, ""));
		
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2178;
		node.x = 455;
		node.y = 182;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.npc = new NPCType();
		node.npc.avatar = "BlackIronGolem";
		node.npc.iconOffsetX = 0;
		node.npc.iconOffsetY = 1;
		node.npc.name = "[2177_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<>();
		node.npc.alerts = new ArrayList<NPCAlertType>();
		node.npc.facing = NPCFacingDirection.left;
		
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Three conditions under all: quest 49 started, not at "escape", and not completed. These
		// are written as the opposites of the two tests in the any list on id2177.
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.started, ""));
		
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_not_at, "escape"));
		
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.not_completed, ""));
		
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name = RoomID.id2175;
		node.x = 542;
		node.y = 204;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// For this NPC the alerts list is filled before facing and questPredicates are set, unlike
		// the other NPCs in this file.
		node.npc = new NPCType();
		node.npc.avatar = "DarkElvenCommander";
		node.npc.iconOffsetX = 0;
		node.npc.iconOffsetY = 0;
		node.npc.name = "[2175_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<>();
		node.npc.alerts = new ArrayList<NPCAlertType>();
		
		// Four alerts in two pairs, one pair per quest 49 state ("defeat_the_warrior", then
		// "defeat_the_warmage"). Each pair has one alert with delay 3000 and one with delay 8000,
		// all sharing loopDelay 10000, so the second alert of a pair has a delay 5000 greater than
		// the first.
		NPCAlertType alertsDesc115 = new NPCAlertType();
		alertsDesc115.text = "[2175_1A_TEXT]";
		alertsDesc115.delay = 3000;
		alertsDesc115.loopDelay = 10000;
		alertsDesc115.questPredicates = new QuestConditionsType();
		alertsDesc115.questPredicates.operation = ConditionsOperationType.all;
		alertsDesc115.questPredicates.conditions = new ArrayList<QuestConditionType>();
		alertsDesc115.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "defeat_the_warrior"));
		
		// Building an alert does not attach it; each one must be added to node.npc.alerts, the
		// list created above.
		node.npc.alerts.add(alertsDesc115);
		
		NPCAlertType alertsDesc116 = new NPCAlertType();
		alertsDesc116.text = "[2175_2A_TEXT]";
		alertsDesc116.delay = 8000;
		alertsDesc116.loopDelay = 10000;
		alertsDesc116.questPredicates = new QuestConditionsType();
		alertsDesc116.questPredicates.operation = ConditionsOperationType.all;
		alertsDesc116.questPredicates.conditions = new ArrayList<QuestConditionType>();
		alertsDesc116.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "defeat_the_warrior"));
		
		node.npc.alerts.add(alertsDesc116);
		
		NPCAlertType alertsDesc117 = new NPCAlertType();
		alertsDesc117.text = "[2175_3A_TEXT]";
		alertsDesc117.delay = 3000;
		alertsDesc117.loopDelay = 10000;
		alertsDesc117.questPredicates = new QuestConditionsType();
		alertsDesc117.questPredicates.operation = ConditionsOperationType.all;
		alertsDesc117.questPredicates.conditions = new ArrayList<QuestConditionType>();
		alertsDesc117.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "defeat_the_warmage"));
		
		node.npc.alerts.add(alertsDesc117);
		
		NPCAlertType alertsDesc118 = new NPCAlertType();
		alertsDesc118.text = "[2175_4A_TEXT]";
		alertsDesc118.delay = 8000;
		alertsDesc118.loopDelay = 10000;
		alertsDesc118.questPredicates = new QuestConditionsType();
		alertsDesc118.questPredicates.operation = ConditionsOperationType.all;
		alertsDesc118.questPredicates.conditions = new ArrayList<QuestConditionType>();
		alertsDesc118.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.state_at, "defeat_the_warmage"));
		
		node.npc.alerts.add(alertsDesc118);
		node.npc.facing = NPCFacingDirection.left;
		
		// The NPC requires quest 49 started and quest 52 not started; this is the only condition
		// in the file on quest 52.
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.npc.questPredicates.conditions.add(new QuestConditionType(49, QuestPredicateType.started, ""));
		
		node.npc.questPredicates.conditions.add(new QuestConditionType(52, QuestPredicateType.not_started, ""));
		
		
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		// The last node carries only a name, a position and an empty predicate list, with no door,
		// barrier, encounter or NPC.
		node.name = RoomID.id2179;
		node.x = 316;
		node.y = 307;
		node.waypoint = false;
		node.hidden = false;
		
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		
		LocationHelpers.construct_node(node, this);
	}
}
