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
 * The R083 area. Its only door returns to R082, and its other nodes hold a quest encounter, loot
 * and a portal.
 */
public class R083 extends Graph
{
	public R083()
	{
		NodeType b120 = new NodeType();
		b120.name = RoomID.id0830;
		b120.x = 561;
		b120.y = 330;
		b120.waypoint = false;
		b120.hidden = false;
		b120.questPredicates = new QuestConditionsType();
		b120.questPredicates.operation = ConditionsOperationType.all; 
		b120.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b120.door = new DoorType();
		b120.door.dir = DoorDirectionType.se;
		b120.door.name = "[0412_DOORNAME]";
		b120.door.dest = new DestinationType();
		// This is the back side of the nw door on R082 node id0824.
		b120.door.dest.teleportArea = RoomID.R082;
		b120.door.dest.teleportNode = RoomID.id0824; 
		b120.door.dest.name ="[0830_1_DESTNAME]";
		b120.door.dest.exitFacingDir = DoorDirectionType.se; 
		b120.door.iconOffsetX = 0;
		b120.door.iconOffsetY = 0;


		LocationHelpers.construct_node(b120, this);


		NodeType b121 = new NodeType();
		b121.name = RoomID.id0831;
		b121.x = 395;
		b121.y = 256;
		b121.waypoint = false;
		b121.hidden = false;
		b121.questPredicates = new QuestConditionsType();
		b121.questPredicates.operation = ConditionsOperationType.all; 
		b121.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This is a questEncounter rather than a staticEncounter, and it sets no defeatedSaveUID.
		// Its monsterNumber 96 sits between the 95 and 97 used in R082 and R084.
		b121.questEncounter = new EncounterType();
		b121.questEncounter.monster = "";
		b121.questEncounter.iconOffsetX = -29;
		b121.questEncounter.iconOffsetY = -28;
		b121.questEncounter.grid = "";
		b121.questEncounter.name = "None";
		b121.questEncounter.ambush = false;	
		b121.questEncounter.monsterNumber = 96;	
		b121.questEncounter.asset = "img_icon_loot";
		b121.questEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(b121, this);


		NodeType b122 = new NodeType();
		b122.name = RoomID.id0832;
		b122.x = 237;
		b122.y = 244;
		b122.waypoint = false;
		b122.hidden = false;
		b122.questPredicates = new QuestConditionsType();
		b122.questPredicates.operation = ConditionsOperationType.all; 
		b122.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The node itself requires quest 36 completed. This call passes two arguments, where the
		// other conditions also pass an empty string.
		b122.questPredicates.conditions.add( new QuestConditionType(36, QuestPredicateType.completed ));
		b122.loot = new LootType();
		b122.loot.difficulty = 2;
		b122.loot.name = "[0255_LOOTNAME]";
		b122.loot.asset = "LootPile1";
		b122.loot.iconOffsetX = 0;
		b122.loot.iconOffsetY = 0;
		// The loot uses lootSaveUID 13, and its own predicate list is left empty, so only the node
		// condition above applies to this node.
		b122.loot.lootSaveUID = 13;  
		b122.loot.questPredicates = new QuestConditionsType();
		b122.loot.questPredicates.operation = ConditionsOperationType.all; 
		b122.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(b122, this);

		NodeType b123 = new NodeType();
		b123.name = RoomID.id0833;
		b123.x = 477;
		b123.y = 212;
		b123.waypoint = false;
		b123.hidden = false;
		b123.questPredicates = new QuestConditionsType();
		b123.questPredicates.operation = ConditionsOperationType.all; 
		b123.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		b123.portal = new PortalType();
		// The quest 19 condition belongs to the portal, not the node, whose own list stays empty.
		b123.portal.questPredicates = new QuestConditionsType();
		b123.portal.questPredicates.operation = ConditionsOperationType.all; 
		b123.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		b123.portal.questPredicates.conditions.add(new QuestConditionType(19, QuestPredicateType.completed, "") );

		
		b123.portal.iconOffsetX = 0;
		b123.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(b123, this);

	}
}
