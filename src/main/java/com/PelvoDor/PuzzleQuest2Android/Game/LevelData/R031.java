/*
 * Builds the R031 area graph in its constructor. Five nodes are created in order, each a new
 * NodeType given a RoomID name, position, flags and an empty node-level condition set, then passed
 * to LocationHelpers.construct_node with this graph. Three nodes carry doors, to R030, R032 and
 * R034, one is a waypoint, and one combines a Goblin encounter with a chest. The door to R034
 * shares its node with a quest barrier whose conditions depend on 9, so both features are set on
 * one NodeType before it is handed over.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R031 extends Graph
{
   public R031()
   {
   	  // node 0
      NodeType obj = new NodeType();
	  obj.name = RoomID.id0310;
      obj.x = 437; obj.y = 276;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This door is the return side of R030's door at id0302. Both use the name [0302_DOORNAME],
      // and the ne direction here reverses that door's sw.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.ne;
      obj.door.name = "[0302_DOORNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R030;
      obj.door.dest.teleportNode = RoomID.id0302;
      obj.door.dest.name = "[0310_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.ne;
	  obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;

      LocationHelpers.construct_node(obj, this);

      // node 1
      obj = new NodeType();
  	  obj.name = RoomID.id0311;
      obj.x = 390; obj.y = 306;
      // Waypoint node with no feature; it is the only node in R031 whose waypoint flag is true.
      obj.waypoint = true;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      LocationHelpers.construct_node(obj, this);

      // node 2
      obj = new NodeType();
  	  obj.name = RoomID.id0312;
      obj.x = 473; obj.y = 343;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This node holds two features on one NodeType, a static encounter and a loot chest, each
      // with its own fields; both are set before construct_node is called.
      obj.staticEncounter = new StaticEncounterType();
      obj.staticEncounter.monster = "Goblin";
      obj.staticEncounter.iconOffsetX = 50;
      obj.staticEncounter.iconOffsetY = -14;
      // defeatedSaveUID 30 follows the 29 on R030's Goblin, and monsterNumber 41 follows R030's 40
      // and R029's 39.
      obj.staticEncounter.defeatedSaveUID = 30;
      obj.staticEncounter.grid = "Default8x8";
      obj.staticEncounter.name = "[0035_ENCNAME]";
      obj.staticEncounter.ambush = false;
      obj.staticEncounter.monsterNumber = 41;
      obj.staticEncounter.asset = "img_icon_loot";
      obj.staticEncounter.facing = MonsterFacingDirection.automatic;

      obj.loot = new LootType();
      obj.loot.difficulty = 1;
      obj.loot.name = "[9123_LOOTNAME]";
      obj.loot.asset = "Chest1_NE";
      obj.loot.iconOffsetX = -39;
      obj.loot.iconOffsetY = 30;
	  obj.loot.lootSaveUID = 46;
      // The chest's condition set has the all operation and no entries, unlike R029's loot, which
      // lists one condition.
      obj.loot.questPredicates = new QuestConditionsType();
      obj.loot.questPredicates.operation = ConditionsOperationType.all;
      obj.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

      LocationHelpers.construct_node(obj, this);

      // node 3
      obj = new NodeType();
  	  obj.name = RoomID.id0313;
      obj.x = 553; obj.y = 380;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This door leads to node id0320 in R032, exiting se like the door itself.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.se;
      obj.door.name = "[0112_DOORNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R032;
      obj.door.dest.teleportNode = RoomID.id0320;
      obj.door.dest.name = "[0023_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.se;
	  obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;
      LocationHelpers.construct_node(obj, this);

	  // node 4
      obj = new NodeType();
   	  obj.name = RoomID.id0314;
      obj.x = 194; obj.y = 213;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The barrier is of class quest_; of its three no-flags only noBashing is false. questText
      // is set while questIcon is left empty.
      obj.barrier = new BarrierType();
      obj.barrier.class_type = BarrierClassType.quest_;
      obj.barrier.noPicking = true;
      obj.barrier.noBashing = false;
      obj.barrier.noKnocking = true;
      obj.barrier.name = "[0314_LOCKNAME]";
	  obj.barrier.ignoreStats = false;
      obj.barrier.questIcon = "";
      obj.barrier.questText = "[0314_QUESTTEXT]";
      obj.barrier.questPredicates = new QuestConditionsType();
      // The barrier's four conditions, all on 9, are joined by any: completed, or one of the
      // states return_to_gess, kill_rakshasa and find_rakshasa2. A further state that should also
      // satisfy the barrier needs another state_at entry appended here.
      obj.barrier.questPredicates.operation = ConditionsOperationType.any;
      obj.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
      obj.barrier.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
      obj.barrier.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
      obj.barrier.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "kill_rakshasa"));
      obj.barrier.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "find_rakshasa2"));

      // The door sits on the same node as the barrier and leads to id0340 in R034, exiting nw.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.nw;
      obj.door.name = "[0012_LOCKNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R034;
      obj.door.dest.teleportNode = RoomID.id0340;
      obj.door.dest.name = "[0025_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.nw;
	  obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;
      LocationHelpers.construct_node(obj, this);	  	  
   }
}
