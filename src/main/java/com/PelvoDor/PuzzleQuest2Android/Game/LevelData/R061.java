/*
 * Builds a three-node area graph that links R062 and R060. Each node is filled in its own NodeType
 * and registered with LocationHelpers.construct_node on this graph, in constructor order. One node
 * holds a door to R062, one holds a static monster encounter, and one holds a locked door back to
 * R060. The two doors each pair with a door in the neighbouring area that leads back here.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R061 extends Graph 
{
	public R061()
	{
		NodeType node = new NodeType();
		
		node.name = RoomID.id0610;
		node.x = 630;
		node.y = 215;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This door leads to id0622 in R062, whose door returns to id0610, and both use ne going
		// forward and sw coming back.
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R062;
		node.door.dest.teleportNode = RoomID.id0622;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0611;
		node.x = 430;
		node.y = 308;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// A static encounter, unlike the quest encounters in R060 and R062, names its monster,
		// uses the "Default8x8" grid and has a defeat save key (57).
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "ShadowTundraWolf";
		node.staticEncounter.iconOffsetX = -28;
		node.staticEncounter.iconOffsetY = -21;	
		node.staticEncounter.defeatedSaveUID = 57;
		node.staticEncounter.grid = "Default8x8";
		node.staticEncounter.name = "[0563_ENCNAME]";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 70;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);
		
		node = new NodeType();
		node.name = RoomID.id0612;
		node.x = 257;
		node.y = 386;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This barrier repeats the settings of R060's id0600 lock, including lock_id "L031", so
		// the passage is locked from both sides under one lock id.
		node.barrier = new BarrierType();
		node.barrier.class_type = BarrierClassType.lock_;	
		node.barrier.noPicking = false;
		node.barrier.noBashing = false;
		node.barrier.noKnocking = false;
		node.barrier.name = "[0423_LOCKNAME]";
		node.barrier.ignoreStats = false;
		node.barrier.lock_id = "L031";
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[0012_LOCKNAME]";	
		node.door.dest = new DestinationType();
		// The return door lands on id0600 in R060 facing sw, the reverse of the ne direction used
		// by R060's door into this area.
		node.door.dest.teleportArea = RoomID.R060;
		node.door.dest.teleportNode = RoomID.id0600;
		node.door.dest.name = "[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		node.door.iconOffsetX = 0;
		node.door.iconOffsetY = 0;
		LocationHelpers.construct_node(node, this);		
	}
}
