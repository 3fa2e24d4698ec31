/*
 * Builds one area's node graph in its constructor. Each of the five nodes starts as a new NodeType
 * and gets a RoomID name, a position, waypoint and hidden flags, a node-level condition set and at
 * most one feature (door, quest encounter, loot or portal). Each node is then passed to
 * LocationHelpers.construct_node together with this graph. The calls run in the order the nodes
 * are listed, and every node is filled in before it is passed on. The door on the first node
 * points into R028, which ties this area to its neighbouring graph.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R029 extends Graph
{
   /**
    * All node setup happens in this constructor; the class declares no other members.
    */
   public R029()
   {
	  // node 0
      NodeType obj = new NodeType();
      obj.name = RoomID.id0290;
      obj.x = 281; obj.y = 366;
      obj.waypoint = false;
      obj.hidden = false;
	  // Each node gets its own QuestConditionsType with the all operation and an empty conditions
	  // list; entries added here would apply to the node itself, separately from the condition
	  // sets on loot or portal below.
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The destination names area R028 and node id0282 in it, and exitFacingDir repeats the
      // door's own sw direction.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.sw;
      obj.door.name = "[0034_DOORNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R028;
      obj.door.dest.teleportNode = RoomID.id0282;
      obj.door.dest.name = "[0012_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.sw;
      obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;

      LocationHelpers.construct_node(obj,this);

      // node 1
      obj = new NodeType();
      obj.name = RoomID.id0291;
      obj.x = 395; obj.y = 303;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This node's feature is a quest encounter whose monster and grid strings are empty and
      // whose name is the literal None; it uses the img_icon_loot asset for its icon.
      obj.questEncounter = new EncounterType();
      obj.questEncounter.monster = "";
      obj.questEncounter.iconOffsetX = 69;
	  obj.questEncounter.iconOffsetY = -33;
      obj.questEncounter.grid = "";
	  	  	  	
      obj.questEncounter.name = "None";
      obj.questEncounter.ambush = false;
      obj.questEncounter.monsterNumber = 39;
      obj.questEncounter.asset = "img_icon_loot";
      obj.questEncounter.facing = MonsterFacingDirection.automatic;

      LocationHelpers.construct_node(obj,this);

      // node 2
      obj = new NodeType();
      obj.name = RoomID.id0292;
      obj.x = 556; obj.y = 223;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The loot has its own condition set, separate from the node's, holding one entry that pairs
      // 37 with the started predicate.
      obj.loot = new LootType();
      obj.loot.difficulty = 3;
      obj.loot.name = "[0292_LOOTNAME]";
      obj.loot.asset = "LootPile2";
      obj.loot.iconOffsetX = 48;
	  obj.loot.iconOffsetY = 4;
      obj.loot.lootSaveUID = 1;
	  obj.loot.questPredicates = new QuestConditionsType();
      obj.loot.questPredicates.operation = ConditionsOperationType.all;
      obj.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
	  obj.loot.questPredicates.conditions.add(new QuestConditionType(37, QuestPredicateType.started, ""));
	  LocationHelpers.construct_node(obj,this);

      // node 3
      obj = new NodeType();
      obj.name = RoomID.id0293;
      obj.x = 406; obj.y = 224;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The portal's conditions use the any operation with two entries on 37: completed, or
      // state_at with the state return_bram.
      obj.portal = new PortalType();
      obj.portal.questPredicates = new QuestConditionsType();
      obj.portal.questPredicates.operation = ConditionsOperationType.any;
      obj.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
	  obj.portal.questPredicates.conditions.add(new QuestConditionType(37, QuestPredicateType.completed, ""));
      obj.portal.questPredicates.conditions.add(new QuestConditionType(37, QuestPredicateType.state_at, "return_bram"));
      obj.portal.iconOffsetX=0;
	  obj.portal.iconOffsetY=0;

      LocationHelpers.construct_node(obj,this);


	  // node 4
      obj = new NodeType();
      // The last node carries no feature, only a name, position, flags and the empty node-level
      // condition set.
      obj.name = RoomID.id0294;
      obj.x = 470; obj.y = 265;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      LocationHelpers.construct_node(obj,this);
   }
}
