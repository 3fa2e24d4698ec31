/*
 * Builds another room graph in the same way: six blocks each fill in a new NodeType and pass it
 * with this graph to LocationHelpers.construct_node, reusing one local variable. Three nodes are
 * doors leading to R091, R080 and R076. Two hold static encounters, one of which also holds a
 * chest, and one holds a random encounter with a monster pool. No node in this room sets a
 * barrier, so none of its doors carries lock data.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R079 extends Graph
{
    public R079()
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0790;
        node.x = 556;
        node.y = 321;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This is a door with no barrier object, unlike R078's entry node; it leads to id0910 in
        // R091.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R091;
        node.door.dest.teleportNode = RoomID.id0910;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0791;
        node.x = 395;
        node.y = 256;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "GoblinBoss";
        node.staticEncounter.iconOffsetX = 0;
        node.staticEncounter.iconOffsetY = -26;
        // Static encounters set a defeatedSaveUID (106 here) as well as monsterNumber 91, a field
        // R078's quest encounter does not set.
        node.staticEncounter.defeatedSaveUID = 106;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0791_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 91;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0792;
        node.x = 538;
        node.y = 188;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This door and node id0802 in R080 point at each other, ne from here and sw back from
        // there, so editing one side without the other leaves the pair mismatched.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R080;
        node.door.dest.teleportNode = RoomID.id0802;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0793;
        node.x = 259;
        node.y = 191;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R076;
        node.door.dest.teleportNode = RoomID.id0760;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0794;
        node.x = 259;
        node.y = 323;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // id0794 is the only node in this room with two features: this GoblinRatKeeper encounter
        // and the chest loot set below.
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "GoblinRatKeeper";
        node.staticEncounter.iconOffsetX = -25;
        node.staticEncounter.iconOffsetY = -5;
        node.staticEncounter.defeatedSaveUID = 93;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0794_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 92;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        node.loot = new LootType();
        node.loot.difficulty = 1;
        node.loot.name = "[9123_LOOTNAME]";
        node.loot.asset = "Chest1_SE";
        node.loot.iconOffsetX = -5;
        node.loot.iconOffsetY = -24;
        node.loot.lootSaveUID = 55;
        // The chest gets its own empty condition list and lootSaveUID 55, separate from the node's
        // predicates and from the encounter's defeatedSaveUID 93.
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0795;
        node.x = 552;
        node.y = 262;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.randomEncounter = new RandomEncounterType();
        node.randomEncounter.monster = "GoblinWizard";
        // spawnProbability is stored as a float, 0.5f here, next to the pool that maps each
        // candidate monster name to an Integer.
        node.randomEncounter.spawnProbability = 0.5f;
        node.randomEncounter.monsterPool = new HashMap<String, Integer>();
        // The monster field names GoblinWizard, which is also one of the two pool keys; both keys
        // carry the same value, 1.
        node.randomEncounter.monsterPool.put("GoblinWizard", 1);
        node.randomEncounter.monsterPool.put("GoblinWitch", 1);
        node.randomEncounter.iconOffsetX = 25;
        node.randomEncounter.iconOffsetY = -10;
        node.randomEncounter.grid = "Default8x8";
        node.randomEncounter.name = "[0024_ENCNAME]";
        node.randomEncounter.ambush = false;
        node.randomEncounter.monsterNumber = 93;
        node.randomEncounter.asset = "img_icon_loot";
        node.randomEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

    }
}
