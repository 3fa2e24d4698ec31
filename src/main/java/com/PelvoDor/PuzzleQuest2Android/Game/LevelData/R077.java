/*
 * Builds room R077 in its constructor from three nodes, each filled in and then passed to
 * LocationHelpers.construct_node with this graph. The first is a door back to R076 node id0762,
 * and the second is a fixed Skeleton encounter. The third combines a lock barrier with a door
 * onward to R078 node id0780, so that one node carries two features. As in the other rooms, each
 * node's own predicate list is empty with operation all.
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

public class R077 extends Graph {
        /**
         * All setup runs in this constructor, so every new R077 builds its own three NodeType
         * objects.
         */
        public R077() {
                final NodeType node0770= new NodeType();
                node0770.name = RoomID.id0770;
                node0770.x = 551;
                node0770.y = 367;
                node0770.waypoint = false;
                node0770.hidden = false;
                node0770.questPredicates = new QuestConditionsType();
                node0770.questPredicates.operation = ConditionsOperationType.all;
                node0770.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Returns to R076 node id0762, whose own door targets id0770 here. This is the
                // only door in the file with nonzero icon offsets, at -2 and 5.
                node0770.door = new DoorType();
                node0770.door.dir = DoorDirectionType.se;
                node0770.door.name = "[0012_LOCKNAME]";
                node0770.door.dest = new DestinationType();
                node0770.door.dest.teleportArea = RoomID.R076;
                node0770.door.dest.teleportNode = RoomID.id0762;
                node0770.door.dest.name = "[0023_1_DESTNAME]";
                node0770.door.dest.exitFacingDir = DoorDirectionType.se;
                node0770.door.iconOffsetX = -2;
                node0770.door.iconOffsetY = 5;
                LocationHelpers.construct_node(node0770, this);
                final NodeType node0771= new NodeType();
                node0771.name = RoomID.id0771;
                node0771.x = 393;
                node0771.y = 299;
                node0771.waypoint = false;
                node0771.hidden = false;
                node0771.questPredicates = new QuestConditionsType();
                node0771.questPredicates.operation = ConditionsOperationType.all;
                node0771.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Skeleton encounter on the ArrowHead grid, while every other encounter in these
                // files uses Default8x8. It faces right, where the others use left or automatic.
                // Its defeatedSaveUID is 42, and monsterNumber 89 ends the run that begins at 85
                // in R075.
                node0771.staticEncounter = new StaticEncounterType();
                node0771.staticEncounter.monster = "Skeleton";
                node0771.staticEncounter.iconOffsetX = -22;
                node0771.staticEncounter.iconOffsetY = -11;
                node0771.staticEncounter.defeatedSaveUID = 42;
                node0771.staticEncounter.grid = "ArrowHead";
                node0771.staticEncounter.name = "[0521_ENCNAME]";
                node0771.staticEncounter.ambush = false;
                node0771.staticEncounter.monsterNumber = 89;
                node0771.staticEncounter.asset = "img_icon_loot";
                node0771.staticEncounter.facing = MonsterFacingDirection.right;
                LocationHelpers.construct_node(node0771, this);
                final NodeType node0772= new NodeType();
                node0772.name = RoomID.id0772;
                node0772.x = 222;
                node0772.y = 223;
                node0772.waypoint = false;
                node0772.hidden = false;
                node0772.questPredicates = new QuestConditionsType();
                node0772.questPredicates.operation = ConditionsOperationType.all;
                node0772.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Lock-class barrier with lock_id L031, set on the same node as the door below. It
                // has no predicate object, unlike the quest barrier in R076, and its noPicking,
                // noBashing and noKnocking flags are all false.
                node0772.barrier = new BarrierType();
                node0772.barrier.class_type = BarrierClassType.lock_;
                node0772.barrier.noPicking = false;
                node0772.barrier.noBashing = false;
                node0772.barrier.noKnocking = false;
                node0772.barrier.name = "[0502_LOCKNAME]";
                node0772.barrier.ignoreStats = false;
                node0772.barrier.lock_id = "L031";
                // Door to R078 node id0780. Its name uses a DOORNAME key, while every other door
                // in these files uses the LOCKNAME key [0012_LOCKNAME].
                node0772.door = new DoorType();
                node0772.door.dir = DoorDirectionType.nw;
                node0772.door.name = "[0424_DOORNAME]";
                node0772.door.dest = new DestinationType();
                node0772.door.dest.teleportArea = RoomID.R078;
                node0772.door.dest.teleportNode = RoomID.id0780;
                node0772.door.dest.name = "[0772_1_DESTNAME]";
                node0772.door.dest.exitFacingDir = DoorDirectionType.nw;
                node0772.door.iconOffsetX = 0;
                node0772.door.iconOffsetY = 0;
                LocationHelpers.construct_node(node0772, this);
        }
}
