/*
 * Builds a two-node area graph, filling one NodeType per node and passing it with this graph to
 * LocationHelpers.construct_node in written order. The first node combines a door to node id2813
 * of area R281 with a quest-class barrier. The barrier's single condition is a state_not_at test
 * against "leave_room" with the number 59. The second node carries a quest encounter whose monster
 * and grid are empty strings.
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

public class R284 extends Graph {

    public R284() {
       NodeType nodeData = new NodeType();
       DoorType doorTypePass20 = new DoorType();
	     {
	         doorTypePass20.dir = DoorDirectionType.sw;
	         doorTypePass20.name = "[2813_DOORNAME]";
	         doorTypePass20.dest = new DestinationType();
             doorTypePass20.dest.teleportArea = RoomID.R281;
             doorTypePass20.dest.teleportNode = RoomID.id2813;
             // The destination name reuses the barrier's key "[2840_LOCKNAME]" rather than a
             // "_DESTNAME" key like the doors in R282 and R283.
             doorTypePass20.dest.name = "[2840_LOCKNAME]";
             doorTypePass20.dest.exitFacingDir = DoorDirectionType.sw;
	         doorTypePass20.iconOffsetX = 0;
	         doorTypePass20.iconOffsetY = 0;
	     }
       // The barrier is built in its own block after the door, and both objects exist before
       // either is attached to nodeData.
       BarrierType barrierTypePass20 = new BarrierType();
	     {
	         barrierTypePass20.class_type = BarrierClassType.quest_;
	         barrierTypePass20.noPicking = false;
	         barrierTypePass20.noBashing = false;
	         barrierTypePass20.noKnocking = false;
	         barrierTypePass20.name = "[2840_LOCKNAME]";
	         barrierTypePass20.ignoreStats = false;
	         barrierTypePass20.questIcon = "";
	         barrierTypePass20.questText = "None";
	         barrierTypePass20.questPredicates = new QuestConditionsType();
	         barrierTypePass20.questPredicates.operation = ConditionsOperationType.all;
             barrierTypePass20.questPredicates.conditions = new ArrayList<QuestConditionType>();
	         // This is the only condition added anywhere in this graph. It takes three arguments:
	         // the number 59, the predicate kind, and the state name "leave_room".
	         barrierTypePass20.questPredicates.conditions.add(new QuestConditionType(59, QuestPredicateType.state_not_at, "leave_room"));
	     }
        nodeData.name = RoomID.id2840;
        nodeData.x = 151;
        nodeData.y = 383;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.door = doorTypePass20;
        // Door and barrier are placed on the same NodeType, so construct_node receives them
        // together for node id2840.
        nodeData.barrier = barrierTypePass20;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        // This is an EncounterType placed in questEncounter, not a StaticEncounterType in
        // staticEncounter. It sets no defeatedSaveUID, unlike the static encounters in R282 and
        // R283.
        EncounterType encounterE2 = new EncounterType();
	     {
	         // Monster and grid are set to empty strings, so monsterNumber 298 and the icon
	         // offsets are the only values here that differ from the quest encounters in R285 and
	         // R899.
	         encounterE2.monster = "";
	         encounterE2.iconOffsetX = 33;
	         encounterE2.iconOffsetY = -18;
	         encounterE2.grid = "";
	         encounterE2.name = "None";
	         encounterE2.ambush = false;
	         encounterE2.monsterNumber = 298;
	         encounterE2.asset = "img_icon_loot";
	         encounterE2.facing = MonsterFacingDirection.automatic;
	     }
        nodeData.name = RoomID.id2841;
        nodeData.x = 326;
        nodeData.y = 294;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.questEncounter = encounterE2;
        LocationHelpers.construct_node(nodeData, this);

	}

}
