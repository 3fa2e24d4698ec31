/*
 * Builds the map graph for room R134 entirely in its constructor: five nodes are each filled into
 * a fresh NodeType and handed, with this graph, to LocationHelpers.construct_node, so all building
 * happens once per new R134. Three nodes carry doors, to R133, R135 and R139. One node holds both
 * a fixed Lich encounter and a chest, and one holds a random encounter. The door to R135 pairs
 * with a node built in R135's file that points back here, so room and node IDs on both sides must
 * change together.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R134 extends Graph {
	public R134() {
		NodeType nt;

		// A new NodeType is made for every node rather than reusing the last one, so field writes
		// for a later node cannot alter an object already passed to construct_node.
		nt = new NodeType();
		nt.name = RoomID.id1340;
		nt.x = 619;
		nt.y = 356;
		nt.waypoint = false;
		nt.hidden = false;
		// Each node gets its own empty condition list under the all operation, so adding a
		// condition here touches only this node.
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.se;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		// This door leads into R133 at node id1332. The exit facing repeats the door's own se
		// direction, a pattern every door in these files follows.
		nt.door.dest.teleportArea = RoomID.R133;
		nt.door.dest.teleportNode = RoomID.id1332;
		nt.door.dest.name = "[0023_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = -1; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1341;
		nt.x = 423;
		nt.y = 266;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		// Node id1341 is the only node in these files holding both a static encounter and loot,
		// and the two sit at different icon offsets, (-23,-13) and (-18,12).
		nt.staticEncounter = new StaticEncounterType();
		nt.staticEncounter.monster = "Lich";
		nt.staticEncounter.iconOffsetX = -23; nt.staticEncounter.iconOffsetY = -13;
		// Defeat save UIDs 79 here and 131, 132 and 133 in the other rooms are all distinct, and
		// monsterNumber values run 148 to 152 across the four files in build order.
		nt.staticEncounter.defeatedSaveUID = 79;
		nt.staticEncounter.grid = "BlackHole";
		nt.staticEncounter.name = "[1081_ENCNAME]";
		nt.staticEncounter.ambush = false;
		nt.staticEncounter.monsterNumber = 148;
		nt.staticEncounter.asset = "img_icon_loot";
		nt.staticEncounter.facing = MonsterFacingDirection.right;

		nt.loot = new LootType();
		nt.loot.difficulty = 2;
		nt.loot.name = "[9123_LOOTNAME]";
		nt.loot.asset = "Chest1_NE";
		nt.loot.iconOffsetX = -18; nt.loot.iconOffsetY = 12;
		nt.loot.lootSaveUID = 69;
		// The loot keeps a condition set separate from the node's own, again empty under the all
		// operation.
		nt.loot.questPredicates = new QuestConditionsType();
		nt.loot.questPredicates.operation = ConditionsOperationType.all;
		nt.loot.questPredicates.conditions = new ArrayList<>();

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1342;
		nt.x = 253;
		nt.y = 189;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name = "[1032_DOORNAME]";
		nt.door.dest = new DestinationType();
		// Paired with R135's node id1350, whose door points back to id1342 with the opposite se
		// direction; editing one side without the other breaks the round trip.
		nt.door.dest.teleportArea = RoomID.R135;
		nt.door.dest.teleportNode = RoomID.id1350;
		nt.door.dest.name = "[0025_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.nw;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1343;
		nt.x = 623;
		nt.y = 160;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.ne;
		nt.door.name = "[1033_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R139;
		nt.door.dest.teleportNode = RoomID.id1390;
		nt.door.dest.name = "[0036_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.ne;
		nt.door.iconOffsetX = 0; nt.door.iconOffsetY = 0;

		LocationHelpers.construct_node( nt, this );

		nt = new NodeType();
		nt.name = RoomID.id1344;
		nt.x = 327;
		nt.y = 348;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<>();

		nt.randomEncounter = new RandomEncounterType();
		nt.randomEncounter.monster = "Wraith";
		// Stored as a float; 0.5f is exactly representable, so no rounding creeps in wherever it
		// is compared or scaled.
		nt.randomEncounter.spawnProbability = 0.5f;
		// A HashMap keeps no insertion order, so code walking this pool must not rely on Wraith
		// coming before SkeletonWarrior; the stored counts are 2 and 1.
		nt.randomEncounter.monsterPool = new HashMap<>();
		nt.randomEncounter.monsterPool.put("Wraith", 2);
		nt.randomEncounter.monsterPool.put("SkeletonWarrior", 1);
		nt.randomEncounter.iconOffsetX = -24; nt.randomEncounter.iconOffsetY = -21;
		nt.randomEncounter.grid = "Circle";
		nt.randomEncounter.name = "[1031_ENCNAME]";
		nt.randomEncounter.ambush = false;
		nt.randomEncounter.monsterNumber = 149;
		nt.randomEncounter.asset = "img_icon_loot";
		nt.randomEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node( nt, this );
	}
}
