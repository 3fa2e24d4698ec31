/*
 * Builds an area graph of three nodes: a door to R203, an Ogre encounter and a door to R181. The
 * constructor fills each node as a fresh NodeType and passes it with this graph to
 * LocationHelpers.construct_node. Neither door has a barrier, and every node's condition list is
 * empty.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R202 extends Graph
{

	public R202()
	{
		NodeType node = new NodeType();
		
		//2020: 619 228	/Door
		node.name = RoomID.id2020;
		node.x 	= 619;
		node.y 	= 228;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.ne;
		// Both doors in this area use this same name key, while their destinations differ: id2032
		// in R203 and id1813 in R181.
		node.door.name = "[2020_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R203;
		node.door.dest.teleportNode = RoomID.id2032;
		node.door.dest.name = "[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir = DoorDirectionType.ne;
		
		// Both doors here use the icon offset 1,0, where the doors in R189 and R200 use 0,0.
		node.door.iconOffsetX = 1;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
		
		//2021: 423 314	/Encounter
		node = new NodeType();
		node.name = RoomID.id2021;
		node.x 	= 423;
		node.y 	= 314;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster = "Ogre";
		node.staticEncounter.iconOffsetX = -35;
		node.staticEncounter.iconOffsetY = -27;
		node.staticEncounter.defeatedSaveUID = 215;
		// "Ogre10x10" differs from the "Default8x8" grid that every other encounter in these files
		// uses.
		node.staticEncounter.grid = "Ogre10x10";
		node.staticEncounter.name = "None";
		node.staticEncounter.ambush = false;
		node.staticEncounter.monsterNumber = 199;
		node.staticEncounter.asset = "img_icon_loot";
		node.staticEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(node, this);
		
		//2022: 274 383	/Door
		node = new NodeType();
		node.name = RoomID.id2022;
		node.x 	= 274;
		node.y 	= 383;
		node.waypoint = false;
		node.hidden = false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation = ConditionsOperationType.all;
		node.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		node.door = new DoorType();
		node.door.dir = DoorDirectionType.sw;
		node.door.name = "[2020_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea = RoomID.R181;
		node.door.dest.teleportNode = RoomID.id1813;
		node.door.dest.name = "[0012_1_DESTNAME]";
		// The exit facing sw repeats this door's direction, the same pattern every door in these
		// files follows.
		node.door.dest.exitFacingDir = DoorDirectionType.sw;
		
		node.door.iconOffsetX = 1;
		node.door.iconOffsetY = 0;

		LocationHelpers.construct_node(node, this);
	}

}
