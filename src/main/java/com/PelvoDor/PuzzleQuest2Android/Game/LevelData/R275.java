/*
 * Builds one area graph in its constructor as seven nodes: a bare node (2750), three monster
 * encounters (2751, 2753, 2754), a door (2752) and two loot piles (2755, 2756). Each node is built
 * the same way: fill a new NodeType with a RoomID name, x/y position, waypoint and hidden flags,
 * and an empty quest-predicate set. Then attach at most one feature object, and pass the finished
 * node together with this graph to LocationHelpers.construct_node. Every field is set before that
 * call, so the helper sees each node complete. Door 2752 is one half of a two-way link with the
 * R276 area.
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
 * Declares no fields of its own; all of its content goes into the inherited Graph while the
 * constructor runs.
 */
public class R275 extends Graph 
{

	/**
	 * Each room sits in its own brace block, so the local name my_Node can be declared again for
	 * every node without clashing. The final keeps each block's reference fixed until the node is
	 * handed over.
	 */
	public R275()
	{
		{
			//--- Room 2750
			final NodeType my_Node = new NodeType();
			// Nodes are named by RoomID constants rather than strings, so the door destinations in
			// this area and its neighbours name the same values.
			my_Node.name = RoomID.id2750;
			my_Node.x = 308;
			my_Node.y = 292;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			// Each node gets its own new QuestConditionsType and ArrayList, so conditions added to
			// one node's list never appear on another. Here the list stays empty, so the node
			// carries no quest conditions.
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();			
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2751
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2751;
			my_Node.x = 388;
			my_Node.y = 331;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The encounter is attached as a nested object whose fields are filled one by one
			// before construct_node is called.
			my_Node.staticEncounter = new StaticEncounterType();
			my_Node.staticEncounter.monster = "CorruptedOrcShaman";
			my_Node.staticEncounter.iconOffsetX = -25;
			my_Node.staticEncounter.iconOffsetY = -11;
			// 0xcc is 204. The defeated keys in this file are 204, 200 and 199, and R276 and R277
			// use 198, 197 and 240, so no two encounters in these three areas share one.
			my_Node.staticEncounter.defeatedSaveUID = 0xcc;
			my_Node.staticEncounter.grid = "Default8x8";
			my_Node.staticEncounter.name = "[072B_ENCNAME]";
			// This encounter has ambush false, while the encounters in 2753 and 2754 set it true.
			my_Node.staticEncounter.ambush = false;
			// 0x11c is 284, the first of the run 284 to 289 that continues through the encounters
			// of R276 and R277.
			my_Node.staticEncounter.monsterNumber = 0x11c;
			my_Node.staticEncounter.asset = "img_icon_loot";
			my_Node.staticEncounter.facing = MonsterFacingDirection.right;		
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2752
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2752;
			my_Node.x = 511;
			my_Node.y = 392;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The door points to node id2760 in area R276. That node's own door points back to
			// R275 and id2752, so renaming either id breaks the round trip.
			my_Node.door = new DoorType();
			my_Node.door.dir = DoorDirectionType.se;
			my_Node.door.name = "[2752_DOORNAME]";
			my_Node.door.dest = new DestinationType();
			my_Node.door.dest.teleportArea = RoomID.R276;
			my_Node.door.dest.teleportNode = RoomID.id2760;
			my_Node.door.dest.name = "[0023_1_DESTNAME]";
			// The exit facing matches the door's se direction, as the nw door at the other end
			// does for the return trip.
			my_Node.door.dest.exitFacingDir = DoorDirectionType.se;																	
			my_Node.door.iconOffsetX = 0;
			my_Node.door.iconOffsetY = -1;
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2753
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2753;
			my_Node.x = 301;
			my_Node.y = 255;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.staticEncounter = new StaticEncounterType();
			my_Node.staticEncounter.monster = "Goblin";
			my_Node.staticEncounter.iconOffsetX = -18;
			my_Node.staticEncounter.iconOffsetY = -8;
			// The save key is written in decimal here and in hex in 2751, but both are plain int
			// literals: 200 sits just below 0xcc (204).
			my_Node.staticEncounter.defeatedSaveUID = 200;
			my_Node.staticEncounter.grid = "Default8x8";
			my_Node.staticEncounter.name = "[2753_ENCNAME]";
			my_Node.staticEncounter.ambush = true;
			my_Node.staticEncounter.monsterNumber = 0x11d;
			my_Node.staticEncounter.asset = "img_icon_loot";
			my_Node.staticEncounter.facing = MonsterFacingDirection.right;			
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2754
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2754;
			my_Node.x = 199;
			my_Node.y = 270;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.staticEncounter = new StaticEncounterType();
			my_Node.staticEncounter.monster = "Wraith";
			my_Node.staticEncounter.iconOffsetX = -16;
			my_Node.staticEncounter.iconOffsetY = -5;
			my_Node.staticEncounter.defeatedSaveUID = 199;
			// This is the only encounter in the file that sets grid to "Valley"; the other two use
			// "Default8x8".
			my_Node.staticEncounter.grid = "Valley";
			my_Node.staticEncounter.name = "[2753_ENCNAME]";
			my_Node.staticEncounter.ambush = true;
			my_Node.staticEncounter.monsterNumber = 0x11e;
			my_Node.staticEncounter.asset = "img_icon_loot";
			my_Node.staticEncounter.facing = MonsterFacingDirection.right;			
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2755
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2755;
			my_Node.x = 273;
			my_Node.y = 240;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// The loot object replaces an encounter or door on this node; it has difficulty 3 and
			// save key 99.
			my_Node.loot = new LootType();
			my_Node.loot.difficulty = 3;
			my_Node.loot.name = "[9123_LOOTNAME]";
			my_Node.loot.asset = "LootPile1";  
			my_Node.loot.iconOffsetX = -5;
			my_Node.loot.iconOffsetY = -5;
			my_Node.loot.lootSaveUID = 99;
			// The loot carries its own predicate set, separate from the node's, again as a fresh
			// empty list.
			my_Node.loot.questPredicates = new QuestConditionsType();
			my_Node.loot.questPredicates.operation = ConditionsOperationType.all;
			my_Node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();									   
			LocationHelpers.construct_node( my_Node, this );
		}
		{
			//--- Room 2756
			final NodeType my_Node = new NodeType();
			my_Node.name = RoomID.id2756;
			my_Node.x = 152;
			my_Node.y = 251;
			my_Node.waypoint = false;
			my_Node.hidden = false;
			my_Node.questPredicates = new QuestConditionsType();
			my_Node.questPredicates.operation = ConditionsOperationType.all;
			my_Node.questPredicates.conditions = new ArrayList<QuestConditionType>();
			my_Node.loot = new LootType();
			my_Node.loot.difficulty = 3;
			my_Node.loot.name = "[9123_LOOTNAME]";
			my_Node.loot.asset = "LootPile1";  
			my_Node.loot.iconOffsetX = -6;
			my_Node.loot.iconOffsetY = -4;
			// This loot uses save key 38 and 2755 uses 99; the loot keys across R275, R276 and
			// R277 are 99, 38, 98 and 97, none repeated.
			my_Node.loot.lootSaveUID = 38;
			my_Node.loot.questPredicates = new QuestConditionsType();
			my_Node.loot.questPredicates.operation = ConditionsOperationType.all;
			my_Node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();									   										
			// This is the last of the seven nodes; the constructor returns once it has been handed
			// to construct_node.
			LocationHelpers.construct_node( my_Node, this );
		}
	}
	
}
