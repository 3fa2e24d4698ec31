/*
 * Builds the map graph for room R228: seven nodes, each filled in and passed with this graph to
 * LocationHelpers.construct_node. Its only door leads back to R227. The room also holds a quest
 * encounter, a quest barrier, a portal and three waypoint nodes. The barrier and the portal each
 * carry an identical single quest condition.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R228 extends Graph {
    public R228() {

        NodeType StartNode = new NodeType();
        StartNode.name = RoomID.id2280;
        StartNode.x = 140;
        StartNode.y = 156;
        StartNode.waypoint = false;
        StartNode.hidden = false;
        StartNode.questPredicates = new QuestConditionsType();
        StartNode.questPredicates.operation = ConditionsOperationType.all;
        StartNode.questPredicates.conditions = new ArrayList<>();
        StartNode.door = new DoorType();
        StartNode.door.dir = DoorDirectionType.nw;
        StartNode.door.name = "[1691_DOORNAME]";
        StartNode.door.dest = new DestinationType();
        // This door targets R227 node id2275, whose own door points to this node, id2280.
        StartNode.door.dest.teleportArea = RoomID.R227;
        StartNode.door.dest.teleportNode = RoomID.id2275;
        StartNode.door.dest.name = "[0025_1_DESTNAME]";
        StartNode.door.dest.exitFacingDir = DoorDirectionType.nw;
        StartNode.door.iconOffsetX = 1;
        StartNode.door.iconOffsetY = 1;
        LocationHelpers.construct_node(StartNode, this);


        NodeType MainEncounter = new NodeType();
        MainEncounter.name = RoomID.id2281;
        MainEncounter.x = 397;
        MainEncounter.y = 270;
        MainEncounter.waypoint = false;
        MainEncounter.hidden = false;
        MainEncounter.questPredicates = new QuestConditionsType();
        MainEncounter.questPredicates.operation = ConditionsOperationType.all;
        MainEncounter.questPredicates.conditions = new ArrayList<>();
        // This encounter is set through questEncounter (an EncounterType) rather than
        // staticEncounter, and it assigns no defeatedSaveUID. Its monsterNumber of 227 follows
        // R227's 226.
        MainEncounter.questEncounter = new EncounterType();
        MainEncounter.questEncounter.monster = "";
        MainEncounter.questEncounter.iconOffsetX = 40;
        MainEncounter.questEncounter.iconOffsetY = 20;
        MainEncounter.questEncounter.grid = "Default8x8";
        MainEncounter.questEncounter.name = "None";
        MainEncounter.questEncounter.ambush = false;
        MainEncounter.questEncounter.monsterNumber = 227;
        MainEncounter.questEncounter.asset = "img_icon_loot";
        MainEncounter.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(MainEncounter, this);



        NodeType Node1 = new NodeType();
        Node1.name = RoomID.id2282;
        Node1.x = 478;
        Node1.y = 254;
        Node1.waypoint = false;
        Node1.hidden = false;
        Node1.questPredicates = new QuestConditionsType();
        Node1.questPredicates.operation = ConditionsOperationType.all;
        Node1.questPredicates.conditions = new ArrayList<>();
        // The barrier is of class quest_. Its flags noPicking, noBashing, noKnocking and
        // ignoreStats are all set to false.
        Node1.barrier = new BarrierType();
        Node1.barrier.class_type = BarrierClassType.quest_;
        Node1.barrier.noPicking = false;
        Node1.barrier.noBashing = false;
        Node1.barrier.noKnocking = false;
        Node1.barrier.name = "[1453_LOCKNAME]";
        Node1.barrier.ignoreStats = false;
        Node1.barrier.questIcon = "";
        Node1.barrier.questText = "None";
        // The barrier holds its own QuestConditionsType, separate from the node-level one above.
        // Only the barrier's list receives a condition; the node's list stays empty.
        Node1.barrier.questPredicates = new QuestConditionsType();
        Node1.barrier.questPredicates.operation = ConditionsOperationType.all;
        Node1.barrier.questPredicates.conditions = new ArrayList<>();
        // The single condition is built from 47 and QuestPredicateType.completed. With operation
        // all over a one-entry list, this condition alone makes up the barrier's requirement.
        Node1.barrier.questPredicates.conditions.add(new QuestConditionType(47, QuestPredicateType.completed, ""));
        LocationHelpers.construct_node(Node1, this);


        NodeType Node2 = new NodeType();
        Node2.name = RoomID.id2283;
        Node2.x = 239;
        Node2.y = 340;
        // Node2 is one of the three waypoint nodes, along with Node4 and Node5. It carries nothing
        // beyond its position and an empty node-level condition list.
        Node2.waypoint = true;
        Node2.hidden = false;
        Node2.questPredicates = new QuestConditionsType();
        Node2.questPredicates.operation = ConditionsOperationType.all;
        Node2.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Node2, this);


        NodeType Node3 = new NodeType();
        Node3.name = RoomID.id2284;
        Node3.x = 192;
        Node3.y = 315;
        Node3.waypoint = false;
        Node3.hidden = false;
        Node3.questPredicates = new QuestConditionsType();
        Node3.questPredicates.operation = ConditionsOperationType.all;
        Node3.questPredicates.conditions = new ArrayList<>();
        // The portal sits at (192, 315), close to Node2 at (239, 340), and holds its own condition
        // set.
        Node3.portal = new PortalType();
        Node3.portal.questPredicates = new QuestConditionsType();
        Node3.portal.questPredicates.operation = ConditionsOperationType.all;
        Node3.portal.questPredicates.conditions = new ArrayList<>();
        // This condition matches the barrier's on Node1. If only one of them is changed, the
        // portal and the barrier would answer to different requirements.
        Node3.portal.questPredicates.conditions.add(new QuestConditionType(47, QuestPredicateType.completed, ""));
        Node3.portal.iconOffsetX = 0;
        Node3.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(Node3, this);

        // Node4 and Node5 are waypoints with no door, encounter, barrier or portal. Node5 at (454,
        // 240) lies next to the barrier node Node1 at (478, 254).
        NodeType Node4 = new NodeType();
        Node4.name = RoomID.id2285;
        Node4.x = 273;
        Node4.y = 215;
        Node4.waypoint = true;
        Node4.hidden = false;
        Node4.questPredicates = new QuestConditionsType();
        Node4.questPredicates.operation = ConditionsOperationType.all;
        Node4.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Node4, this);

        NodeType Node5 = new NodeType();
        Node5.name = RoomID.id2286;
        Node5.x = 454;
        Node5.y = 240;
        Node5.waypoint = true;
        Node5.hidden = false;
        Node5.questPredicates = new QuestConditionsType();
        Node5.questPredicates.operation = ConditionsOperationType.all;
        Node5.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(Node5, this);
    }
}
