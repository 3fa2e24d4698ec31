/*
 * Builds a four-node room in the constructor, passing each node with this graph to
 * LocationHelpers.construct_node once its fields are set. The entrance at id1500 leads to node
 * id1493 of R149, whose door returns here. A waypoint node, a wolf encounter node and a loot chest
 * node complete the room. Every node and the chest have empty quest condition lists.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R150 extends Graph {

	public R150(){
		
		// No barrier on this node, unlike the locked entrance between R149 and R151.
		NodeType Node1500 = new NodeType(); // Entrance Node
		{
			Node1500.name = RoomID.id1500;
			Node1500.x = 611;
			Node1500.y = 357;
			Node1500.waypoint = false;
			Node1500.hidden = false;
			
			Node1500.questPredicates = new QuestConditionsType();
			{
				Node1500.questPredicates.operation = ConditionsOperationType.all;
				Node1500.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1500.door = new DoorType();
			{
				Node1500.door.dir = DoorDirectionType.se;
				Node1500.door.name = "[1033_DOORNAME]";
				Node1500.door.dest = new DestinationType();
				{
					Node1500.door.dest.teleportArea = RoomID.R149;
					Node1500.door.dest.teleportNode = RoomID.id1493;
					Node1500.door.dest.name = "[0023_1_DESTNAME]";
					Node1500.door.dest.exitFacingDir = DoorDirectionType.se;
				}
				Node1500.door.iconOffsetX = 0;
				Node1500.door.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1500, this);
		

		NodeType Node1501 = new NodeType(); // Waypoint Node
		{
			Node1501.name = RoomID.id1501;
			Node1501.x = 479;
			Node1501.y = 289;
			// Node 1501 is the only node in this room with waypoint set to true; the others leave
			// it false.
			Node1501.waypoint = true;
			Node1501.hidden = false;
			
			Node1501.questPredicates = new QuestConditionsType();
			{
				Node1501.questPredicates.operation = ConditionsOperationType.all;
				Node1501.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
		}
		LocationHelpers.construct_node(Node1501, this);
		

		NodeType Node1502 = new NodeType(); // Encounter Node
		{
			Node1502.name = RoomID.id1502;
			Node1502.x = 396;
			Node1502.y = 295;
			Node1502.waypoint = false;
			Node1502.hidden = false;
			
			Node1502.questPredicates = new QuestConditionsType();
			{
				Node1502.questPredicates.operation = ConditionsOperationType.all;
				Node1502.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			// Node 1502 has an encounter only, with no chest, unlike node 1491 in R149 which
			// combines the two.
			Node1502.staticEncounter = new StaticEncounterType();
			{
			  Node1502.staticEncounter.monster = "CorruptedSpiritWolf";
			  Node1502.staticEncounter.iconOffsetX = -48;
			  Node1502.staticEncounter.iconOffsetY = 6;
			  // Save number 142 for the defeated encounter differs from the chest's lootSaveUID 30
			  // on node 1503.
			  Node1502.staticEncounter.defeatedSaveUID = 142;
			  // Default8x8 is passed as a plain string, like BlackHole in R149.
			  Node1502.staticEncounter.grid = "Default8x8";
			  Node1502.staticEncounter.name = "[1502_ENCNAME]";
			  Node1502.staticEncounter.ambush = false;
			  Node1502.staticEncounter.monsterNumber = 165;
			  Node1502.staticEncounter.asset = "img_icon_loot";
			  // Facing is fixed to right here, while the Lich in R149 uses automatic.
			  Node1502.staticEncounter.facing = MonsterFacingDirection.right;
			}
			
		}
		LocationHelpers.construct_node(Node1502, this);
		

		NodeType Node1503 = new NodeType(); // Loot Node
		{
			Node1503.name = RoomID.id1503;
			Node1503.x = 232;
			Node1503.y = 330;
			Node1503.waypoint = false;
			Node1503.hidden = false;
			
			Node1503.questPredicates = new QuestConditionsType();
			{
				Node1503.questPredicates.operation = ConditionsOperationType.all;
				Node1503.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			// Difficulty 2 matches the chest on node 1491 in R149.
			Node1503.loot = new LootType();
			{
				Node1503.loot.difficulty = 2;
				
				Node1503.loot.name = "[0255_LOOTNAME]";
				  
				Node1503.loot.asset = "Chest2_NE";
				  
				Node1503.loot.iconOffsetX = -26;
				Node1503.loot.iconOffsetY = 0;
				
				Node1503.loot.lootSaveUID = 30;
				
				// The chest's predicate is an empty all-predicate, as is the node's own.
				Node1503.loot.questPredicates = new QuestConditionsType();
				{
					Node1503.loot.questPredicates.operation = ConditionsOperationType.all;
					Node1503.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
				}
				
			}
			
		}
		// Last node of the room; it is also handed over only after its chest is fully set.
		LocationHelpers.construct_node(Node1503, this);
	}
	
}
