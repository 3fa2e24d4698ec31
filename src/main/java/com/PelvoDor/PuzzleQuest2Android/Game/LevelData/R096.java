/*
 * Builds a three-room area graph in the same way as its neighbours: each room is a new NodeType
 * that is filled in and handed with this graph to LocationHelpers.construct_node. id0960 and
 * id0962 are door rooms linking back to room id0954 of R095 and onward to room id0972 of R097.
 * Both target rooms have doors pointing back to these rooms. The middle room, id0961, combines a
 * static encounter with a loot chest.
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

public class R096 extends Graph
{	
	public R096()
	{
		NodeType Default;

		// ROOM: id0960
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0960;

		Default.x = 587;
		Default.y =  232;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This ne door and the sw door of R095's id0954 share the name key [0954_DOORNAME], and
		// each names the other's room as its teleport node.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.ne;
		Default.door.name = "[0954_DOORNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R095;
		Default.door.dest.teleportNode = RoomID.id0954;
		Default.door.dest.name = "[0036_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.ne;
		Default.door.iconOffsetX = 0;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0961
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0961;

		Default.x = 430;
		Default.y =  301;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// id0961 is the only room in this area with both a staticEncounter and loot. The encounter
		// faces right rather than automatic, and its defeatedSaveUID 39 and monsterNumber 113
		// differ from those of R095's encounters.
		Default.staticEncounter = new StaticEncounterType();
		Default.staticEncounter.monster = "Orc";
		Default.staticEncounter.iconOffsetX = -28;
		Default.staticEncounter.iconOffsetY = -16;
		Default.staticEncounter.defeatedSaveUID = 39;
		Default.staticEncounter.grid = "Default8x8";

		Default.staticEncounter.name = "[0422_ENCNAME]";
		Default.staticEncounter.ambush = false;
		Default.staticEncounter.monsterNumber = 113;
		Default.staticEncounter.asset = "img_icon_loot";
		Default.staticEncounter.facing = MonsterFacingDirection.right;
		// The loot gets its own predicate object with an empty all-list, separate from the room's,
		// and its own lootSaveUID, 54. Its icon offset (-56, -20) differs from the encounter's
		// (-28, -16), so the two icons do not share an offset.
		Default.loot = new LootType();
		Default.loot.difficulty = 1;
		Default.loot.name = "[9123_LOOTNAME]";
		Default.loot.asset = "Chest1_SE";
		Default.loot.iconOffsetX = -56;
		Default.loot.iconOffsetY = -20;
		Default.loot.lootSaveUID = 54;
		Default.loot.questPredicates = new QuestConditionsType();
		Default.loot.questPredicates.operation = ConditionsOperationType.all;
		Default.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0962
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0962;

		Default.x = 261;
		Default.y =  386;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This sw door leads to R097's id0972, which has an ne door back to id0962. Its name uses
		// a LOCKNAME key, whereas id0960's door uses a DOORNAME key.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.sw;
		Default.door.name = "[0012_LOCKNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R097;
		Default.door.dest.teleportNode = RoomID.id0972;
		Default.door.dest.name = "[0012_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.sw;
		Default.door.iconOffsetX = 0;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );
	}
};
