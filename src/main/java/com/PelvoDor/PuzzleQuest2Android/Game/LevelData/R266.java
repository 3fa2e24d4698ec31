/*
 * Builds room R266 from eight nodes, each filled in and then passed with this Graph to
 * LocationHelpers.construct_node. Door id2660 returns to id2652 in R265, and door id2662 leads on
 * to id2670 in R267; both are matched by doors in those rooms that point back here. Three nodes
 * hold static encounters with fixed monsters, grids and defeat save numbers, the other three are
 * plain points, and none is a waypoint.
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

public class R266 extends Graph {
    public R266() {
        NodeType node;

        node = new NodeType();
        node.name = RoomID.id2660;
        node.x = 567;
        node.y = 180;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Entry door from R265. It faces ne and lands on id2652, the south-west door there, so the
        // two doors name each other as destinations.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R265;
        node.door.dest.teleportNode = RoomID.id2652;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2661;
        node.x = 357;
        node.y = 319;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2662;
        node.x = 227;
        node.y = 341;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Exit towards R267. The destination id2670 is the north-east door of that room, and its
        // own destination names id2662 here.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R267;
        node.door.dest.teleportNode = RoomID.id2670;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2663;
        node.x = 454;
        node.y = 271;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2664;
        node.x = 537;
        node.y = 233;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2665;
        node.x = 308;
        node.y = 295;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static encounters carry a defeatedSaveUID, which the quest encounter in R264 lacks. The
        // three here use 183, 184 and 185, and R267 continues with 186, so no two encounters shown
        // share a number.
        node.staticEncounter = new StaticEncounterType();
        // Monster and grid are given as plain strings: SkeletonWarrior with Cross here, then
        // GiantSkeleton with Undead10x10 and SkeletonWarrior with Twins below, so the same monster
        // name can appear with different grids.
        node.staticEncounter.monster = "SkeletonWarrior";
        // Encounter icon offsets are much larger than door offsets: in this room they run from -22
        // to -28 in x and from -12 to -15 in y.
        node.staticEncounter.iconOffsetX = -23;
        node.staticEncounter.iconOffsetY = -14;
        node.staticEncounter.defeatedSaveUID = 183;
        node.staticEncounter.grid = "Cross";
        node.staticEncounter.name = "[0333_ENCNAME]";
        node.staticEncounter.ambush = false;
        // monsterNumber runs 270, 271 and 272 over these three nodes, following 269 in R264 and
        // followed by 273 in R267.
        node.staticEncounter.monsterNumber = 270;
        // All three encounters share the name [0333_ENCNAME], the asset img_icon_loot, ambush
        // false and automatic facing. Only their position, icon offsets, monster, grid and the two
        // numbers differ.
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2666;
        node.x = 405;
        node.y = 248;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "GiantSkeleton";
        node.staticEncounter.iconOffsetX = -22;
        node.staticEncounter.iconOffsetY = -12;
        node.staticEncounter.defeatedSaveUID = 184;
        node.staticEncounter.grid = "Undead10x10";
        node.staticEncounter.name = "[0333_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 271;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2667;
        node.x = 490;
        node.y = 210;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "SkeletonWarrior";
        node.staticEncounter.iconOffsetX = -28;
        node.staticEncounter.iconOffsetY = -15;
        node.staticEncounter.defeatedSaveUID = 185;
        node.staticEncounter.grid = "Twins";
        node.staticEncounter.name = "[0333_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 272;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);
    }
}
