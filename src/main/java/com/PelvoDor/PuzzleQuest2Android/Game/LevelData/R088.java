/*
 * Builds the map graph for room R088 in its constructor from eight NodeType nodes. Each node is
 * filled in field by field and then passed with this graph to LocationHelpers.construct_node
 * before the next node is started. Two nodes hold doors to other rooms and three hold fixed
 * monster encounters, one of which also holds a chest. The last three nodes carry only a position
 * and empty quest conditions.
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

public class R088 extends Graph {
	public R088() {
// Door node whose destination is node id0892 in room R089. R089 builds id0892 as a door back to
// id0880 here, so the two rooms link both ways, and changing either end without the other leaves
// the link one-sided.
final NodeType tmpNode0880 = new NodeType();
tmpNode0880.name = RoomID.id0880;
tmpNode0880.x = 550;
tmpNode0880.y = 335;
tmpNode0880.waypoint = false;
tmpNode0880.hidden = false;
// Every node, and the chest further down, gets its own QuestConditionsType and a new empty list,
// so a condition added to one node never shows up on another.
tmpNode0880.questPredicates = new QuestConditionsType();
tmpNode0880.questPredicates.operation = ConditionsOperationType.all;
tmpNode0880.questPredicates.conditions = new ArrayList<>();
tmpNode0880.door = new DoorType();
// dir and exitFacingDir hold the same value on every door in these rooms, here se.
tmpNode0880.door.dir = DoorDirectionType.se; 
tmpNode0880.door.name = "[0012_LOCKNAME]";
tmpNode0880.door.dest = new DestinationType();
tmpNode0880.door.dest.teleportArea = RoomID.R089;
tmpNode0880.door.dest.teleportNode = RoomID.id0892;
tmpNode0880.door.dest.name = "[0023_1_DESTNAME]";
tmpNode0880.door.dest.exitFacingDir = DoorDirectionType.se;
tmpNode0880.door.iconOffsetX = 1;
tmpNode0880.door.iconOffsetY = 0;
// construct_node receives the node only after all of its fields are set, and the same order
// repeats for each node below.
LocationHelpers.construct_node(tmpNode0880, this);
final NodeType tmpNode0881 = new NodeType();
tmpNode0881.name = RoomID.id0881;
tmpNode0881.x = 393;
tmpNode0881.y = 254;
tmpNode0881.waypoint = false;
tmpNode0881.hidden = false;
tmpNode0881.questPredicates = new QuestConditionsType();
tmpNode0881.questPredicates.operation = ConditionsOperationType.all;
tmpNode0881.questPredicates.conditions = new ArrayList<>();
// Fixed GoblinBoss encounter. Its defeatedSaveUID 104 and monsterNumber 102 appear on no other
// encounter in these four rooms.
tmpNode0881.staticEncounter = new StaticEncounterType();
tmpNode0881.staticEncounter.monster = "GoblinBoss";
tmpNode0881.staticEncounter.iconOffsetX =  1;
tmpNode0881.staticEncounter.iconOffsetY =  -27;
tmpNode0881.staticEncounter.defeatedSaveUID = 104;
tmpNode0881.staticEncounter.grid = "Default8x8";
tmpNode0881.staticEncounter.name = "[0791_ENCNAME]";
tmpNode0881.staticEncounter.ambush = false;
tmpNode0881.staticEncounter.monsterNumber = 102;
tmpNode0881.staticEncounter.asset = "img_icon_loot";
tmpNode0881.staticEncounter.facing = MonsterFacingDirection.right;
LocationHelpers.construct_node(tmpNode0881, this);
final NodeType tmpNode0882 = new NodeType();
tmpNode0882.name = RoomID.id0882;
tmpNode0882.x = 501;
tmpNode0882.y = 200;
tmpNode0882.waypoint = false;
tmpNode0882.hidden = false;
tmpNode0882.questPredicates = new QuestConditionsType();
tmpNode0882.questPredicates.operation = ConditionsOperationType.all;
tmpNode0882.questPredicates.conditions = new ArrayList<>();
// OrcShaman encounter, whose facing is automatic while the GoblinBoss above uses right.
tmpNode0882.staticEncounter = new StaticEncounterType();
tmpNode0882.staticEncounter.monster = "OrcShaman";
tmpNode0882.staticEncounter.iconOffsetX =  15;
tmpNode0882.staticEncounter.iconOffsetY =  -6;
tmpNode0882.staticEncounter.defeatedSaveUID = 66;
tmpNode0882.staticEncounter.grid = "Default8x8";
tmpNode0882.staticEncounter.name = "[072B_ENCNAME]";
tmpNode0882.staticEncounter.ambush = false;
tmpNode0882.staticEncounter.monsterNumber = 103;
tmpNode0882.staticEncounter.asset = "img_icon_loot";
tmpNode0882.staticEncounter.facing = MonsterFacingDirection.automatic;
LocationHelpers.construct_node(tmpNode0882, this);
// Door to node id0870 in room R087, facing nw. It shares the name string [0012_LOCKNAME] with the
// door at id0880.
final NodeType tmpNode0883 = new NodeType();
tmpNode0883.name = RoomID.id0883;
tmpNode0883.x = 259;
tmpNode0883.y = 191;
tmpNode0883.waypoint = false;
tmpNode0883.hidden = false;
tmpNode0883.questPredicates = new QuestConditionsType();
tmpNode0883.questPredicates.operation = ConditionsOperationType.all;
tmpNode0883.questPredicates.conditions = new ArrayList<>();
tmpNode0883.door = new DoorType();
tmpNode0883.door.dir = DoorDirectionType.nw; 
tmpNode0883.door.name = "[0012_LOCKNAME]";
tmpNode0883.door.dest = new DestinationType();
tmpNode0883.door.dest.teleportArea = RoomID.R087;
tmpNode0883.door.dest.teleportNode = RoomID.id0870;
tmpNode0883.door.dest.name = "[0025_1_DESTNAME]";
tmpNode0883.door.dest.exitFacingDir = DoorDirectionType.nw;
tmpNode0883.door.iconOffsetX = 0;
tmpNode0883.door.iconOffsetY = 0;
LocationHelpers.construct_node(tmpNode0883, this);
final NodeType tmpNode0884 = new NodeType();
tmpNode0884.name = RoomID.id0884;
tmpNode0884.x = 377;
tmpNode0884.y = 345;
tmpNode0884.waypoint = false;
tmpNode0884.hidden = false;
tmpNode0884.questPredicates = new QuestConditionsType();
tmpNode0884.questPredicates.operation = ConditionsOperationType.all;
tmpNode0884.questPredicates.conditions = new ArrayList<>();
// Goblin encounter. This node also holds a chest, which makes it the only node in this room with
// both an encounter and loot.
tmpNode0884.staticEncounter = new StaticEncounterType();
tmpNode0884.staticEncounter.monster = "Goblin";
tmpNode0884.staticEncounter.iconOffsetX =  -21;
tmpNode0884.staticEncounter.iconOffsetY =  -11;
tmpNode0884.staticEncounter.defeatedSaveUID = 103;
tmpNode0884.staticEncounter.grid = "Default8x8";
tmpNode0884.staticEncounter.name = "[0035_ENCNAME]";
tmpNode0884.staticEncounter.ambush = false;
tmpNode0884.staticEncounter.monsterNumber = 104;
tmpNode0884.staticEncounter.asset = "img_icon_loot";
tmpNode0884.staticEncounter.facing = MonsterFacingDirection.automatic;
// Chest with lootSaveUID 48, where R089's chest uses 47. Its questPredicates object is separate
// from the node's, so the chest carries conditions of its own.
tmpNode0884.loot = new LootType();
tmpNode0884.loot.difficulty = 1;
tmpNode0884.loot.name = "[9123_LOOTNAME]";
tmpNode0884.loot.asset = "Chest1_SE";
tmpNode0884.loot.iconOffsetX = -52;
tmpNode0884.loot.iconOffsetY = -27;
tmpNode0884.loot.lootSaveUID = 48;
tmpNode0884.loot.questPredicates = new QuestConditionsType();
tmpNode0884.loot.questPredicates.operation = ConditionsOperationType.all;
tmpNode0884.loot.questPredicates.conditions = new ArrayList<>();
LocationHelpers.construct_node(tmpNode0884, this);
// Nodes id0885 to id0887 assign only a position and empty quest conditions. No door, encounter or
// loot field is set, so those fields keep whatever NodeType gives them by default.
final NodeType tmpNode0885 = new NodeType();
tmpNode0885.name = RoomID.id0885;
tmpNode0885.x = 452;
tmpNode0885.y = 226;
tmpNode0885.waypoint = false;
tmpNode0885.hidden = false;
tmpNode0885.questPredicates = new QuestConditionsType();
tmpNode0885.questPredicates.operation = ConditionsOperationType.all;
tmpNode0885.questPredicates.conditions = new ArrayList<>();
LocationHelpers.construct_node(tmpNode0885, this);
final NodeType tmpNode0886 = new NodeType();
tmpNode0886.name = RoomID.id0886;
tmpNode0886.x = 511;
tmpNode0886.y = 316;
tmpNode0886.waypoint = false;
tmpNode0886.hidden = false;
tmpNode0886.questPredicates = new QuestConditionsType();
tmpNode0886.questPredicates.operation = ConditionsOperationType.all;
tmpNode0886.questPredicates.conditions = new ArrayList<>();
LocationHelpers.construct_node(tmpNode0886, this);
final NodeType tmpNode0887 = new NodeType();
tmpNode0887.name = RoomID.id0887;
tmpNode0887.x = 415;
tmpNode0887.y = 366;
tmpNode0887.waypoint = false;
tmpNode0887.hidden = false;
tmpNode0887.questPredicates = new QuestConditionsType();
tmpNode0887.questPredicates.operation = ConditionsOperationType.all;
tmpNode0887.questPredicates.conditions = new ArrayList<>();
LocationHelpers.construct_node(tmpNode0887, this);
	}
}
