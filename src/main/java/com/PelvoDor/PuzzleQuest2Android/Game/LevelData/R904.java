/*
 * Fills a second room graph the same way as R903: eight brace blocks each build a NodeType and
 * hand it, with this graph, to LocationHelpers.construct_node, with no state shared between
 * blocks. Four nodes carry doors, to R908, R903, R000 and R905; one carries a quest encounter, one
 * an NPC, and two hold only a position. The doors at id9042, id9044 and id9045 each require one
 * quest number completed. Those conditions use the two-argument QuestConditionType constructor
 * rather than the three-argument form with an empty state used in R903.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Declares no fields; creating an R904 is what adds its nodes, through the constructor's
 * construct_node calls.
 */
public class R904 extends Graph {
    public R904() {
        { //Place Node at (233,336)
            NodeType node = new NodeType();
            node.name = RoomID.id9040;
            node.x = 233;
            node.y = 336;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            node.door = new DoorType();
            // The door direction and the exit facing are both sw, following the same pairing every
            // door in these rooms uses.
            node.door.dir = DoorDirectionType.sw;
            node.door.name = "[9000_DOORNAME]";
            node.door.dest = new DestinationType();
            // Targets room R908 at node id9083.
            node.door.dest.teleportArea = RoomID.R908;
            node.door.dest.teleportNode = RoomID.id9083;
            node.door.dest.name = "[9003_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.sw;
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (391,247)
            NodeType node = new NodeType();
            node.name = RoomID.id9041;
            node.x = 391;
            node.y = 247;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // This node's attachment is an encounter rather than a door or NPC. Monster and grid
            // are left as empty strings and the name is None, while monsterNumber is 4 and the
            // asset is img_icon_loot.
            node.questEncounter = new EncounterType();
            node.questEncounter.monster = "";
            // The icon offset of 31,-20 is far larger than the 0 or 1 used on this room's door
            // icons.
            node.questEncounter.iconOffsetX = 31;
            node.questEncounter.iconOffsetY = -20;
            node.questEncounter.grid = "";
            node.questEncounter.name = "None";
            node.questEncounter.ambush = false;
            node.questEncounter.monsterNumber = 4;
            node.questEncounter.asset = "img_icon_loot";
            // Facing is automatic here, while both NPCs in these rooms are fixed to face left.
            node.questEncounter.facing = MonsterFacingDirection.automatic;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (160,140)
            NodeType node = new NodeType();
            node.name = RoomID.id9042;
            node.x = 160;
            node.y = 140;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // Two-argument form with no state string. Completing quest 5 gates the way back to
            // R903.
            node.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.completed));
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.nw;
            node.door.name = "[9002_DOORNAME]";
            node.door.dest = new DestinationType();
            node.door.dest.teleportArea = RoomID.R903;
            // Points to R903 id9030, whose door points here to id9042, closing the loop between
            // the two rooms.
            node.door.dest.teleportNode = RoomID.id9030;
            node.door.dest.name = "[9042_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.nw;
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (560,300)
            NodeType node = new NodeType();
            node.name = RoomID.id9043;
            node.x = 560;
            node.y = 300;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            node.npc = new NPCType();
            node.npc.avatar = "MattDerrell";
            node.npc.iconOffsetX = 29;
            node.npc.iconOffsetY = -30;
            node.npc.name = "[9043_NPC_NAME]";
            node.npc.mercenary = false;
            node.npc.crafting = false;
            node.npc.gambling = false;
            node.npc.healing = false;
            node.npc.rebuilding = false;
            node.npc.quests = new ArrayList<Integer>();
            // Quest 4 is the only number this NPC lists. In R903, the door at id9031 accepts quest
            // 4 at state return_to_matt or completed.
            node.npc.quests.add(4);
            // Four alerts on three triggers: quest 6 running at delay 3000, quest 12 kill_troll
            // twice at 3000 and 8000, and quest 12 speak_to_matt at 2000. All use loopDelay 10000,
            // so the two kill_troll alerts are staggered by 5000.
            node.npc.alerts = new ArrayList<NPCAlertType>();
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9043_1A_TEXT]";
                alert.delay = 3000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(6, QuestPredicateType.running, ""));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9043_2A_TEXT]";
                alert.delay = 3000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(12, QuestPredicateType.state_at, "kill_troll"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9043_3A_TEXT]";
                alert.delay = 8000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(12, QuestPredicateType.state_at, "kill_troll"));
                node.npc.alerts.add(alert);
            }
            {
                NPCAlertType alert = new NPCAlertType();
                alert.text = "[9043_4A_TEXT]";
                // At 2000 this is the shortest alert delay in these rooms; every other alert uses
                // 3000 or 8000.
                alert.delay = 2000;
                alert.loopDelay = 10000;
                alert.questPredicates = new QuestConditionsType();
                alert.questPredicates.operation = ConditionsOperationType.all;
                alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                alert.questPredicates.conditions.add(new QuestConditionType(12, QuestPredicateType.state_at, "speak_to_matt"));
                node.npc.alerts.add(alert);
            }
            node.npc.facing = NPCFacingDirection.left;
            node.npc.questPredicates = new QuestConditionsType();
            node.npc.questPredicates.operation = ConditionsOperationType.all;
            // The NPC's own predicate list is empty, and the node's list is empty too, so nothing
            // here depends on quest state except the individual alerts.
            node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (445,211)
            NodeType node = new NodeType();
            node.name = RoomID.id9044;
            node.x = 445;
            node.y = 211;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // Completing quest 33 gates this door to room R000 at node id0000.
            node.questPredicates.conditions.add(new QuestConditionType(33, QuestPredicateType.completed));
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.ne;
            node.door.name = "[9003_DOORNAME]";
            node.door.dest = new DestinationType();
            node.door.dest.teleportArea = RoomID.R000;
            node.door.dest.teleportNode = RoomID.id0000;
            node.door.dest.name = "[9044_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.ne;
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (540,356)
            NodeType node = new NodeType();
            node.name = RoomID.id9045;
            node.x = 540;
            node.y = 356;
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            // Requires quest 50 completed, the opposite of the not_completed check on R903's NPC
            // node id9036.
            node.questPredicates.conditions.add(new QuestConditionType(50, QuestPredicateType.completed));
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.se;
            node.door.name = "[9004_DOORNAME]";
            node.door.dest = new DestinationType();
            node.door.dest.teleportArea = RoomID.R905;
            node.door.dest.teleportNode = RoomID.id9050;
            node.door.dest.name = "[9045_1_DESTNAME]";
            node.door.dest.exitFacingDir = DoorDirectionType.se;
            node.door.iconOffsetX = 0;
            // The only door offset in this room that is non-zero on y; the others are 0,0.
            node.door.iconOffsetY = 1;
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (504,341)
            NodeType node = new NodeType();
            node.name = RoomID.id9046;
            node.x = 504;
            node.y = 341;
            // id9046 is the one waypoint in this room and carries nothing besides its position.
            node.waypoint = true;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

        { //Place Node at (363,263)
            NodeType node = new NodeType();
            node.name = RoomID.id9047;
            node.x = 363;
            node.y = 263;
            // id9047 is not a waypoint yet has no door, encounter or NPC attached, only a position
            // near the encounter node id9041.
            node.waypoint = false;
            node.hidden = false;
            node.questPredicates = new QuestConditionsType();
            node.questPredicates.operation = ConditionsOperationType.all;
            node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            LocationHelpers.construct_node(node, this);
        }

    }
}
