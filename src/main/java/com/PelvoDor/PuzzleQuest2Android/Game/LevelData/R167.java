/*
 * Builds a five-node map graph in its constructor, filling each node and passing it to
 * LocationHelpers.construct_node in order. One node is an unlocked door to R116 and one is a
 * locked door back to R165. Another holds a random encounter with a pool of three monsters, and
 * the last two carry only a position. The locked door shares lock L019 with R165's id1653, and
 * each of the two doors targets the other.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R167 extends Graph {
	public R167() {
		
		NodeType n0 = new NodeType();
			n0.name = RoomID.id1670;
			n0.x = 243;
			n0.y = 341;
			n0.waypoint = false;
			n0.hidden = false;
			n0.questPredicates = new QuestConditionsType();
			n0.questPredicates.operation = ConditionsOperationType.all;
			n0.questPredicates.conditions = new ArrayList<QuestConditionType>();

			n0.door = new DoorType();
			// This door sets no barrier, unlike the door at id1672, so the way to R116 carries no
			// lock data.
			n0.door.dir = DoorDirectionType.sw;
			n0.door.name = "[1033_DOORNAME]";
			n0.door.dest = new DestinationType();
			n0.door.dest.teleportArea = RoomID.R116;
			n0.door.dest.teleportNode = RoomID.id1162;
			n0.door.dest.name = "[0012_1_DESTNAME]";
			n0.door.dest.exitFacingDir = DoorDirectionType.sw;

			n0.door.iconOffsetX = 0;
			n0.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n0, this);
	
		NodeType n1 = new NodeType();
			n1.name = RoomID.id1671;
			n1.x = 422;
			n1.y = 254;
			n1.waypoint = false;
			n1.hidden = false;
			n1.questPredicates = new QuestConditionsType();
			n1.questPredicates.operation = ConditionsOperationType.all;
			n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n1.randomEncounter = new RandomEncounterType();
			n1.randomEncounter.monster = "";
			// spawnProbability is a float literal of 0.20, a fraction rather than a percentage.
			n1.randomEncounter.spawnProbability = 0.20F;
			// The pool maps three monster names to the integers 10, 5 and 1, which sum to 16. A
			// HashMap keeps no insertion order, so nothing reading it can rely on Skeleton coming
			// first.
			n1.randomEncounter.monsterPool = new HashMap<String, Integer>();
			 n1.randomEncounter.monsterPool.put("Skeleton", 10);
			 n1.randomEncounter.monsterPool.put("Wraith", 5);
			 n1.randomEncounter.monsterPool.put("Lich", 1);
			n1.randomEncounter.iconOffsetX = -22;
			n1.randomEncounter.iconOffsetY = -16;
			n1.randomEncounter.grid = "Circle";
			n1.randomEncounter.name = "[1671_ENCNAME]";
			n1.randomEncounter.ambush = false;
			n1.randomEncounter.monsterNumber = 176;
			n1.randomEncounter.asset = "img_icon_loot";
			n1.randomEncounter.facing = MonsterFacingDirection.automatic;
	
		LocationHelpers.construct_node(n1, this);
	
		NodeType n2 = new NodeType();
			n2.name = RoomID.id1672;
			n2.x = 613;
			n2.y = 162;
			n2.waypoint = false;
			n2.hidden = false;
			n2.questPredicates = new QuestConditionsType();
			n2.questPredicates.operation = ConditionsOperationType.all;
			n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n2.barrier = new BarrierType();
			n2.barrier.class_type = BarrierClassType.lock_;
			n2.barrier.noPicking = false;
			n2.barrier.noBashing = false;
			n2.barrier.noKnocking = false;
			n2.barrier.name = "[0502_LOCKNAME]";
			n2.barrier.ignoreStats = false;
			// L019 pairs with R165's node id1653, whose door targets id1672 here. Both ends of
			// that passage use the same lock.
			n2.barrier.lock_id = "L019";

			n2.door = new DoorType();
			n2.door.dir = DoorDirectionType.ne;
			n2.door.name = "[1640_DOORNAME]";
			n2.door.dest = new DestinationType();
			n2.door.dest.teleportArea = RoomID.R165;
			n2.door.dest.teleportNode = RoomID.id1653;
			n2.door.dest.name = "[0036_1_DESTNAME]";
			n2.door.dest.exitFacingDir = DoorDirectionType.ne;

			// Unlike this room's other door, this one has an icon X offset of 1 rather than 0.
			n2.door.iconOffsetX = 1;
			n2.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n2, this);
	
		// n3 and n4 are given only a name, a position, flags and an empty predicate list. No door,
		// barrier, encounter, NPC or portal is set on them here.
		NodeType n3 = new NodeType();
			n3.name = RoomID.id1673;
			n3.x = 380;
			n3.y = 275;
			n3.waypoint = false;
			n3.hidden = false;
			n3.questPredicates = new QuestConditionsType();
			n3.questPredicates.operation = ConditionsOperationType.all;
			n3.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		LocationHelpers.construct_node(n3, this);
	
		NodeType n4 = new NodeType();
			n4.name = RoomID.id1674;
			n4.x = 460;
			n4.y = 235;
			n4.waypoint = false;
			n4.hidden = false;
			n4.questPredicates = new QuestConditionsType();
			n4.questPredicates.operation = ConditionsOperationType.all;
			n4.questPredicates.conditions = new ArrayList<QuestConditionType>();
	
		LocationHelpers.construct_node(n4, this);
	}
}
