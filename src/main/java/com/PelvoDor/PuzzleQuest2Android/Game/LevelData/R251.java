/*
 * Builds the largest of these areas: the constructor fills eleven NodeType objects one after
 * another and passes each, with this graph, to LocationHelpers.construct_node. Three nodes are
 * plain doors to R250, R252 and R259. One node carries a quest barrier together with a door to
 * R256, and one is a portal filtered on quest 54. The rest are three fixed encounters, one loot
 * chest and two nodes that set only a position. No state is shared between blocks, because each
 * brace block declares its own n.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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

public class R251 extends Graph
{
    public R251( )
    {
        // #2510
        {
            NodeType n = new NodeType();
            // This node is the target of the R250 door at id2502, and its own door leads back to
            // id2502, so travel between the two areas works in both directions only while the ids
            // match.
            n.name = RoomID.id2510;
            n.x = 244;
            n.y = 333;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.door = new DoorType();
n.door.dir = DoorDirectionType.sw;
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    n.door.dest.teleportArea = RoomID.R250;
    n.door.dest.teleportNode = RoomID.id2502;
    n.door.dest.name = "[0012_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.sw;
    // END - destination
n.door.iconOffsetX = 0;
n.door.iconOffsetY = 0;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2511
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2511;
            n.x = 382;
            n.y = 251;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.staticEncounter = new StaticEncounterType();
// This encounter uses the Default8x8 grid, like the encounters in R250 and R252, while the two
// Wraith encounters below use Valley and BlackHole.
n.staticEncounter.monster = "DarkElvenWarMage";
n.staticEncounter.iconOffsetX = 33;
n.staticEncounter.iconOffsetY = -14;
// The defeatedSaveUID values in this area (173, 175, 174) do not follow the order of monsterNumber
// (255, 256, 257), so neither number can be derived from the other.
n.staticEncounter.defeatedSaveUID = 173;
n.staticEncounter.grid = "Default8x8";
n.staticEncounter.name = "[2511_ENCNAME]";
n.staticEncounter.ambush = false;
n.staticEncounter.monsterNumber = 255;
n.staticEncounter.asset = "img_icon_loot";
n.staticEncounter.facing = MonsterFacingDirection.automatic;
// END - staticEncounter

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2512
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2512;
            n.x = 563;
            n.y = 330;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.door = new DoorType();
n.door.dir = DoorDirectionType.se;
// The key [1813_DOORNAME] is reused by the doors at id2510, id2512 and id2514 here and by doors in
// R250 and R252, so changing that one string affects all of them.
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    // This door leads to id2520 in R252, whose door points back to id2512 here; se on this side is
    // matched by nw on the other.
    n.door.dest.teleportArea = RoomID.R252;
    n.door.dest.teleportNode = RoomID.id2520;
    n.door.dest.name = "[0023_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.se;
    // END - destination
n.door.iconOffsetX = -1;
n.door.iconOffsetY = 0;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2513
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2513;
            n.x = 557;
            n.y = 180;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// Node id2513 is the only node in these files with both a barrier and a door. The barrier is
// filled in first and then the door to R256 is added to the same node.
n.barrier = new BarrierType();
n.barrier.class_type = BarrierClassType.quest_;
n.barrier.noPicking = false;
n.barrier.noBashing = false;
n.barrier.noKnocking = false;
n.barrier.name = "[2513_LOCKNAME]";
n.barrier.ignoreStats = false;
n.barrier.questIcon = "";
n.barrier.questText = "[2513_QUESTTEXT]";
n.barrier.questPredicates = new QuestConditionsType();
// The three conditions on quest 58 are two state_at checks, naming find_the_commander and
// defeat_the_commander, plus one completed check. They are joined with any, whereas every
// node-level predicate list in these files uses all.
n.barrier.questPredicates.operation = ConditionsOperationType.any;
n.barrier.questPredicates.conditions = new ArrayList < QuestConditionType > ();
n.barrier.questPredicates.conditions.add( new QuestConditionType(58, QuestPredicateType.state_at, "find_the_commander") );
n.barrier.questPredicates.conditions.add( new QuestConditionType(58, QuestPredicateType.completed, "") );
n.barrier.questPredicates.conditions.add( new QuestConditionType(58, QuestPredicateType.state_at, "defeat_the_commander") );
// END - barrier
n.door = new DoorType();
n.door.dir = DoorDirectionType.ne;
n.door.name = "[2513_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    // The destination name key [0036_1_DESTNAME] is shared with the R250 door at id2502, even
    // though that door leads to R251 and this one to R256. Both are paired with ne.
    n.door.dest.teleportArea = RoomID.R256;
    n.door.dest.teleportNode = RoomID.id2560;
    n.door.dest.name = "[0036_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.ne;
    // END - destination
n.door.iconOffsetX = -1;
n.door.iconOffsetY = 0;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2514
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2514;
            n.x = 235;
            n.y = 186;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.door = new DoorType();
n.door.dir = DoorDirectionType.nw;
n.door.name = "[1813_DOORNAME]";
// destination!
n.door.dest = new DestinationType();
    // This door leads nw to id2590 in R259. In these files each shared destination key appears
    // with only one direction: [0025_1_DESTNAME] with nw, [0023_1_DESTNAME] with se and
    // [0036_1_DESTNAME] with ne.
    n.door.dest.teleportArea = RoomID.R259;
    n.door.dest.teleportNode = RoomID.id2590;
    n.door.dest.name = "[0025_1_DESTNAME]";
    n.door.dest.exitFacingDir = DoorDirectionType.nw;
    // END - destination
n.door.iconOffsetX = 0;
n.door.iconOffsetY = 1;
// END - door

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2515
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2515;
            n.x = 409;
            n.y = 200;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// Only a filter and icon offsets are set on this portal. The filter holds a single condition,
// quest 54 completed, under all.
n.portal = new PortalType();
// filter!
n.portal.questPredicates = new QuestConditionsType();
n.portal.questPredicates.operation = ConditionsOperationType.all;
n.portal.questPredicates.conditions = new ArrayList < QuestConditionType > ();
n.portal.questPredicates.conditions.add( new QuestConditionType(54, QuestPredicateType.completed, "") );
// END - filter
n.portal.iconOffsetX = 0;
n.portal.iconOffsetY = 0;
// END - portal

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2516
        {
            // Node id2516 sets nothing beyond position, visibility and an empty predicate list, so
            // it is a bare point on the map; id2518 below is built the same way.
            NodeType n = new NodeType();
            n.name = RoomID.id2516;
            n.x = 334;
            n.y = 281;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2517
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2517;
            n.x = 303;
            n.y = 213;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.staticEncounter = new StaticEncounterType();
// This encounter shares its monster and its name key [2517_ENCNAME] with the one at id2519. The
// two differ in position, grid, defeatedSaveUID (175 against 174) and monsterNumber, which keeps
// each one distinct wherever those values are used.
n.staticEncounter.monster = "Wraith";
n.staticEncounter.iconOffsetX = 29;
n.staticEncounter.iconOffsetY = -13;
n.staticEncounter.defeatedSaveUID = 175;
n.staticEncounter.grid = "Valley";
n.staticEncounter.name = "[2517_ENCNAME]";
n.staticEncounter.ambush = false;
n.staticEncounter.monsterNumber = 256;
n.staticEncounter.asset = "img_icon_loot";
n.staticEncounter.facing = MonsterFacingDirection.automatic;
// END - staticEncounter

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2518
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2518;
            n.x = 497;
            n.y = 204;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #2519
        {
            NodeType n = new NodeType();
            n.name = RoomID.id2519;
            n.x = 474;
            n.y = 287;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
n.staticEncounter = new StaticEncounterType();
n.staticEncounter.monster = "Wraith";
n.staticEncounter.iconOffsetX = 26;
n.staticEncounter.iconOffsetY = -15;
n.staticEncounter.defeatedSaveUID = 174;
n.staticEncounter.grid = "BlackHole";
n.staticEncounter.name = "[2517_ENCNAME]";
n.staticEncounter.ambush = false;
n.staticEncounter.monsterNumber = 257;
n.staticEncounter.asset = "img_icon_loot";
n.staticEncounter.facing = MonsterFacingDirection.automatic;
// END - staticEncounter

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
        // #251A
        {
            NodeType n = new NodeType();
            n.name = RoomID.id251A;
            n.x = 531;
            n.y = 271;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<QuestConditionType>();
// The chest at id251A has difficulty 3 and lootSaveUID 90, a numbering separate from the
// encounters' defeatedSaveUID. It also carries its own predicate list, created empty with all,
// alongside the node's list.
n.loot = new LootType();
n.loot.difficulty = 3;
n.loot.name = "[9123_LOOTNAME]";
n.loot.asset = "Chest1_SW";
n.loot.iconOffsetX = 33;
// Loot and encounter icons use offsets of tens of units (here 33 and -5), while the door and
// portal offsets in these files stay between -1 and 1.
n.loot.iconOffsetY = -5;
n.loot.lootSaveUID = 90;
n.loot.questPredicates = new QuestConditionsType();
n.loot.questPredicates.operation = ConditionsOperationType.all;
n.loot.questPredicates.conditions = new ArrayList < QuestConditionType > ();

            //Call helper function to put this node on the map
            LocationHelpers.construct_node(n, this);
        }
    }
}
