/*
 * Builds the graph for room R253 by filling five NodeType records and handing each one to
 * LocationHelpers.construct_node together with this graph. The nodes run from a north-west door
 * back to R252, past two DarkElvenWarrior encounters and a chest, to a south-east door into R254.
 * Each record is built in its own brace block, so the local name location can be reused. Every
 * field is set before the helper call, so the helper receives the finished node, and the nodes are
 * handed over in the order the blocks appear.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Has no fields or methods of its own; all of its content comes from the constructor adding nodes
 * to the inherited Graph.
 */
public class R253 extends Graph
{
    public R253()
    {
        {
            NodeType location = new NodeType();
            // The door on this node targets node id2522 of R252, so renaming either id means
            // updating the destination that points to it.
            location.name = RoomID.id2530;
            location.x = 247;
            location.y = 189;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            // Every node in this file uses the all operation with an empty conditions list, so no
            // node here lists a quest condition of its own.
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.door = new DoorType();
            // Direction nw matches the exitFacingDir below and the node's low x/y position; the
            // south-east door at id2532 mirrors this with se and larger coordinates.
            location.door.dir = DoorDirectionType.nw;
            location.door.name = "[1813_DOORNAME]";
            location.door.dest = new DestinationType();
            location.door.dest.teleportArea = RoomID.R252;
            location.door.dest.teleportNode = RoomID.id2522;
            location.door.dest.name = "[0025_1_DESTNAME]";
            location.door.dest.exitFacingDir = DoorDirectionType.nw;
            location.door.iconOffsetX = 1;
            location.door.iconOffsetY = 0;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2531;
            location.x = 359;
            location.y = 246;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.staticEncounter = new StaticEncounterType();
            location.staticEncounter.monster = "DarkElvenWarrior";
            location.staticEncounter.iconOffsetX = 24;
            location.staticEncounter.iconOffsetY = -13;
            // The two warrior encounters share the name key [2531_ENCNAME] but differ in
            // defeatedSaveUID (376 here, 176 at id2533) and monsterNumber (259 and 260), which are
            // what tell them apart.
            location.staticEncounter.defeatedSaveUID = 376;
            location.staticEncounter.grid = "Default8x8";
            location.staticEncounter.name = "[2531_ENCNAME]";
            // Ambush is false and facing is automatic; compare the R254 assassin, which sets
            // ambush true and a fixed left facing.
            location.staticEncounter.ambush = false;
            location.staticEncounter.monsterNumber = 259;
            location.staticEncounter.asset = "img_icon_loot";
            location.staticEncounter.facing = MonsterFacingDirection.automatic;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2532;
            location.x = 561;
            location.y = 345;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.door = new DoorType();
            location.door.dir = DoorDirectionType.se;
            location.door.name = "[1760_DOORNAME]";
            location.door.dest = new DestinationType();
            // Links forward to node id2540 of R254, whose own door returns to id2532 here, so the
            // two rooms form a two-way pair that must be edited together.
            location.door.dest.teleportArea = RoomID.R254;
            location.door.dest.teleportNode = RoomID.id2540;
            location.door.dest.name = "[0023_1_DESTNAME]";
            location.door.dest.exitFacingDir = DoorDirectionType.se;
            location.door.iconOffsetX = 0;
            location.door.iconOffsetY = 0;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2533;
            location.x = 465;
            location.y = 296;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.staticEncounter = new StaticEncounterType();
            location.staticEncounter.monster = "DarkElvenWarrior";
            location.staticEncounter.iconOffsetX = 23;
            location.staticEncounter.iconOffsetY = -16;
            location.staticEncounter.defeatedSaveUID = 176;
            location.staticEncounter.grid = "Default8x8";
            location.staticEncounter.name = "[2531_ENCNAME]";
            location.staticEncounter.ambush = false;
            location.staticEncounter.monsterNumber = 260;
            location.staticEncounter.asset = "img_icon_loot";
            location.staticEncounter.facing = MonsterFacingDirection.automatic;
            LocationHelpers.construct_node(location, this);
        }
        {
            NodeType location = new NodeType();
            location.name = RoomID.id2534;
            location.x = 513;
            location.y = 242;
            location.waypoint = false;
            location.hidden = false;
            location.questPredicates = new QuestConditionsType();
            location.questPredicates.operation = ConditionsOperationType.all;
            location.questPredicates.conditions = new ArrayList<>();
            location.loot = new LootType();
            // Chest difficulty is 3, and lootSaveUID 92 sits in a separate field from the
            // encounters' defeatedSaveUID values.
            location.loot.difficulty = 3;
            location.loot.name = "[9123_LOOTNAME]";
            location.loot.asset = "Chest1_SW";
            location.loot.iconOffsetX = 26;
            location.loot.iconOffsetY = -19;
            location.loot.lootSaveUID = 92;
            // The loot gets its own predicate object rather than sharing the node's, so its
            // conditions list is a separate, empty ArrayList.
            location.loot.questPredicates = new QuestConditionsType();
            location.loot.questPredicates.operation = ConditionsOperationType.all;
            location.loot.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(location, this);
        }
    }
}
