/*
 * Builds one room as a graph by filling in eight NodeType objects in the constructor and passing
 * each, with this graph, to LocationHelpers.construct_node. Each node gets a position, waypoint
 * and hidden flags, and a quest predicate. It may also get a door, a lock barrier, a static
 * encounter, a loot chest, an NPC or a portal. The doors to R150 and R151 are matched by doors in
 * those rooms that point back at nodes here. Quest 87 links two nodes: the NPC lists it and is
 * gated on it not being completed, and the portal is gated on it being completed.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R149 extends Graph {

	public R149(){
		
		// The braces after each declaration are plain blocks that only group the field
		// assignments; they run in order, straight away. Node 1490 has no barrier, so its door is
		// set up with no lock, leading to node id1612 of room R161.
		NodeType Node1490 = new NodeType(); // Entrance Node
		{
			Node1490.name = RoomID.id1490;
			Node1490.x = 579;
			Node1490.y = 340;
			Node1490.waypoint = false;
			Node1490.hidden = false;
			
			// Every predicate in this room uses operation all; here the condition list is left
			// empty, so this node has no quest conditions attached.
			Node1490.questPredicates = new QuestConditionsType();
			{
				Node1490.questPredicates.operation = ConditionsOperationType.all;
				Node1490.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1490.door = new DoorType();
			{
				Node1490.door.dir = DoorDirectionType.se;
				Node1490.door.name = "[1033_DOORNAME]";
				Node1490.door.dest = new DestinationType();
				{
					Node1490.door.dest.teleportArea = RoomID.R161;
					Node1490.door.dest.teleportNode = RoomID.id1612;
					Node1490.door.dest.name = "[0023_1_DESTNAME]";
					// The exit facing repeats the door's own direction (se here); the other doors
					// in these rooms pair ne with ne, nw with nw and sw with sw in the same way.
					Node1490.door.dest.exitFacingDir = DoorDirectionType.se;
				}
				Node1490.door.iconOffsetX = 0;
				Node1490.door.iconOffsetY = 0;
			}
			
		}
		// The node is handed over only after all its fields and attachments are set; passing this
		// means the call runs inside the constructor, before R149 has finished initialising.
		LocationHelpers.construct_node(Node1490, this);
		

		NodeType Node1491 = new NodeType(); // Encounter and Loot Node
		{
			Node1491.name = RoomID.id1491;
			Node1491.x = 398;
			Node1491.y = 255;
			Node1491.waypoint = false;
			Node1491.hidden = false;
			
			Node1491.questPredicates = new QuestConditionsType();
			{
				Node1491.questPredicates.operation = ConditionsOperationType.all;
				Node1491.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}

			// Node 1491 is the only node in this room with both a fight and a chest attached.
			Node1491.staticEncounter = new StaticEncounterType();
			{
			  Node1491.staticEncounter.monster = "Lich";
			  Node1491.staticEncounter.iconOffsetX = 1;
			  Node1491.staticEncounter.iconOffsetY = -24;
			  // The two attachments on this node carry separate save numbers: 56 for the defeated
			  // encounter here and 65 for the chest below.
			  Node1491.staticEncounter.defeatedSaveUID = 56;
			  // The board is chosen by a plain string, BlackHole here and Default8x8 for the wolf
			  // in R150, so a misspelt name is not caught at compile time.
			  Node1491.staticEncounter.grid = "BlackHole";
			  Node1491.staticEncounter.name = "[1081_ENCNAME]";
			  Node1491.staticEncounter.ambush = false;
			  Node1491.staticEncounter.monsterNumber = 164;
			  Node1491.staticEncounter.asset = "img_icon_loot";
			  Node1491.staticEncounter.facing = MonsterFacingDirection.automatic;
			}
			
			Node1491.loot = new LootType();
			{
				Node1491.loot.difficulty = 2;
				
				Node1491.loot.name = "[9123_LOOTNAME]";
				  
				Node1491.loot.asset = "Chest1_SE";
				  
				// Offsets are set per attachment, so at the shared node position (398, 255) the
				// chest uses (-48, -4) while the encounter uses (1, -24).
				Node1491.loot.iconOffsetX = -48;
				Node1491.loot.iconOffsetY = -4;
				
				Node1491.loot.lootSaveUID = 65;
				
				// The chest has its own predicate object, separate from the node's, even though
				// both are empty all-predicates here.
				Node1491.loot.questPredicates = new QuestConditionsType();
				{
					Node1491.loot.questPredicates.operation = ConditionsOperationType.all;
					Node1491.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
				}
				
			}
			
		}
		LocationHelpers.construct_node(Node1491, this);
		

		NodeType Node1492 = new NodeType(); // Entrance Node
		{
			Node1492.name = RoomID.id1492;
			Node1492.x = 565;
			Node1492.y = 179;
			Node1492.waypoint = false;
			Node1492.hidden = false;
			
			Node1492.questPredicates = new QuestConditionsType();
			{
				Node1492.questPredicates.operation = ConditionsOperationType.all;
				Node1492.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			// Node 1492 puts a lock barrier in front of its door; lock id L020 is the same id used
			// on node id1510 in R151, which this door leads to, so both sides of that passage name
			// one lock.
			Node1492.barrier = new BarrierType();
			{
				Node1492.barrier.class_type =  BarrierClassType.lock_;
				// All three no-flags are false, so picking, bashing and knocking are not ruled out
				// for this lock, and ignoreStats is false as well.
				Node1492.barrier.noPicking = false;
				Node1492.barrier.noBashing = false;
				Node1492.barrier.noKnocking = false;
				Node1492.barrier.name = "[0502_LOCKNAME]";
				Node1492.barrier.ignoreStats = false;
				Node1492.barrier.lock_id = "L020";
			}
			
			Node1492.door = new DoorType();
			{
				Node1492.door.dir = DoorDirectionType.ne;
				Node1492.door.name = "[1411_DOORNAME]";
				Node1492.door.dest = new DestinationType();
				{
					Node1492.door.dest.teleportArea = RoomID.R151;
					Node1492.door.dest.teleportNode = RoomID.id1510;
					Node1492.door.dest.name = "[0036_1_DESTNAME]";
					Node1492.door.dest.exitFacingDir = DoorDirectionType.ne;
				}
				Node1492.door.iconOffsetX = 0;
				Node1492.door.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1492, this);
		

		NodeType Node1493 = new NodeType(); // Entrance Node
		{
			Node1493.name = RoomID.id1493;
			Node1493.x = 183;
			Node1493.y = 158;
			Node1493.waypoint = false;
			Node1493.hidden = false;
			
			Node1493.questPredicates = new QuestConditionsType();
			{
				Node1493.questPredicates.operation = ConditionsOperationType.all;
				Node1493.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1493.door = new DoorType();
			{
				Node1493.door.dir = DoorDirectionType.nw;
				Node1493.door.name = "[1033_DOORNAME]";
				Node1493.door.dest = new DestinationType();
				{
					// Leads to node id1500 of R150, whose own door returns to id1493 here, so
					// these two rooms are linked both ways.
					Node1493.door.dest.teleportArea = RoomID.R150;
					Node1493.door.dest.teleportNode = RoomID.id1500;
					Node1493.door.dest.name = "[0025_1_DESTNAME]";
					Node1493.door.dest.exitFacingDir = DoorDirectionType.nw;
				}
				Node1493.door.iconOffsetX = 0;
				Node1493.door.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1493, this);
		

		NodeType Node1494 = new NodeType(); // Entrance Node
		{
			Node1494.name = RoomID.id1494;
			Node1494.x = 239;
			Node1494.y = 340;
			Node1494.waypoint = false;
			Node1494.hidden = false;
			
			Node1494.questPredicates = new QuestConditionsType();
			{
				Node1494.questPredicates.operation = ConditionsOperationType.all;
				Node1494.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1494.door = new DoorType();
			{
				Node1494.door.dir = DoorDirectionType.sw;
				Node1494.door.name = "[1033_DOORNAME]";
				Node1494.door.dest = new DestinationType();
				{
					Node1494.door.dest.teleportArea = RoomID.R148;
					Node1494.door.dest.teleportNode = RoomID.id1482;
					Node1494.door.dest.name = "[0012_1_DESTNAME]";
					Node1494.door.dest.exitFacingDir = DoorDirectionType.sw;
				}
				Node1494.door.iconOffsetX = 0;
				Node1494.door.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1494, this);
		

		NodeType Node1495 = new NodeType(); // NPC Node
		{
			Node1495.name = RoomID.id1495;
			Node1495.x = 527;
			Node1495.y = 278;
			Node1495.waypoint = false;
			Node1495.hidden = false;
			
			Node1495.questPredicates = new QuestConditionsType();
			{
				Node1495.questPredicates.operation = ConditionsOperationType.all;
				Node1495.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1495.npc = new NPCType();
			{
				Node1495.npc.avatar = "GoblinWizard";
				Node1495.npc.iconOffsetX = 24;
				Node1495.npc.iconOffsetY = -15;
				Node1495.npc.name = "[0024_ENCNAME]";
				Node1495.npc.mercenary = false;
				Node1495.npc.crafting = false;
				Node1495.npc.gambling = false;
				Node1495.npc.healing = false;
				Node1495.npc.rebuilding = false;
				// The quest list holds quest numbers as Integer; 87 is the only one this NPC
				// lists, and the same number also appears in this NPC's predicate and in the
				// portal's.
				Node1495.npc.quests = new ArrayList<Integer>();
				{
					Node1495.npc.quests.add(87);
				}
				Node1495.npc.alerts = new ArrayList<>();
				Node1495.npc.facing = NPCFacingDirection.left;
				Node1495.npc.questPredicates = new QuestConditionsType();
				{
					Node1495.npc.questPredicates.operation = ConditionsOperationType.all;
					Node1495.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
					{
						// With operation all, the NPC's predicate needs quest 68 completed and
						// quest 87 not completed at once.
						Node1495.npc.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, ""));
						// Example: with 68 completed and 87 still open, both conditions hold; once
						// 87 is completed this one fails, and from then on the portal's condition
						// on node 1497 holds instead, so the two predicates never hold together.
						Node1495.npc.questPredicates.conditions.add(new QuestConditionType(87, QuestPredicateType.not_completed, ""));
					}
				}
			}
			
		}
		LocationHelpers.construct_node(Node1495, this);
		

		// Node 1496 sets only position, flags and an empty predicate, with no door, barrier,
		// encounter, loot, NPC or portal attached.
		NodeType Node1496 = new NodeType();
		{
			Node1496.name = RoomID.id1496;
			Node1496.x = 495;
			Node1496.y = 297;
			Node1496.waypoint = false;
			Node1496.hidden = false;
			
			Node1496.questPredicates = new QuestConditionsType();
			{
				Node1496.questPredicates.operation = ConditionsOperationType.all;
				Node1496.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
		}
		LocationHelpers.construct_node(Node1496, this);
		

		NodeType Node1497 = new NodeType(); // Portal Node
		{
			Node1497.name = RoomID.id1497;
			Node1497.x = 475;
			Node1497.y = 343;
			Node1497.waypoint = false;
			Node1497.hidden = false;
			
			Node1497.questPredicates = new QuestConditionsType();
			{
				Node1497.questPredicates.operation = ConditionsOperationType.all;
				Node1497.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			// The portal sets only a predicate and icon offsets; no destination is assigned to it
			// here.
			Node1497.portal = new PortalType();
			{
				Node1497.portal.questPredicates = new QuestConditionsType();
				{
					Node1497.portal.questPredicates.operation = ConditionsOperationType.all;
					Node1497.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
					{
						// Only the completed state of quest 87 is checked, with no condition on
						// quest 68.
						Node1497.portal.questPredicates.conditions.add(new QuestConditionType(87, QuestPredicateType.completed, ""));
					}
				}
				Node1497.portal.iconOffsetX = 0;
				Node1497.portal.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1497, this);
	}
	
}
