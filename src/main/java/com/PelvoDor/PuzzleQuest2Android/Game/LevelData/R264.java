/*
 * Builds the node graph for room R264. The constructor fills in one NodeType at a time and hands
 * each one, with this Graph, to LocationHelpers.construct_node, so the room is the sequence of
 * those calls in the order written. Of the eight nodes, one has a door to node id2627 in R262 and
 * one has a portal gated by a quest condition. A third has a quest encounter, and the remaining
 * five are plain points, three of them marked as waypoints.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R264 extends Graph {
    public R264() {
        // One local is reused as a handle, but each block assigns it a freshly allocated NodeType,
        // so the settings for the next node never land on an object already passed to
        // construct_node.
        NodeType node;

        node = new NodeType();
        node.name = RoomID.id2640;
        node.x = 570;
        node.y = 343;
        node.waypoint = false;
        node.hidden = false;
        // Every node gets its own QuestConditionsType with operation all and a new empty
        // ArrayList, so its condition list is never null and no two nodes share one; the same
        // pattern repeats in every block of these rooms.
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door sends this node to id2627 in area R262. The arrival facing (se) matches the
        // door's own direction, as it does for every door in these rooms.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R262;
        node.door.dest.teleportNode = RoomID.id2627;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        // Door icon offsets stay tiny compared with encounter offsets; across these rooms the x
        // offset of a door is always -1, 0 or 1.
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;
        // construct_node is called only after every field, including the nested door and
        // destination, has been set, because it receives the finished object.
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2641;
        node.x = 499;
        node.y = 307;
        // Nodes id2641, id2643 and id2645 set waypoint to true; every other node in this room sets
        // it to false.
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2642;
        node.x = 444;
        node.y = 333;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2643;
        node.x = 415;
        node.y = 264;
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2644;
        node.x = 487;
        node.y = 223;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The portal has its own predicate set, separate from the node's: the node's list stays
        // empty while the portal's holds exactly one condition.
        node.portal = new PortalType();
        node.portal.questPredicates = new QuestConditionsType();
        node.portal.questPredicates.operation = ConditionsOperationType.all;
        node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The condition is built from the number 56, the completed predicate and an empty string;
        // under operation all, this single entry is the portal's whole requirement list.
        node.portal.questPredicates.conditions.add(new QuestConditionType(56, QuestPredicateType.completed, ""));
        node.portal.iconOffsetX = 0;
        node.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2645;
        node.x = 348;
        node.y = 230;
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2646;
        node.x = 290;
        node.y = 261;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2647;
        node.x = 315;
        node.y = 212;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This is a questEncounter, not a staticEncounter as in R266 and R267. Its monster and
        // grid strings are empty, its name is None, and it has no defeat save number, while
        // monsterNumber 269 sits just before the 270 to 273 used in those rooms.
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = -25;
        node.questEncounter.iconOffsetY = -16;
        node.questEncounter.grid = "";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        node.questEncounter.monsterNumber = 269;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);
    }
}
