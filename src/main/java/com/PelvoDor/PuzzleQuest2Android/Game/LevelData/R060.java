/*
 * Builds one area graph of six nodes by filling a fresh NodeType per spot with screen coordinates,
 * quest predicates and at most one feature, then handing it to LocationHelpers.construct_node
 * together with this graph. The features are a locked door into R061, a quest encounter,
 * quest-gated loot, a waypoint, a plain node and a portal. All work happens in the constructor, in
 * the order the nodes appear, so each node is registered before the next one is filled. The door
 * node pairs with the node in R061 that leads back here.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R060 extends Graph 
{
	public R060()
	{
		// A new NodeType is made before each node, so a feature set on one node, such as this
		// barrier or door, never carries over into the next one.
		NodeType node = new NodeType();
		
		node.name = RoomID.id0600;
		node.x = 550;
		node.y = 183;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The lock sits on the same node as the door and uses lock_id "L031", the same id as the
		// barrier on node id0612 in R061, so both ends of this passage carry matching locks.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;	
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0423_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L031";
		// The door sends the player to node id0612 of R061, whose own door points back to id0600
		// here.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R061;
		node.door.dest.teleportNode = RoomID.id0612;
		node.door.dest.name = "[0036_1_DESTNAME]";
		// The exit facing matches the door direction (ne), and R061's return door uses the
		// opposite pair (sw/sw).
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0601;
		node.x = 479;
		node.y = 225;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();	
		// This node carries a quest encounter rather than a static one, with its icon shifted by
		// (-62, 13) from the node's (479, 225).
		node.questEncounter = new EncounterType();
		node.questEncounter.monster = "";
		node.questEncounter.iconOffsetX = -62;
		node.questEncounter.iconOffsetY = 13;
		node.questEncounter.grid = "";
		node.questEncounter.name = "None";
		node.questEncounter.ambush = false;
		node.questEncounter.monsterNumber = 69;
		node.questEncounter.asset = "img_icon_loot";
		node.questEncounter.facing = MonsterFacingDirection.automatic;	
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0602;
		node.x = 398;
		node.y = 372;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This condition goes on the node's own predicates, not on the loot's, so the whole node
		// depends on quest 36 being completed.
		QuestConditionType questCondition = new QuestConditionType(36, QuestPredicateType.completed);
		node.questPredicates.conditions.add(questCondition);
		node.loot = new LootType();
		node.loot.difficulty = 2;
		node.loot.name = "[0255_LOOTNAME]";
		node.loot.asset = "LootPile1";
		node.loot.iconOffsetX = 0;
		node.loot.iconOffsetY = 2;
		// The loot save key 11 differs from the other save keys set in these areas (57 for R061's
		// encounter and 5 for R063's trap).
		node.loot.lootSaveUID = 11;	
		// The loot gets its own predicate set, left empty here, separate from the node-level
		// condition above.
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0603;
		node.x = 475;
		node.y = 328;
		// id0603 is the only node in these areas with waypoint set to true.
		node.waypoint = true;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0604;
		node.x = 396;
		node.y = 281;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0605;
		node.x = 510;
		node.y = 310;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The portal has its own predicate set, so quest 21 gates the portal and not the node,
		// whose list stays empty. The three-argument QuestConditionType constructor is used here,
		// unlike the two-argument form on id0602.
		node.portal = new PortalType();
		node.portal.questPredicates = new QuestConditionsType();
		node.portal.questPredicates.operation = ConditionsOperationType.all;
		node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		questCondition = new QuestConditionType(21, QuestPredicateType.completed, "");
		node.portal.questPredicates.conditions.add(questCondition);
		node.portal.iconOffsetX = -1;
		node.portal.iconOffsetY = 0;
		// The portal node is the last one registered, so construct_node has received all six nodes
		// once the constructor returns.
		LocationHelpers.construct_node(node, this);		
	}
}
