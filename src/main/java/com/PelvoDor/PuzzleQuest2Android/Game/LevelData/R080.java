/*
 * Builds a four-node room graph: each block fills in a new NodeType and hands it with this graph
 * to LocationHelpers.construct_node. One node is a locked exit to R081, one holds a static
 * OrcBerzerker encounter, one is a door back to R079, and the last is a bare node with only a
 * position and an empty condition list.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R080 extends Graph
{
    public R080()
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0800;
        node.x = 630;
        node.y = 215;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.barrier = new BarrierType();
        node.barrier.class_type = BarrierClassType.lock_;
        // Lock L015 sets noPicking and noBashing to true but leaves noKnocking false, unlike
        // R078's lock, where all three are false.
        node.barrier.noPicking = true;
        node.barrier.noBashing = true;
        node.barrier.noKnocking = false;
        node.barrier.name = "[0423_LOCKNAME]";
        node.barrier.ignoreStats = false;
        node.barrier.lock_id = "L015";
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // The target is id0814 in R081, and the door leaves ne and faces ne on exit.
        node.door.dest.teleportArea = RoomID.R081;
        node.door.dest.teleportNode = RoomID.id0814;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0801;
        node.x = 373;
        node.y = 327;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "OrcBerzerker";
        node.staticEncounter.iconOffsetX = -18;
        node.staticEncounter.iconOffsetY = -23;
        // defeatedSaveUID 74 and monsterNumber 94 are this encounter's two numeric ids; 94 follows
        // the 91 to 93 used in R079.
        node.staticEncounter.defeatedSaveUID = 74;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0712_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 94;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0802;
        node.x = 269;
        node.y = 381;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // This is the return door to id0792 in R079, whose own door points back here at id0802.
        node.door.dest.teleportArea = RoomID.R079;
        node.door.dest.teleportNode = RoomID.id0792;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        // An iconOffsetY of 1 is the only nonzero door icon offset across these three rooms.
        node.door.iconOffsetY = 1;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0803;
        node.x = 334;
        node.y = 348;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // id0803 gets no door, encounter, loot, barrier or portal, so construct_node receives only
        // its name, position, flags and empty predicates.
        LocationHelpers.construct_node(node, this);

    }
}
