/*
 * Builds the node set of room R072 whenever an R072 graph is created. The instance initializer
 * runs as part of construction and fills one NodeType per location, then hands each one, together
 * with this graph, to LocationHelpers.construct_node. Twelve nodes are passed in the order id0720
 * through id072B. Each node carries map coordinates, waypoint and hidden flags, and a predicate
 * with operation all and an empty condition list. Some nodes also add a door to another room, a
 * lock barrier or a static monster encounter. The class declares no fields of its own, so every
 * result goes through construct_node.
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
 * Extends Graph so that construct_node can receive this instance as R072.this. All room content is
 * in the unnamed initializer block below, so each new instance rebuilds the same twelve nodes.
 */
public class R072 extends Graph {
   {
      // room R072
      {
         // Each node sits in its own brace block, so the local name location can be declared again
         // for the next node. A new NodeType is created per block, so no two nodes share one
         // object.
         NodeType location = new NodeType();
         location.name = RoomID.id0720;
         location.x = 582;
         location.y = 337;
         location.waypoint = false;
         location.hidden = false;
         // The predicate object and its conditions list are always created rather than left null,
         // and every node in this room uses operation all with an empty list.
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // Entry node id0720 is the only node in this room with a barrier. It is a lock_ class
         // barrier with lock_id L031, its picking, bashing and knocking restrictions are all
         // false, and its name string differs from the door's name.
         location.barrier = new BarrierType();
         location.barrier.class_type = BarrierClassType.lock_;
         location.barrier.noPicking = false;
         location.barrier.noBashing = false;
         location.barrier.noKnocking = false;
         location.barrier.name = "[0423_LOCKNAME]";
         location.barrier.ignoreStats = false;
         location.barrier.lock_id = "L031";
         // This door leads to node id0502 of room R050. Its exitFacingDir repeats the door's own
         // direction se, as it does for every door in this room.
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.se;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R050;
         location.door.dest.teleportNode = RoomID.id0502;
         location.door.dest.name = "[0023_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.se;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         // construct_node is called only after every field, including the nested barrier, door and
         // destination objects, has been assigned, so it receives the finished node.
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0721;
         location.x = 510;
         location.y = 300;
         // id0721, id0722, id0723, id0725 and id0726 are this room's waypoints. They hold no door,
         // barrier or encounter, only a position and the empty predicate.
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0722;
         location.x = 397;
         location.y = 366;
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0723;
         location.x = 288;
         location.y = 308;
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0724;
         location.x = 239;
         location.y = 339;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // The second exit, facing sw, leads to node id0510 of room R051 with matching exit facing
         // sw.
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.sw;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R051;
         location.door.dest.teleportNode = RoomID.id0510;
         location.door.dest.name = "[0012_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.sw;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0725;
         location.x = 176;
         location.y = 249;
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0726;
         location.x = 276;
         location.y = 200;
         location.waypoint = true;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0727;
         location.x = 244;
         location.y = 185;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // The third exit, facing nw, leads to node id0713 of room R071.
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.nw;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R071;
         location.door.dest.teleportNode = RoomID.id0713;
         location.door.dest.name = "[0025_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.nw;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0728;
         location.x = 380;
         location.y = 146;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // OrcBerzerker encounter at (380, 146). Its defeatedSaveUID 46 and monsterNumber 82
         // differ from the OrcShaman encounter's 45 and 83 at id072B, so the two encounters carry
         // separate values.
         location.staticEncounter = new StaticEncounterType();
         location.staticEncounter.monster = "OrcBerzerker";
         // The encounter icon offsets here (21, -25) are nonzero, while every door in this room
         // uses (0, 0).
         location.staticEncounter.iconOffsetX = 21;
         location.staticEncounter.iconOffsetY = -25;
         location.staticEncounter.defeatedSaveUID = 46;
         location.staticEncounter.grid = "Default8x8";
         location.staticEncounter.name = "[0728_ENCNAME]";
         location.staticEncounter.ambush = false;
         location.staticEncounter.monsterNumber = 82;
         location.staticEncounter.asset = "img_icon_loot";
         location.staticEncounter.facing = MonsterFacingDirection.left;
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id0729;
         location.x = 501;
         location.y = 205;
         // id0729 has no door, barrier or encounter, and waypoint is false, so it contributes only
         // its position (501, 205) and predicate.
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id072A;
         location.x = 557;
         location.y = 174;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // The fourth and last exit, facing ne, leads to node id0974 of room R097.
         location.door = new DoorType();
         location.door.dir = DoorDirectionType.ne;
         location.door.name = "[0012_LOCKNAME]";
         location.door.dest = new DestinationType();
         location.door.dest.teleportArea = RoomID.R097;
         location.door.dest.teleportNode = RoomID.id0974;
         location.door.dest.name = "[0036_1_DESTNAME]";
         location.door.dest.exitFacingDir = DoorDirectionType.ne;
         location.door.iconOffsetX = 0;
         location.door.iconOffsetY = 0;
         LocationHelpers.construct_node(location, R072.this);
      }
      {
         NodeType location = new NodeType();
         location.name = RoomID.id072B;
         location.x = 585;
         location.y = 248;
         location.waypoint = false;
         location.hidden = false;
         location.questPredicates = new QuestConditionsType();
         location.questPredicates.operation = ConditionsOperationType.all;
         location.questPredicates.conditions = new ArrayList<>();
         // The second encounter in this room. Like the first, it faces left and uses grid
         // Default8x8 and asset img_icon_loot, with its own offsets (37, 16).
         location.staticEncounter = new StaticEncounterType();
         location.staticEncounter.monster = "OrcShaman";
         location.staticEncounter.iconOffsetX = 37;
         location.staticEncounter.iconOffsetY = 16;
         location.staticEncounter.defeatedSaveUID = 45;
         location.staticEncounter.grid = "Default8x8";
         location.staticEncounter.name = "[072B_ENCNAME]";
         location.staticEncounter.ambush = false;
         location.staticEncounter.monsterNumber = 83;
         location.staticEncounter.asset = "img_icon_loot";
         location.staticEncounter.facing = MonsterFacingDirection.left;
         LocationHelpers.construct_node(location, R072.this);
      }
   }
}
