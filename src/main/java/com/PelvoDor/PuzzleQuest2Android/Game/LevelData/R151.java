/*
 * Builds a three-node room in the constructor, passing each finished node with this graph to
 * LocationHelpers.construct_node. The locked entrance at id1510 leads back to node id1492 of R149,
 * and both sides use lock id L020. A waypoint node sits between it and a door to node id1520 of
 * R152. All three nodes have empty quest condition lists.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R151 extends Graph {

	public R151(){
		
		NodeType Node1510 = new NodeType(); // Entrance Node
		{
			Node1510.name = RoomID.id1510;
			Node1510.x = 237;
			Node1510.y = 387;
			Node1510.waypoint = false;
			Node1510.hidden = false;
			
			Node1510.questPredicates = new QuestConditionsType();
			{
				Node1510.questPredicates.operation = ConditionsOperationType.all;
				Node1510.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			// The barrier here mirrors the one on node id1492 in R149: same lock class, same
			// flags, same name key and the same lock id.
			Node1510.barrier = new BarrierType();
			{
				Node1510.barrier.class_type =  BarrierClassType.lock_;
				Node1510.barrier.noPicking = false;
				Node1510.barrier.noBashing = false;
				Node1510.barrier.noKnocking = false;
				Node1510.barrier.name = "[0502_LOCKNAME]";
				Node1510.barrier.ignoreStats = false;
				// L020 is the shared lock id; changing it on one side only would leave the two
				// ends of this passage naming different locks.
				Node1510.barrier.lock_id = "L020";
			}
			
			Node1510.door = new DoorType();
			{
				// The door faces sw, with a matching sw exit facing, toward node id1492 in R149,
				// whose door faces ne.
				Node1510.door.dir = DoorDirectionType.sw;
				Node1510.door.name = "[1411_DOORNAME]";
				Node1510.door.dest = new DestinationType();
				{
					Node1510.door.dest.teleportArea = RoomID.R149;
					Node1510.door.dest.teleportNode = RoomID.id1492;
					Node1510.door.dest.name = "[0012_1_DESTNAME]";
					Node1510.door.dest.exitFacingDir = DoorDirectionType.sw;
				}
				Node1510.door.iconOffsetX = 0;
				Node1510.door.iconOffsetY = 0;
			}
			
		}
		LocationHelpers.construct_node(Node1510, this);
		

		NodeType Node1511 = new NodeType(); // Waypoint Node
		{
			Node1511.name = RoomID.id1511;
			Node1511.x = 429;
			Node1511.y = 298;
			// Node 1511 is the only waypoint in this room.
			Node1511.waypoint = true;
			Node1511.hidden = false;
			
			Node1511.questPredicates = new QuestConditionsType();
			{
				Node1511.questPredicates.operation = ConditionsOperationType.all;
				Node1511.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
		}
		LocationHelpers.construct_node(Node1511, this);
		

		NodeType Node1512 = new NodeType(); // Entrance Node
		{
			Node1512.name = RoomID.id1512;
			Node1512.x = 616;
			Node1512.y = 211;
			Node1512.waypoint = false;
			Node1512.hidden = false;
			
			Node1512.questPredicates = new QuestConditionsType();
			{
				Node1512.questPredicates.operation = ConditionsOperationType.all;
				Node1512.questPredicates.conditions = new ArrayList<QuestConditionType>();
			}
			
			Node1512.door = new DoorType();
			{
				Node1512.door.dir = DoorDirectionType.ne;
				Node1512.door.name = "[1033_DOORNAME]";
				Node1512.door.dest = new DestinationType();
				{
					// Leads on to node id1520 of room R152, with the ne direction used for both
					// the door and the exit facing.
					Node1512.door.dest.teleportArea = RoomID.R152;
					Node1512.door.dest.teleportNode = RoomID.id1520;
					Node1512.door.dest.name = "[0036_1_DESTNAME]";
					Node1512.door.dest.exitFacingDir = DoorDirectionType.ne;
				}
				Node1512.door.iconOffsetX = 0;
				Node1512.door.iconOffsetY = 0;
			}
			
		}
		// The final node is handed over only after its door and destination are fully set.
		LocationHelpers.construct_node(Node1512, this);
	}
	
}
