/*
 * Builds room R104 as three nodes on this graph: a sw door back to R103's id1032, a GiantSkeleton
 * encounter, and a ne door to R105 that also carries a lock barrier. Each node is filled on a
 * fresh NodeType and passed with this graph to LocationHelpers.construct_node. The locked node
 * id1042 and R105's entry node id1050 point at each other, and both set lock_id "L021". The
 * barrier is therefore described the same way from either side of that link.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R104 extends Graph
{
    public R104()
    {
        super();

        // A new NodeType is created per block, so the barrier set on id1042 never attaches to the
        // earlier nodes that reuse this variable.
        NodeType nodet = null;

        nodet = new NodeType();
        nodet.name = RoomID.id1040;
        nodet.x = 279;
        nodet.y = 388;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.sw;
        nodet.door.name = "[1032_DOORNAME]";
        nodet.door.dest = new DestinationType();
        // The return link targets R103's id1032 and faces sw, the opposite of that node's ne door.
        // Its destination name matches the other sw doors' [0012_1_DESTNAME].
        nodet.door.dest.teleportArea = RoomID.R103;
        nodet.door.dest.teleportNode = RoomID.id1032;
        nodet.door.dest.name = "[0012_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.sw;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1041;
        nodet.x = 450;
        nodet.y = 304;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        nodet.staticEncounter = new StaticEncounterType();
        // This is the last encounter in the run of rooms, with monsterNumber 120 and
        // defeatedSaveUID 111. The grid "Undead10x10" and the name string are kept as given, and
        // facing is left automatic.
        nodet.staticEncounter.monster = "GiantSkeleton";
        nodet.staticEncounter.iconOffsetX = -31;
        nodet.staticEncounter.iconOffsetY = -15;
        nodet.staticEncounter.defeatedSaveUID = 111;
        nodet.staticEncounter.grid = "Undead10x10";
        nodet.staticEncounter.name = "[1041_ENCNAME]";
        nodet.staticEncounter.ambush = false;
        nodet.staticEncounter.monsterNumber = 120;
        nodet.staticEncounter.asset = "img_icon_loot";
        nodet.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(nodet, this);

        nodet = new NodeType();
        nodet.name = RoomID.id1042;
        nodet.x = 647;
        nodet.y = 217;
        nodet.waypoint = false;
        nodet.hidden = false;
        nodet.questPredicates = new QuestConditionsType();
        nodet.questPredicates.operation = ConditionsOperationType.all;
        nodet.questPredicates.conditions = new ArrayList();
        // The barrier is class lock_, with noPicking, noBashing, noKnocking and ignoreStats all
        // false. R105's id1050 repeats the same class, flags, name and lock_id. Editing the lock
        // on one side without the other leaves the two ends of this door out of step.
        nodet.barrier = new BarrierType();
        nodet.barrier.class_type = BarrierClassType.lock_;
        nodet.barrier.noPicking = false;
        nodet.barrier.noBashing = false;
        nodet.barrier.noKnocking = false;
        nodet.barrier.name = "[0502_LOCKNAME]";
        nodet.barrier.ignoreStats = false;
        nodet.barrier.lock_id = "L021";
        // The door is attached to the same node as the barrier. Both are set on nodet before the
        // single construct_node call below, so the node reaches that call carrying both.
        nodet.door = new DoorType();
        nodet.door.dir = DoorDirectionType.ne;
        nodet.door.name = "[1042_DOORNAME]";
        nodet.door.dest = new DestinationType();
        nodet.door.dest.teleportArea = RoomID.R105;
        nodet.door.dest.teleportNode = RoomID.id1050;
        nodet.door.dest.name = "[0036_1_DESTNAME]";
        nodet.door.dest.exitFacingDir = DoorDirectionType.ne;
        nodet.door.iconOffsetX = 0;
        nodet.door.iconOffsetY = 0;
        LocationHelpers.construct_node(nodet, this);


    }
}
