/*
 * Builds one map area as a Graph by filling NodeType records in the constructor and passing each
 * one to LocationHelpers.construct_node, with this graph as the target. The area has two doors,
 * leading to R904 and R906, three waypoint nodes, and six NPC nodes. The NPC nodes form two sets
 * of three variants of the same shopkeeper, placed a few pixels apart. Quest conditions on quests
 * 25 and 58 pick which variant applies, and each variant carries its own shop stock list. The
 * single local variable is reused, so each node is fully set up and handed over before it is
 * replaced by a fresh object.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ShopStockType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Holds no fields of its own; all of the area's content is added to the inherited Graph while the
 * constructor runs.
 */
public class R905 extends Graph
{
	/**
	 * Adds nine nodes in a fixed sequence: entrance door, waypoint, six NPC variants interleaved
	 * with a second door and two path waypoints. Every node gets the same base fields: name, x/y
	 * position, waypoint and hidden flags, and a node-level QuestConditionsType.
	 */
	public R905()
	{
		// Reassigned to a new NodeType before each node is built, so no node is edited after
		// construct_node has received it.
		NodeType node;
		
		// Add Nodes, and Sub-Nodes, if needed...
		
		// Door entrance to Area
		node = new NodeType();
		// The RoomID constant identifies this node; the door in R904 presumably targets it by the
		// same kind of id, as this door targets id9045 there.
		node.name = RoomID.id9050;
		node.x = 144;
		node.y = 197;
		// Door nodes are not waypoints here; only id9051, id9055 and id9056 set this flag to true.
		node.waypoint = false;
		node.hidden = false;
		// Node-level predicates use operation all with an empty list for every node in this area,
		// so no node itself is gated by quest state; only the NPC predicate lists add conditions.
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		
		// Attaching a DoorType is what makes this node an exit; the plain waypoint nodes leave
		// door unset.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw;
		node.door.name = "[9002_DOORNAME]";
		node.door.dest = new DestinationType();
		// Destination pairs an area id with a node id inside that area, here node id9045 of R904.
		node.door.dest.teleportArea = RoomID.R904;
		node.door.dest.teleportNode = RoomID.id9045;
		node.door.dest.name = "[9083_1_DESTNAME]";
		// The exit facing direction matches the door direction (nw), as the second door matches sw
		// with sw.
		node.door.dest.exitFacingDir = DoorDirectionType.nw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;

		// Called only after every field, including the door, is set, so this code does not depend
		// on whether construct_node reads the node right away or keeps it.
		LocationHelpers.construct_node(node, this);			
		
		// Waypoint
		node = new NodeType();
		node.name = RoomID.id9051;
		node.x = 316;
		node.y = 300;
		// Waypoint node with no door or NPC, just a position for the graph.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node(node, this);
		
		// Farmer 1 (standard and magical)
		node = new NodeType();
		// First of three variants of the female farmer, at x 316. The others are at x 303 and x
		// 290 with the same y band (233 to 235).
		node.name = RoomID.id9052;
		node.x = 316;
		node.y = 233;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// The NPC record carries its own flags, lists and predicates, separate from the node's.
		// The service flags are all false, so this NPC only offers the shop list below.
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Female_2";
		// Icon offsets shift the avatar drawing relative to the node position. The three female
		// variants use -29, -23 and -17 with -76 vertically.
		node.npc.iconOffsetX = -29;
		node.npc.iconOffsetY = -76;
		node.npc.name = "[9052_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		// Empty lists rather than null are given for quests and alerts, matching every other NPC
		// in the area.
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.right;
		// With operation all, every listed condition must hold for this NPC.
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// Visible only while quest 25 is not completed. The later variants at id9059 and id905A
		// take over once 25, and then 58, are completed.
		node.npc.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.not_completed, ""));
		
		// Stock entries take four arguments: a category token, a material or style, a quality
		// tier, and a float.
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Magical weapons group of seven entries. The float rises 0.1, 0.25, 0.5, then 1.0 for the
		// last four, and the Standard entry is repeated three times.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Magical", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Magical", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Magical", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Magical", 1.0F));
		
		// Normal weapons group with the same material sequence and float values as the magical
		// group above, making 14 entries in total for this variant.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Normal", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Normal", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Normal", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Normal", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Normal", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Normal", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Normal", 1.0F));
		
		// Hands over the first female farmer variant together with its quest gate and 14-entry
		// shop.
		LocationHelpers.construct_node(node, this);
		
		// Farmer Male 1
		node = new NodeType();
		// First of three male farmer variants, at x 539, 533 and 527 with y 154, 153 and 147. All
		// three share the same display name key.
		node.name = RoomID.id9053;
		node.x = 539;
		node.y = 154;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Male_1";
		// Positive x offset here, against negative for the female farmer, along with facing left
		// instead of right.
		node.npc.iconOffsetX = 29;
		node.npc.iconOffsetY = -18;
		node.npc.name = "[9053_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.left;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// Same gate as the first female farmer: quest 25 not completed.
		node.npc.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.not_completed, ""));
		
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Armour group of five entries. The float goes 0.4, 0.6, 0.8, then 1.0 twice, alternating
		// Orcish and Standard across the Magical and Normal tiers.
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Magical", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Standard", "Magical", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Normal", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Standard", "Normal", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Standard", "Normal", 1.0F));
		
		// Shield, helm and boot groups each have four entries with the same 0.4/0.6/0.8/1.0
		// pattern, giving 17 entries in total for this variant.
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Magical", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Standard", "Magical", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Normal", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Standard", "Normal", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Magical", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Standard", "Magical", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Normal", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Standard", "Normal", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Magical", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Standard", "Magical", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Normal", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Standard", "Normal", 1.0F));
		
		// Hands over the first male farmer variant.
		LocationHelpers.construct_node(node, this);
		
		// Door to Area
		node = new NodeType();
		// Second exit, set on the south-west side, leading to area R906.
		node.name = RoomID.id9054;
		node.x = 226;
		node.y = 358;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[9000_DOORNAME]";
		node.door.dest = new DestinationType();
		// Lands at node id9062 in R906, facing sw on arrival.
		node.door.dest.teleportArea = RoomID.R906;
		node.door.dest.teleportNode = RoomID.id9062;
		node.door.dest.name = "[9084_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;

		// Hands over the second door node.
		LocationHelpers.construct_node(node, this);
		
		// Middle Path
		node = new NodeType();
		// Waypoint with no door or NPC, placed between the entrance door and the first waypoint.
		node.name = RoomID.id9055;
		node.x = 254;
		node.y = 263;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node(node, this);
		
		// Alternate Path
		node = new NodeType();
		// Waypoint with no door or NPC, a little east of the first waypoint.
		node.name = RoomID.id9056;
		node.x = 364;
		node.y = 270;
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node(node, this);
		
		// Farmer Male 1
		node = new NodeType();
		// Middle male farmer variant. It uses the same avatar and name key as id9053 but sits six
		// pixels left and has a two-pixel larger icon x offset.
		node.name = RoomID.id9057;
		node.x = 533;
		node.y = 153;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Male_1";
		node.npc.iconOffsetX = 31;
		node.npc.iconOffsetY = -18;
		// Reuses the name key 9053, so all three male variants show the same name.
		node.npc.name = "[9053_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.left;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// Both conditions must hold. For example, with 25 completed and 58 not completed, this
		// node passes, id9053 fails its "25 not completed" check, and id9058 fails its "58
		// completed" check.
		node.npc.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.completed, ""));
		node.npc.questPredicates.conditions.add(new QuestConditionType(58, QuestPredicateType.not_completed, ""));
		
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Stock moves up a tier from id9053: armour spans Master and Magical with DarkElven,
		// BlackIron and Orcish, again 5 plus 4 plus 4 plus 4 entries.
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "DarkElven", "Master", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "BlackIron", "Master", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "DarkElven", "Magical", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "BlackIron", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Magical", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "DarkElven", "Master", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "BlackIron", "Master", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "BlackIron", "Magical", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Magical", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "DarkElven", "Master", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "BlackIron", "Master", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "BlackIron", "Magical", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Magical", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "DarkElven", "Master", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "BlackIron", "Master", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "BlackIron", "Magical", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Magical", 1.0F));
		
		LocationHelpers.construct_node(node, this);
		
		// Farmer Male 1 (after quest 58)
		node = new NodeType();
		// Last male farmer variant, gated only on quest 58. Its "58 completed" check and id9057's
		// "58 not completed" check can never both hold.
		node.name = RoomID.id9058;
		node.x = 527;
		node.y = 147;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Male_1";
		node.npc.iconOffsetX = 31;
		node.npc.iconOffsetY = -16;
		node.npc.name = "[9053_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.left;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// Quest 25 is not tested here, so once 58 is completed this variant passes whatever the
		// state of 25.
		node.npc.questPredicates.conditions.add(new QuestConditionType(58, QuestPredicateType.completed, ""));
		
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Top stock set for the male farmer: Elven and Dwarven in Renowned and Master, plus
		// DarkElven Master in every group's final 1.0 entry.
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Elven", "Renowned", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Dwarven", "Renowned", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Elven", "Master", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Dwarven", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "DarkElven", "Master", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Elven", "Renowned", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Dwarven", "Renowned", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Dwarven", "Master", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "DarkElven", "Master", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Elven", "Renowned", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Dwarven", "Renowned", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Dwarven", "Master", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "DarkElven", "Master", 1.0F));
		
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Elven", "Renowned", 0.4F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Dwarven", "Renowned", 0.6F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Dwarven", "Master", 0.8F));
		node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "DarkElven", "Master", 1.0F));
		
		// Hands over the last male farmer variant.
		LocationHelpers.construct_node(node, this);
		
		// Farmer 2 (standard and master's)
		node = new NodeType();
		// Middle female farmer variant, with the same quest gate as id9057: 25 completed and 58
		// not completed.
		node.name = RoomID.id9059;
		node.x = 303;
		node.y = 233;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Female_2";
		node.npc.iconOffsetX = -23;
		node.npc.iconOffsetY = -76;
		node.npc.name = "[9052_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.right;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// With 25 not completed this fails at once, and id9052 applies instead.
		node.npc.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.completed, ""));
		node.npc.questPredicates.conditions.add(new QuestConditionType(58, QuestPredicateType.not_completed, ""));
		
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Master weapons group of seven entries. It follows the same float pattern as the first
		// variant (0.1, 0.25, 0.5, then 1.0 four times), with the material mix shifted to Dwarven,
		// DarkElven, BlackIron, Orcish and Standard.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Master", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Master", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Master", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Master", 1.0F));
		
		// Magical group with the identical material sequence and floats as the Master group above.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Magical", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Magical", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Magical", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Magical", 1.0F));
		
		// A single Normal entry closes the list, giving 15 entries in total.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Normal", 1.0F));
		
		LocationHelpers.construct_node(node, this);
		
		// Farmer 2 (standard, master, renowned, and legendary)
		node = new NodeType();
		// Last female farmer variant, gated only on quest 58, like id9058.
		node.name = RoomID.id905A;
		node.x = 290;
		node.y = 235;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		node.npc = new NPCType();
		node.npc.avatar = "Farmer_Female_2";
		node.npc.iconOffsetX = -17;
		node.npc.iconOffsetY = -76;
		node.npc.name = "[9052_NPC_NAME]";
		node.npc.mercenary = false;
		node.npc.crafting = false;
		node.npc.gambling = false;
		node.npc.healing = false;
		node.npc.rebuilding = false;
		node.npc.quests = new ArrayList<Integer> ();
		node.npc.alerts = new ArrayList<> ();
		node.npc.facing = NPCFacingDirection.right;
		node.npc.questPredicates = new QuestConditionsType();
		node.npc.questPredicates.operation = ConditionsOperationType.all;
		node.npc.questPredicates.conditions = new ArrayList<QuestConditionType> ();
		// Only "58 completed" is required. Once it holds, id9059 fails its "58 not completed"
		// check, so the two middle-tier variants and this one never pass together.
		node.npc.questPredicates.conditions.add(new QuestConditionType(58, QuestPredicateType.completed, ""));
		
		node.npc.shop = new ArrayList<ShopStockType> ();
		
		// Starts with two one-entry tiers at 0.1 (Legendary, then Renowned), followed by a
		// Renowned group of eight entries with the 0.1/0.25/0.5/1.0 float pattern.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Legendary", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Renowned", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Demonic", "Renowned", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Renowned", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Renowned", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Renowned", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Renowned", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Renowned", 1.0F));
		
		// Master group of seven entries using Demonic, Elven, Dwarven, DarkElven and BlackIron
		// with the same float pattern.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Master", 0.1F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Demonic", "Master", 0.25F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Master", 0.5F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Elven", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Dwarven", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "DarkElven", "Master", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Master", 1.0F));
		
		// Closes with one Magical and one Normal entry at 1.0, giving 17 entries in total.
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Magical", 1.0F));
		node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "*", "Normal", 1.0F));
		
		// Last node added; nothing runs in the constructor after this call.
		LocationHelpers.construct_node(node, this);
	}
}
