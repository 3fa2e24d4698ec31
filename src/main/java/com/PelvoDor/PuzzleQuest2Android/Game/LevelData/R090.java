/*
 * Builds the map graph for room R090 in its constructor from three NodeType nodes, each fully
 * filled in before it is passed with this graph to LocationHelpers.construct_node. One door leads
 * to room R087, one node holds a Goblin encounter, and a second door leads to room R092.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R090 extends Graph {
	public R090() {
final NodeType tmpNode0900 = new NodeType();
tmpNode0900.name = RoomID.id0900;
tmpNode0900.x = 647;
tmpNode0900.y = 217;
tmpNode0900.waypoint = false;
tmpNode0900.hidden = false;
// Each node's questPredicates uses the all operation with a fresh empty list, created per node
// rather than shared.
tmpNode0900.questPredicates = new QuestConditionsType();
tmpNode0900.questPredicates.operation = ConditionsOperationType.all;
tmpNode0900.questPredicates.conditions = new ArrayList<>();
// Door to node id0874 of room R087, facing ne in both dir and exitFacingDir.
tmpNode0900.door = new DoorType();
tmpNode0900.door.dir = DoorDirectionType.ne; 
tmpNode0900.door.name = "[0012_LOCKNAME]";
tmpNode0900.door.dest = new DestinationType();
tmpNode0900.door.dest.teleportArea = RoomID.R087;
tmpNode0900.door.dest.teleportNode = RoomID.id0874;
tmpNode0900.door.dest.name = "[0036_1_DESTNAME]";
tmpNode0900.door.dest.exitFacingDir = DoorDirectionType.ne;
tmpNode0900.door.iconOffsetX = 0;
tmpNode0900.door.iconOffsetY = 0;
LocationHelpers.construct_node(tmpNode0900, this);
final NodeType tmpNode0901 = new NodeType();
tmpNode0901.name = RoomID.id0901;
tmpNode0901.x = 446;
tmpNode0901.y = 301;
tmpNode0901.waypoint = false;
tmpNode0901.hidden = false;
tmpNode0901.questPredicates = new QuestConditionsType();
tmpNode0901.questPredicates.operation = ConditionsOperationType.all;
tmpNode0901.questPredicates.conditions = new ArrayList<>();
// Goblin encounter facing left, with defeatedSaveUID 107 and monsterNumber 106. The Goblin in R088
// uses the same name string [0035_ENCNAME] but different save and monster numbers.
tmpNode0901.staticEncounter = new StaticEncounterType();
tmpNode0901.staticEncounter.monster = "Goblin";
tmpNode0901.staticEncounter.iconOffsetX =  -20;
tmpNode0901.staticEncounter.iconOffsetY =  -16;
tmpNode0901.staticEncounter.defeatedSaveUID = 107;
tmpNode0901.staticEncounter.grid = "Default8x8";
tmpNode0901.staticEncounter.name = "[0035_ENCNAME]";
tmpNode0901.staticEncounter.ambush = false;
tmpNode0901.staticEncounter.monsterNumber = 106;
tmpNode0901.staticEncounter.asset = "img_icon_loot";
tmpNode0901.staticEncounter.facing = MonsterFacingDirection.left;
LocationHelpers.construct_node(tmpNode0901, this);
final NodeType tmpNode0902 = new NodeType();
tmpNode0902.name = RoomID.id0902;
tmpNode0902.x = 307;
tmpNode0902.y = 370;
tmpNode0902.waypoint = false;
tmpNode0902.hidden = false;
tmpNode0902.questPredicates = new QuestConditionsType();
tmpNode0902.questPredicates.operation = ConditionsOperationType.all;
tmpNode0902.questPredicates.conditions = new ArrayList<>();
// Every other door in these rooms uses [0012_LOCKNAME], but this one has its own name string,
// [0902_DOORNAME]. It leads to id0922 in room R092, while R091's se door leads to id0923 of the
// same room.
tmpNode0902.door = new DoorType();
tmpNode0902.door.dir = DoorDirectionType.sw; 
tmpNode0902.door.name = "[0902_DOORNAME]";
tmpNode0902.door.dest = new DestinationType();
tmpNode0902.door.dest.teleportArea = RoomID.R092;
tmpNode0902.door.dest.teleportNode = RoomID.id0922;
tmpNode0902.door.dest.name = "[0012_1_DESTNAME]";
tmpNode0902.door.dest.exitFacingDir = DoorDirectionType.sw;
tmpNode0902.door.iconOffsetX = 0;
tmpNode0902.door.iconOffsetY = 0;
// construct_node is called last for this node, after its door and destination are complete.
LocationHelpers.construct_node(tmpNode0902, this);
	}
}
