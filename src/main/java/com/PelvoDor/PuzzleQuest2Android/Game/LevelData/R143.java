/*
 * Builds the node set of area R143 in its constructor as a chain of four nodes. Each is created
 * fresh, filled with coordinates, an empty condition list under the all operation and one feature,
 * then handed with this graph to LocationHelpers.construct_node. The two end nodes are doors, back
 * to id1422 of R142 and on to id1440 of R144, and the two between hold static encounters.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;

import java.util.ArrayList;

public class R143 extends com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph
{
	/**
	 * Every node must be complete before construct_node is called, because the local variable is
	 * then pointed at a new NodeType and the earlier object is not touched again here.
	 */
	public R143()
	{
		NodeType node;	
		// construct nodes
		node = new NodeType(); node.name = RoomID.id1430; node.x = 549; node.y = 346; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.se; node.door.name = "[1032_DOORNAME]"; 
		node.door.dest = new DestinationType();
		// Return door for R142's id1422: both use the door name key "[1032_DOORNAME]", and here
		// the direction and exit facing are se where R142's are nw.
		node.door.dest.teleportArea = RoomID.R142; node.door.dest.teleportNode = RoomID.id1422; node.door.dest.name = "[0023_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.se; 
		// Icon offsets are set per door and are not shared with the partner door in R142, which
		// uses 0 and 0.
		node.door.iconOffsetX = -12; node.door.iconOffsetY = -5; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1431; node.x = 367; node.y = 258; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// The two encounters in this area take consecutive values, defeatedSaveUID 136 and 137 and
		// monsterNumber 157 and 158; R144's quest encounter continues with monsterNumber 159.
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Skeleton"; node.staticEncounter.iconOffsetX = 29; node.staticEncounter.iconOffsetY = -6; node.staticEncounter.defeatedSaveUID = 136; node.staticEncounter.grid = "Circle"; node.staticEncounter.name = "[0333_ENCNAME]"; node.staticEncounter.ambush = false; node.staticEncounter.monsterNumber = 157; node.staticEncounter.asset = "img_icon_loot"; node.staticEncounter.facing = MonsterFacingDirection.automatic; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1432; node.x = 413; node.y = 146; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		// Differs from the first encounter only in monster, grid, name, icon offsets and the two
		// numbers; ambush stays false and both use asset "img_icon_loot" with automatic facing.
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Wraith"; node.staticEncounter.iconOffsetX = 16; node.staticEncounter.iconOffsetY = -13; node.staticEncounter.defeatedSaveUID = 137; node.staticEncounter.grid = "ArrowHead"; node.staticEncounter.name = "[1031_ENCNAME]"; node.staticEncounter.ambush = false; node.staticEncounter.monsterNumber = 158; node.staticEncounter.asset = "img_icon_loot"; node.staticEncounter.facing = MonsterFacingDirection.automatic; 
		LocationHelpers.construct_node(node, this); 
		node = new NodeType(); node.name = RoomID.id1433; node.x = 243; node.y = 183; node.waypoint = false; node.hidden = false;
		node.questPredicates =  new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions =  new ArrayList <QuestConditionType> ();
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.nw; node.door.name = "[1033_DOORNAME]"; 
		node.door.dest = new DestinationType();
		// Leads to id1440 of R144, whose door leads back to this node id1433 under the same
		// "[1033_DOORNAME]" key.
		node.door.dest.teleportArea = RoomID.R144; node.door.dest.teleportNode = RoomID.id1440; node.door.dest.name = "[0025_1_DESTNAME]"; node.door.dest.exitFacingDir = DoorDirectionType.nw; 
		node.door.iconOffsetX = 1; node.door.iconOffsetY = 0; 
		LocationHelpers.construct_node(node, this); 
	}
}
