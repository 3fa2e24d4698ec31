/*
 * Builds the room graph for R235 inside its constructor. Six nodes are created in turn, and each
 * gets a RoomID name, an x/y position, waypoint and hidden flags set false, and an empty
 * quest-condition set. Each then gets exactly one specialty: a door (N1, N3, N4) or a static
 * encounter (N2, N5, N6). Each node is then passed with this graph to
 * LocationHelpers.construct_node. R235 declares no fields of its own, so all its behaviour is in
 * this one pass of construction.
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

public class R235 extends Graph{
	public R235()
	{
// ------------------------------------------------------------//
		NodeType N1 = new NodeType();
		// Names run id2350 to id2355 in node order, and doors in R236 and R237 point at id2352 and
		// id2353 by these names, so renaming a node means updating the door that targets it.
		N1.name = RoomID.id2350;
		N1.x = 642;
		N1.y = 175;
		N1.waypoint = false;
		N1.hidden = false;

		// Every node here gets a fresh, empty conditions list under the all operation, and no
		// condition is added; R237 shows where a quest check would be added to such a list.
		N1.questPredicates = new QuestConditionsType();
		N1.questPredicates.operation = ConditionsOperationType.all;
		N1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N1.door = new DoorType();
		N1.door.dir = DoorDirectionType.ne;
		N1.door.name = "[1691_DOORNAME]";
		N1.door.dest = new DestinationType();
		// The door leads to node id2344 in room R234, and the exit facing matches the door's own
		// direction (ne).
		N1.door.dest.teleportArea = RoomID.R234;
		N1.door.dest.teleportNode = RoomID.id2344;
		N1.door.dest.name = "[0036_1_DESTNAME]";
		N1.door.dest.exitFacingDir = DoorDirectionType.ne;
		N1.door.iconOffsetX = -2;
		N1.door.iconOffsetY = 0;
		

		// This runs only after every field, including the specialty, is set, so any new field for
		// a node belongs above its construct_node call.
		LocationHelpers.construct_node(N1, this);
// ------------------------------------------------------------//
		NodeType N2 = new NodeType();
		N2.name = RoomID.id2351;
		N2.x = 422;
		N2.y = 278;
		N2.waypoint = false;
		N2.hidden = false;

		N2.questPredicates = new QuestConditionsType();
		N2.questPredicates.operation = ConditionsOperationType.all;
		N2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//staticEncounter specialty
		N2.staticEncounter = new StaticEncounterType();
		// Monster, grid and asset are plain strings rather than enum values, so the compiler
		// cannot catch a misspelled key.
		N2.staticEncounter.monster = "VampiricMist";
		N2.staticEncounter.iconOffsetX = 2;
		N2.staticEncounter.iconOffsetY = -30;
		// The defeatedSaveUID values in this room are 153, 154 and 157, all different, and
		// monsterNumber goes 234, 235, 236; a copied block must get fresh values for both.
		N2.staticEncounter.defeatedSaveUID = 153;
		N2.staticEncounter.grid = "Circle";
		N2.staticEncounter.name = "None";
        N2.staticEncounter.ambush = false;
        N2.staticEncounter.monsterNumber = 234;
        N2.staticEncounter.asset = "img_icon_loot";
        // Only this encounter uses automatic facing; N5 and N6 set right explicitly.
        N2.staticEncounter.facing = MonsterFacingDirection.automatic;
		

		LocationHelpers.construct_node(N2, this);
// ------------------------------------------------------------//
		NodeType N3 = new NodeType();
		N3.name = RoomID.id2352;
		N3.x = 198;
		N3.y = 164;
		N3.waypoint = false;
		N3.hidden = false;

		N3.questPredicates = new QuestConditionsType();
		N3.questPredicates.operation = ConditionsOperationType.all;
		N3.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N3.door = new DoorType();
		N3.door.dir = DoorDirectionType.nw;
		N3.door.name = "[1691_DOORNAME]";
		N3.door.dest = new DestinationType();
		// This is one end of a two-way link: this door targets id2360 in R236, and that node's
		// door targets id2352, this node, with opposite directions (nw here, se there).
		N3.door.dest.teleportArea = RoomID.R236;
		N3.door.dest.teleportNode = RoomID.id2360;
		N3.door.dest.name = "[0025_1_DESTNAME]";
		N3.door.dest.exitFacingDir = DoorDirectionType.nw;
		N3.door.iconOffsetX = -5;
		N3.door.iconOffsetY = -1;
		

		LocationHelpers.construct_node(N3, this);
// ------------------------------------------------------------//
		NodeType N4 = new NodeType();
		N4.name = RoomID.id2353;
		N4.x = 255;
		N4.y = 356;
		N4.waypoint = false;
		N4.hidden = false;

		N4.questPredicates = new QuestConditionsType();
		N4.questPredicates.operation = ConditionsOperationType.all;
		N4.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N4.door = new DoorType();
		N4.door.dir = DoorDirectionType.sw;
		N4.door.name = "[1691_DOORNAME]";
		N4.door.dest = new DestinationType();
		// Also two-way: this door targets id2370 in R237, whose door leads back to id2353 here, sw
		// here against ne there.
		N4.door.dest.teleportArea = RoomID.R237;
		N4.door.dest.teleportNode = RoomID.id2370;
		N4.door.dest.name = "[0012_1_DESTNAME]";
		N4.door.dest.exitFacingDir = DoorDirectionType.sw;
		N4.door.iconOffsetX = 0;
		N4.door.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N4, this);
// ------------------------------------------------------------//
		NodeType N5 = new NodeType();
		N5.name = RoomID.id2354;
		N5.x = 569;
		N5.y = 306;
		N5.waypoint = false;
		N5.hidden = false;

		N5.questPredicates = new QuestConditionsType();
		N5.questPredicates.operation = ConditionsOperationType.all;
		N5.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//staticEncounter specialty
		N5.staticEncounter = new StaticEncounterType();
		// N5 and N6 share monster, grid and facing and differ only in position, icon offset, save
		// UID and monster number.
		N5.staticEncounter.monster = "GiantSkeleton";
		N5.staticEncounter.iconOffsetX = 24;
		N5.staticEncounter.iconOffsetY = -13;
		N5.staticEncounter.defeatedSaveUID = 154;
		N5.staticEncounter.grid = "Undead10x10";
		N5.staticEncounter.name = "None";
        N5.staticEncounter.ambush = false;
        N5.staticEncounter.monsterNumber = 235;
        N5.staticEncounter.asset = "img_icon_loot";
        N5.staticEncounter.facing = MonsterFacingDirection.right;
		

		LocationHelpers.construct_node(N5, this);
// ------------------------------------------------------------//
		NodeType N6 = new NodeType();
		N6.name = RoomID.id2355;
		N6.x = 449;
		N6.y = 365;
		N6.waypoint = false;
		N6.hidden = false;

		N6.questPredicates = new QuestConditionsType();
		N6.questPredicates.operation = ConditionsOperationType.all;
		N6.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//staticEncounter specialty
		N6.staticEncounter = new StaticEncounterType();
		N6.staticEncounter.monster = "GiantSkeleton";
		N6.staticEncounter.iconOffsetX = 21;
		N6.staticEncounter.iconOffsetY = -13;
		N6.staticEncounter.defeatedSaveUID = 157;
		N6.staticEncounter.grid = "Undead10x10";
		N6.staticEncounter.name = "None";
        N6.staticEncounter.ambush = false;
        N6.staticEncounter.monsterNumber = 236;
        N6.staticEncounter.asset = "img_icon_loot";
        N6.staticEncounter.facing = MonsterFacingDirection.right;
		

		LocationHelpers.construct_node(N6, this);
	}
}
