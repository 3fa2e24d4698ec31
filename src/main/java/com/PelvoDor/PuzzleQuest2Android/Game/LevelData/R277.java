/*
 * Builds one area graph of six nodes in its constructor, each filled in a NodeType and passed with
 * this graph to LocationHelpers.construct_node. Node 2770 is a door back to R276 node 2762 and
 * 2772 a door on to R258 node 2582. Node 2771 is bare, 2774 holds an encounter and 2775 a chest.
 * Node 2773 holds a portal, the only feature in these areas with quest conditions: quest 59
 * started and not at state "enter_cathedral".
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Has no fields; the constructor is the only member and fills the inherited Graph.
 */
public class R277 extends Graph 
{

	/**
	 * Every room is built in its own brace block, so each can declare its own my_Node.
	 */
	public R277()
	{
		{
			//--- Room 2770
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2770;
			my_Node.x = 163;
			my_Node.y = 144;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			// Every node gets a new empty condition list so that lists are never shared between
			// nodes.
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Door back to R276 at id2762, which in turn targets this node id2770, forming a
			// two-way pair.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.nw;
			my_Node.door.name = "[2760_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R276;
			my_Node.door.dest.teleportNode = RoomID.id2762;
			my_Node.door.dest.name = "[0025_1_DESTNAME]";
			my_Node.door.dest.exitFacingDir = DoorDirectionType.nw;																	
			my_Node.door.iconOffsetX = -1;
			my_Node.door.iconOffsetY = 0;																	
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2771
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2771;
			my_Node.x = 500;
			my_Node.y = 306;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This node has no feature attached, only name, position, flags and an empty predicate
			// list.
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2772
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2772;
			my_Node.x = 583;
			my_Node.y = 353;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Door se to R258 node id2582. Its destination label key is the door-name key of that
			// node.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.se;
			my_Node.door.name = "[2752_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R258;
			my_Node.door.dest.teleportNode = RoomID.id2582;
			my_Node.door.dest.name = "[2582_DOORNAME]";
			my_Node.door.dest.exitFacingDir = DoorDirectionType.se;																	
			my_Node.door.iconOffsetX = -1;
			my_Node.door.iconOffsetY = 1;		
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2773
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2773;
			my_Node.x = 580;
			my_Node.y = 266;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();			
			// The portal has its own predicate set, separate from the node's still empty one, so
			// only the portal is gated.
			my_Node.portal = new PortalType();			
			my_Node.portal.questPredicates = new QuestConditionsType();
			my_Node.portal.questPredicates.operation = ConditionsOperationType.all;
			my_Node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Both entries refer to quest 59 and sit under the all operation. Started passes an
			// empty third argument, while state_not_at passes the state name "enter_cathedral".
			my_Node.portal.questPredicates.conditions.add(new QuestConditionType(59, QuestPredicateType.started, ""));
			my_Node.portal.questPredicates.conditions.add(new QuestConditionType(59, QuestPredicateType.state_not_at, "enter_cathedral"));
			my_Node.portal.iconOffsetX = 1;
			my_Node.portal.iconOffsetY = 0;
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2774
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2774;
			my_Node.x = 308;
			my_Node.y = 214;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.staticEncounter = new StaticEncounterType();
			my_Node.staticEncounter.monster = "Hellhound";
			my_Node.staticEncounter.iconOffsetX = -31;
			my_Node.staticEncounter.iconOffsetY = -45;
			// 0xf0 is 240, well apart from the 197 to 204 keys of the other encounters. Monster
			// number 0x121 is 289, the last of the run starting at 284 in R275.
			my_Node.staticEncounter.defeatedSaveUID = 0xf0;
			my_Node.staticEncounter.grid = "Default8x8";
			my_Node.staticEncounter.name = "[2774_ENCNAME]";
			my_Node.staticEncounter.ambush = false;
			my_Node.staticEncounter.monsterNumber = 0x121;
			my_Node.staticEncounter.asset = "img_icon_loot";
			// Like R276's Hellhound, this encounter uses automatic facing, but it sets ambush
			// false.
			my_Node.staticEncounter.facing = MonsterFacingDirection.automatic;
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2775
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2775;
			my_Node.x = 360;
			my_Node.y = 187;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// A Chest1_SW chest with difficulty 3 and save key 97, one below R276's chest (98) and
			// two below R275's pile (99).
			my_Node.loot = new LootType();
			my_Node.loot.difficulty = 3;
			my_Node.loot.name = "[9123_LOOTNAME]";
			my_Node.loot.asset = "Chest1_SW";  
			my_Node.loot.iconOffsetX = 27;
			my_Node.loot.iconOffsetY = -13;
			my_Node.loot.lootSaveUID = 97;
			my_Node.loot.questPredicates = new QuestConditionsType();
			my_Node.loot.questPredicates.operation = ConditionsOperationType.all;
			my_Node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();									   										
			// The last node; after it the constructor ends with six nodes submitted.
			LocationHelpers.construct_node( my_Node, this );
		}
	}
	
}
