/*
 * Builds a five-node area graph that links R226 and R235. Node0 in the north-east has a door to
 * id2262 in R226, and node4 in the south-west has a door to id2350 in R235. Between them lie three
 * static encounters on separate nodes: a Wraith, a Vampire and a second Wraith. Each NodeType is
 * filled in and passed with this graph to LocationHelpers.construct_node in the order declared.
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

public class R234 extends Graph {
	/**
	 * Unlike R232 and R233, no node here sets waypoint to true, so every node carries either a
	 * door or an encounter.
	 */
	public R234()
	{ 
		NodeType node0 = new NodeType();
		node0.name = RoomID.id2340;
		node0.x = 635;
		node0.y = 190;
		node0.waypoint = false;
		node0.hidden = false;
		node0.questPredicates = new QuestConditionsType();
		        node0.questPredicates.operation = ConditionsOperationType.all;
		        node0.questPredicates.conditions = new ArrayList<>();
		node0.door = new DoorType();
		        node0.door.dir = DoorDirectionType.ne;
		        node0.door.name = "[1691_DOORNAME]";
		        node0.door.dest = new DestinationType();
		                // This ne door's target is node id2262 in area R226, which none of these
		                // files build, so that id must stay valid in RoomID.
		                node0.door.dest.teleportArea = RoomID.R226;
		                node0.door.dest.teleportNode = RoomID.id2262;
		                node0.door.dest.name = "[0036_1_DESTNAME]";
		                node0.door.dest.exitFacingDir = DoorDirectionType.ne;
		        node0.door.iconOffsetX = 0;
		        node0.door.iconOffsetY = 0;		LocationHelpers.construct_node(node0,this);
		NodeType node1 = new NodeType();
		node1.name = RoomID.id2341;
		node1.x = 534;
		node1.y = 235;
		node1.waypoint = false;
		node1.hidden = false;
		node1.questPredicates = new QuestConditionsType();
		        node1.questPredicates.operation = ConditionsOperationType.all;
		        node1.questPredicates.conditions = new ArrayList<>();
		// The two Wraith encounters share grid Circle but use different defeatedSaveUID values,
		// 151 and 152, so they never share a value.
		node1.staticEncounter = new StaticEncounterType();
		        node1.staticEncounter.monster = "Wraith";
		        node1.staticEncounter.iconOffsetX = -30;
		        node1.staticEncounter.iconOffsetY = -20;
		        // 151 breaks the 236–238 run used by the other encounters in these files, while
		        // monsterNumber still continues in sequence at 231.
		        node1.staticEncounter.defeatedSaveUID = 151;
		        node1.staticEncounter.grid = "Circle";
		        node1.staticEncounter.name = "None";
		        node1.staticEncounter.ambush = false;
		        node1.staticEncounter.monsterNumber = 231;
		        node1.staticEncounter.asset = "img_icon_loot";
		        node1.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node1,this);
		NodeType node2 = new NodeType();
		node2.name = RoomID.id2342;
		node2.x = 435;
		node2.y = 285;
		node2.waypoint = false;
		node2.hidden = false;
		node2.questPredicates = new QuestConditionsType();
		        node2.questPredicates.operation = ConditionsOperationType.all;
		        node2.questPredicates.conditions = new ArrayList<>();
		// defeatedSaveUID 238 follows 237 in R233, and monsterNumber 232 follows 231 on node1,
		// keeping each encounter's pair of numbers distinct.
		node2.staticEncounter = new StaticEncounterType();
		        node2.staticEncounter.monster = "Vampire";
		        node2.staticEncounter.iconOffsetX = -24;
		        node2.staticEncounter.iconOffsetY = -21;
		        node2.staticEncounter.defeatedSaveUID = 238;
		        node2.staticEncounter.grid = "ArrowHead";
		        node2.staticEncounter.name = "None";
		        node2.staticEncounter.ambush = false;
		        node2.staticEncounter.monsterNumber = 232;
		        node2.staticEncounter.asset = "img_icon_loot";
		        node2.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node2,this);
		NodeType node3 = new NodeType();
		node3.name = RoomID.id2343;
		node3.x = 320;
		node3.y = 339;
		node3.waypoint = false;
		node3.hidden = false;
		node3.questPredicates = new QuestConditionsType();
		        node3.questPredicates.operation = ConditionsOperationType.all;
		        node3.questPredicates.conditions = new ArrayList<>();
		node3.staticEncounter = new StaticEncounterType();
		        node3.staticEncounter.monster = "Wraith";
		        node3.staticEncounter.iconOffsetX = -35;
		        node3.staticEncounter.iconOffsetY = -16;
		        node3.staticEncounter.defeatedSaveUID = 152;
		        node3.staticEncounter.grid = "Circle";
		        // Among these files, only this encounter uses a bracketed name token instead of
		        // the literal "None".
		        node3.staticEncounter.name = "[9121_ENCNAME]";
		        node3.staticEncounter.ambush = false;
		        node3.staticEncounter.monsterNumber = 233;
		        node3.staticEncounter.asset = "img_icon_loot";
		        node3.staticEncounter.facing = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node3,this);
		NodeType node4 = new NodeType();
		node4.name = RoomID.id2344;
		node4.x = 239;
		node4.y = 380;
		node4.waypoint = false;
		node4.hidden = false;
		node4.questPredicates = new QuestConditionsType();
		        node4.questPredicates.operation = ConditionsOperationType.all;
		        node4.questPredicates.conditions = new ArrayList<>();
		// The sw door leads to id2350 in R235, and its exitFacingDir is also sw, matching every
		// other door here. Its offsets of 3,-2 are set for this door alone.
		node4.door = new DoorType();
		        node4.door.dir = DoorDirectionType.sw;
		        node4.door.name = "[1691_DOORNAME]";
		        node4.door.dest = new DestinationType();
		                node4.door.dest.teleportArea = RoomID.R235;
		                node4.door.dest.teleportNode = RoomID.id2350;
		                node4.door.dest.name = "[0012_1_DESTNAME]";
		                node4.door.dest.exitFacingDir = DoorDirectionType.sw;
		        node4.door.iconOffsetX = 3;
		        node4.door.iconOffsetY = -2;		LocationHelpers.construct_node(node4,this);
	}
}
