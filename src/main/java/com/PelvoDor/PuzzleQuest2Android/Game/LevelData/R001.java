/*
 * Builds one area's node graph by filling four NodeType records with map coordinates, quest
 * predicates and optional parts (door, encounter, chest, lock barrier, portal), and passing each
 * record together with this graph to LocationHelpers.construct_node in constructor order. Each
 * record lives in its own brace block, so the name nodeData can be declared again in the next
 * block and no record stays reachable from this code after its construct_node call. Doors name
 * their target as an area plus a node in it. The locked door at id0012 is matched by R002's
 * id0020, which points back here and uses the same lock id.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields of its own; all of its content comes from the constructor's calls, which hand
 * the inherited Graph instance to construct_node.
 */
public class R001 extends Graph 
{
	public R001()
	{
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0010;
				
				nodeData.x = 632;
				nodeData.y = 214;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				// Each node gets a new predicate set with operation all and its own new, empty
				// condition list, so adding a condition to one node's list leaves every other node
				// unchanged.
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.ne;
				nodeData.door.name = "[0010_DOORNAME]";
				// A destination is a pair: teleportArea picks the area and teleportNode picks a
				// node in it, here R00B and id00B2. The id0012 door below uses the same pattern,
				// naming id0020, which R002 defines.
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R00B;
					nodeData.door.dest.teleportNode = RoomID.id00B2;
					nodeData.door.dest.name = "[9103_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.sw;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0011;
				
				nodeData.x = 461;
				nodeData.y = 253;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// In the encounter, defeatedSaveUID 2 and, below, lootSaveUID 17 are this node's two
			// numeric keys. Across these three areas the encounter keys run 2, 3, 4, 5 and the
			// chest keys are 17, 40, 41, with none repeated. monsterNumber likewise steps 12 to 15
			// over the same encounters.
			nodeData.staticEncounter = new StaticEncounterType();
				nodeData.staticEncounter.monster = "GoblinRatKeeper";
				// The encounter icon offset (-42,-15) and the chest offset (58,33) have opposite
				// signs on both axes, so the two icons fall on opposite sides of the node's point
				// (461,253).
				nodeData.staticEncounter.iconOffsetX = -42;
				nodeData.staticEncounter.iconOffsetY = -15;
				nodeData.staticEncounter.defeatedSaveUID = 2;
				nodeData.staticEncounter.grid = "Default8x8";
					nodeData.staticEncounter.name = "[0011_ENCNAME]";
				nodeData.staticEncounter.ambush = false;
				nodeData.staticEncounter.monsterNumber = 12;
				nodeData.staticEncounter.asset = "img_icon_loot";
				nodeData.staticEncounter.facing = MonsterFacingDirection.right;
				
			nodeData.loot = new LootType();
				nodeData.loot.difficulty = 1;
					nodeData.loot.name = "[9123_LOOTNAME]";
				nodeData.loot.asset = "Chest1_NW";
				nodeData.loot.iconOffsetX = 58;
				nodeData.loot.iconOffsetY = 33;
				nodeData.loot.lootSaveUID = 17;
				// The chest has a predicate set of its own, separate from the node's: again all,
				// with a new, empty list.
				nodeData.loot.questPredicates = new QuestConditionsType();
					nodeData.loot.questPredicates.operation = ConditionsOperationType.all;
					nodeData.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0012;
				
				nodeData.x = 195;
				nodeData.y = 351;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This node carries both a lock barrier and a door. The lock_id L001 and the name key
			// [0012_LOCKNAME] appear unchanged on R002's id0020, the other end of this door, so
			// both sides name the same lock. None of the no* flags or ignoreStats is set.
			nodeData.barrier = new BarrierType();
				nodeData.barrier.class_type = BarrierClassType.lock_;
				nodeData.barrier.noPicking = false;
				nodeData.barrier.noBashing = false;
				nodeData.barrier.noKnocking = false;
					nodeData.barrier.name = "[0012_LOCKNAME]";
				nodeData.barrier.ignoreStats = false;
				nodeData.barrier.lock_id = "L001";
				
			nodeData.door = new DoorType();
				// The door faces sw, arriving at R002's id0020 facing sw. That node's return door
				// faces ne with exit ne, the reverse direction.
				nodeData.door.dir = DoorDirectionType.sw;
				nodeData.door.name = "[0012_LOCKNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R002;
					nodeData.door.dest.teleportNode = RoomID.id0020;
					nodeData.door.dest.name = "[0012_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.sw;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0013;
				
				nodeData.x = 318;
				nodeData.y = 185;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// The portal is the only record in these three areas whose predicate uses any instead
			// of all, and the only predicate given conditions.
			nodeData.portal = new PortalType();
				nodeData.portal.questPredicates = new QuestConditionsType();
					nodeData.portal.questPredicates.operation = ConditionsOperationType.any;
					nodeData.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
					// There are three completed conditions, with ids 4, 9 and 8. The add order
					// fixes only their order in the list.
					nodeData.portal.questPredicates.conditions.add(new QuestConditionType(4,QuestPredicateType.completed,""));
					nodeData.portal.questPredicates.conditions.add(new QuestConditionType(9,QuestPredicateType.completed,""));
					nodeData.portal.questPredicates.conditions.add(new QuestConditionType(8,QuestPredicateType.completed,""));
				nodeData.portal.iconOffsetX = 0;
				nodeData.portal.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
	}
}
