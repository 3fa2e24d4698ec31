/*
 * Builds the five nodes of room R186: a door back to R185, an Ogre static encounter, a door on to
 * R187, a loot chest and a bare waypoint. Each node is filled in full with an empty node-level
 * condition list, then passed with this graph to LocationHelpers.construct_node before temp points
 * at a new NodeType. The two doors close the R185 and R187 links from this side. Each returns to
 * the exact node whose door targets this room.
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

public class R186 extends Graph
{

	public R186()
	{
		// A new NodeType is made for each node, so the object handed to construct_node is never
		// changed by the lines after it.
		NodeType temp;

		temp = new NodeType();
		temp.name = RoomID.id1860;
		temp.x = 556;
		temp.y = 338;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.se;
		// Same name string as the R185 door at id1852, the node this door leads to. The directions
		// are opposite: se here, nw there.
		temp.door.name = "[1852_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R185;
		temp.door.dest.teleportNode = RoomID.id1852;
		temp.door.dest.name = "[0023_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.se;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 1;

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1861;
		temp.x = 391;
		temp.y = 250;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.staticEncounter = new StaticEncounterType();
		temp.staticEncounter.monster = "Ogre";
		temp.staticEncounter.iconOffsetX = 38;
		temp.staticEncounter.iconOffsetY = -21;
		// defeatedSaveUID is 10 here and 211 for the Troll in R187, so the two encounters use
		// different numbers.
		temp.staticEncounter.defeatedSaveUID = 10;
		temp.staticEncounter.grid = "Ogre10x10";
		// name and asset are plain string literals, unlike the bracketed strings used for door and
		// loot names.
		temp.staticEncounter.name = "None";
		temp.staticEncounter.ambush = false;
		temp.staticEncounter.monsterNumber = 194;
		temp.staticEncounter.asset = "img_icon_loot";
		// facing is automatic here, while the R187 encounter sets right explicitly.
		temp.staticEncounter.facing = MonsterFacingDirection.automatic;
		//No Door

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1862;
		temp.x = 231;
		temp.y = 335;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.sw;
		// Uses the same name string as id1860. The destination, R187 node id1872, uses it too and
		// points back to id1862; sw here, ne there.
		temp.door.name = "[1852_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R187;
		temp.door.dest.teleportNode = RoomID.id1872;
		temp.door.dest.name = "[0012_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 0;
		temp.door.iconOffsetY = 0;

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1863;
		temp.x = 409;
		temp.y = 151;
		temp.waypoint = false;
		temp.hidden = false;

		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Secrets

		temp.loot = new LootType();
		temp.loot.difficulty = 2;
		temp.loot.name = "[9123_LOOTNAME]";
		temp.loot.asset = "Chest2_SE";
		temp.loot.iconOffsetX = -22;
		temp.loot.iconOffsetY = -23;
		// lootSaveUID 25 is set on the loot itself. The loot gets its own empty condition list, so
		// the chest carries no quest requirement.
		temp.loot.lootSaveUID = 25;
		temp.loot.questPredicates = new QuestConditionsType();
		temp.loot.questPredicates.operation = ConditionsOperationType.all;
		temp.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//No Door

		LocationHelpers.construct_node(temp, this);

		temp = new NodeType();
		temp.name = RoomID.id1864;
		temp.x = 479;
		temp.y = 203;
		// Waypoint node with no feature, like the waypoint in R185.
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
