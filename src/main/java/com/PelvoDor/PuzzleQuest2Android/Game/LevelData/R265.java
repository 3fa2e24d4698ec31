/*
 * Builds room R265 from four nodes, each passed in turn to LocationHelpers.construct_node with
 * this Graph. Two door nodes join it to its neighbours: id2650 leads to id262A in R262, and id2652
 * leads to id2660 in R266, whose own door points back here. A single waypoint sits between them,
 * and a hidden node holds a loot pile.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R265 extends Graph {
    public R265() {
        NodeType node;

        node = new NodeType();
        node.name = RoomID.id2650;
        node.x = 558;
        node.y = 181;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The north-east door sits at 558,181 and the south-west door at 214,350, close to the
        // corners used by the door nodes of R266 (567,180 and 227,341) and R267 (562,181 and
        // 228,347).
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R262;
        node.door.dest.teleportNode = RoomID.id262A;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 1;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2651;
        node.x = 406;
        node.y = 258;
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2652;
        node.x = 214;
        node.y = 350;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This door's destination, id2660 in R266, is itself a door whose destination is id2652
        // here, so the two nodes form a matched pair; changing one side without the other would
        // leave the link going only one way.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R266;
        node.door.dest.teleportNode = RoomID.id2660;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2653;
        node.x = 366;
        node.y = 238;
        node.waypoint = false;
        // This is the only node in these rooms with hidden set to true, and it is also the only
        // one carrying loot.
        node.hidden = true;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The loot gets its own empty predicate set under operation all, alongside the node's set.
        // It has difficulty 3, and its lootSaveUID of 112 is the only loot save number in these
        // rooms.
        node.loot = new LootType();
        node.loot.difficulty = 3;
        node.loot.name = "[0743_LOOTNAME]";
        node.loot.asset = "LootPile1";
        node.loot.iconOffsetX = -4;
        node.loot.iconOffsetY = -5;
        node.loot.lootSaveUID = 112;
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);
    }
}
