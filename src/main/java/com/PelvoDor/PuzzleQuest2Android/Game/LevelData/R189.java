/*
 * Builds one area graph of four nodes: a locked door, a static monster encounter and two chests.
 * Each node is a NodeType filled field by field with its position, visibility flags, quest
 * conditions and a single content record. It is then handed to LocationHelpers.construct_node
 * together with this graph. All of this runs in the constructor, so the graph is populated as soon
 * as it is created, and nodes reach construct_node in the order written.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R189 extends Graph
{
	public R189()
	{
		NodeType node = new NodeType();
		//1890: 555 336 /Locked
		node.name = RoomID.id1890;
		node.x 	= 555;
		node.y 	= 336;
		node.waypoint = false;
		node.hidden = false;
		
		// The condition list is created empty rather than left null, under the all operation;
		// every node and chest in this area carries such an empty list.
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The barrier sits on the same node as the door, so lock L032 guards the exit toward R188.
		// noPicking, noBashing and noKnocking are all false, so none of those options is switched
		// off for this lock.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0502_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L032";
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se;
		node.door.name = "[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		// teleportArea and teleportNode together name the arrival point, here node id1883 of R188,
		// so that node has to exist in that graph. The exit facing se repeats the door's own
		// direction.
		node.door.dest.teleportArea = RoomID.R188;
		node.door.dest.teleportNode = RoomID.id1883;
		node.door.dest.name = "[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.se;
		
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
		
		//1891: 424 235	/Encounter
		node = new NodeType();
		node.name = RoomID.id1891;
		node.x 	= 424;
		node.y 	= 235;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "GelatinousCube";
		node.staticEncounter.iconOffsetX = -67;
		node.staticEncounter.iconOffsetY = 31;
		// defeatedSaveUID 212 and monsterNumber 196 are not used by any other encounter in these
		// files. The encounters in R200, R201 and R202 carry 213/197, 220/198 and 215/199.
		node.staticEncounter.defeatedSaveUID = 212;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "None";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 196;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(node, this);
		
		//1892: 478 206	/SW Chest
		node = new NodeType();
		node.name = RoomID.id1892;
		node.x 	= 478;
		node.y 	= 206;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.loot = new LootType();
		node.loot.difficulty = 3;
		node.loot.name = "[1544_LOCKNAME]";
		node.loot.asset = "Chest2_SW";
		node.loot.iconOffsetX = 30;
		node.loot.iconOffsetY = -19;
		// lootSaveUID 31 differs from the 34 on the next chest and the 35 in R201, so no two
		// chests in these files share one.
		node.loot.lootSaveUID = 31;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(node, this);
		
		//1893: 372 190		/SE Chest
		node = new NodeType();
		node.name = RoomID.id1893;
		node.x 	= 372;
		node.y 	= 190;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node.loot = new LootType();
		// Difficulty 2 here against 3 on the SW chest. The two chests share the same name key and
		// differ only in difficulty, asset, offsets and save id.
		node.loot.difficulty = 2;
		node.loot.name = "[1544_LOCKNAME]";
		node.loot.asset = "Chest2_SE";
		node.loot.iconOffsetX = -24;
		node.loot.iconOffsetY = -20;
		node.loot.lootSaveUID = 34;
		
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation = ConditionsOperationType.all;
		node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(node, this);
	}

}
