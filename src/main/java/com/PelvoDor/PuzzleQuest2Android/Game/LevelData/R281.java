/*
 * Builds the R281 room graph from six nodes. These are the entry door back to R280, which also
 * holds a quest point, three more doors to R282, R283 and R284, a Goblin quest encounter and a
 * portal. As in the other rooms, each node gets a position, flags and an all-type predicate set,
 * then its features. It is then passed with this graph to LocationHelpers.construct_node. Unlike
 * the other rooms, some predicate lists here have entries. The door to R284 checks quest 60
 * completed and quest 61 not_started, and the portal's own set requires quest 60 completed.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPointType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R281 extends Graph {
    public R281(){
        NodeType n2810 = new NodeType();
        // The entry node sits at (280, 383), not at the (310, 372) used by the entry nodes of R278
        // to R280.
        n2810.name = RoomID.id2810; n2810.x = 280; n2810.y = 383; n2810.waypoint = false; n2810.hidden = false;
        n2810.questPredicates = new QuestConditionsType();
        n2810.questPredicates.operation = ConditionsOperationType.all;
        n2810.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2810.door = new DoorType();
        n2810.door.dir = DoorDirectionType.sw;
        n2810.door.name = "[2780_DOORNAME]";
        n2810.door.dest = new DestinationType();
        n2810.door.dest.teleportArea = RoomID.R280;
        // Returns to id2802 in R280, whose door leads here to id2810.
        n2810.door.dest.teleportNode = RoomID.id2802;
        n2810.door.dest.name = "[0012_1_DESTNAME]";
        n2810.door.dest.exitFacingDir = DoorDirectionType.sw;
        n2810.door.iconOffsetX = 0;
        n2810.door.iconOffsetY = 0;
        // Quest Point
        n2810.questPoint = new QuestPointType();
        // A second feature on the same node, so this node holds both a door and a quest point when
        // construct_node receives it.
        n2810.questPoint.name = "[9103_QUESTPOINTNAME]";
        n2810.questPoint.iconOffsetX = 0; n2810.questPoint.iconOffsetY = 5;
        // Index 60 is the same number that the door on n2813 and the portal on n2815 check for
        // completion.
        n2810.questPoint.index = 60;
        LocationHelpers.construct_node( n2810, this );

        NodeType n2811 = new NodeType();
        n2811.name = RoomID.id2811; n2811.x = 145; n2811.y = 319; n2811.waypoint = false; n2811.hidden = false;
        n2811.questPredicates = new QuestConditionsType();
        n2811.questPredicates.operation = ConditionsOperationType.all;
        n2811.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2811.door = new DoorType();
        // The only north-west door in these files; it leads to id2820 in R282 and keeps facing nw
        // on arrival.
        n2811.door.dir = DoorDirectionType.nw;
        n2811.door.name = "[2760_DOORNAME]";
        n2811.door.dest = new DestinationType();
        n2811.door.dest.teleportArea = RoomID.R282;
        n2811.door.dest.teleportNode = RoomID.id2820;
        n2811.door.dest.name = "[0025_1_DESTNAME]";
        n2811.door.dest.exitFacingDir = DoorDirectionType.nw;
        // Shifts the icon by 1 on x, while every other door in these files shifts on y or not at
        // all.
        n2811.door.iconOffsetX = 1;
        n2811.door.iconOffsetY = 0;
        LocationHelpers.construct_node( n2811, this );

        NodeType n2812 = new NodeType();
        n2812.name = RoomID.id2812; n2812.x = 369; n2812.y = 340; n2812.waypoint = false; n2812.hidden = false;
        n2812.questPredicates = new QuestConditionsType();
        n2812.questPredicates.operation = ConditionsOperationType.all;
        n2812.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Quest Encounter
        n2812.questEncounter = new EncounterType();
        // Set on questEncounter through EncounterType rather than staticEncounter, and no
        // defeatedSaveUID is assigned. The other fields follow the same pattern as the static
        // encounters.
        n2812.questEncounter.monster = "Goblin";
        n2812.questEncounter.iconOffsetX = 37; n2812.questEncounter.iconOffsetY = -21;
        n2812.questEncounter.grid = "Default8x8";
	    n2812.questEncounter.name = "None";
        n2812.questEncounter.ambush = false;
        // monsterNumber 294 ends the run that starts at 290 in R278.
        n2812.questEncounter.monsterNumber = 294;
        n2812.questEncounter.asset = "img_icon_loot";
        n2812.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node( n2812, this );

        NodeType n2813 = new NodeType();
        n2813.name = RoomID.id2813; n2813.x = 438; n2813.y = 302; n2813.waypoint = false; n2813.hidden = false;
        n2813.questPredicates = new QuestConditionsType();
        n2813.questPredicates.operation = ConditionsOperationType.all;
        n2813.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Both conditions go into the node's own list under the all operation, so they are
        // combined: quest 60 completed together with quest 61 not_started. Each passes an empty
        // third argument.
        n2813.questPredicates.conditions.add( 
        new QuestConditionType(60,QuestPredicateType.completed,""));
        n2813.questPredicates.conditions.add( 
        new QuestConditionType(61,QuestPredicateType.not_started,""));
        // Room Exit
        n2813.door = new DoorType();
        n2813.door.dir = DoorDirectionType.ne;
        n2813.door.name = "[2813_DOORNAME]";
        n2813.door.dest = new DestinationType();
        // Goes to id2840 in R284, using door and destination name keys that appear on no other
        // door in these files.
        n2813.door.dest.teleportArea = RoomID.R284;
        n2813.door.dest.teleportNode = RoomID.id2840;
        n2813.door.dest.name = "[2813_1_DESTNAME]";
        n2813.door.dest.exitFacingDir = DoorDirectionType.ne;
        n2813.door.iconOffsetX = 0;
        n2813.door.iconOffsetY = 2;
        LocationHelpers.construct_node( n2813, this );

        NodeType n2814 = new NodeType();
        n2814.name = RoomID.id2814; n2814.x = 489; n2814.y = 405; n2814.waypoint = false; n2814.hidden = false;
        n2814.questPredicates = new QuestConditionsType();
        n2814.questPredicates.operation = ConditionsOperationType.all;
        n2814.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2814.door = new DoorType();
        // South-east door to id2830 in R283, the only se door in these files.
        n2814.door.dir = DoorDirectionType.se;
        n2814.door.name = "[2752_DOORNAME]";
        n2814.door.dest = new DestinationType();
        n2814.door.dest.teleportArea = RoomID.R283;
        n2814.door.dest.teleportNode = RoomID.id2830;
        n2814.door.dest.name = "[0023_1_DESTNAME]";
        n2814.door.dest.exitFacingDir = DoorDirectionType.se;
        n2814.door.iconOffsetX = 0;
        n2814.door.iconOffsetY = 1;
        LocationHelpers.construct_node( n2814, this );

        NodeType n2815 = new NodeType();
        n2815.name = RoomID.id2815; n2815.x = 311; n2815.y = 312; n2815.waypoint = false; n2815.hidden = false;
        n2815.questPredicates = new QuestConditionsType();
        n2815.questPredicates.operation = ConditionsOperationType.all;
        n2815.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Portal
        n2815.portal = new PortalType();
        // The portal's predicate set is separate from the node's, which stays empty, so only the
        // portal's set names quest 60.
        n2815.portal.questPredicates =new QuestConditionsType();
        n2815.portal.questPredicates.operation = ConditionsOperationType.all;
        n2815.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Same quest 60 completed check as on n2813, but without the quest 61 condition.
        n2815.portal.questPredicates.conditions.add(
        new QuestConditionType(60,QuestPredicateType.completed,""));
        n2815.portal.iconOffsetX = 0; n2815.portal.iconOffsetY = 0;
        // Last node; the portal and its predicate list are fully built before construct_node runs.
        LocationHelpers.construct_node( n2815, this );
    } 
}
