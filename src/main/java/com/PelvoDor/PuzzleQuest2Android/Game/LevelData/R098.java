/*
 * Builds one area graph of seven nodes at fixed x/y positions. Each node is a NodeType filled
 * field by field and then passed, together with this graph, to LocationHelpers.construct_node.
 * Each node here carries at most one feature: a door to a node in another area, a portal with its
 * own quest conditions, or an NPC. The NPC with avatar Gibbins also holds a shop stock list. Quest
 * gating sits at two levels: the node's own questPredicates, filled only on the two doors named
 * "[0012_LOCKNAME]", and the predicates of a portal or NPC. Nodes share nothing with each other
 * except this graph.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ShopStockType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * The class has no fields or methods of its own; its whole content is the node set its constructor
 * builds on top of Graph.
 */
public class R098 extends Graph{
	/**
	 * Each node is built in the same order. Create it, then set name, coordinates and flags. Give
	 * it a fresh QuestConditionsType with operation all and its own new condition list, then
	 * attach any feature. The node is passed to construct_node last, so the helper receives it
	 * with every field already set.
	 */
	public R098()
	{
		NodeType node0980  = new NodeType();
		node0980.name  = RoomID.id0980;
		node0980.x  = 520;
		node0980.y  = 168;
		node0980.waypoint  = false;
		node0980.hidden  = false;
		node0980.questPredicates = new QuestConditionsType();
		node0980.questPredicates.operation  = ConditionsOperationType.all;
		node0980.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0980.door = new DoorType();
		// The door faces ne while the destination's exit facing is se; the other two doors in this
		// area use the same direction for both, so the two fields are set independently.
		node0980.door.dir  = DoorDirectionType.ne;
		node0980.door.name  = "[0980_DOORNAME]";
		node0980.door.dest = new DestinationType();
		// A destination names both an area and a node inside it, so retargeting a door means
		// updating teleportArea and teleportNode together.
		node0980.door.dest.teleportArea  = RoomID.R014;
		node0980.door.dest.teleportNode  = RoomID.id014B;
		node0980.door.dest.name  = "[0980_1_DESTNAME]";
		node0980.door.dest.exitFacingDir  = DoorDirectionType.se;
		node0980.door.iconOffsetX  = 0;
		node0980.door.iconOffsetY  = 0;
		LocationHelpers.construct_node(node0980, this);

		NodeType node0981  = new NodeType();
		node0981.name  = RoomID.id0981;
		node0981.x  = 400;
		node0981.y  = 255;
		node0981.waypoint  = false;
		node0981.hidden  = false;
		node0981.questPredicates = new QuestConditionsType();
		node0981.questPredicates.operation  = ConditionsOperationType.all;
		node0981.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node0981, this);

		NodeType node0982  = new NodeType();
		node0982.name  = RoomID.id0982;
		node0982.x  = 252;
		node0982.y  = 331;
		node0982.waypoint  = false;
		node0982.hidden  = false;
		node0982.questPredicates = new QuestConditionsType();
		node0982.questPredicates.operation  = ConditionsOperationType.all;
		node0982.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// With operation all, both conditions on quest 18 apply together: the quest must be
		// started and its state must not be "speak_to_gibbins". node0983 carries the same pair.
		node0982.questPredicates.conditions.add(new QuestConditionType( 18,   QuestPredicateType.started,   ""));
		node0982.questPredicates.conditions.add(new QuestConditionType( 18,   QuestPredicateType.state_not_at,   "speak_to_gibbins"));
		node0982.door = new DoorType();
		node0982.door.dir  = DoorDirectionType.sw;
		// The door name key "[0012_LOCKNAME]" is shared with node0983, while the destination name
		// keys of the two doors differ.
		node0982.door.name  = "[0012_LOCKNAME]";
		node0982.door.dest = new DestinationType();
		node0982.door.dest.teleportArea  = RoomID.R041;
		node0982.door.dest.teleportNode  = RoomID.id0410;
		node0982.door.dest.name  = "[0012_1_DESTNAME]";
		node0982.door.dest.exitFacingDir  = DoorDirectionType.sw;
		// This door's icon offsets are -4 and 1, while most other doors in these areas use 0 and
		// 0; the offsets are kept apart from the node's own x/y of 252 and 331.
		node0982.door.iconOffsetX  = -4;
		node0982.door.iconOffsetY  = 1;
		LocationHelpers.construct_node(node0982, this);

		NodeType node0983  = new NodeType();
		node0983.name  = RoomID.id0983;
		node0983.x  = 235;
		node0983.y  = 176;
		node0983.waypoint  = false;
		node0983.hidden  = false;
		node0983.questPredicates = new QuestConditionsType();
		node0983.questPredicates.operation  = ConditionsOperationType.all;
		node0983.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0983.questPredicates.conditions.add(new QuestConditionType( 18,   QuestPredicateType.started,   ""));
		node0983.questPredicates.conditions.add(new QuestConditionType( 18,   QuestPredicateType.state_not_at,   "speak_to_gibbins"));
		node0983.door = new DoorType();
		node0983.door.dir  = DoorDirectionType.nw;
		node0983.door.name  = "[0012_LOCKNAME]";
		node0983.door.dest = new DestinationType();
		node0983.door.dest.teleportArea  = RoomID.R089;
		node0983.door.dest.teleportNode  = RoomID.id0890;
		node0983.door.dest.name  = "[0025_1_DESTNAME]";
		node0983.door.dest.exitFacingDir  = DoorDirectionType.nw;
		node0983.door.iconOffsetX  = 1;
		node0983.door.iconOffsetY  = 2;
		LocationHelpers.construct_node(node0983, this);

		NodeType node0984  = new NodeType();
		node0984.name  = RoomID.id0984;
		node0984.x  = 583;
		node0984.y  = 291;
		node0984.waypoint  = false;
		node0984.hidden  = false;
		node0984.questPredicates = new QuestConditionsType();
		node0984.questPredicates.operation  = ConditionsOperationType.all;
		node0984.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// The portal gets its own predicate set, separate from the node's empty one. The condition
		// that quest 17 is completed is attached to the portal object, not to the node's
		// questPredicates.
		node0984.portal = new PortalType();
		node0984.portal.questPredicates = new QuestConditionsType();
		node0984.portal.questPredicates.operation  = ConditionsOperationType.all;
		node0984.portal.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0984.portal.questPredicates.conditions.add(new QuestConditionType( 17,   QuestPredicateType.completed,   ""));
		node0984.portal.iconOffsetX  = 0;
		node0984.portal.iconOffsetY  = 0;
		LocationHelpers.construct_node(node0984, this);

		NodeType node0985  = new NodeType();
		node0985.name  = RoomID.id0985;
		node0985.x  = 441;
		node0985.y  = 224;
		node0985.waypoint  = false;
		node0985.hidden  = false;
		node0985.questPredicates = new QuestConditionsType();
		node0985.questPredicates.operation  = ConditionsOperationType.all;
		node0985.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// Every service flag on this NPC is false and its quest and alert lists start empty, so
		// the shop list below is the only service data set here.
		node0985.npc = new NPCType();
		node0985.npc.avatar  = "Gibbins";
		node0985.npc.iconOffsetX  = -27;
		node0985.npc.iconOffsetY  = -20;
		node0985.npc.name  = "[0392_NPC_NAME]";
		node0985.npc.mercenary  = false;
		node0985.npc.crafting  = false;
		node0985.npc.gambling  = false;
		node0985.npc.healing  = false;
		node0985.npc.rebuilding  = false;
		node0985.npc.quests  = new ArrayList<>();
		node0985.npc.alerts  = new ArrayList<>();
		node0985.npc.facing  = NPCFacingDirection.right;
		node0985.npc.questPredicates = new QuestConditionsType();
		node0985.npc.questPredicates.operation  = ConditionsOperationType.all;
		node0985.npc.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		// Thirteen stock entries follow, each made of a pool key, a material, a tier and a float.
		// Helm and boot entries use 0.25 at tier Master and 0.5 at Magical. Miscellaneous entries
		// use "*" as the material with 0.5 and 1.0. Shield entries list three materials at 0.2.
		node0985.npc.shop  = new ArrayList<ShopStockType>();
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_HELM_TYPES",   "DarkElven",  "Master",  0.25f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_BOOT_TYPES",   "DarkElven",  "Master",  0.25f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_HELM_TYPES",   "BlackIron",  "Master",  0.25f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_BOOT_TYPES",   "BlackIron",  "Master",  0.25f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_HELM_TYPES",   "DarkElven",  "Magical",  0.5f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_BOOT_TYPES",   "DarkElven",  "Magical",  0.5f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_HELM_TYPES",   "BlackIron",  "Magical",  0.5f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_BOOT_TYPES",   "BlackIron",  "Magical",  0.5f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_MISC_TYPES",   "*",  "Master",  0.5f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_MISC_TYPES",   "*",  "Magical",  1.0f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_SHIELD_TYPES",   "DarkElven",  "Magical",  0.2f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_SHIELD_TYPES",   "BlackIron",  "Magical",  0.2f ));
		node0985.npc.shop.add(new ShopStockType( "$RANDOM_SHIELD_TYPES",   "Orcish",  "Magical",  0.2f ));
		LocationHelpers.construct_node(node0985, this);

		NodeType node0987  = new NodeType();
		node0987.name  = RoomID.id0987;
		node0987.x  = 344;
		node0987.y  = 283;
		node0987.waypoint  = false;
		node0987.hidden  = false;
		node0987.questPredicates = new QuestConditionsType();
		node0987.questPredicates.operation  = ConditionsOperationType.all;
		node0987.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0987.npc = new NPCType();
		node0987.npc.avatar  = "GoblinWizard";
		node0987.npc.iconOffsetX  = -24;
		node0987.npc.iconOffsetY  = -11;
		node0987.npc.name  = "[0024_ENCNAME]";
		node0987.npc.mercenary  = false;
		node0987.npc.crafting  = false;
		node0987.npc.gambling  = false;
		node0987.npc.healing  = false;
		node0987.npc.rebuilding  = false;
		node0987.npc.quests  = new ArrayList<>();
		node0987.npc.alerts  = new ArrayList<>();
		node0987.npc.facing  = NPCFacingDirection.right;
		// This NPC is gated on its own predicates rather than the node's: quest 68 must be in
		// state "learn_spell", while the node's condition list stays empty.
		node0987.npc.questPredicates = new QuestConditionsType();
		node0987.npc.questPredicates.operation  = ConditionsOperationType.all;
		node0987.npc.questPredicates.conditions  = new ArrayList<QuestConditionType>();
		node0987.npc.questPredicates.conditions.add(new QuestConditionType( 68,   QuestPredicateType.state_at,   "learn_spell"));
		LocationHelpers.construct_node(node0987, this);

	}
}
