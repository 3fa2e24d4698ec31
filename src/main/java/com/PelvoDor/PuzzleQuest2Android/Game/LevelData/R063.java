/*
 * Builds a three-node area graph entered from R062. A door leads back there, a trap node sits in
 * between, and a second door leads on to R067. Each node is filled on a fresh NodeType and
 * registered through LocationHelpers.construct_node on this graph, in constructor order. The door
 * nodes reuse R061's door coordinates, (257, 386) and (630, 215).
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R063 extends Graph 
{
	public R063()
	{
		NodeType node = new NodeType();
		
		node.name = RoomID.id0630;
		node.x = 257;
		node.y = 386;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The return door lands on id0624 in R062, the node whose door leads here.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R062;
		node.door.dest.teleportNode = RoomID.id0624;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0631;
		node.x = 430;
		node.y = 305;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Disarming is set harder (3) than detecting (2), and the trap's save key is 5.
		node.trap = new TrapType();
		node.trap.disarmDifficulty = 3;
		node.trap.detectDifficulty = 2;
		node.trap.name = "[0631_TRAPNAME]";
		node.trap.effect = 10;
		node.trap.iconOffsetX = -1;
		node.trap.iconOffsetY = 0;
		node.trap.trapSaveUID = 5;	
		node.trap.ignoreStats = false;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0632;
		node.x = 630;
		node.y = 215;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The onward door goes to id0670 in R067 with the ne/ne direction pair used by the other
		// forward doors.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R067;
		node.door.dest.teleportNode = RoomID.id0670;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);		
	}
}
