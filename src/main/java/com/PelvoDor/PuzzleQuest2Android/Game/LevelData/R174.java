/*
 * Builds the graph for room R174 by filling four NodeType records one after another and handing
 * each to LocationHelpers.construct_node together with this graph. The four nodes are a ne door
 * leading to node id1732 of R173, a node carrying a quest encounter, a quest barrier, and a
 * portal. The barrier and the portal each hold the same single condition: quest 46 must be
 * completed. The one local variable temp is given a fresh NodeType before each node, so no record
 * is shared between construct_node calls.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R174 extends Graph
{
  /**
   * All node setup runs in the constructor, so the graph is populated as soon as an R174 is
   * created. Nodes reach construct_node in the order id1740, id1741, id1742, id1743.
   */
  public R174()
  {
    NodeType temp = new NodeType();
    temp.name = RoomID.id1740;
    temp.x = 540;
    temp.y = 206;
    temp.waypoint = false;
    temp.hidden = false;
    // Every node in this room gets a condition set with operation all and a newly created empty
    // list, rather than a null list, before any door, encounter, barrier or portal is attached.
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.ne;
    temp.door.name = "[1691_DOORNAME]";
    temp.door.dest = new DestinationType();
    // A door's destination is an area plus a node inside it, here node id1732 in room R173. The
    // exit facing direction is set to the same ne as the door itself.
    temp.door.dest.teleportArea = RoomID.R173; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1732; //Destination teleport node.
    temp.door.dest.name = "[0036_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.ne;
    temp.door.iconOffsetX = 0;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1741;
    temp.x = 450;
    temp.y = 290;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // This node uses questEncounter rather than the staticEncounter used in R175 and R176, and
    // sets no save UID. Its monsterNumber 182 comes just before the 183, 184 and 185 used in the
    // following rooms.
    temp.questEncounter = new EncounterType();
    temp.questEncounter.monster = "";
    temp.questEncounter.iconOffsetX = -46;
    temp.questEncounter.iconOffsetY = -61;
    temp.questEncounter.grid = "Default8x8";
    temp.questEncounter.name = "None";
    temp.questEncounter.ambush = false;
    temp.questEncounter.monsterNumber = 182;
    temp.questEncounter.asset = "img_icon_loot";
    temp.questEncounter.facing = MonsterFacingDirection.automatic;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1742;
    temp.x = 283;
    temp.y = 290;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.barrier = new BarrierType();
    // The barrier is of class quest_, and all three no-flags are false, so none of picking,
    // bashing or knocking is switched off for it.
    temp.barrier.class_type = BarrierClassType.quest_;
    temp.barrier.noPicking = false;
    temp.barrier.noBashing = false;
    temp.barrier.noKnocking = false;
    temp.barrier.name = "[1453_LOCKNAME]";
    temp.barrier.ignoreStats = false;
    temp.barrier.questIcon = "";
    temp.barrier.questText = "None";
    temp.barrier.questPredicates = new QuestConditionsType();
    temp.barrier.questPredicates.operation = ConditionsOperationType.all;
    temp.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // The single condition checks quest 46 with predicate completed, and under operation all it is
    // the barrier's only check. The portal on node id1743 repeats exactly this condition, so
    // changing the quest number in one place without the other makes the two disagree.
    temp.barrier.questPredicates.conditions.add(new QuestConditionType(46, QuestPredicateType.completed, ""));
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1743;
    temp.x = 372;
    temp.y = 235;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // The portal carries its own condition set, separate from the node's empty one, so its quest
    // 46 check is attached to the portal rather than to the node.
    temp.portal = new PortalType();
    temp.portal.questPredicates = new QuestConditionsType();
    temp.portal.questPredicates.operation = ConditionsOperationType.all;
    temp.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.portal.questPredicates.conditions.add(new QuestConditionType(46, QuestPredicateType.completed, ""));
    temp.portal.iconOffsetX = 0;
    temp.portal.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);
  }
}
