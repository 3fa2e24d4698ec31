/*
 * Builds room R076 in its constructor from five nodes, each filled in and then passed to
 * LocationHelpers.construct_node with this graph. Three nodes are doors, leading to R079, to R077
 * and back to R075. One holds a quest encounter, and one holds a quest-class barrier whose
 * conditions all test quest 30. Every node's own predicate list is empty with operation all, and
 * only the barrier's predicate object has conditions.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R076 extends Graph {
        /**
         * All setup runs in this constructor, so every new R076 builds fresh nodes, with ids
         * running 0760 to 0763 and then 0767.
         */
        public R076() {
                final NodeType node0760= new NodeType();
                node0760.name = RoomID.id0760;
                node0760.x = 538;
                node0760.y = 326;
                node0760.waypoint = false;
                node0760.hidden = false;
                node0760.questPredicates = new QuestConditionsType();
                node0760.questPredicates.operation = ConditionsOperationType.all;
                node0760.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Door to R079 node id0793, with dir and exitFacingDir both se.
                node0760.door = new DoorType();
                node0760.door.dir = DoorDirectionType.se;
                node0760.door.name = "[0012_LOCKNAME]";
                node0760.door.dest = new DestinationType();
                node0760.door.dest.teleportArea = RoomID.R079;
                node0760.door.dest.teleportNode = RoomID.id0793;
                node0760.door.dest.name = "[0023_1_DESTNAME]";
                node0760.door.dest.exitFacingDir = DoorDirectionType.se;
                node0760.door.iconOffsetX = 0;
                node0760.door.iconOffsetY = 0;
                LocationHelpers.construct_node(node0760, this);
                final NodeType node0761= new NodeType();
                node0761.name = RoomID.id0761;
                node0761.x = 398;
                node0761.y = 257;
                node0761.waypoint = false;
                node0761.hidden = false;
                node0761.questPredicates = new QuestConditionsType();
                node0761.questPredicates.operation = ConditionsOperationType.all;
                node0761.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Uses EncounterType in questEncounter rather than the StaticEncounterType or
                // RandomEncounterType used in R075 and R077, and sets no save UID field. Its name
                // is the plain string None instead of a bracketed key like the other names in
                // these files, and monsterNumber 88 sits between R075's 87 and R077's 89.
                node0761.questEncounter = new EncounterType();
                node0761.questEncounter.monster = "";
                node0761.questEncounter.iconOffsetX = -3;
                node0761.questEncounter.iconOffsetY = -33;
                node0761.questEncounter.grid = "Default8x8";
                node0761.questEncounter.name = "None";
                node0761.questEncounter.ambush = false;
                node0761.questEncounter.monsterNumber = 88;
                node0761.questEncounter.asset = "img_icon_loot";
                node0761.questEncounter.facing = MonsterFacingDirection.automatic;
                LocationHelpers.construct_node(node0761, this);
                final NodeType node0762= new NodeType();
                node0762.name = RoomID.id0762;
                node0762.x = 259;
                node0762.y = 191;
                node0762.waypoint = false;
                node0762.hidden = false;
                node0762.questPredicates = new QuestConditionsType();
                node0762.questPredicates.operation = ConditionsOperationType.all;
                node0762.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Door to R077 node id0770, paired with R077 node id0770 whose door targets id0762
                // here, so both ids must change together.
                node0762.door = new DoorType();
                node0762.door.dir = DoorDirectionType.nw;
                node0762.door.name = "[0012_LOCKNAME]";
                node0762.door.dest = new DestinationType();
                node0762.door.dest.teleportArea = RoomID.R077;
                node0762.door.dest.teleportNode = RoomID.id0770;
                node0762.door.dest.name = "[0025_1_DESTNAME]";
                node0762.door.dest.exitFacingDir = DoorDirectionType.nw;
                node0762.door.iconOffsetX = 0;
                node0762.door.iconOffsetY = 0;
                LocationHelpers.construct_node(node0762, this);
                final NodeType node0763= new NodeType();
                node0763.name = RoomID.id0763;
                node0763.x = 241;
                node0763.y = 335;
                node0763.waypoint = false;
                node0763.hidden = false;
                node0763.questPredicates = new QuestConditionsType();
                node0763.questPredicates.operation = ConditionsOperationType.all;
                node0763.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Return half of the R075 pair: it targets R075 node id0753, whose door targets
                // id0763 here. Its iconOffsetX is 1, while the matching R075 door uses 0.
                node0763.door = new DoorType();
                node0763.door.dir = DoorDirectionType.sw;
                node0763.door.name = "[0012_LOCKNAME]";
                node0763.door.dest = new DestinationType();
                node0763.door.dest.teleportArea = RoomID.R075;
                node0763.door.dest.teleportNode = RoomID.id0753;
                node0763.door.dest.name = "[0012_1_DESTNAME]";
                node0763.door.dest.exitFacingDir = DoorDirectionType.sw;
                node0763.door.iconOffsetX = 1;
                node0763.door.iconOffsetY = 0;
                LocationHelpers.construct_node(node0763, this);
                final NodeType node0767= new NodeType();
                node0767.name = RoomID.id0767;
                node0767.x = 476;
                node0767.y = 216;
                node0767.waypoint = false;
                node0767.hidden = false;
                node0767.questPredicates = new QuestConditionsType();
                node0767.questPredicates.operation = ConditionsOperationType.all;
                node0767.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Quest-class barrier. Unlike the lock barrier in R077, it sets no lock_id and
                // instead sets questText and a predicate object of its own.
                node0767.barrier = new BarrierType();
                node0767.barrier.class_type = BarrierClassType.quest_;
                node0767.barrier.noPicking = false;
                node0767.barrier.noBashing = false;
                node0767.barrier.noKnocking = false;
                node0767.barrier.name = "[0661_LOCKNAME]";
                node0767.barrier.ignoreStats = false;
                node0767.barrier.questIcon = "";
                node0767.barrier.questText = "[0661_QUESTTEXT]";
                node0767.barrier.questPredicates = new QuestConditionsType();
                // The combining operation is any, while every other predicate object in these
                // files uses all.
                node0767.barrier.questPredicates.operation = ConditionsOperationType.any;
                node0767.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // All three conditions test quest 30: completed, not_started, and state_at with
                // the state string return_to_gess. Quest 30 in any other state matches none of the
                // listed conditions.
                node0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));
                node0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.not_started, ""));
                node0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.state_at, "return_to_gess"));
                LocationHelpers.construct_node(node0767, this);
        }
}
