/*
 * Lays out one area as a Graph subclass by filling in three NodeType records with literal
 * coordinates, flags and features, then passing each one, together with this graph, to
 * LocationHelpers.construct_node. The first node holds a lock barrier and a door to R219, the
 * second a static Cockatrice encounter, and the third a door to R224. Nothing is computed or read
 * at run time. The order of the construct_node calls follows the order in which the nodes are
 * written.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R223 extends Graph {
	public R223() {
		// Node id2230 is the only node here that carries two features: a lock barrier and the door
		// to R219 node id2194.
		NodeType n = new NodeType();
		n.name = RoomID.id2230;
		n.x = 576;
		n.y = 222;
		n.waypoint = false;
		n.hidden = false;
		
		// The condition list is created as an empty ArrayList rather than left null, and every
		// node in these areas repeats this pattern with operation set to all.
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n.barrier = new BarrierType();
		// The barrier type is lock_ and its lock is named by lock_id L033, with all three no-flags
		// left false.
		n.barrier.class_type = BarrierClassType.lock_;
		n.barrier.noPicking = false;
		n.barrier.noBashing = false;
		n.barrier.noKnocking = false;
		n.barrier.name = "[2194_LOCKNAME]";
		n.barrier.ignoreStats = false;
		n.barrier.lock_id = "L033";
		
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[2194_DOORNAME]";
		
		// The destination names area R219 and node id2194 directly, and exitFacingDir ne matches
		// the door's own direction.
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R219;
		n.door.dest.teleportNode = RoomID.id2194;
		n.door.dest.name = "[0036_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		n.door.iconOffsetX = -1;
		n.door.iconOffsetY = 1;
		LocationHelpers.construct_node(n, this);
		
		
		NodeType n1 = new NodeType();
		n1.name = RoomID.id2231;
		n1.x = 404;
		n1.y = 310;
		n1.waypoint = false;
		n1.hidden = false;
		
		n1.questPredicates = new QuestConditionsType();
		n1.questPredicates.operation = ConditionsOperationType.all;
		n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The encounter's defeatedSaveUID is 231 and its monsterNumber is 220. These differ from
		// the 232 and 221 used by the Troll encounter in R225.
		n1.staticEncounter = new StaticEncounterType();
		n1.staticEncounter.monster = "Cockatrice";
		n1.staticEncounter.iconOffsetX = -15;
		n1.staticEncounter.iconOffsetY = -31;
		n1.staticEncounter.defeatedSaveUID = 231;
		n1.staticEncounter.grid = "Default8x8";
		n1.staticEncounter.name = "None";
		n1.staticEncounter.ambush = false;
		n1.staticEncounter.monsterNumber = 220;
		n1.staticEncounter.asset = "img_icon_loot";
		n1.staticEncounter.facing = MonsterFacingDirection.automatic;
		
		LocationHelpers.construct_node(n1, this);
		
		
		NodeType n2 = new NodeType();
		n2.name = RoomID.id2232;
		n2.x = 276;
		n2.y = 373;
		n2.waypoint = false;
		n2.hidden = false;
		
		n2.questPredicates = new QuestConditionsType();
		n2.questPredicates.operation = ConditionsOperationType.all;
		n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n2.door = new DoorType();
		n2.door.dir = DoorDirectionType.sw;
		n2.door.name = "[1691_DOORNAME]";
		
		// This door and R224's node id2240 point at each other (R223 id2232 to R224 id2240, and
		// R224 id2240 back to R223 id2232). Moving or renaming either node means updating both
		// destinations.
		n2.door.dest = new DestinationType();
		n2.door.dest.teleportArea = RoomID.R224;
		n2.door.dest.teleportNode = RoomID.id2240;
		n2.door.dest.name = "[0012_1_DESTNAME]";
		// The exit facing se differs from this door's sw direction, unlike most other doors in
		// these areas, where the two match.
		n2.door.dest.exitFacingDir = DoorDirectionType.se;
		n2.door.iconOffsetX = 0;
		n2.door.iconOffsetY = 0;

		LocationHelpers.construct_node(n2, this);
		
	}

}
