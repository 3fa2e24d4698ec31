/*
 * Builds the R083 room graph from four nodes, each set up and passed, together with this graph, to
 * LocationHelpers.construct_node. The only door, on id0830, returns to id0824 in R082. The rest of
 * the room holds a quest encounter on id0831, a loot pile on id0832 and a portal on id0833. The
 * condition on quest 36 sits on node id0832's own list, and the one on quest 19 sits on the
 * portal's list. Every other predicate list in the room stays empty.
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

/**
 * A Graph subclass defined entirely by its constructor.
 */
public class R083 extends Graph
{
	public R083()
	{
		NodeType node120 = new NodeType();
		node120.name = RoomID.id0830;
		node120.x = 561;
		node120.y = 330;
		node120.waypoint = false;
		node120.hidden = false;
		node120.questPredicates = new QuestConditionsType();
		node120.questPredicates.operation = ConditionsOperationType.all; 
		node120.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// Mirror of node id0824 in R082: that door faces nw toward here, this one faces se back,
		// and both use the [0412_DOORNAME] token.
		node120.door = new DoorType();
		node120.door.dir = DoorDirectionType.se;
		node120.door.name = "[0412_DOORNAME]";
		node120.door.dest = new DestinationType();
		node120.door.dest.teleportArea = RoomID.R082;
		node120.door.dest.teleportNode = RoomID.id0824; 
		node120.door.dest.name ="[0830_1_DESTNAME]";
		node120.door.dest.exitFacingDir = DoorDirectionType.se; 
		node120.door.iconOffsetX = 0;
		node120.door.iconOffsetY = 0;


		LocationHelpers.construct_node(node120, this);


		NodeType node121 = new NodeType();
		node121.name = RoomID.id0831;
		node121.x = 395;
		node121.y = 256;
		node121.waypoint = false;
		node121.hidden = false;
		node121.questPredicates = new QuestConditionsType();
		node121.questPredicates.operation = ConditionsOperationType.all; 
		node121.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This node fills the questEncounter field, of type EncounterType, rather than
		// staticEncounter, and it sets no defeatedSaveUID. Its monsterNumber 96 sits between the
		// 95 in R082 and the 97 in R084.
		node121.questEncounter = new EncounterType();
		node121.questEncounter.monster = "";
		node121.questEncounter.iconOffsetX = -29;
		node121.questEncounter.iconOffsetY = -28;
		node121.questEncounter.grid = "";
		node121.questEncounter.name = "None";
		node121.questEncounter.ambush = false;	
		node121.questEncounter.monsterNumber = 96;	
		node121.questEncounter.asset = "img_icon_loot";
		node121.questEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(node121, this);


		NodeType node122 = new NodeType();
		node122.name = RoomID.id0832;
		node122.x = 237;
		node122.y = 244;
		node122.waypoint = false;
		node122.hidden = false;
		node122.questPredicates = new QuestConditionsType();
		node122.questPredicates.operation = ConditionsOperationType.all; 
		node122.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Uses the two-argument QuestConditionType constructor, whereas the other rooms pass a
		// third string argument. The condition is placed on the node itself, not on the loot,
		// whose own list below stays empty.
		node122.questPredicates.conditions.add( new QuestConditionType(36, QuestPredicateType.completed ));
		node122.loot = new LootType();
		// difficulty 2 and lootSaveUID 13 are set on the loot object, separate from the node's own
		// fields.
		node122.loot.difficulty = 2;
		node122.loot.name = "[0255_LOOTNAME]";
		node122.loot.asset = "LootPile1";
		node122.loot.iconOffsetX = 0;
		node122.loot.iconOffsetY = 0;
		node122.loot.lootSaveUID = 13;  
		node122.loot.questPredicates = new QuestConditionsType();
		node122.loot.questPredicates.operation = ConditionsOperationType.all; 
		node122.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node122, this);

		NodeType node123 = new NodeType();
		node123.name = RoomID.id0833;
		node123.x = 477;
		node123.y = 212;
		node123.waypoint = false;
		node123.hidden = false;
		node123.questPredicates = new QuestConditionsType();
		node123.questPredicates.operation = ConditionsOperationType.all; 
		node123.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The quest 19 condition goes on the portal's predicate list, so node id0833 keeps an
		// empty list, and operation all applies to that single condition.
		node123.portal = new PortalType();
		node123.portal.questPredicates = new QuestConditionsType();
		node123.portal.questPredicates.operation = ConditionsOperationType.all; 
		node123.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		node123.portal.questPredicates.conditions.add(new QuestConditionType(19, QuestPredicateType.completed, "") );

		
		node123.portal.iconOffsetX = 0;
		node123.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(node123, this);

	}
}
