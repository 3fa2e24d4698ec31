/*
 * Builds room R220's graph in its constructor from five nodes. Each is given a position, flags and
 * an empty all-condition set, then passed with this graph to LocationHelpers.construct_node in
 * order. Two doors link it to neighbours: id2200 targets R221 node id2213, and id2203 targets R219
 * node id2192. Both target nodes have doors leading back here. id2201 combines a static Orc
 * encounter with a chest, id2202 holds a random encounter with a two-entry monster pool, and
 * id2204 carries nothing beyond its position and flags.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R220 extends Graph{
    public R220(){
    
        NodeType n;
        
	n =new NodeType();
        n.name = RoomID.id2200;
        n.x = 584;
        n.y = 346;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.se;
        // The same door and destination name keys appear on R219's id2190 door, so these strings
        // are shared between doors, not unique to one.
        n.door.name = "[2090_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R221;
        n.door.dest.teleportNode = RoomID.id2213;
        n.door.dest.name = "[2090_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.se;
        // Both doors in this room offset their icon one unit on x, at (1, 0).
        n.door.iconOffsetX = 1;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2201;
        n.x = 394;
        n.y = 246;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "Orc";
        n.staticEncounter.iconOffsetX = -22;
        n.staticEncounter.iconOffsetY = -18;
        n.staticEncounter.defeatedSaveUID = 129;
        n.staticEncounter.grid = "Default8x8";
        n.staticEncounter.name = "[2201_ENCNAME]";
        n.staticEncounter.ambush = false;
        n.staticEncounter.monsterNumber = 216;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.right;
       
        // id2201 is the only node in these rooms holding both a static encounter and loot. The
        // loot has its own QuestConditionsType, separate from the node's questPredicates.
        n.loot = new LootType();
        n.loot.difficulty = 3;
        n.loot.name = "[9123_LOOTNAME]";
        n.loot.asset = "Chest1_SE";
        n.loot.iconOffsetX = -59;
        n.loot.iconOffsetY = -43;
        // lootSaveUID 82 differs from the 36 used by the loot pile in R222.
        n.loot.lootSaveUID = 82;
        n.loot.questPredicates = new QuestConditionsType();
        n.loot.questPredicates.operation = ConditionsOperationType.all;
        n.loot.questPredicates.conditions = new ArrayList<>();
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2202;
        n.x = 439;
        n.y = 196;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.randomEncounter = new RandomEncounterType();
        n.randomEncounter.monster = "GiantSkeleton";
        n.randomEncounter.spawnProbability = 1.f;
        // HashMap.put replaces the value on a repeated key, so listing the same monster twice
        // would leave one entry, not two. Here Wraith and Ghost each map to 1.
        n.randomEncounter.monsterPool = new HashMap<String, Integer>();
        n.randomEncounter.monsterPool.put("Wraith",1);
        n.randomEncounter.monsterPool.put("Ghost",1);
        n.randomEncounter.iconOffsetX = 20;
        n.randomEncounter.iconOffsetY = -20;
        // This is the only grid string other than Default8x8 used in these rooms.
        n.randomEncounter.grid = "Undead10x10";
        n.randomEncounter.name = "None";
        n.randomEncounter.ambush = false;
        n.randomEncounter.monsterNumber = 217;
        n.randomEncounter.asset = "img_icon_loot";
        n.randomEncounter.facing = MonsterFacingDirection.left;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2203;
        n.x = 182;
        n.y = 355;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
        
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        n.door.name = "[2100_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R219;
        // This door is one end of a pair: R219 node id2192 has the door that leads to this node,
        // id2203.
        n.door.dest.teleportNode = RoomID.id2192;
        n.door.dest.name = "[2100_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 1;
        n.door.iconOffsetY = 0;
       
        LocationHelpers.construct_node(n, this);
	
	n =new NodeType();
        n.name = RoomID.id2204;
        n.x = 352;
        n.y = 216;
	n.waypoint = false;
	n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<>();
       
        // id2204 sets only its position and flags, so it adds a plain node with no door, encounter
        // or loot.
        LocationHelpers.construct_node(n, this);
	
	}
}
