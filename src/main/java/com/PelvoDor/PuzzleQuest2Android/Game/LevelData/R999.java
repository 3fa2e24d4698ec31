/*
 * Builds a seven-node map area around quest index 52: a quest point carrying that index, a door
 * tied to its completion, an NPC tied to it not being completed, two doors tied to quest 53, an
 * encounter node and one waypoint. Each node is a fresh NodeType filled field by field and passed
 * with this graph to LocationHelpers.construct_node, so all of a node's fields, including its
 * nested predicate lists, must be set before that call. Quest ties are written as
 * QuestConditionType entries in conditions lists whose operation is all; nodes without ties leave
 * their lists empty.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPointType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R999 extends Graph
{
    public R999()
    {
        NodeType n;

        n = new NodeType();
        n.name = RoomID.id9990;
        n.x = 262;
        n.y = 323;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.questPoint = new QuestPointType();
        n.questPoint.name = "[9103_QUESTPOINTNAME]";
        n.questPoint.iconOffsetX = 1;
        n.questPoint.iconOffsetY = 3;
        // Index 52 is the same number used by the condition on door id9991, by the NPC at id9995
        // and by both of its alerts. Changing it here means changing those conditions too.
        n.questPoint.index = 52;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9991;
        n.x = 577;
        n.y = 350;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Requires quest 52 completed. The NPC at id9995 uses not_completed on the same quest
        // number, so the two use opposite predicates on one quest.
        n.questPredicates.conditions.add(new QuestConditionType(52, QuestPredicateType.completed));
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.se;
        n.door.name = "[2090_DOORNAME]";
        n.door.dest = new DestinationType();
        // The destination is area R248, node id2482, and exitFacingDir matches the door's se
        // direction, as it does for every door in these areas.
        n.door.dest.teleportArea = RoomID.R248;
        n.door.dest.teleportNode = RoomID.id2482;
        n.door.dest.name = "[0023_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.se;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9992;
        n.x = 363;
        n.y = 273;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.questEncounter = new EncounterType();
        n.questEncounter.monster = "";
        n.questEncounter.iconOffsetX = 45;
        n.questEncounter.iconOffsetY = -18;
        n.questEncounter.grid = "";
        n.questEncounter.name = "None";
        n.questEncounter.ambush = false;
        // This encounter sets monsterNumber 240 and icon offsets (45, -18), and uses the same
        // img_icon_loot asset and automatic facing as the encounter in R912.
        n.questEncounter.monsterNumber = 240;
        n.questEncounter.asset = "img_icon_loot";
        n.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9993;
        n.x = 421;
        n.y = 169;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Doors id9993 and id9994 share one condition, quest 53 completed, and 53 appears on no
        // quest point in this area. The two doors lead to different places: R249 node id2494 and
        // R242 node id2420.
        n.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.completed));
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.ne;
        n.door.name = "[2084_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R249;
        n.door.dest.teleportNode = RoomID.id2494;
        n.door.dest.name = "[0036_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.ne;
        n.door.iconOffsetX = -1;
        n.door.iconOffsetY = 1;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9994;
        n.x = 158;
        n.y = 192;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.questPredicates.conditions.add(new QuestConditionType(53, QuestPredicateType.completed));
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[2089_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R242;
        n.door.dest.teleportNode = RoomID.id2420;
        n.door.dest.name = "[0025_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        n.door.iconOffsetX = 1;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9995;
        n.x = 249;
        n.y = 206;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The NPC holds three predicate blocks of its own: one on the NPC (quest 52 not_completed,
        // passed an explicit empty third argument) and one for each alert. The node-level block
        // above stays empty.
        n.npc = new NPCType();
        n.npc.avatar = "Brek";
        n.npc.iconOffsetX = -15;
        n.npc.iconOffsetY = -21;
        n.npc.name = "[0702_NPC_NAME]";
        n.npc.mercenary = false;
        n.npc.crafting = false;
        n.npc.gambling = false;
        n.npc.healing = false;
        n.npc.rebuilding = false;
        n.npc.quests = new ArrayList<>();
        n.npc.alerts = new ArrayList<NPCAlertType>();
        // Both alerts reuse the local nat, each time with a new NPCAlertType, so setting up the
        // second alert does not alter the first object already added to the list.
        NPCAlertType nat;
        nat = new NPCAlertType();
        nat.text = "[9995_1A_TEXT]";
        nat.delay = 3000;
        nat.loopDelay = 10000;
        nat.questPredicates = new QuestConditionsType();
        nat.questPredicates.operation = ConditionsOperationType.all;
        nat.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The condition is quest 52 with state_at and the state name "defeat_the_warrior". The
        // second alert repeats it exactly.
        nat.questPredicates.conditions.add(
                new QuestConditionType(52, QuestPredicateType.state_at, "defeat_the_warrior"));
        n.npc.alerts.add(nat);
        nat = new NPCAlertType();
        nat.text = "[9995_2A_TEXT]";
        // Both alerts share loopDelay 10000 and the same condition, and differ only in text and
        // delay: 3000 for the first and 8000 for the second, a gap of 5000.
        nat.delay = 8000;
        nat.loopDelay = 10000;
        nat.questPredicates = new QuestConditionsType();
        nat.questPredicates.operation = ConditionsOperationType.all;
        nat.questPredicates.conditions = new ArrayList<QuestConditionType>();
        nat.questPredicates.conditions.add(
                new QuestConditionType(52, QuestPredicateType.state_at, "defeat_the_warrior"));
        n.npc.alerts.add(nat);
        // facing is set after the alerts list is filled. The order among these assignments does
        // not matter, as long as all of them come before construct_node.
        n.npc.facing = NPCFacingDirection.right;
        n.npc.questPredicates = new QuestConditionsType();
        n.npc.questPredicates.operation = ConditionsOperationType.all;
        n.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.npc.questPredicates.conditions.add(
                new QuestConditionType(52, QuestPredicateType.not_completed, ""));
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id9996;
        n.x = 282;
        n.y = 251;
        // id9996 is the only waypoint in this area and has no door, encounter, NPC or quest point.
        n.waypoint = true;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(n, this);


    }
}
