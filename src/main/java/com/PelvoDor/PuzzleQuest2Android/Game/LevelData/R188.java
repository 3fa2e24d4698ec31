/*
 * Builds the ten nodes of room R188 inside one inner block of the constructor. Each NodeType gets
 * position, flags and an empty node-level condition list, and is passed with this graph to
 * LocationHelpers.construct_node. Three nodes have doors: id1880 back to R187, and id1883 and
 * id1885, which each also carry a lock barrier, on to R189 and R200. The other seven carry no
 * feature, and six of those are waypoints.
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

public class R188 extends Graph
{

	public R188()
	{
		{
			NodeType temp;

			// Each node starts as a new NodeType, so nothing assigned after a construct_node call
			// reaches a node already passed in.
			temp = new NodeType();

			temp.name = RoomID.id1880;
			temp.x = 602;
			temp.y = 208;
			temp.waypoint = false;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			
			temp.door = new DoorType();
			temp.door.dir = DoorDirectionType.ne;
			// Paired with R187 node id1870: same name string, each points at the other, ne here
			// against sw there.
			temp.door.name = "[1760_DOORNAME]";

			temp.door.dest = new DestinationType();
			temp.door.dest.teleportArea = RoomID.R187;
			temp.door.dest.teleportNode = RoomID.id1870;
			temp.door.dest.name = "[0036_1_DESTNAME]";
			temp.door.dest.exitFacingDir = DoorDirectionType.ne;
			temp.door.iconOffsetX = 0;
			temp.door.iconOffsetY = 0;

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1881;
			temp.x = 563;
			temp.y = 228;
			// Waypoint with no feature. id1884 and id1886 to id1889 are built the same way.
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1882;
			temp.x = 402;
			temp.y = 148;
			// id1882 is the only node in this room that is neither a waypoint nor given a feature.
			temp.waypoint = false;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1883;
			temp.x = 287;
			temp.y = 163;
			temp.waypoint = false;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			
			temp.barrier = new BarrierType();
			temp.barrier.class_type = BarrierClassType.lock_;
			temp.barrier.noPicking = false;
			temp.barrier.noBashing = false;
			temp.barrier.noKnocking = false;
			temp.barrier.name = "[1883_LOCKNAME]";
			temp.barrier.ignoreStats = false;
			temp.barrier.lock_id = "L032";

			temp.door = new DoorType();
			temp.door.dir = DoorDirectionType.nw;
			// The same name string appears on the R185 door to R181, so door name strings are not
			// unique to one door.
			temp.door.name = "[1813_DOORNAME]";
			temp.door.dest = new DestinationType();
			// Leads on to R189 node id1890, facing nw on exit like the door direction.
			temp.door.dest.teleportArea = RoomID.R189;
			temp.door.dest.teleportNode = RoomID.id1890;
			temp.door.dest.name = "[0025_1_DESTNAME]";
			temp.door.dest.exitFacingDir = DoorDirectionType.nw;
			temp.door.iconOffsetX = 2;
			temp.door.iconOffsetY = 0;

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1884;
			temp.x = 182;
			temp.y = 261;
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1885;
			temp.x = 213;
			temp.y = 350;
			temp.waypoint = false;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets

			temp.barrier = new BarrierType();
			temp.barrier.class_type = BarrierClassType.lock_;
			temp.barrier.noPicking = false;
			temp.barrier.noBashing = false;
			temp.barrier.noKnocking = false;
			temp.barrier.name = "[0423_LOCKNAME]";
			temp.barrier.ignoreStats = false;
			temp.barrier.lock_id = "L031";
			
			temp.door = new DoorType();
			temp.door.dir = DoorDirectionType.sw;
			temp.door.name = "[1885_DOORNAME]";
			temp.door.dest = new DestinationType();
			// Leads to R200 node id2000, the only destination in these rooms outside the R18x
			// numbering.
			temp.door.dest.teleportArea = RoomID.R200;
			temp.door.dest.teleportNode = RoomID.id2000;
			temp.door.dest.name = "[0012_1_DESTNAME]";
			temp.door.dest.exitFacingDir = DoorDirectionType.sw;
			temp.door.iconOffsetX = 0;
			temp.door.iconOffsetY = 0;

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1886;
			temp.x = 436;
			temp.y = 383;
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1887;
			temp.x = 651;
			temp.y = 275;
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1888;
			temp.x = 329;
			temp.y = 183;
			// Waypoint at 329,183, between the locked door at id1883 (287,163) and id1882
			// (402,148) in x.
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);

			temp = new NodeType();

			temp.name = RoomID.id1889;
			temp.x = 292;
			temp.y = 314;
			// Last of the ten nodes. Like the other waypoints, it keeps an empty condition list
			// and gets no door or barrier.
			temp.waypoint = true;
			temp.hidden = false;
			
			temp.questPredicates = new QuestConditionsType();
			temp.questPredicates.operation = ConditionsOperationType.all;
			temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
			//No Secrets
			//No Door

			LocationHelpers.construct_node(temp, this);
		}
	}
}
