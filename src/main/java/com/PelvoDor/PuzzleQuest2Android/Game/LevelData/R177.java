/*
 * Builds the graph for room R177 from three NodeType records, passed in order to
 * LocationHelpers.construct_node with this graph. The three nodes are a se door back to node
 * id1762 of R176, a trap, and a nw door to node id1790 of R179. The door at id1770 and R176's door
 * at id1762 name each other as destinations, so editing either node id affects both directions of
 * travel.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R177 extends Graph
{
  public R177()
  {
    NodeType temp = new NodeType();
    temp.name = RoomID.id1770;
    temp.x = 533;
    temp.y = 403;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.se;
    temp.door.name = "[1752_DOORNAME]";
    temp.door.dest = new DestinationType();
    // The destination id1762 is the R176 door that leads back to id1770 here. The exit facing se
    // matches this door's direction.
    temp.door.dest.teleportArea = RoomID.R176; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1762; //Destination teleport node.
    temp.door.dest.name = "[1770_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.se;
    temp.door.iconOffsetX = 1;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1771;
    temp.x = 357;
    temp.y = 315;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // Unlike the other nodes in these rooms, this one carries a trap rather than a door,
    // encounter, barrier, portal or loot.
    temp.trap = new TrapType();
    // Detection and disarm difficulty are both set to 3.
    temp.trap.disarmDifficulty = 3;
    temp.trap.detectDifficulty = 3;
    temp.trap.name = "[0303_TRAPNAME]";
    temp.trap.effect = 30;
    temp.trap.iconOffsetX = 1;
    temp.trap.iconOffsetY = 0;
    // trapSaveUID is a separate field from the defeatedSaveUID and lootSaveUID numbers used in
    // R175 and R176.
    temp.trap.trapSaveUID = 13;
    temp.trap.ignoreStats = false;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1772;
    temp.x = 175;
    temp.y = 231;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.nw;
    temp.door.name = "[1752_DOORNAME]";
    temp.door.dest = new DestinationType();
    // This door leads on to node id1790 of R179, with exit facing nw matching its direction. It
    // shares the door name key [1752_DOORNAME] with the other doors between R175, R176 and R177.
    temp.door.dest.teleportArea = RoomID.R179; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1790; //Destination teleport node.
    temp.door.dest.name = "[1772_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.nw;
    temp.door.iconOffsetX = 0;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);
  }
}
