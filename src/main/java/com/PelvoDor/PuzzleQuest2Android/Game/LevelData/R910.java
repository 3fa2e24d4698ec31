/*
 * Builds the R910 room graph entirely in its constructor: nine nodes are each created as a fresh
 * NodeType, given map coordinates, flags and an empty node-level condition list, optionally given
 * a door, encounter, barrier, quest point or NPC, and then passed together with this graph to
 * LocationHelpers.construct_node. Quest conditions on quests 66 and 51 gate the barrier, the NPCs
 * and their alerts, so what the room shows depends on quest progress. Doors link the room to node
 * id9012 in R901 and to node id9120 in R912, the latter behind a quest barrier.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPointType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R910 extends Graph {

	/**
	 * The construct_node calls run in source order, so id9108 is handed over before id9107 even
	 * though its number is higher. Any code that depends on insertion order sees that sequence,
	 * not the numeric one.
	 */
	public R910() {
		NodeType temp;
		
		// Entry node id9100 at (599, 352) holds only a door and has no conditions of its own.
		temp = new NodeType();
		temp.name = RoomID.id9100;
		temp.x = 599;
		temp.y = 352;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.se;
		temp.door.name = "[9100_DOORNAME]";
		// The destination names both an area and a node inside it, so the door lands on id9012 of
		// R901. The exit facing is set to the same direction as the door, se.
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R901;
		temp.door.dest.teleportNode = RoomID.id9012;
		temp.door.dest.name = "[9100_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.se;
		temp.door.iconOffsetX = -3;
		temp.door.iconOffsetY = -1;

		// Each node is fully configured before this call. The next block then assigns a new
		// NodeType to temp instead of editing the old one, so nothing later in the constructor
		// changes a node that has already been handed to construct_node.
		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9101;
		temp.x = 460;
		temp.y = 271;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9102;
		temp.x = 374;
		temp.y = 243;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The encounter at id9102 carries monsterNumber 7 and the loot icon asset. Its node at
		// (374, 243) sits next to the NPC node id9104 at (370, 240), and the icon offset of (-28,
		// -23) moves the icon away from that point.
		temp.questEncounter = new EncounterType();
		temp.questEncounter.monster = "";
		temp.questEncounter.iconOffsetX = -28;
		temp.questEncounter.iconOffsetY = -23;
		temp.questEncounter.grid = "";
		temp.questEncounter.name = "[9102_ENCNAME]";
		temp.questEncounter.ambush = false;
		temp.questEncounter.monsterNumber = 7;
		temp.questEncounter.asset = "img_icon_loot";
		temp.questEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9103;
		temp.x = 623;
		temp.y = 186;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This condition on quest 66 being completed belongs to the node itself. It is separate
		// from the barrier's own conditions below and uses the two-argument constructor, whereas
		// the other conditions pass an explicit third argument.
		temp.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.completed));

		// The barrier is of class quest_, and picking, bashing and knocking are all left enabled.
		// Whether it blocks the door is decided by the quest 51 conditions that follow.
		temp.barrier = new BarrierType();
		temp.barrier.class_type = BarrierClassType.quest_;
		temp.barrier.noPicking = false;
		temp.barrier.noBashing = false;
		temp.barrier.noKnocking = false;
		temp.barrier.name = "[9103_LOCKNAME]";
		temp.barrier.ignoreStats = false;
		temp.barrier.questIcon = "Locked Door";
		temp.barrier.questText = "[9103_QUESTTEXT]";
		temp.barrier.questPredicates = new QuestConditionsType();
		// The conditions are combined with any instead of the all used everywhere else in the
		// room. Quest 51 being completed, or being at any one of the three listed states, is
		// enough to satisfy them.
		temp.barrier.questPredicates.operation = ConditionsOperationType.any;
		temp.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		temp.barrier.questPredicates.conditions.add(new QuestConditionType(51, QuestPredicateType.completed, ""));
		temp.barrier.questPredicates.conditions.add(new QuestConditionType(51, QuestPredicateType.state_at, "enter_the_door"));
		temp.barrier.questPredicates.conditions.add(new QuestConditionType(51, QuestPredicateType.state_at, "defeat_the_skeleton"));
		temp.barrier.questPredicates.conditions.add(new QuestConditionType(51, QuestPredicateType.state_at, "return_to_drayle"));


		// The door shares its node with the barrier, so the path to id9120 in R912 sits behind the
		// quest 51 check. The exit facing matches the door direction, ne.
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.ne;
		temp.door.name = "[9103_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R912;
		temp.door.dest.teleportNode = RoomID.id9120;
		temp.door.dest.name = "[9103_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		temp.door.iconOffsetX = -3;
		temp.door.iconOffsetY = 0;

		// The quest point index of 51 matches the quest that the barrier conditions test.
		temp.questPoint = new QuestPointType();
		temp.questPoint.name = "[9103_QUESTPOINTNAME]";
		temp.questPoint.iconOffsetX = 1;
		temp.questPoint.iconOffsetY = 0;
		temp.questPoint.index = 51;

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9104;
		temp.x = 370;
		temp.y = 240;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The same avatar and name key appear again at id9108. Here the NPC requires quest 66
		// completed, while at id9108 it requires not_completed plus state speak_to_rhan, so each
		// copy is gated on a different stage of that quest.
		temp.npc = new NPCType();
		temp.npc.avatar = "DraylePerden";
		temp.npc.iconOffsetX = -13;
		temp.npc.iconOffsetY = -21;
		temp.npc.name = "[9018_NPC_NAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = false;
		temp.npc.rebuilding = false;
		temp.npc.quests = new ArrayList<>();
		temp.npc.alerts = new ArrayList<NPCAlertType>();
		temp.npc.facing = NPCFacingDirection.right;
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.completed, ""));

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9105;
		temp.x = 263;
		temp.y = 241;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		temp.npc = new NPCType();
		temp.npc.avatar = "Farmer_Female_1";
		temp.npc.iconOffsetX = -19;
		temp.npc.iconOffsetY = -10;
		temp.npc.name = "[9105_NPC_NAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = false;
		temp.npc.rebuilding = false;
		temp.npc.quests = new ArrayList<>();
		temp.npc.alerts = new ArrayList<NPCAlertType>();
		
		// The first alert starts at delay 3000, and the second uses 8000 with the same loopDelay
		// of 10000, which offsets the two messages by 5000 within each cycle.
		NPCAlertType npcAlert = new NPCAlertType();
		npcAlert.text = "[9105_1A_TEXT]";
		npcAlert.delay = 3000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The five conditions require quest 66 to be started and not completed, and not at
		// speak_to_rhan, fight_recruits or speak_to_drayle. The second alert and the NPC's own
		// predicates repeat exactly this list.
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_rhan"));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.started, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "fight_recruits"));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_drayle"));

		temp.npc.alerts.add(npcAlert);
		
		npcAlert = new NPCAlertType();
		npcAlert.text = "[9105_2A_TEXT]";
		npcAlert.delay = 8000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_rhan"));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.started, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "fight_recruits"));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_drayle"));

		temp.npc.alerts.add(npcAlert);
		temp.npc.facing = NPCFacingDirection.right;
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// These conditions duplicate the ones on both alerts, so a change to when this NPC appears
		// must be copied into all three lists to keep them matching.
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_rhan"));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.started, ""));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "fight_recruits"));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_drayle"));

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9106;
		temp.x = 328;
		temp.y = 222;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The zombie NPC reuses the name key of id9105. Its conditions drop the speak_to_rhan
		// exclusion that id9105 has, keeping only started, not_completed and the fight_recruits
		// and speak_to_drayle exclusions.
		temp.npc = new NPCType();
		temp.npc.avatar = "Zombie";
		temp.npc.iconOffsetX = -17;
		temp.npc.iconOffsetY = -10;
		temp.npc.name = "[9105_NPC_NAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = false;
		temp.npc.rebuilding = false;
		temp.npc.quests = new ArrayList<>();
		temp.npc.alerts = new ArrayList<NPCAlertType>();
		
		npcAlert = new NPCAlertType();
		npcAlert.text = "[9096_1A_TEXT]";
		npcAlert.delay = 3000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// These four conditions are repeated unchanged in the NPC predicates below, and both lists
		// need to stay in step.
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.started, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "fight_recruits"));
		npcAlert.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_drayle"));

		temp.npc.alerts.add(npcAlert);
		temp.npc.facing = NPCFacingDirection.right;
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.started, ""));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "fight_recruits"));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_drayle"));

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id9108;
		temp.x = 570;
		temp.y = 303;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		temp.npc = new NPCType();
		temp.npc.avatar = "DraylePerden";
		temp.npc.iconOffsetX = 24;
		temp.npc.iconOffsetY = -2;
		temp.npc.name = "[9018_NPC_NAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = false;
		temp.npc.rebuilding = false;
		temp.npc.quests = new ArrayList<>();
		temp.npc.alerts = new ArrayList<NPCAlertType>();

		// The alert's condition list is created empty, so only the NPC's own predicates below gate
		// whether this message can appear.
		npcAlert = new NPCAlertType();
		npcAlert.text = "[9108_1A_TEXT]";
		npcAlert.delay = 8000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();

		temp.npc.alerts.add(npcAlert);
		temp.npc.facing = NPCFacingDirection.left;
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The NPC requires quest 66 at state speak_to_rhan and not completed, which is the
		// opposite of the completed requirement on the same avatar at id9104.
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_at, "speak_to_rhan"));
		temp.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id9107;
		temp.x = 326;
		temp.y = 221;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The encounter at id9107 (326, 221) lies two units from the zombie node id9106 at (328,
		// 222). Unlike id9102, it sets grid to Default8x8 and monsterNumber to 8.
		temp.questEncounter = new EncounterType();
		temp.questEncounter.monster = "";
		temp.questEncounter.iconOffsetX = -16;
		temp.questEncounter.iconOffsetY = -9;
		temp.questEncounter.grid = "Default8x8";
		temp.questEncounter.name = "None";
		temp.questEncounter.ambush = false;
		temp.questEncounter.monsterNumber = 8;
		temp.questEncounter.asset = "img_icon_loot";
		temp.questEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(temp, this);
    }

}
