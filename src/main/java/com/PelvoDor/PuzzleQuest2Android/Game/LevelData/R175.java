/*
 * Builds the graph for room R175 from three NodeType records, passed in turn to
 * LocationHelpers.construct_node with this graph. The three nodes are a se door to node id1722 of
 * R172, a static Cockatrice encounter, and a nw door to node id1763 of R176. That last door is
 * paired with the R176 door at node id1763, whose destination is node id1752 here, so the two
 * entries refer to each other by room and node id.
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

public class R175 extends Graph
{
  public R175()
  {
    // The local temp is replaced by a new NodeType before each node, so each construct_node call
    // receives its own record.
    NodeType temp = new NodeType();
    temp.name = RoomID.id1750;
    temp.x = 536;
    temp.y = 396;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.se;
    temp.door.name = "[1722_DOORNAME]";
    temp.door.dest = new DestinationType();
    temp.door.dest.teleportArea = RoomID.R172; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1722; //Destination teleport node.
    temp.door.dest.name = "[0023_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.se;
    temp.door.iconOffsetX = 3;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1751;
    temp.x = 369;
    temp.y = 315;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // A static encounter carries a defeatedSaveUID, unlike the questEncounter in R174. The value
    // 208 differs from the 205 and 116 used by the static encounters in R176.
    temp.staticEncounter = new StaticEncounterType();
    temp.staticEncounter.monster = "Cockatrice";
    temp.staticEncounter.iconOffsetX = 16;
    temp.staticEncounter.iconOffsetY = -15;
    temp.staticEncounter.defeatedSaveUID = 208;
    temp.staticEncounter.grid = "Default8x8";
    temp.staticEncounter.name = "[0351_ENCNAME]";
    temp.staticEncounter.ambush = false;
    // monsterNumber 183 follows the 182 in R174 and precedes the 184 and 185 in R176.
    temp.staticEncounter.monsterNumber = 183;
    temp.staticEncounter.asset = "img_icon_loot";
    temp.staticEncounter.facing = MonsterFacingDirection.automatic;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1752;
    temp.x = 167;
    temp.y = 221;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.nw;
    temp.door.name = "[1752_DOORNAME]";
    temp.door.dest = new DestinationType();
    // The destination is node id1763 in R176, whose own door points back to id1752 here. The exit
    // facing nw matches this door's direction.
    temp.door.dest.teleportArea = RoomID.R176; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1763; //Destination teleport node.
    temp.door.dest.name = "[0025_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.nw;
    temp.door.iconOffsetX = 1;
    temp.door.iconOffsetY = -1;
    LocationHelpers.construct_node(temp,this);
  }
}
