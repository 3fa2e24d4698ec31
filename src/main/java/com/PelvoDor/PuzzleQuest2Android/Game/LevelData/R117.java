/*
 * Builds the map graph for room R117 as three nodes: a door at each end and a static encounter
 * between them. Each node is a NodeType whose position, visibility flags and quest-condition set
 * are filled in, along with either a door or an encounter, before LocationHelpers.construct_node
 * is called with it and this graph. The door at id1170 leads to node id1164 in R116. The door at
 * id1172 leads to node id1180 in R118, and R118 has a door that leads back here.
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

public class R117 extends Graph {
    /**
     * Every node follows the same order: create the NodeType, set all of its fields, then call
     * construct_node. A field added to a node therefore goes above that node's construct_node
     * line.
     */
    public R117() {
        NodeType  n1170 = new NodeType();
        n1170.name = RoomID.id1170;
        n1170.x = 647;
        n1170.y = 217;
        n1170.waypoint = false;
        n1170.hidden = false;
        // Each node gets a condition set with the "all" operation and an empty list. None of this
        // room's nodes adds a condition to that list.
        n1170.questPredicates = new QuestConditionsType();
        n1170.questPredicates.operation = ConditionsOperationType.all;
        n1170.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n1170.door = new DoorType();
        // The door faces north-east and sends the player to id1164 in R116. The exit facing
        // direction is also set to north-east, the same as the door's own direction.
        n1170.door.dir = DoorDirectionType.ne;
        n1170.door.name = "[0452_DOORNAME]";
        n1170.door.dest = new DestinationType();
        n1170.door.dest.teleportArea = RoomID.R116;
        n1170.door.dest.teleportNode = RoomID.id1164;
        n1170.door.dest.name = "[0036_1_DESTNAME]";
        n1170.door.dest.exitFacingDir = DoorDirectionType.ne;
        n1170.door.iconOffsetX = 0;
        n1170.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1170, this);
        // This node has no door; it carries a static encounter. At (450, 304) it sits between the
        // two door nodes, at (647, 217) and (279, 388).
        NodeType  n1171 = new NodeType();
        n1171.name = RoomID.id1171;
        n1171.x = 450;
        n1171.y = 304;
        n1171.waypoint = false;
        n1171.hidden = false;
        n1171.questPredicates = new QuestConditionsType();
        n1171.questPredicates.operation = ConditionsOperationType.all;
        n1171.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n1171.staticEncounter = new StaticEncounterType();
        n1171.staticEncounter.monster = "SkeletonWarrior";
        n1171.staticEncounter.iconOffsetX = -25;
        n1171.staticEncounter.iconOffsetY = -17;
        // The defeated-save IDs in these rooms run in sequence: 119 here, then 120 and 121 on the
        // two encounters in R118. A new encounter should take an unused value rather than repeat
        // one of these.
        n1171.staticEncounter.defeatedSaveUID = 119;
        n1171.staticEncounter.grid = "Cross";
        n1171.staticEncounter.name = "[1112_ENCNAME]";
        n1171.staticEncounter.ambush = false;
        n1171.staticEncounter.monsterNumber = 135;
        n1171.staticEncounter.asset = "img_icon_loot";
        n1171.staticEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(n1171, this);
        // This door leads to id1180 in R118, and id1180's door leads back to id1172. Renaming
        // either node ID therefore means updating both files.
        NodeType  n1172 = new NodeType();
        n1172.name = RoomID.id1172;
        n1172.x = 279;
        n1172.y = 388;
        n1172.waypoint = false;
        n1172.hidden = false;
        n1172.questPredicates = new QuestConditionsType();
        n1172.questPredicates.operation = ConditionsOperationType.all;
        n1172.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n1172.door = new DoorType();
        n1172.door.dir = DoorDirectionType.sw;
        n1172.door.name = "[0452_DOORNAME]";
        n1172.door.dest = new DestinationType();
        n1172.door.dest.teleportArea = RoomID.R118;
        n1172.door.dest.teleportNode = RoomID.id1180;
        n1172.door.dest.name = "[0012_1_DESTNAME]";
        n1172.door.dest.exitFacingDir = DoorDirectionType.sw;
        n1172.door.iconOffsetX = 0;
        n1172.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1172, this);
    }
}
