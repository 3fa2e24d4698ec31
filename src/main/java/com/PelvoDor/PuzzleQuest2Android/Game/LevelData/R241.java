/*
 * Builds an area graph of four nodes, filling each NodeType record and then passing it with this
 * graph to LocationHelpers.construct_node. One door leads back to the R240 graph's node id2402,
 * which has a door to this area in turn, and another leads on to node id2383 of R238. One node is
 * a waypoint with no feature, and one holds a static Cockatrice encounter with its own save
 * number.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R241 extends Graph {
    public R241() {
        // There is one fresh record per node, built in the order door, waypoint, door, encounter.
        NodeType tmpNodeType1 = new NodeType();
        NodeType tmpNodeType2 = new NodeType();
        NodeType tmpNodeType3 = new NodeType();
        NodeType tmpNodeType4 = new NodeType();
        // This node is the target of R240's id2402 door, and its own door leads back to that node.
        tmpNodeType1.name = RoomID.id2410;
        tmpNodeType1.x = 539;
        tmpNodeType1.y = 387;
        tmpNodeType1.waypoint = false;
        tmpNodeType1.hidden = false;
        
        tmpNodeType1.questPredicates = new QuestConditionsType();
        tmpNodeType1.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType1.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType1.door = new DoorType();
        // Both the door direction and the exit facing are se.
        tmpNodeType1.door.dir = DoorDirectionType.se;
        tmpNodeType1.door.name = "[2090_DOORNAME]";

        //construct destination type
        tmpNodeType1.door.dest = new DestinationType();

        tmpNodeType1.door.dest.teleportArea = RoomID.R240;
        tmpNodeType1.door.dest.teleportNode = RoomID.id2402;
        tmpNodeType1.door.dest.name = "[2090_1_DESTNAME]";
        tmpNodeType1.door.dest.exitFacingDir = DoorDirectionType.se;
        // iconOffsetY of 1 is the only nonzero y offset among the doors in these files.
        tmpNodeType1.door.iconOffsetX = 0;
        tmpNodeType1.door.iconOffsetY = 1;
        LocationHelpers.construct_node(tmpNodeType1, this);
        
        
        
        
        tmpNodeType2.name = RoomID.id2411;
        tmpNodeType2.x = 338;
        tmpNodeType2.y = 254;
        // This node is a waypoint with no feature, at (338, 254). Like R239, this area has exactly
        // one waypoint.
        tmpNodeType2.waypoint = true;
        tmpNodeType2.hidden = false;
        
        tmpNodeType2.questPredicates = new QuestConditionsType();
        tmpNodeType2.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType2.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        LocationHelpers.construct_node(tmpNodeType2, this);
        
        
        tmpNodeType3.name = RoomID.id2412;
        tmpNodeType3.x = 551;
        tmpNodeType3.y = 143;
        tmpNodeType3.waypoint = false;
        tmpNodeType3.hidden = false;
        
        tmpNodeType3.questPredicates = new QuestConditionsType();
        tmpNodeType3.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType3.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType3.door = new DoorType();
        tmpNodeType3.door.dir = DoorDirectionType.ne;
        tmpNodeType3.door.name = "[2084_DOORNAME]";

        tmpNodeType3.door.dest = new DestinationType();

        // Both this door and R239's id2390 door lead into R238, to nodes id2383 and id2382
        // respectively.
        tmpNodeType3.door.dest.teleportArea = RoomID.R238;
        tmpNodeType3.door.dest.teleportNode = RoomID.id2383;
        tmpNodeType3.door.dest.name = "[2084_1_DESTNAME]";
        tmpNodeType3.door.dest.exitFacingDir = DoorDirectionType.ne;
        tmpNodeType3.door.iconOffsetX = 0;
        tmpNodeType3.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType3, this);
        
        
        
        
        
        
        
        
        tmpNodeType4.name = RoomID.id2413;
        tmpNodeType4.x = 291;
        tmpNodeType4.y = 223;
        tmpNodeType4.waypoint = false;
        tmpNodeType4.hidden = false;

        tmpNodeType4.questPredicates = new QuestConditionsType();
        tmpNodeType4.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType4.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Static Encounter
        tmpNodeType4.staticEncounter = new StaticEncounterType();
        tmpNodeType4.staticEncounter.monster = "Cockatrice";
        // The icon is shifted by -26 on x and -12 on y; R239's Cockatrice uses (20, -20).
        tmpNodeType4.staticEncounter.iconOffsetX = -26;
        tmpNodeType4.staticEncounter.iconOffsetY = -12;
        tmpNodeType4.staticEncounter.defeatedSaveUID = 159;
        tmpNodeType4.staticEncounter.grid = "Default8x8";
        tmpNodeType4.staticEncounter.name = "None";
        tmpNodeType4.staticEncounter.ambush = false;
        tmpNodeType4.staticEncounter.monsterNumber = 239;
        tmpNodeType4.staticEncounter.asset = "img_icon_loot";
        tmpNodeType4.staticEncounter.facing = MonsterFacingDirection.automatic;

        // Final node; nothing runs after this call.
        LocationHelpers.construct_node(tmpNodeType4, this);




    }
}
