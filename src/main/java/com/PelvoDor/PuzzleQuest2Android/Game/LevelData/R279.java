/*
 * Builds the R279 room graph from four nodes: a south-west door back to R278, a trap, a north-east
 * door on to R280 and a Hellhound encounter. Every node gets coordinates, flags and an all-type
 * predicate set whose condition list stays empty, then one feature object. Once its fields are
 * set, the node is passed with this graph to LocationHelpers.construct_node. The two doors pair
 * with doors in R278 and R280 whose destinations point back at id2790 and id2792, so the three
 * rooms form a chain that can be walked in both directions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R279 extends Graph {
    public R279(){
        NodeType n2790 = new NodeType();
        n2790.name = RoomID.id2790; n2790.x = 310; n2790.y = 372; n2790.waypoint = false; n2790.hidden = false;
        n2790.questPredicates = new QuestConditionsType();
        n2790.questPredicates.operation = ConditionsOperationType.all;
        n2790.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2790.door = new DoorType();
        n2790.door.dir = DoorDirectionType.sw;
        n2790.door.name = "[2780_DOORNAME]";
        n2790.door.dest = new DestinationType();
        // Returns to id2782, the north-east door node of R278, which in turn targets id2790 here.
        // Changing either node ID breaks only one direction of the pair.
        n2790.door.dest.teleportArea = RoomID.R278;
        n2790.door.dest.teleportNode = RoomID.id2782;
        n2790.door.dest.name = "[0012_1_DESTNAME]";
        n2790.door.dest.exitFacingDir = DoorDirectionType.sw;
        n2790.door.iconOffsetX = 0;
        n2790.door.iconOffsetY = 0;
        LocationHelpers.construct_node( n2790, this );

        NodeType n2791 = new NodeType();
        n2791.name = RoomID.id2791; n2791.x = 395; n2791.y = 321; n2791.waypoint = false; n2791.hidden = false;
        n2791.questPredicates = new QuestConditionsType();
        n2791.questPredicates.operation = ConditionsOperationType.all;
        n2791.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Trap
        n2791.trap = new TrapType();
        // Detect and disarm difficulty share the value 3; this is the only trap node in these
        // files.
        n2791.trap.disarmDifficulty = 3;
        n2791.trap.detectDifficulty = 3;
        n2791.trap.name = "[0303_TRAPNAME]";
        n2791.trap.effect = 50;
        n2791.trap.iconOffsetX = -1; n2791.trap.iconOffsetY = 0;
        // The trap keeps its own save UID field, trapSaveUID, alongside the lootSaveUID and
        // defeatedSaveUID fields used by chests and encounters.
        n2791.trap.trapSaveUID = 19;
        n2791.trap.ignoreStats = false;
        LocationHelpers.construct_node( n2791, this );

        NodeType n2792 = new NodeType();
        n2792.name = RoomID.id2792; n2792.x = 626; n2792.y = 201; n2792.waypoint = false; n2792.hidden = false;
        n2792.questPredicates = new QuestConditionsType();
        n2792.questPredicates.operation = ConditionsOperationType.all;
        n2792.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Room Exit
        n2792.door = new DoorType();
        n2792.door.dir = DoorDirectionType.ne;
        n2792.door.name = "[2763_DOORNAME]";
        n2792.door.dest = new DestinationType();
        // Forward link to id2800 in R280, whose door leads back to id2792 here.
        n2792.door.dest.teleportArea = RoomID.R280;
        n2792.door.dest.teleportNode = RoomID.id2800;
        n2792.door.dest.name = "[0036_1_DESTNAME]";
        n2792.door.dest.exitFacingDir = DoorDirectionType.ne;
        n2792.door.iconOffsetX = 0;
        // The north-east doors in R279, R280 and the n2813 door of R281 shift their icon by 2 on
        // y. The south-west doors and R278's north-east door keep both offsets at 0.
        n2792.door.iconOffsetY = 2;
        LocationHelpers.construct_node( n2792, this );

        NodeType n2793 = new NodeType();
        n2793.name = RoomID.id2793; n2793.x = 495; n2793.y = 276; n2793.waypoint = false; n2793.hidden = false;
        n2793.questPredicates = new QuestConditionsType();
        n2793.questPredicates.operation = ConditionsOperationType.all;
        n2793.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Encounter
        n2793.staticEncounter = new StaticEncounterType();
        n2793.staticEncounter.monster = "Hellhound";
        n2793.staticEncounter.iconOffsetX = 43; n2793.staticEncounter.iconOffsetY = -21;
        // With defeatedSaveUID 163 and monsterNumber 291, this is the second encounter in the
        // 290-to-294 run through these rooms.
        n2793.staticEncounter.defeatedSaveUID = 163;
        n2793.staticEncounter.grid = "Default8x8";
	    // Shares the name key [2774_ENCNAME] with the GreaterDemon encounter in R278, although the
	    // monster differs.
	    n2793.staticEncounter.name = "[2774_ENCNAME]";
	    n2793.staticEncounter.ambush = false;
	    n2793.staticEncounter.monsterNumber = 291;
        n2793.staticEncounter.asset = "img_icon_loot";
        n2793.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node( n2793, this );
    } 
}
