/*
 * Builds a small area as a Graph subclass: the constructor fills three NodeType objects in order,
 * each in its own brace block, and passes each with this graph to LocationHelpers.construct_node.
 * The first node is the return door to id2512 in R251, the second is an ambush encounter, and the
 * third is a door onward to id2530 in R253. Every node has an empty quest predicate list combined
 * with all.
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

public class R252 extends Graph
{
    public R252( )
    {
        // #2520
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2520;
            n.x = 188;
            n.y = 208;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// The se door at id2512 in R251 targets this node, and this nw door targets id2512 in turn, so
// renaming either id means updating both files.
n.door = new DoorType();
n.door.dir = DoorDirectionType.nw;
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    n.door.dest.teleportArea = RoomID.R251;
    n.door.dest.teleportNode = RoomID.id2512;
    n.door.dest.name = "[0025_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.nw;
    // END - destination
n.door.iconOffsetX = 0;
n.door.iconOffsetY = 0;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2521
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2521;
            n.x = 314;
            n.y = 266;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.staticEncounter = new StaticEncounterType();
n.staticEncounter.monster = "DarkElvenAssassin";
n.staticEncounter.iconOffsetX = 18;
n.staticEncounter.iconOffsetY = -14;
n.staticEncounter.defeatedSaveUID = 377;
n.staticEncounter.grid = "Default8x8";
n.staticEncounter.name = "[2521_ENCNAME]";
// This is the only one of the five encounters in these files that sets ambush to true; the others
// set it to false.
n.staticEncounter.ambush = true;
// monsterNumber 258 follows the 257 on the last Wraith in R251. defeatedSaveUID 377, however, sits
// next to the 378 on the R250 warrior rather than near the R251 values.
n.staticEncounter.monsterNumber = 258;
n.staticEncounter.asset = "img_icon_loot";
n.staticEncounter.facing = MonsterFacingDirection.automatic;
// END - staticEncounter

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2522
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2522;
            n.x = 527;
            n.y = 368;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.door = new DoorType();
n.door.dir = DoorDirectionType.se;
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    // This door continues the chain of areas into R253 at id2530. Its destination name key
    // [0023_1_DESTNAME] matches the se door in R251, and both are paired with se exit facing.
    n.door.dest.teleportArea = RoomID.R253;
    n.door.dest.teleportNode = RoomID.id2530;
    n.door.dest.name = "[0023_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.se;
    // END - destination
n.door.iconOffsetX = 0;
n.door.iconOffsetY = 1;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
    }
}
