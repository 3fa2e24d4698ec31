/*
 * Builds a seven-room area graph, passing each fresh NodeType with this graph to
 * LocationHelpers.construct_node as the neighbouring areas do. Beyond doors and loot, it adds a
 * quest barrier on id0970, a questEncounter instead of a staticEncounter on id0971, and the only
 * hidden room, id0976. Rooms are declared in the order 0970, 0971, 0972, 0974, 0975, 0973, 0976,
 * so their place in the constructor does not follow the id numbering. Doors lead back to room
 * id0962 of R096 and out to room id072A of R072.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R097 extends Graph
{	
	public R097()
	{
		NodeType Default;

		// ROOM: id0970
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0970;

		Default.x = 537;
		Default.y =  320;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The barrier has class quest_, with picking, bashing and knocking all set to false for
		// their no flags and ignoreStats false. Its questIcon is an empty string, while its text
		// uses a QUESTTEXT key.
		Default.barrier = new BarrierType();
		Default.barrier.class_type = BarrierClassType.quest_;
		Default.barrier.noPicking = false;
		Default.barrier.noBashing = false;
		Default.barrier.noKnocking = false;
		Default.barrier.name = "[0661_LOCKNAME]";
		Default.barrier.ignoreStats = false;
		Default.barrier.questIcon = "";
		Default.barrier.questText = "[0661_QUESTTEXT]";
		Default.barrier.questPredicates = new QuestConditionsType();
		// Unlike every other predicate set in these files, the barrier's conditions are combined
		// with any rather than all. All three conditions test quest 30: completed, at state
		// return_to_gess, and not_started.
		Default.barrier.questPredicates.operation = ConditionsOperationType.any;
		Default.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Each QuestConditionType takes a quest number, a predicate kind and a state name. Here
		// only the state_at condition gets a non-empty name.
		Default.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));
		Default.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.state_at, "return_to_gess"));
		Default.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.not_started, ""));
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0971
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0971;

		Default.x = 380;
		Default.y =  265;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// questEncounter is an EncounterType. Unlike the static encounters elsewhere, it gets no
		// defeatedSaveUID, and its name is the literal None rather than an ENCNAME key. Its
		// monsterNumber, 114, follows the 113 used in R096.
		Default.questEncounter = new EncounterType();
		Default.questEncounter.monster = "Orc";
		Default.questEncounter.iconOffsetX = -26;
		Default.questEncounter.iconOffsetY = -20;
		Default.questEncounter.grid = "Default8x8";

		Default.questEncounter.name = "None";
		Default.questEncounter.ambush = false;
		Default.questEncounter.monsterNumber = 114;
		Default.questEncounter.asset = "img_icon_loot";
		Default.questEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0972
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0972;

		Default.x = 522;
		Default.y =  194;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This ne door returns to id0962 of R096, the room whose sw door targets id0972, so the
		// two form a pair.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.ne;
		Default.door.name = "[0012_LOCKNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R096;
		Default.door.dest.teleportNode = RoomID.id0962;
		Default.door.dest.name = "[0036_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.ne;
		Default.door.iconOffsetX = 0;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0974
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0974;

		Default.x = 228;
		Default.y =  341;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The sw door leads to room id072A of area R072. Its iconOffsetX is -1, where every other
		// door in these files uses 0.
		Default.door = new DoorType();
		Default.door.dir = DoorDirectionType.sw;
		Default.door.name = "[0012_LOCKNAME]";
		Default.door.dest = new DestinationType();
		Default.door.dest.teleportArea = RoomID.R072;
		Default.door.dest.teleportNode = RoomID.id072A;
		Default.door.dest.name = "[0012_1_DESTNAME]";
		Default.door.dest.exitFacingDir = DoorDirectionType.sw;
		Default.door.iconOffsetX = -1;
		Default.door.iconOffsetY = 0;
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0975
		// ==========================
		Default  = new NodeType();
		// id0975 and id0973 are plain rooms holding only a position and an empty all-predicate
		// set. They are declared after id0974 despite their lower or neighbouring ids.
		Default.name = RoomID.id0975;

		Default.x = 515;
		Default.y =  331;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0973
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0973;

		Default.x = 455;
		Default.y =  228;
		Default.waypoint = false;
		Default.hidden = false;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node( Default, this );

		// ROOM: id0976
		// ==========================
		Default  = new NodeType();
		Default.name = RoomID.id0976;

		Default.x = 416;
		Default.y =  206;
		Default.waypoint = false;
		// id0976 is the only room in these files with hidden set to true. It holds a loot pile
		// with lootSaveUID 106, icon offset (0, -25) and its own empty all-predicate set.
		Default.hidden = true;
		Default.questPredicates = new QuestConditionsType();
		Default.questPredicates.operation = ConditionsOperationType.all;
		Default.questPredicates.conditions = new ArrayList<QuestConditionType>();
		Default.loot = new LootType();
		Default.loot.difficulty = 1;
		Default.loot.name = "[0743_LOOTNAME]";
		Default.loot.asset = "LootPile1";
		Default.loot.iconOffsetX = 0;
		Default.loot.iconOffsetY = -25;
		Default.loot.lootSaveUID = 106;
		Default.loot.questPredicates = new QuestConditionsType();
		Default.loot.questPredicates.operation = ConditionsOperationType.all;
		Default.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node( Default, this );
	}
};
