/*
 * Builds room R179's graph from eleven node blocks run in order in the constructor: five plain
 * waypoints, three doors, one loot chest and two static encounters. Each block creates its own
 * NodeType, sets its id, position and flags, and gives it an empty node-level condition list under
 * operation all. It attaches at most one feature object and hands the node with this graph to
 * LocationHelpers.construct_node. The doors lead to R178, R180 and R177, and the doors to R178 and
 * R180 are matched by doors in those rooms that target these same nodes.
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

public class R179 extends Graph
{       
    public R179()
    {
        //1799: waypoint
        {
            // A waypoint node sets waypoint true and attaches no door, loot or encounter; 1793,
            // 1795, 1797 and 1798 below follow the same pattern with different coordinates.
            NodeType n = new NodeType();
            n.name = RoomID.id1799;
            n.x = 517;
            n.y = 324;
            n.waypoint = true;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1791: door to R180
        {
            // Blocks are not in id order: 1799 comes first and 1790 and 179A come last, so
            // construct_node is called in block order, not id order.
            NodeType n = new NodeType();
            n.name = RoomID.id1791;
            n.x = 523;
            n.y = 175;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
            n.door.dir = DoorDirectionType.ne;
            n.door.name = "[1760_DOORNAME]";
            n.door.dest = new DestinationType();
            // This door leads to node 1802 in R180, whose door targets 1791 here; the pair uses ne
            // on this side and sw on the R180 side for both dir and exitFacingDir.
            n.door.dest.teleportArea = RoomID.R180;
            n.door.dest.teleportNode = RoomID.id1802;
            n.door.dest.name = "[1791_1_DESTNAME]";
            n.door.dest.exitFacingDir = DoorDirectionType.ne;
            n.door.iconOffsetX = 0;
            n.door.iconOffsetY = 0;
            LocationHelpers.construct_node(n, this);
        }

        //1792: loot
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1792;
            n.x = 395;
            n.y = 157;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            // This is the only loot node in these rooms, and like the barrier and portal in R178
            // it carries its own condition list, separate from the node's list.
            n.loot = new LootType();
            n.loot.difficulty = 2;
            n.loot.name = "[9123_LOOTNAME]";
            n.loot.asset = "Chest1_SE";
            n.loot.iconOffsetX = -41;
            n.loot.iconOffsetY = -11;
            // lootSaveUID 79 differs from every defeatedSaveUID used by the encounters in these
            // rooms (101, 105 and 207).
            n.loot.lootSaveUID = 79;
            n.loot.questPredicates = new QuestConditionsType();
            n.loot.questPredicates.operation = ConditionsOperationType.all;
            n.loot.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1793: waypoint
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1793;
            n.x = 171;
            n.y = 262;
            n.waypoint = true;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1794: door to R178
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1794;
            n.x = 243;
            n.y = 341;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
                n.door.dir = DoorDirectionType.sw;
                n.door.name = "[1760_DOORNAME]";
                n.door.dest = new DestinationType();
                    // This is the return side of R178's node 1780, which points at this node, and
                    // both ends use the same [1760_DOORNAME] key.
                    n.door.dest.teleportArea = RoomID.R178;
                    n.door.dest.teleportNode = RoomID.id1780;
                    n.door.dest.name = "[1794_1_DESTNAME]";
                    // Both dir and exitFacingDir are sw here, the reverse of the ne used on R178's
                    // side of the pair.
                    n.door.dest.exitFacingDir = DoorDirectionType.sw;
                n.door.iconOffsetX = 0;
                n.door.iconOffsetY = 0;
            LocationHelpers.construct_node(n, this);
        }

        //1795: waypoint
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1795;
            n.x = 492;
            n.y = 193;
            n.waypoint = true;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1796: static encounter
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1796;
            n.x = 621;
            n.y = 268;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            // Unlike the quest encounter in R178, a static encounter carries a defeatedSaveUID,
            // here 101, distinct from the 105 on 179A and the 207 in R180.
            n.staticEncounter = new StaticEncounterType();
                n.staticEncounter.monster = "ShadowTundraWolf";
                n.staticEncounter.iconOffsetX = 18;
                n.staticEncounter.iconOffsetY = -31;
                n.staticEncounter.defeatedSaveUID = 101;
                n.staticEncounter.grid = "Default8x8";
                n.staticEncounter.name = "[1796_ENCNAME]";
                n.staticEncounter.ambush = false;
                n.staticEncounter.monsterNumber = 187;
                n.staticEncounter.asset = "img_icon_loot";
                // Each encounter sets facing explicitly: left here, right on 179A, and automatic
                // on the encounters in R178 and R180.
                n.staticEncounter.facing = MonsterFacingDirection.left;
            LocationHelpers.construct_node(n, this);
        }

        //1797: waypoint
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1797;
            n.x = 401;
            n.y = 385;
            n.waypoint = true;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1798: waypoint
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1798;
            n.x = 281;
            n.y = 321;
            n.waypoint = true;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            LocationHelpers.construct_node(n, this);
        }

        //1790: door to R177
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1790;
            n.x = 570;
            n.y = 352;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
            // Unlike the other two doors in this room, this one uses se for both dir and
            // exitFacingDir, and it uses the [1752_DOORNAME] key that R180's door to R181 also
            // uses.
            n.door.dir = DoorDirectionType.se;
            n.door.name = "[1752_DOORNAME]";
            n.door.dest = new DestinationType();
            // The target is node 1772 in R177, given the same way as the other doors: an area id
            // plus a node id.
            n.door.dest.teleportArea = RoomID.R177;
            n.door.dest.teleportNode = RoomID.id1772;
            n.door.dest.name = "[1791_1_DESTNAME]";
            n.door.dest.exitFacingDir = DoorDirectionType.se;
            n.door.iconOffsetX = 0;
            n.door.iconOffsetY = -2;
            LocationHelpers.construct_node(n, this);
        }

        //179A: static encounter
        {
            NodeType n = new NodeType();
            n.name = RoomID.id179A;
            n.x = 259;
            n.y = 213;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            // 179A sets grid to BlackHole, so it is the only encounter in these rooms that does
            // not use Default8x8.
            n.staticEncounter = new StaticEncounterType();
                n.staticEncounter.monster = "Wraith";
                n.staticEncounter.iconOffsetX = -26;
                n.staticEncounter.iconOffsetY = -18;
                n.staticEncounter.defeatedSaveUID = 105;
                n.staticEncounter.grid = "BlackHole";
                n.staticEncounter.name = "[1031_ENCNAME]";
                n.staticEncounter.ambush = false;
                // monsterNumber 188 follows the 187 above; R180 continues with 189 and R178 has
                // 186.
                n.staticEncounter.monsterNumber = 188;
                n.staticEncounter.asset = "img_icon_loot";
                n.staticEncounter.facing = MonsterFacingDirection.right;
            LocationHelpers.construct_node(n, this);
        }
    }
}
