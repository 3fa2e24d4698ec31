/*
 * Builds a seven-node area Graph, passing each node to LocationHelpers.construct_node with this
 * graph as soon as its fields are set. Two doors connect it to R205 node id2050, whose door leads
 * back to id2060, and to R207 node id2074. Troll static encounters sit at id2061 and id2066, and
 * the second of these also carries a loot record. Three bare waypoints at id2062, id2063 and
 * id2065 fill the rest. Every node's own condition set uses operation all with an empty list.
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

public class R206 extends Graph {

	public R206() {
	
		NodeType n;

		{
			n = new NodeType();
			n.name = RoomID.id2060;
			n.x = 248;
			n.y = 189;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			// The door and the exit facing are both nw, matching the R205 door at id2052.
			n.door.dir =  DoorDirectionType.nw;
			n.door.name = "[1760_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R205;
			n.door.dest.teleportNode = RoomID.id2050;
			n.door.dest.name = "[0025_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.nw;
			n.door.iconOffsetX = 0;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2061;
			n.x = 378;
			n.y = 255;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.staticEncounter = new StaticEncounterType();
			n.staticEncounter.monster = "Troll";
			n.staticEncounter.iconOffsetX = 44;
			n.staticEncounter.iconOffsetY = 3;
			// The defeatedSaveUID here is 96. This encounter is also the only one in these rooms
			// whose name is a bracketed key rather than "None".
			n.staticEncounter.defeatedSaveUID = 96;
			n.staticEncounter.grid = "Default8x8";
			n.staticEncounter.name = "[0103_ENCNAME]";
			n.staticEncounter.ambush = false;
			n.staticEncounter.monsterNumber = 203;
			n.staticEncounter.asset = "img_icon_loot";
			n.staticEncounter.facing = MonsterFacingDirection.automatic;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2062;
			n.x = 489;
			n.y = 193;
			// Waypoints id2062 and id2063 lie between the Troll at id2061 and the ne door at
			// id2064.
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2063;
			n.x = 551;
			n.y = 225;
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2064;
			n.x = 597;
			n.y = 205;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.door = new DoorType();
			// This is the only door facing ne in these rooms, and its exit facing is also ne.
			n.door.dir = DoorDirectionType.ne;
			n.door.name = "[1760_DOORNAME]";
			n.door.dest = new DestinationType();
			n.door.dest.teleportArea = RoomID.R207;
			// The target is R207 node id2074.
			n.door.dest.teleportNode = RoomID.id2074;
			n.door.dest.name = "[0036_1_DESTNAME]";
			n.door.dest.exitFacingDir = DoorDirectionType.ne;
			n.door.iconOffsetX = 0;
			n.door.iconOffsetY = 0;
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2065;
			n.x = 280;
			n.y = 310;
			n.waypoint = true;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
		{
			n = new NodeType();
			n.name = RoomID.id2066;
			n.x = 190;
			n.y = 286;
			n.waypoint = false;
			n.hidden = false;
			n.questPredicates = new QuestConditionsType();
			n.questPredicates.operation = ConditionsOperationType.all;
			n.questPredicates.conditions = new ArrayList<QuestConditionType>();
			n.staticEncounter = new StaticEncounterType();
			n.staticEncounter.monster = "Troll";
			n.staticEncounter.iconOffsetX = -27;
			n.staticEncounter.iconOffsetY = -12;
			// The value 218 sits alongside 217 and 219 in R203, and each encounter keeps its own
			// value.
			n.staticEncounter.defeatedSaveUID = 218;
			n.staticEncounter.grid = "Default8x8";
			n.staticEncounter.name = "None";
			n.staticEncounter.ambush = false;
			n.staticEncounter.monsterNumber = 204;
			n.staticEncounter.asset = "img_icon_loot";
			n.staticEncounter.facing = MonsterFacingDirection.automatic;
			// This node holds both the Troll encounter and a loot record, so construct_node
			// receives both on a single node.
			n.loot = new LootType();
			// This is the only loot record in these rooms: difficulty 2, lootSaveUID 77, with its
			// icon at offsets 3 and -31.
			n.loot.difficulty = 2;
			n.loot.name = "[9123_LOOTNAME]";
			n.loot.asset = "Chest1_SE";
			n.loot.iconOffsetX = 3;
			n.loot.iconOffsetY = -31;
			n.loot.lootSaveUID = 77;
			// The loot gets its own empty all-condition set, separate from the node's set.
			n.loot.questPredicates = new QuestConditionsType();
			n.loot.questPredicates.operation = ConditionsOperationType.all;
			n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
			LocationHelpers.construct_node(n, this);
		}
	}
}
