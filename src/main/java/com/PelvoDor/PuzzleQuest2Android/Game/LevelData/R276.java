/*
 * Builds one area graph of six nodes in its constructor, following the same pattern as its
 * neighbours. Each block fills a new NodeType with name, position, flags and an empty predicate
 * list, attaches one feature, and passes the node with this graph to
 * LocationHelpers.construct_node. Three nodes are doors: 2760 leads back to R275 node 2752, 2762
 * leads on to R277 node 2770, and 2763 leads to R278 node 2780. The others hold two encounters
 * (2761, 2764) and a chest (2765).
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Has no fields; the constructor fills the inherited Graph.
 */
public class R276 extends Graph 
{

	/**
	 * Each brace block scopes its own my_Node, so every room builds and submits a separate
	 * NodeType object.
	 */
	public R276()
	{
		{
			//--- Room 2760
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2760;
			my_Node.x = 162;
			my_Node.y = 155;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			// A fresh QuestConditionsType and empty list per node keeps condition lists from being
			// shared, and an empty list means no quest conditions.
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Door back to R275 at id2752, whose own door targets this node id2760; both ends must
			// be edited together to keep the link.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.nw;
			my_Node.door.name = "[2760_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R275;
			my_Node.door.dest.teleportNode = RoomID.id2752;
			my_Node.door.dest.name = "[0025_1_DESTNAME]";
			// The exit facing is nw, the reverse of the se facing used by the matching door in
			// R275.
			my_Node.door.dest.exitFacingDir = DoorDirectionType.nw;																	
			my_Node.door.iconOffsetX = 0;
			my_Node.door.iconOffsetY = 0;																	
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2761
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2761;
			my_Node.x = 473;
			my_Node.y = 303;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.staticEncounter = new StaticEncounterType();
			// Unlike the other encounters in these areas, this one uses large icon offsets (73,
			// -34) and facing left. Its save key 0xc6 is 198 and its monster number 0x11f is 287.
			my_Node.staticEncounter.monster = "CorruptedOrcChieftan";
			my_Node.staticEncounter.iconOffsetX = 73;
			my_Node.staticEncounter.iconOffsetY = -34;
			my_Node.staticEncounter.defeatedSaveUID = 0xc6;
			my_Node.staticEncounter.grid = "Default8x8";
			my_Node.staticEncounter.name = "[2761_ENCNAME]";
			my_Node.staticEncounter.ambush = false;
			my_Node.staticEncounter.monsterNumber = 0x11f;
			my_Node.staticEncounter.asset = "img_icon_loot";
			my_Node.staticEncounter.facing = MonsterFacingDirection.left;		
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2762
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2762;
			my_Node.x = 565;
			my_Node.y = 350;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Door forward to R277 node id2770, whose door returns to id2762 here. This node
			// reuses the door and destination label keys of R275's se door.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.se;
			my_Node.door.name = "[2752_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R277;
			my_Node.door.dest.teleportNode = RoomID.id2770;
			my_Node.door.dest.name = "[0023_1_DESTNAME]";
			my_Node.door.dest.exitFacingDir = DoorDirectionType.se;																	
			my_Node.door.iconOffsetX = -2;
			my_Node.door.iconOffsetY = 0;
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2763
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2763;
			my_Node.x = 627;
			my_Node.y = 228;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// This door points ne to R278 node id2780 and uses ne again as the exit facing,
			// keeping the direction pair consistent as the se and nw doors do.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.ne;
			my_Node.door.name = "[2763_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R278;
			my_Node.door.dest.teleportNode = RoomID.id2780;
			my_Node.door.dest.name = "[0036_1_DESTNAME]";
			my_Node.door.dest.exitFacingDir = DoorDirectionType.ne;
			my_Node.door.iconOffsetX = 0;
			my_Node.door.iconOffsetY = 0;
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2764
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2764;
			my_Node.x = 293;
			my_Node.y = 199;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.staticEncounter = new StaticEncounterType();
			// 0xc5 is 197 and 0x120 is 288. The facing is automatic rather than left or right, and
			// ambush is true.
			my_Node.staticEncounter.monster = "Hellhound";
			my_Node.staticEncounter.iconOffsetX = 34;
			my_Node.staticEncounter.iconOffsetY = -21;
			my_Node.staticEncounter.defeatedSaveUID = 0xc5;
			my_Node.staticEncounter.grid = "Default8x8";
			my_Node.staticEncounter.name = "[2521_ENCNAME]";
			my_Node.staticEncounter.ambush = true;
			my_Node.staticEncounter.monsterNumber = 0x120;
			my_Node.staticEncounter.asset = "img_icon_loot";
			my_Node.staticEncounter.facing = MonsterFacingDirection.automatic;		
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2765
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2765;
			my_Node.x = 288;
			my_Node.y = 153;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// A chest rather than a loot pile, using the Chest1_SW asset, difficulty 3 and save
			// key 98.
			my_Node.loot = new LootType();
			my_Node.loot.difficulty = 3;
			my_Node.loot.name = "[9123_LOOTNAME]";
			my_Node.loot.asset = "Chest1_SW";  
			my_Node.loot.iconOffsetX = 16;
			my_Node.loot.iconOffsetY = -14;
			my_Node.loot.lootSaveUID = 98;
			// The loot keeps its own predicate set, separate from the node's, with no conditions.
			my_Node.loot.questPredicates = new QuestConditionsType();
			my_Node.loot.questPredicates.operation = ConditionsOperationType.all;
			my_Node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();									   										
			// Last node; after this call the area holds all six nodes.
			LocationHelpers.construct_node( my_Node, this );
		}
	}
	
}
