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

/**
 * Room graph for R076, built the same way as R075. The ids run 0760 to 0763 and then jump to 0767,
 * so node ids need not be contiguous.
 */
public class R076 extends Graph {
        public R076() {
                final NodeType en_nde0760= new NodeType();
                en_nde0760.name = RoomID.id0760;
                en_nde0760.x = 538;
                en_nde0760.y = 326;
                en_nde0760.waypoint = false;
                en_nde0760.hidden = false;
                en_nde0760.questPredicates = new QuestConditionsType();
                en_nde0760.questPredicates.operation = ConditionsOperationType.all;
                en_nde0760.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0760.door = new DoorType();
                en_nde0760.door.dir = DoorDirectionType.se;
                en_nde0760.door.name = "[0012_LOCKNAME]";
                en_nde0760.door.dest = new DestinationType();
                // This door leads to node id0793 of R079. R077's door into this room uses the same
                // destination label key, so a label key does not identify one destination.
                en_nde0760.door.dest.teleportArea = RoomID.R079;
                en_nde0760.door.dest.teleportNode = RoomID.id0793;
                en_nde0760.door.dest.name = "[0023_1_DESTNAME]";
                en_nde0760.door.dest.exitFacingDir = DoorDirectionType.se;
                en_nde0760.door.iconOffsetX = 0;
                en_nde0760.door.iconOffsetY = 0;
                LocationHelpers.construct_node(en_nde0760, this);
                final NodeType en_nde0761= new NodeType();
                en_nde0761.name = RoomID.id0761;
                en_nde0761.x = 398;
                en_nde0761.y = 257;
                en_nde0761.waypoint = false;
                en_nde0761.hidden = false;
                en_nde0761.questPredicates = new QuestConditionsType();
                en_nde0761.questPredicates.operation = ConditionsOperationType.all;
                en_nde0761.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // This is a questEncounter, not a staticEncounter, so the node has no defeated
                // save identifier. Its monsterNumber, 88, continues the count from R075.
                en_nde0761.questEncounter = new EncounterType();
                en_nde0761.questEncounter.monster = "";
                en_nde0761.questEncounter.iconOffsetX = -3;
                en_nde0761.questEncounter.iconOffsetY = -33;
                en_nde0761.questEncounter.grid = "Default8x8";
                en_nde0761.questEncounter.name = "None";
                en_nde0761.questEncounter.ambush = false;
                en_nde0761.questEncounter.monsterNumber = 88;
                en_nde0761.questEncounter.asset = "img_icon_loot";
                en_nde0761.questEncounter.facing = MonsterFacingDirection.automatic;
                LocationHelpers.construct_node(en_nde0761, this);
                final NodeType en_nde0762= new NodeType();
                en_nde0762.name = RoomID.id0762;
                en_nde0762.x = 259;
                en_nde0762.y = 191;
                en_nde0762.waypoint = false;
                en_nde0762.hidden = false;
                en_nde0762.questPredicates = new QuestConditionsType();
                en_nde0762.questPredicates.operation = ConditionsOperationType.all;
                en_nde0762.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0762.door = new DoorType();
                en_nde0762.door.dir = DoorDirectionType.nw;
                en_nde0762.door.name = "[0012_LOCKNAME]";
                en_nde0762.door.dest = new DestinationType();
                en_nde0762.door.dest.teleportArea = RoomID.R077;
                en_nde0762.door.dest.teleportNode = RoomID.id0770;
                en_nde0762.door.dest.name = "[0025_1_DESTNAME]";
                en_nde0762.door.dest.exitFacingDir = DoorDirectionType.nw;
                en_nde0762.door.iconOffsetX = 0;
                en_nde0762.door.iconOffsetY = 0;
                LocationHelpers.construct_node(en_nde0762, this);
                final NodeType en_nde0763= new NodeType();
                en_nde0763.name = RoomID.id0763;
                en_nde0763.x = 241;
                en_nde0763.y = 335;
                en_nde0763.waypoint = false;
                en_nde0763.hidden = false;
                en_nde0763.questPredicates = new QuestConditionsType();
                en_nde0763.questPredicates.operation = ConditionsOperationType.all;
                en_nde0763.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0763.door = new DoorType();
                en_nde0763.door.dir = DoorDirectionType.sw;
                en_nde0763.door.name = "[0012_LOCKNAME]";
                en_nde0763.door.dest = new DestinationType();
                // This is the return door for R075's id0753. Keep both ends in step if either node
                // id changes.
                en_nde0763.door.dest.teleportArea = RoomID.R075;
                en_nde0763.door.dest.teleportNode = RoomID.id0753;
                en_nde0763.door.dest.name = "[0012_1_DESTNAME]";
                en_nde0763.door.dest.exitFacingDir = DoorDirectionType.sw;
                // An x icon offset of 1 is the only nonzero door offset in this room.
                en_nde0763.door.iconOffsetX = 1;
                en_nde0763.door.iconOffsetY = 0;
                LocationHelpers.construct_node(en_nde0763, this);
                final NodeType en_nde0767= new NodeType();
                en_nde0767.name = RoomID.id0767;
                en_nde0767.x = 476;
                en_nde0767.y = 216;
                en_nde0767.waypoint = false;
                en_nde0767.hidden = false;
                en_nde0767.questPredicates = new QuestConditionsType();
                en_nde0767.questPredicates.operation = ConditionsOperationType.all;
                en_nde0767.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // A quest-class barrier with no door on the same node.
                en_nde0767.barrier = new BarrierType();
                en_nde0767.barrier.class_type = BarrierClassType.quest_;
                en_nde0767.barrier.noPicking = false;
                en_nde0767.barrier.noBashing = false;
                en_nde0767.barrier.noKnocking = false;
                en_nde0767.barrier.name = "[0661_LOCKNAME]";
                en_nde0767.barrier.ignoreStats = false;
                en_nde0767.barrier.questIcon = "";
                en_nde0767.barrier.questText = "[0661_QUESTTEXT]";
                en_nde0767.barrier.questPredicates = new QuestConditionsType();
                // Unlike the all used everywhere else, any joins the three checks on quest 30.
                // They cover completed, not started, and the state return_to_gess.
                en_nde0767.barrier.questPredicates.operation = ConditionsOperationType.any;
                en_nde0767.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));
                en_nde0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.not_started, ""));
                en_nde0767.barrier.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.state_at, "return_to_gess"));
                LocationHelpers.construct_node(en_nde0767, this);
        }
}
