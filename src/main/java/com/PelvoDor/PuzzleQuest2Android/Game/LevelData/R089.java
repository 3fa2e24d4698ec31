/*
 * Builds the map graph for room R089 in its constructor from three NodeType nodes, each filled in
 * and then passed with this graph to LocationHelpers.construct_node. One node is a door out to
 * room R098, one holds a GoblinRatKeeper encounter together with a chest, and one is a door back
 * to room R088.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R089 extends Graph {
	public R089() {
final NodeType tmpNode0890 = new NodeType();
tmpNode0890.name = RoomID.id0890;
tmpNode0890.x = 514;
tmpNode0890.y = 371;
tmpNode0890.waypoint = false;
tmpNode0890.hidden = false;
tmpNode0890.questPredicates = new QuestConditionsType();
tmpNode0890.questPredicates.operation = ConditionsOperationType.all;
tmpNode0890.questPredicates.conditions = new ArrayList<>();
// Leads to node id0983 of room R098. Both dir and exitFacingDir are se, matching the other se
// doors in these rooms.
tmpNode0890.door = new DoorType();
tmpNode0890.door.dir = DoorDirectionType.se; 
tmpNode0890.door.name = "[0012_LOCKNAME]";
tmpNode0890.door.dest = new DestinationType();
tmpNode0890.door.dest.teleportArea = RoomID.R098;
tmpNode0890.door.dest.teleportNode = RoomID.id0983;
tmpNode0890.door.dest.name = "[0410_1_DESTNAME]";
tmpNode0890.door.dest.exitFacingDir = DoorDirectionType.se;
tmpNode0890.door.iconOffsetX = 0;
tmpNode0890.door.iconOffsetY = 1;
LocationHelpers.construct_node(tmpNode0890, this);
final NodeType tmpNode0891 = new NodeType();
tmpNode0891.name = RoomID.id0891;
tmpNode0891.x = 367;
tmpNode0891.y = 302;
tmpNode0891.waypoint = false;
tmpNode0891.hidden = false;
tmpNode0891.questPredicates = new QuestConditionsType();
tmpNode0891.questPredicates.operation = ConditionsOperationType.all;
tmpNode0891.questPredicates.conditions = new ArrayList<>();
// monsterNumber 105 follows 102 to 104 from R088 and comes before 106 and 107 in R090 and R091, so
// the numbers run across these rooms with no gaps or repeats.
tmpNode0891.staticEncounter = new StaticEncounterType();
tmpNode0891.staticEncounter.monster = "GoblinRatKeeper";
tmpNode0891.staticEncounter.iconOffsetX =  22;
tmpNode0891.staticEncounter.iconOffsetY =  -19;
tmpNode0891.staticEncounter.defeatedSaveUID = 94;
tmpNode0891.staticEncounter.grid = "Default8x8";
tmpNode0891.staticEncounter.name = "[0011_ENCNAME]";
tmpNode0891.staticEncounter.ambush = false;
tmpNode0891.staticEncounter.monsterNumber = 105;
tmpNode0891.staticEncounter.asset = "img_icon_loot";
tmpNode0891.staticEncounter.facing = MonsterFacingDirection.right;
// Chest on the encounter node. Its lootSaveUID 47 differs from the 48 used in R088, and its asset
// Chest1_SW differs from R088's Chest1_SE.
tmpNode0891.loot = new LootType();
tmpNode0891.loot.difficulty = 1;
tmpNode0891.loot.name = "[9123_LOOTNAME]";
tmpNode0891.loot.asset = "Chest1_SW";
tmpNode0891.loot.iconOffsetX = 75;
tmpNode0891.loot.iconOffsetY = -13;
tmpNode0891.loot.lootSaveUID = 47;
// The chest's conditions are a new object with a new empty list, kept apart from the node's own
// questPredicates above.
tmpNode0891.loot.questPredicates = new QuestConditionsType();
tmpNode0891.loot.questPredicates.operation = ConditionsOperationType.all;
tmpNode0891.loot.questPredicates.conditions = new ArrayList<>();
// construct_node gets the node only once both the encounter and the chest are attached.
LocationHelpers.construct_node(tmpNode0891, this);
final NodeType tmpNode0892 = new NodeType();
tmpNode0892.name = RoomID.id0892;
tmpNode0892.x = 162;
tmpNode0892.y = 210;
tmpNode0892.waypoint = false;
tmpNode0892.hidden = false;
tmpNode0892.questPredicates = new QuestConditionsType();
tmpNode0892.questPredicates.operation = ConditionsOperationType.all;
tmpNode0892.questPredicates.conditions = new ArrayList<>();
// Door whose destination is id0880 in R088. R088 builds id0880 as a door into id0892, so editing
// one end without the other makes the link one-sided.
tmpNode0892.door = new DoorType();
tmpNode0892.door.dir = DoorDirectionType.nw; 
tmpNode0892.door.name = "[0012_LOCKNAME]";
tmpNode0892.door.dest = new DestinationType();
tmpNode0892.door.dest.teleportArea = RoomID.R088;
tmpNode0892.door.dest.teleportNode = RoomID.id0880;
tmpNode0892.door.dest.name = "[0025_1_DESTNAME]";
tmpNode0892.door.dest.exitFacingDir = DoorDirectionType.nw;
tmpNode0892.door.iconOffsetX = 0;
tmpNode0892.door.iconOffsetY = 0;
LocationHelpers.construct_node(tmpNode0892, this);
	}
}
