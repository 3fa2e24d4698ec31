/*
 * Builds the graph for room R254 from three NodeType records, each handed to
 * LocationHelpers.construct_node with this graph once fully set. A north-west door returns to node
 * id2532 of R253, an ambushing DarkElvenAssassin sits midway, and a locked south-east door leads
 * on to node id2550 of R255. The last node puts a BarrierType and a DoorType on one record, so the
 * lock and the exit share the same position.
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

/**
 * All content comes from the constructor; the class declares no members of its own.
 */
public class R254 extends Graph
{
    public R254()
    {
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2540;
            location.x = 237;
            location.y = 178;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.door = new DoorType();
            location.door.dir = DoorDirectionType.nw;
            location.door.name = "[1760_DOORNAME]";
            location.door.dest = new DestinationType();
            // Return side of the R253 link: R253's node id2532 targets id2540 here, and this door
            // targets id2532 there, with the same [1760_DOORNAME] key on both doors.
            location.door.dest.teleportArea = RoomID.R253;
            location.door.dest.teleportNode = RoomID.id2532;
            location.door.dest.name = "[0025_1_DESTNAME]";
            location.door.dest.exitFacingDir = DoorDirectionType.nw;
            location.door.iconOffsetX = 0;
            // Unlike the R253 doors, this one offsets its icon on y (3) instead of x.
            location.door.iconOffsetY = 3;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2541;
            location.x = 398;
            location.y = 265;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.staticEncounter = new StaticEncounterType();
            location.staticEncounter.monster = "DarkElvenAssassin";
            location.staticEncounter.iconOffsetX = 32;
            location.staticEncounter.iconOffsetY = -16;
            // defeatedSaveUID 177 follows the 176 used for the id2533 warrior in R253, and
            // monsterNumber 261 follows the 260 used there.
            location.staticEncounter.defeatedSaveUID = 177;
            location.staticEncounter.grid = "Default8x8";
            location.staticEncounter.name = "[2521_ENCNAME]";
            // This is the only encounter in these two rooms with ambush true, and the only one
            // with a fixed facing (left) instead of automatic.
            location.staticEncounter.ambush = true;
            location.staticEncounter.monsterNumber = 261;
            location.staticEncounter.asset = "img_icon_loot";
            location.staticEncounter.facing = MonsterFacingDirection.left;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2542;
            location.x = 555;
            location.y = 345;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.barrier = new BarrierType();
            // Class lock_ with lock_id L035; noPicking, noBashing, noKnocking and ignoreStats are
            // all false, so none of these flags is set on this lock.
            location.barrier.class_type = BarrierClassType.lock_;
            location.barrier.noPicking = false;
            location.barrier.noBashing = false;
            location.barrier.noKnocking = false;
            location.barrier.name = "[2542_LOCKNAME]";
            location.barrier.ignoreStats = false;
            location.barrier.lock_id = "L035";
            location.door = new DoorType();
            location.door.dir = DoorDirectionType.se;
            location.door.name = "[1760_DOORNAME]";
            location.door.dest = new DestinationType();
            // The door on the same record as the barrier leads to node id2550 of R255, with the se
            // direction and the [0023_1_DESTNAME] key also used by R253's south-east door.
            location.door.dest.teleportArea = RoomID.R255;
            location.door.dest.teleportNode = RoomID.id2550;
            location.door.dest.name = "[0023_1_DESTNAME]";
            location.door.dest.exitFacingDir = DoorDirectionType.se;
            location.door.iconOffsetX = 2;
            location.door.iconOffsetY = 2;
            LocationHelpers.construct_node(location, this);
        }
    }
}
