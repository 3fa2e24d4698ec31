/*
 * Builds the three nodes of room R187: a door to R188, a Troll static encounter and a door back to
 * R186. Each NodeType gets position, flags and an empty node-level condition list before
 * construct_node adds it to this graph. Both doors pair with doors in the neighbouring rooms that
 * lead back to these exact nodes. Each pair shares a door name string.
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

public class R187 extends Graph
{

	public R187()
	{
		// Reused for each node, but always pointed at a new NodeType before it is filled in.
		NodeType temp;

		temp = new NodeType();
		temp.name = RoomID.id1870;
		temp.x = 268;
		temp.y = 381;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.sw;
		// Paired with R188 node id1880: both doors use this name string and each points at the
		// other, sw here and ne there.
		temp.door.name = "[1760_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R188;
		temp.door.dest.teleportNode = RoomID.id1880;
		temp.door.dest.name = "[0012_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 0;

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1871;
		temp.x = 433;
		temp.y = 318;
		temp.waypoint = false;
		temp.hidden = false;
		
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets
		
		temp.staticEncounter = new StaticEncounterType();
		temp.staticEncounter.monster = "Troll";
		temp.staticEncounter.iconOffsetX = -24;
		temp.staticEncounter.iconOffsetY = -16;
		// defeatedSaveUID 211 differs from the Ogre's 10 in R186, and monsterNumber 195 is one
		// past the Ogre's 194.
		temp.staticEncounter.defeatedSaveUID = 211;
		temp.staticEncounter.grid = "Default8x8";
		temp.staticEncounter.name = "None";
		temp.staticEncounter.ambush = false;
		temp.staticEncounter.monsterNumber = 195;
		temp.staticEncounter.asset = "img_icon_loot";
		// facing is fixed to right rather than left automatic as in R186.
		temp.staticEncounter.facing = MonsterFacingDirection.right;
		//No Door

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1872;
		temp.x = 630;
		temp.y = 220;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.ne;
		// Pairs with R186 node id1862, which leads here to id1872 under the same name string; ne
		// here, sw there.
		temp.door.name = "[1852_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R186;
		temp.door.dest.teleportNode = RoomID.id1862;
		temp.door.dest.name = "[0036_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.ne;
		// The offset 3,2 differs from the 0,0 on the R186 side, so icon offsets are set per door
		// and not shared by a pair.
		temp.door.iconOffsetX = 3;
		temp.door.iconOffsetY = 2;

		LocationHelpers.construct_node(temp, this);
	}
}
