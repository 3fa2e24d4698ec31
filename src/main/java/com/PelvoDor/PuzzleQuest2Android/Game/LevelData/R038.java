/*
 * Builds a room graph of eight nodes, handing each filled NodeType to
 * LocationHelpers.construct_node along with this graph. Two doors bound the room: id0380 leads to
 * area R033 node id0336, and id0387 leads to area R039 node id0390. Between them lie five
 * waypoints and one node with a static encounter. Every predicate list in this room, node or
 * otherwise, is created empty, and unlike R036 and R037 there is no loot or portal.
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

public class R038 extends Graph {
	public R038()
	{
		NodeType nt = new NodeType();
		nt.name = RoomID.id0380;
		nt.x = 506;
		nt.y = 168;
		nt.waypoint = false;
		nt.hidden = false;
		
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The door points nw and the arrival facing is se, the opposite direction, as in R037's
		// first door.
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name     = "[0336_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R033;
		nt.door.dest.teleportNode = RoomID.id0336;
		nt.door.dest.name = "[0380_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);

		// The waypoint nodes id0381 to id0383, id0385 and id0386 set waypoint true. Each carries
		// only its own empty predicate list.
		nt = new NodeType();
		nt.name = RoomID.id0381;
		nt.x = 583;
		nt.y = 203;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0382;
		nt.x = 559;
		nt.y = 253;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0383;
		nt.x = 625;
		nt.y = 302;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0384;
		nt.x = 520;
		nt.y = 348;
		nt.waypoint = false;
		nt.hidden = false;
		
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Unlike the questEncounter in R036 and R037, this encounter uses staticEncounter and sets
		// defeatedSaveUID to 35. Its icon is shifted -39, -12 from the node, and it uses the same
		// Default8x8 grid as R036's encounter.
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "GoblinWitch";
		nt.staticEncounter.iconOffsetX    = -39;
		nt.staticEncounter.iconOffsetY    = -12;
		nt.staticEncounter.defeatedSaveUID = 35;
		nt.staticEncounter.grid = "Default8x8";
		nt.staticEncounter.name           = "[0033_ENCNAME]";
		nt.staticEncounter.ambush         = false;
		nt.staticEncounter.monsterNumber    = 48;
		nt.staticEncounter.asset          = "img_icon_loot";
		nt.staticEncounter.facing         = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(nt, this);

		// The waypoints resume after the encounter node, each again with its own fresh, empty
		// predicate list.
		nt = new NodeType();
		nt.name = RoomID.id0385;
		nt.x = 397;
		nt.y = 331;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0386;
		nt.x = 313;
		nt.y = 353;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0387;
		nt.x = 180;
		nt.y = 288;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The second door also points nw, but its arrival facing is ne rather than the opposite se
		// used by the room's first door.
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name     = "[0387_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R039;
		nt.door.dest.teleportNode = RoomID.id0390;
		nt.door.dest.name = "[0146_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);
	}
}
