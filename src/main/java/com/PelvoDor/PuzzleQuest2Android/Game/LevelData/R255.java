/*
 * Builds one room graph by filling five NodeType objects and passing each one, with this graph, to
 * LocationHelpers.construct_node. The nodes are a locked door into RoomID.R254 that also carries a
 * quest point, a quest encounter, a crafting NPC with a large shop list, a node with only a
 * position, and a portal. Every node shares the same setup: a fresh NodeType, screen x/y, waypoint
 * and hidden set false, and a predicate set with operation all. Only the portal's predicate list
 * is non-empty. Its single condition refers to 92, the same number set as the quest point index on
 * the door node.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPointType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ShopStockType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R255 extends Graph {
	
	/**
	 * One local variable is reused for all five nodes. Each block reassigns it to a new NodeType
	 * before setting any field. Without that reassignment, the next block would overwrite fields
	 * on a node already passed to construct_node.
	 */
	public R255() {
		NodeType newNode;
		
		// Door node at (242, 180). It holds a lock barrier, a door and a quest point together, so
		// the barrier and door blocks below belong to the same node.
		newNode = new NodeType();
		newNode.name = RoomID.id2550;
		newNode.x = 242;
		newNode.y = 180;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Lock barrier with id "L035". All three bypass flags (noPicking, noBashing, noKnocking)
		// and ignoreStats are false. The lock's name key contains 2542, which matches the door's
		// destination node below.
		newNode.barrier = new BarrierType();
		newNode.barrier.class_type = BarrierClassType.lock_;
		newNode.barrier.noPicking = false;
		newNode.barrier.noBashing = false;
		newNode.barrier.noKnocking = false;
		newNode.barrier.name = "[2542_LOCKNAME]";
		newNode.barrier.ignoreStats = false;
		newNode.barrier.lock_id = "L035";
		// The door faces nw, and so does its destination exit. It sends the player to node id2542
		// in area R254. The icon is offset by (-2, -2).
		newNode.door = new DoorType();
		newNode.door.dir = DoorDirectionType.nw;
		newNode.door.name = "[1760_DOORNAME]";
		newNode.door.dest = new DestinationType();
		newNode.door.dest.teleportArea = RoomID.R254;
		newNode.door.dest.teleportNode = RoomID.id2542;
		newNode.door.dest.name = "[0025_1_DESTNAME]";
		newNode.door.dest.exitFacingDir = DoorDirectionType.nw;
		newNode.door.iconOffsetX = -2;
		newNode.door.iconOffsetY = -2;
		// The quest point index 92 is the same number the portal's condition checks at the end of
		// this constructor. If this index changes, that condition must change with it.
		newNode.questPoint = new QuestPointType();
		newNode.questPoint.name = "[9103_QUESTPOINTNAME]";
		newNode.questPoint.iconOffsetX = 20;
		newNode.questPoint.iconOffsetY = 20;
		newNode.questPoint.index = 92;
		LocationHelpers.construct_node(newNode, this);
		
		// Encounter node at (398, 250). It uses the "Default8x8" grid, is not an ambush, and has
		// monster number 262. Its icon is drawn with the loot image asset, and the monster faces
		// left.
		newNode = new NodeType();
		newNode.name = RoomID.id2551;
		newNode.x = 398;
		newNode.y = 250;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.questEncounter = new EncounterType();
		newNode.questEncounter.monster = "DarkElvenWarMage";
		newNode.questEncounter.iconOffsetX = 18;
		newNode.questEncounter.iconOffsetY = -13;
		newNode.questEncounter.grid = "Default8x8";
		newNode.questEncounter.name = "[2551_ENCNAME]";
		newNode.questEncounter.ambush = false;
		newNode.questEncounter.monsterNumber = 262;
		newNode.questEncounter.asset = "img_icon_loot";
		newNode.questEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(newNode, this);
		
		// NPC node at (563, 270 + 1). Of the five service flags, only crafting is true. The quest
		// and alert lists start empty, and the NPC has its own empty predicate set, separate from
		// the node's.
		newNode = new NodeType();
		newNode.name = RoomID.id2553;
		newNode.x = 563;
		newNode.y = 271;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.npc = new NPCType();
		newNode.npc.avatar = "SamuelAyre";
		newNode.npc.iconOffsetX = 39;
		newNode.npc.iconOffsetY = -18;
		newNode.npc.name = "[2553_NPC_NAME]";
		newNode.npc.mercenary = false;
		newNode.npc.crafting = true;
		newNode.npc.gambling = false;
		newNode.npc.healing = false;
		newNode.npc.rebuilding = false;
		newNode.npc.quests = new ArrayList<>();
		newNode.npc.alerts = new ArrayList<>();
		newNode.npc.facing = NPCFacingDirection.left;
		newNode.npc.questPredicates = new QuestConditionsType();
		newNode.npc.questPredicates.operation = ConditionsOperationType.all;
		newNode.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The shop list gets 57 ShopStockType rows in this order. First come Demonic Legendary
		// rows. Then Elven and Dwarven Legendary, then Elven and Dwarven Renowned. Then DarkElven,
		// Orcish and BlackIron, each as a Legendary group followed by a Renowned group. Each group
		// holds five rows: weapon, armour, shield, helm and boot types. Two misc rows close the
		// list.
		newNode.npc.shop = new ArrayList<ShopStockType>();
		// Across all Legendary rows, the fourth argument is 0.05f. Elven and Dwarven are the only
		// exceptions, at 0.25f. Demonic has Legendary rows only, with no Renowned group.
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Demonic", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Demonic", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Demonic", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Demonic", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Demonic", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Elven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Elven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Elven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Elven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Dwarven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Dwarven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Dwarven", "Legendary", 0.25f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Dwarven", "Legendary", 0.25f));
		// Every Renowned row for a named group uses 0.75f as its fourth argument.
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Elven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Elven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Elven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Elven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Dwarven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Dwarven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Dwarven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Dwarven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "DarkElven", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "DarkElven", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "DarkElven", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "DarkElven", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "DarkElven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "DarkElven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "DarkElven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "DarkElven", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "BlackIron", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "BlackIron", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "BlackIron", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "BlackIron", "Legendary", 0.05f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "BlackIron", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "BlackIron", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "BlackIron", "Renowned", 0.75f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "BlackIron", "Renowned", 0.75f));
		// The two misc rows pass "*" in the second position where every other row names a group.
		// They carry 0.5f for Legendary and 1.0f for Renowned.
		newNode.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "Legendary", 0.5f));
		newNode.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "Renowned", 1.0f));
		LocationHelpers.construct_node(newNode, this);
		
		// Node id2552 is built after id2553, so the order nodes are passed to construct_node does
		// not follow their id numbers. This node sets only a position and an empty predicate set,
		// with no door, encounter, NPC or portal.
		newNode = new NodeType();
		newNode.name = RoomID.id2552;
		newNode.x = 503;
		newNode.y = 302;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(newNode, this);
		
		// Portal node at (352, 288). The node's own predicate list stays empty. The portal carries
		// a separate predicate set.
		newNode = new NodeType();
		newNode.name = RoomID.id2554;
		newNode.x = 352;
		newNode.y = 288;
		newNode.waypoint = false;
		newNode.hidden = false;
		newNode.questPredicates = new QuestConditionsType();
		newNode.questPredicates.operation = ConditionsOperationType.all;
		newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();
		newNode.portal = new PortalType();
		newNode.portal.questPredicates = new QuestConditionsType();
		newNode.portal.questPredicates.operation = ConditionsOperationType.all;
		newNode.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is the only non-empty condition list in the room. It checks the completed predicate
		// for 92, with an empty third argument. With operation all, this one condition is the full
		// requirement the portal's predicate set states.
		newNode.portal.questPredicates.conditions.add(new QuestConditionType(92, QuestPredicateType.completed, ""));
		newNode.portal.iconOffsetX = 0;
		newNode.portal.iconOffsetY = -1;
		// The portal icon is offset by (0, -1), and this final node is passed to construct_node
		// last.
		LocationHelpers.construct_node(newNode, this);
	}
}
