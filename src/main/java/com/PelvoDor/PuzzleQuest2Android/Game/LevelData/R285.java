/*
 * Builds a four-node area graph by passing one filled NodeType at a time, with this graph, to
 * LocationHelpers.construct_node. In written order, the nodes hold a quest point with index 61, a
 * quest encounter, a waypoint with no feature, and a node with both a quest barrier and a portal.
 * Every QuestConditionType on the barrier and portal uses the number 61, the same as the quest
 * point's index. Each predicate combines its conditions with the all operation.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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

public class R285 extends Graph {

    public R285() {
       NodeType nodeData = new NodeType();
       QuestPointType questPointType = new QuestPointType();
	     {
	         questPointType.name = "[9103_QUESTPOINTNAME]";
	         questPointType.iconOffsetX = 0;
	         questPointType.iconOffsetY = -2;
	         // The index 61 reappears as the first argument of each of the four QuestConditionType
	         // objects built for node id2853.
	         questPointType.index = 61;
	     }
        nodeData.name = RoomID.id2850;
        nodeData.x = 235;
        nodeData.y = 346;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.questPoint = questPointType;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        // As in R284, an EncounterType with empty monster and grid goes into questEncounter. Only
        // monsterNumber (299 here) and the icon offsets set it apart.
        EncounterType encounterE3 = new EncounterType();
	     {
	         encounterE3.monster = "";
	         encounterE3.iconOffsetX = 80;
	         encounterE3.iconOffsetY = 31;
	         encounterE3.grid = "";
	         encounterE3.name = "None";
	         encounterE3.ambush = false;
	         encounterE3.monsterNumber = 299;
	         encounterE3.asset = "img_icon_loot";
	         encounterE3.facing = MonsterFacingDirection.automatic;
	     }
        nodeData.name = RoomID.id2851;
        nodeData.x = 374;
        nodeData.y = 305;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nodeData.questEncounter = encounterE3;
        LocationHelpers.construct_node(nodeData, this);

        nodeData = new NodeType();
        // The waypoint at 279, 321 lies on the x axis between the quest point at 235 and the
        // encounter at 374, although it is constructed after both.
        nodeData.name = RoomID.id2852;
        nodeData.x = 279;
        nodeData.y = 321;
        nodeData.waypoint = true;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(nodeData, this);

        // The node object is created before the barrier and portal, but it receives them only
        // after both are fully built.
        nodeData = new NodeType();
       BarrierType barrierTypePass20 = new BarrierType();
	     {
	         barrierTypePass20.class_type = BarrierClassType.quest_;
	         barrierTypePass20.noPicking = false;
	         barrierTypePass20.noBashing = false;
	         barrierTypePass20.noKnocking = false;
	         // The barrier's name uses the key "[0000_1_DESTNAME]" even though this node has no
	         // door.
	         barrierTypePass20.name = "[0000_1_DESTNAME]";
	         barrierTypePass20.ignoreStats = false;
	         barrierTypePass20.questIcon = "";
	         barrierTypePass20.questText = "None";
	         barrierTypePass20.questPredicates = new QuestConditionsType();
	         barrierTypePass20.questPredicates.operation = ConditionsOperationType.all;
             barrierTypePass20.questPredicates.conditions = new ArrayList<QuestConditionType>();
	         // The barrier lists one condition: state_not_at "leave_room" with 61.
	         barrierTypePass20.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.state_not_at, "leave_room"));
	     }
        PortalType portalTypeE2 = new PortalType();
	     {
	         portalTypeE2.questPredicates = new QuestConditionsType();
	         portalTypeE2.questPredicates.operation = ConditionsOperationType.all;
             portalTypeE2.questPredicates.conditions = new ArrayList<QuestConditionType>();
	         // The portal's list holds three conditions with 61: started, not_completed and
	         // state_not_at "leave_room". The barrier on the same node lists only the last of
	         // these.
	         portalTypeE2.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.started, ""));
	         portalTypeE2.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.not_completed, ""));
	         portalTypeE2.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.state_not_at, "leave_room"));
	         portalTypeE2.iconOffsetX = 0;
	         portalTypeE2.iconOffsetY = 0;
	     }
        nodeData.name = RoomID.id2853;
        nodeData.x = 163;
        nodeData.y = 387;
        nodeData.waypoint = false;
        nodeData.hidden = false;
        nodeData.questPredicates = new QuestConditionsType();
        nodeData.questPredicates.operation = ConditionsOperationType.all;
        nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Barrier and portal are both set on this NodeType, so id2853 reaches construct_node with
        // both features in one call.
        nodeData.barrier = barrierTypePass20;
        nodeData.portal = portalTypeE2;
        LocationHelpers.construct_node(nodeData, this);

	}

}
