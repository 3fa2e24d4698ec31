/*
 * Builds a third area's graph from eight node records, each handed with this graph to
 * LocationHelpers.construct_node in constructor order. The entry id0030 is the far end of R002's
 * id0025 door and names that node as its own destination. id0034 and id0036 lead on to R004's
 * id0040 and R008's id0080. Between them sit one waypoint, two nodes holding only a position, and
 * two encounter nodes, of which only the GoblinWitch node also has a chest. Each block scopes its
 * own nodeData and allocates fresh predicate lists.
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
 * Has no fields of its own; the constructor alone fills the inherited Graph, one construct_node
 * call per node.
 */
public class R003 extends Graph 
{
	public R003()
	{
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0030;
				
				nodeData.x = 525;
				nodeData.y = 358;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// Direction and exit are both se, the reverse of the nw/nw door on R002's id0025 that
			// leads here. The door name key [0023_DOORNAME] and the dest name key
			// [0023_1_DESTNAME] are the same keys R002 uses on id0023.
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.se;
				nodeData.door.name = "[0023_DOORNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R002;
					nodeData.door.dest.teleportNode = RoomID.id0025;
					nodeData.door.dest.name = "[0023_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.se;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0031;
				
				nodeData.x = 383;
				nodeData.y = 263;
				// id0031 is this area's only waypoint. Like id0032 and id0037, it carries only
				// coordinates and the empty all predicate.
				nodeData.waypoint = true;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0032;
				
				nodeData.x = 331;
				nodeData.y = 289;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0033;
				
				nodeData.x = 267;
				nodeData.y = 256;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// The GoblinWitch encounter takes defeatedSaveUID 4 and monsterNumber 14, continuing
			// the sequence from R001 and R002. Its icon offset (-11,-33) is measured from the
			// node's (267,256).
			nodeData.staticEncounter = new StaticEncounterType();
				nodeData.staticEncounter.monster = "GoblinWitch";
				nodeData.staticEncounter.iconOffsetX = -11;
				nodeData.staticEncounter.iconOffsetY = -33;
				nodeData.staticEncounter.defeatedSaveUID = 4;
				nodeData.staticEncounter.grid = "Default8x8";
					nodeData.staticEncounter.name = "[0033_ENCNAME]";
				nodeData.staticEncounter.ambush = false;
				nodeData.staticEncounter.monsterNumber = 14;
				nodeData.staticEncounter.asset = "img_icon_loot";
				nodeData.staticEncounter.facing = MonsterFacingDirection.right;
				
			// The chest has difficulty 1 and lootSaveUID 41, one past R002's 40. It reuses the
			// Chest1_SE asset and the [9123_LOOTNAME] key seen on the other chests, with its icon
			// at (-71,2).
			nodeData.loot = new LootType();
				nodeData.loot.difficulty = 1;
					nodeData.loot.name = "[9123_LOOTNAME]";
				nodeData.loot.asset = "Chest1_SE";
				nodeData.loot.iconOffsetX = -71;
				nodeData.loot.iconOffsetY = 2;
				nodeData.loot.lootSaveUID = 41;
				nodeData.loot.questPredicates = new QuestConditionsType();
					nodeData.loot.questPredicates.operation = ConditionsOperationType.all;
					nodeData.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0034;
				
				nodeData.x = 222;
				nodeData.y = 347;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// Leads to R004's id0040, with direction and exit facing both sw.
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.sw;
				nodeData.door.name = "[0034_DOORNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R004;
					nodeData.door.dest.teleportNode = RoomID.id0040;
					nodeData.door.dest.name = "[0034_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.sw;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0035;
				
				nodeData.x = 470;
				nodeData.y = 190;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// The Goblin encounter takes defeatedSaveUID 5 and monsterNumber 15, the last of each
			// sequence shown. Unlike the other encounters in these areas, this node is given no
			// loot record.
			nodeData.staticEncounter = new StaticEncounterType();
				nodeData.staticEncounter.monster = "Goblin";
				nodeData.staticEncounter.iconOffsetX = -30;
				nodeData.staticEncounter.iconOffsetY = -16;
				nodeData.staticEncounter.defeatedSaveUID = 5;
				nodeData.staticEncounter.grid = "Default8x8";
					nodeData.staticEncounter.name = "[0035_ENCNAME]";
				nodeData.staticEncounter.ambush = false;
				nodeData.staticEncounter.monsterNumber = 15;
				nodeData.staticEncounter.asset = "img_icon_loot";
				nodeData.staticEncounter.facing = MonsterFacingDirection.right;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0036;
				
				nodeData.x = 657;
				nodeData.y = 133;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			// Leads to R008's id0080, with direction and exit facing both ne. Its door and dest
			// name keys, [0036_...], belong to this node alone.
			nodeData.door = new DoorType();
				nodeData.door.dir = DoorDirectionType.ne;
				nodeData.door.name = "[0036_DOORNAME]";
				nodeData.door.dest = new DestinationType();
					nodeData.door.dest.teleportArea = RoomID.R008;
					nodeData.door.dest.teleportNode = RoomID.id0080;
					nodeData.door.dest.name = "[0036_1_DESTNAME]";
					nodeData.door.dest.exitFacingDir = DoorDirectionType.ne;
				
				nodeData.door.iconOffsetX = 0;
				nodeData.door.iconOffsetY = 0;
				
			LocationHelpers.construct_node(nodeData,this);
		}
		
		{
			// The last record holds, like id0032, only a position (503,208) and the empty all
			// predicate. It is added after id0036, so construct_node receives it last.
			NodeType nodeData = new NodeType();
				nodeData.name = RoomID.id0037;
				
				nodeData.x = 503;
				nodeData.y = 208;
				nodeData.waypoint = false;
				nodeData.hidden = false;
				
				nodeData.questPredicates = new QuestConditionsType();
					nodeData.questPredicates.operation = ConditionsOperationType.all;
					nodeData.questPredicates.conditions = new ArrayList<QuestConditionType>();
				
			LocationHelpers.construct_node(nodeData,this);
		}
	}
}
